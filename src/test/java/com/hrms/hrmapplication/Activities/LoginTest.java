package com.hrms.hrmapplication.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hrms.hrmapplication.Pojoclass.AppUserDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Login login() {
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    private static void register(Login login) {
        AppUserDetails details = new AppUserDetails();
        details.setDDO_name("Ramesh Kumar");
        new BaseService(login).insertAppuserlst(details, "9845012345", "DDO1001", null, "pass123",
                "Ramesh Kumar", new SimpleDateFormat("yyyy-MM-dd"), "SUB7");
    }

    private static Intent signIn(Login login, String ddo, String password) {
        ((EditText) login.findViewById(R.id.edt_ddocode)).setText(ddo);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void storedPairReachesHomepageWithItsExtras() {
        Login login = login();
        register(login);
        Intent homepage = signIn(login, "DDO1001", "pass123");
        assertEquals(Homepage.class.getName(), homepage.getComponent().getClassName());
        assertEquals("DDO1001", homepage.getStringExtra("DDOID"));
        assertEquals("Ramesh Kumar", homepage.getStringExtra("DDO_EMPLOYEENAME"));
        assertEquals("SUB7", homepage.getStringExtra("Subordinate"));
    }

    @Test
    public void emptyFieldWrongPairAndNoRegistrationEachShowAnAlertAndStay() {
        Login login = login();
        assertNull(signIn(login, "DDO1001", "pass123"));
        assertEquals("ದಯವಿಟ್ಟು ಮೊದಲು ನೋಂದಾಯಿಸಿ", AppTestBase.latestAlert());
        register(login);
        assertNull(signIn(login, "DDO1001", "wrong"));
        assertEquals("ಡಿಡಿಓ ಐಡಿ ಅಥವಾ ಗುಪ್ತಪದ ತಪ್ಪಾಗಿದೆ", AppTestBase.latestAlert());
        assertNull(signIn(login, "DDO1001", ""));
        assertEquals("ದಯವಿಟ್ಟು ಎಲ್ಲಾ ವಿವರಗಳನ್ನು ನಮೂದಿಸಿ", AppTestBase.latestAlert());
    }

    @Test
    public void registerButtonOpensRegistration() {
        Login login = login();
        login.findViewById(R.id.btn_register).performClick();
        assertEquals(Registration.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
