/*
 * Checks the typed DDO code and password against the one user record that BaseService returns and,
 * on a match, opens Homepage with that record's DDO code, name and subordinate id as extras. Both
 * inputs are trimmed; the code is compared case-insensitively and the password exactly. The code
 * box is pre-filled from a DDOID extra, and Register opens Registration.
 */
package com.hrms.hrmapplication.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.Pojoclass.AppUserDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

/**
 * Signs the DDO officer in with the DDO code and password that Registration stored, and opens
 * Homepage with the DDO id, name and subordinate extras. Registration is reached from here.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds only the views; no login state is kept between clicks, and each attempt reads the
     * stored user again.
     */
    EditText edt_ddocode, edt_password;
    Button btn_login, btn_register;
    BaseService baseService = new BaseService(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        edt_ddocode = (EditText) findViewById(R.id.edt_ddocode);
        edt_password = (EditText) findViewById(R.id.edt_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(this);

        // Registration hands on the DDO id it has just registered.
        edt_ddocode.setText(getIntent().getStringExtra("DDOID"));
    }

    /**
     * Empty fields are refused before the store is read; a null user record means no one has
     * registered yet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String mDDOCode = edt_ddocode.getText().toString().trim();
                String mPassword = edt_password.getText().toString().trim();
                if (mDDOCode.equals("") || mPassword.equals("")) {
                    showAlertOk("ದಯವಿಟ್ಟು ಎಲ್ಲಾ ವಿವರಗಳನ್ನು ನಮೂದಿಸಿ");
                    break;
                }
                AppUserDetails appUserDetails = baseService.getAppdetails();
                if (appUserDetails == null) {
                    showAlertOk("ದಯವಿಟ್ಟು ಮೊದಲು ನೋಂದಾಯಿಸಿ");
                } else if (mDDOCode.equalsIgnoreCase(appUserDetails.getDDO_Code())
                        && mPassword.equals(appUserDetails.getPassword())) {
                    // The extras carry the stored values rather than the typed ones, so a code
                    // typed in different letter case still reaches Homepage in its stored form.
                    Intent intent = new Intent(this, Homepage.class);
                    intent.putExtra("DDOID", appUserDetails.getDDO_Code());
                    intent.putExtra("DDO_EMPLOYEENAME", appUserDetails.getDDO_name());
                    intent.putExtra("Subordinate", appUserDetails.getSubcordinate_ID());
                    // Login is not finished, so it stays on the back stack under Homepage.
                    startActivity(intent);
                } else {
                    showAlertOk("ಡಿಡಿಓ ಐಡಿ ಅಥವಾ ಗುಪ್ತಪದ ತಪ್ಪಾಗಿದೆ");
                }
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, Registration.class));
                break;
        }
    }

    /**
     * Modal alert with one button that only closes it; it cannot be dismissed by touching outside
     * and does not block the caller.
     */
    private void showAlertOk(String message) {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("ಸೂಚನೆ  :");
        alert.setMessage(message);
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("ಸರಿ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }
}
