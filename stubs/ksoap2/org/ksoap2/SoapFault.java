/*
 * Stand-in for the ksoap2-android library's SoapFault: a fault that a SOAP reply carries.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

    /**
     * Keeps only the message; ksoap2 also has faultcode and detail fields.
     */
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
