package com.hrms.hrmapplication.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.webservices.RestClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class RegistrationTest extends AppTestBase {

    private final Registration registration = Robolectric.buildActivity(Registration.class).setup().get();

    private void type(int id, String text) {
        ((EditText) registration.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) registration.findViewById(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        registration.findViewById(id).performClick();
        runTasks();
    }

    @Test
    public void getDetailsFillsTheFieldsOfAKnownDdoAndAlertsOtherwise() throws Exception {
        assertFalse(new File(Environment.getExternalStorageDirectory(), "HRMS_DB").exists());
        click(R.id.buttonGetDetails);
        assertEquals("ದಯವಿಟ್ಟು ಡಿಡಿಓ ಐಡಿ ಅನ್ನು ನಮೂದಿಸಿ", latestAlert());
        type(R.id.edt_ddoname, "DDO9999");
        click(R.id.buttonGetDetails);
        assertEquals("ಮಾಹಿತಿ ಇಲ್ಲ", latestAlert());
        assertEquals(View.GONE, registration.findViewById(R.id.ll_getDetils).getVisibility());

        type(R.id.edt_ddoname, "DDO1001");
        click(R.id.buttonGetDetails);
        assertEquals(View.VISIBLE, registration.findViewById(R.id.ll_getDetils).getVisibility());
        assertEquals("Ramesh Kumar", text(R.id.edt_name));
        assertEquals("DDO1001", text(R.id.edt_ddo));
        assertEquals("9845012345", text(R.id.edt_phone));
        assertEquals("Revenue Department", text(R.id.edt_department));

        type(R.id.edt_ddoname, "DDO3003");
        click(R.id.buttonGetDetails);
        assertEquals("", text(R.id.edt_phone));
    }

    @Test
    public void activateAndOtpRegisterTheDdoAndLoginThenSignsIn() throws Exception {
        type(R.id.edt_ddoname, "DDO1001");
        click(R.id.buttonGetDetails);
        type(R.id.edt_pwd, "pass&123");
        type(R.id.edt_confpwd, "pass&124");
        click(R.id.buttonActivate);
        assertEquals("ಗುಪ್ತಪದವು ಹೊಂದಾಣಿಕೆಯಾಗುತ್ತಿಲ್ಲ.", latestAlert());

        type(R.id.edt_confpwd, "pass&123");
        click(R.id.buttonActivate);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("9845012345", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        confirm.findViewById(R.id.txt_yes).performClick();
        runTasks();
        assertTrue(latestAlert().contains("9845012345"));
        String otp = lastOtp();

        click(R.id.buttonSubmit);
        assertEquals("ದಯವಿಟ್ಟು OTP ಅನ್ನು ನಮೂದಿಸಿ", latestAlert());
        type(R.id.editTextOTP, otp.equals("000000") ? "000001" : "000000");
        click(R.id.buttonSubmit);
        assertEquals("ಅಮಾನ್ಯ OTP", latestAlert());

        type(R.id.editTextOTP, otp);
        click(R.id.buttonSubmit);
        String ddo = new RestClient().doGet("api/HRMSAPI/GetDDOData?ddocode=DDO1001");
        assertTrue(ddo.contains("\"DDOStatus\":\"Y\""));
        assertTrue(ddo.contains("\"Password\":\"pass&123\",") && ddo.contains("\"RegisteredBy\":\"Ramesh Kumar\""));
        Intent toLogin = shadowOf(registration).getNextStartedActivity();
        assertEquals(Login.class.getName(), toLogin.getComponent().getClassName());

        Login login = Robolectric.buildActivity(Login.class, toLogin).setup().get();
        assertEquals("DDO1001", ((EditText) login.findViewById(R.id.edt_ddocode)).getText().toString());
        ((EditText) login.findViewById(R.id.edt_password)).setText("pass&123");
        login.findViewById(R.id.btn_login).performClick();
        Intent homepage = shadowOf(login).getNextStartedActivity();
        assertEquals(Homepage.class.getName(), homepage.getComponent().getClassName());
        assertEquals("Ramesh Kumar", homepage.getStringExtra("DDO_EMPLOYEENAME"));

        click(R.id.buttonGetDetails);
        assertEquals("ಬಳಕೆದಾರ ಈಗಾಗಲೇ ನೋಂದಾಯಿಸಲಾಗಿದೆ", latestAlert());
    }

    @Test
    public void backReturnsToLogin() {
        shadowOf(registration).getNextStartedActivity(); // the permission request
        registration.onBackPressed();
        assertEquals(Login.class.getName(), shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
    }
}
