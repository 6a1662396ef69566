package com.hrms.hrmapplication.appParser;

import android.content.Context;

/**
 * Parser of the server's replies; the screens parse their replies themselves and only create it.
 */
public class Parser {

    private Context context;

    /**
     * Only keeps the context; construction has no other effect.
     */
    public Parser(Context context) {
        this.context = context;
    }
}
