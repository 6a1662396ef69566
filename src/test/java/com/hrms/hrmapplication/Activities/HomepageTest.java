package com.hrms.hrmapplication.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

public class HomepageTest extends AppTestBase {

    static Homepage homepage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Homepage.class)
                .putExtra("DDOID", "DDO1001")
                .putExtra("DDO_EMPLOYEENAME", "Ramesh Kumar")
                .putExtra("Subordinate", "null");
        return Robolectric.buildActivity(Homepage.class, intent).setup().get();
    }

    static void press(Homepage homepage, int button) throws InterruptedException {
        homepage.findViewById(button).performClick();
        runTasks();
    }

    private final Homepage homepage = homepage();
    private final BaseService baseService = new BaseService(homepage);

    @Test
    public void downloadStoresTheEmployeesAndAsksBeforeDownloadingAgain() throws Exception {
        assertFalse(new File(Environment.getExternalStorageDirectory(), "HRMS_DB").exists());
        press(homepage, R.id.ib_downloadMaster);
        assertEquals("ನೌಕರರ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ", latestAlert());
        List<DownloadEmployeeDetails> employees = baseService.getAllEmploeeDetails();
        assertEquals(3, employees.size());
        assertEquals("KG1001", employees.get(0).getKGID_NO());
        assertEquals("Anand Rao", employees.get(0).getEmployee_Name());
        assertEquals("9845000001", employees.get(0).getMobileNo());

        press(homepage, R.id.ib_downloadMaster);
        assertEquals("ಈಗಾಗಲೇ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ ನೀವು ಮತ್ತೊಮ್ಮೆ ಡೌನ್ಲೋಡ್ ಮಾಡಲು ಬಯಸುತ್ತೀರಿ?", latestAlert());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runTasks();
        assertEquals(3, baseService.getAllEmploeeDetails().size());
    }

    private void collected(String kgid, String name, String aadharNo) {
        AadhaarDetails aadhaar = new AadhaarDetails();
        aadhaar.setDDOCode("DDO1001");
        aadhaar.setEmployeeID(kgid);
        aadhaar.setEmployeeName(name);
        aadhaar.setAadharNo(aadharNo);
        aadhaar.setAddress("12, MG Road");
        baseService.InsertAaddharDetails(aadhaar);
        baseService.updateEmployeeMaster(aadhaar);
    }

    @Test
    public void uploadSendsEachCollectedRecordAndRejectedOnesComeBackAsRejected() throws Exception {
        press(homepage, R.id.ib_downloadMaster);
        collected("KG1001", "Anand Rao", "123456789012");
        collected("KG1002", "Bhavya S", "1234");

        press(homepage, R.id.ib_UploadCollectedDetails);
        assertEquals("ಡೇಟಾ ಅಪ್ಲೋಡ್ ಯಶಸ್ವಿಯಾಗಿ ..", latestAlert());
        assertNull(baseService.getAllEmpAadhardtlForUpload());
        assertEquals(2, baseService.getAllEMployeedetails(null, null).size());

        press(homepage, R.id.ib_rejecteddownloadMaster);
        assertEquals("ತಿರಸ್ಕರಿಸಿದ ಆಧಾರ್ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ..", latestAlert());
        List<DownloadEmployeeDetails> rejected = baseService.getAllRejectedEMployeedetails(null, null);
        assertEquals(1, rejected.size());
        assertEquals("KG1002", rejected.get(0).getKGID_NO());
        assertEquals("N", rejected.get(0).getIsDataCollected());
    }

    @Test
    public void uploadWithNothingCollectedShowsNoDataAndAFailedRecordIsNotHiddenByALaterSuccess() throws Exception {
        press(homepage, R.id.ib_UploadCollectedDetails);
        assertEquals("ಮಾಹಿತಿ ಇಲ್ಲ", latestAlert());

        press(homepage, R.id.ib_downloadMaster);
        collected("KG9999", "Nobody", "123456789012");
        collected("KG1001", "Anand Rao", "123456789012");
        press(homepage, R.id.ib_UploadCollectedDetails);
        assertEquals("ಡೇಟಾ ಅಪ್ಲೋಡ್ ವಿಫಲವಾಗಿದೆ. ದಯವಿಟ್ಟು ಪುನಃ ಪ್ರಯತ್ನಿಸಿ", latestAlert());
        assertEquals(1, baseService.getAllEmpAadhardtlForUpload().size());
    }
}
