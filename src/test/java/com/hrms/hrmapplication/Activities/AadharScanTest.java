/*
 * Drives the scan screens through Robolectric from a Homepage built by HomepageTest. Each test
 * downloads the master data, opens a screen from a Homepage button, picks an employee, feeds a QR
 * text back as the scanner's reply and checks what BaseService then holds. The two QR texts cover
 * one format made of address parts and another with a single address plus i and s attributes. One
 * test covers the refused paths and Back, and one covers the reject, collect-again and upload
 * cycle against the HRMS server.
 */
package com.hrms.hrmapplication.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;
import com.hrms.hrmapplication.webservices.RestClient;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AadharScanTest extends AppTestBase {

    /**
     * This format has no a attribute, so the saved address is built from house through pincode,
     * with the blank lm skipped.
     */
    static final String PRINT_LETTER_QR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<PrintLetterBarcodeData uid=\"123456789012\" name=\"Anand Rao\" gender=\"M\" yob=\"1980\""
            + " co=\"S/O Venkat Rao\" house=\"12\" street=\"MG Road\" lm=\"\" loc=\"Jayanagar\" vtc=\"Bengaluru\""
            + " po=\"Jayanagar\" dist=\"Bengaluru Urban\" state=\"Karnataka\" pc=\"560011\" dob=\"12/04/1980\"/>";
    /**
     * Short-key format that carries its own a attribute, so the address is stored as given; d is
     * read as the date of birth and x is empty.
     */
    static final String QPDB_QR = "<QPDB u=\"987654321098\" n=\"Bhavya S\" g=\"F\" d=\"30-09-1988\""
            + " a=\"4, Temple Street, Mysuru 570001\" x=\"\" i=\"/9j/4AAQ\" s=\"c2lnbmF0dXJl\"/>";

    /**
     * Shares the Homepage context so it reads the same database the screens write.
     */
    private final Homepage homepage = HomepageTest.homepage();
    private final BaseService baseService = new BaseService(homepage);

    /**
     * Presses the Homepage button, asserts it started the expected screen, then builds that screen
     * from the same Intent so it receives the Homepage extras.
     */
    private <T extends AadharScan> T open(int button, Class<T> screen) throws InterruptedException {
        HomepageTest.press(homepage, button);
        Intent intent = shadowOf(homepage).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Searches, picks the first row, asserts the scan request used the SCAN action, then answers
     * it with qr as SCAN_RESULT and RESULT_OK.
     */
    static void pickAndScan(AadharScan scan, String name, String kgid, String qr) {
        ((EditText) scan.findViewById(R.id.act_employee_name)).setText(name);
        ((EditText) scan.findViewById(R.id.edt_kgid)).setText(kgid);
        scan.findViewById(R.id.btn_search).performClick();
        clickRow((RecyclerView) scan.findViewById(R.id.rv_employees), 0);
        scan.findViewById(R.id.btn_scan).performClick();
        Intent request = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", request.getAction());
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qr));
    }

    /**
     * True when any employee in the list has the given KGID.
     */
    private static boolean listed(Iterable<DownloadEmployeeDetails> employees, String kgid) {
        for (DownloadEmployeeDetails employee : employees) {
            if (employee.getKGID_NO().equals(kgid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Three names are offered after the download. One employee is found by name and the other by
     * KGID alone, and after both saves the upload list holds them in save order, while only the
     * third employee is still not collected.
     */
    @Test
    public void collectsEmployeesFromPrintLetterAndQpdbQrCodes() throws Exception {
        HomepageTest.press(homepage, R.id.ib_downloadMaster);
        AadharScan scan = open(R.id.ib_Crop_details, AadharScan.class);
        assertEquals(3, ((AutoCompleteTextView) scan.findViewById(R.id.act_employee_name)).getAdapter().getCount());

        pickAndScan(scan, "Anand Rao", "", PRINT_LETTER_QR);
        assertEquals("KG1001 - Anand Rao", text(scan, R.id.tv_selected_employee));
        assertEquals("9845000001", text(scan, R.id.edt_mobile));
        assertTrue(text(scan, R.id.tv_aadhaar_details).contains("123456789012"));
        ((EditText) scan.findViewById(R.id.edt_ration_card)).setText("RC77");
        scan.findViewById(R.id.btn_save).performClick();
        assertEquals("ಆಧಾರ್ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಉಳಿಸಲಾಗಿದೆ", latestAlert());
        // An empty selection label after the save shows that onClick cleared its state.
        assertEquals("", text(scan, R.id.tv_selected_employee));

        pickAndScan(scan, "", "KG1002", QPDB_QR);
        scan.findViewById(R.id.btn_save).performClick();

        AadhaarDetails anand = baseService.getAllEmpAadhardtlForUpload().get(0);
        assertEquals("KG1001", anand.getEmployeeID());
        assertEquals("DDO1001", anand.getDDOCode());
        // Father_Name comes from the master record, not from the QR's co attribute.
        assertEquals("Venkat Rao", anand.getFather_Name());
        assertEquals("123456789012", anand.getAadharNo());
        assertEquals("Anand Rao", anand.getAadharName());
        assertEquals("S/O Venkat Rao", anand.getCo());
        assertEquals("560011", anand.getPincode());
        assertEquals("12, MG Road, Jayanagar, Bengaluru, Jayanagar, Bengaluru Urban, Karnataka, 560011", anand.getAddress());
        assertEquals("9845000001", anand.getMobile());
        assertEquals("RC77", anand.getRation_CardNo());
        // Updatedby is the officer name passed in the Homepage extras.
        assertEquals("Ramesh Kumar", anand.getUpdatedby());

        AadhaarDetails bhavya = baseService.getAllEmpAadhardtlForUpload().get(1);
        assertEquals("KG1002", bhavya.getEmployeeID());
        assertEquals("987654321098", bhavya.getAadharNo());
        assertEquals("F", bhavya.getGender());
        assertEquals("30-09-1988", bhavya.getDob());
        assertEquals("4, Temple Street, Mysuru 570001", bhavya.getAddress());
        assertEquals("/9j/4AAQ", bhavya.getImageView());
        assertEquals("c2lnbmF0dXJl", bhavya.getS());

        assertFalse(listed(baseService.getAllEMployeenotCollected(null, null), "KG1001"));
        assertFalse(listed(baseService.getAllEMployeenotCollected(null, null), "KG1002"));
        assertTrue(listed(baseService.getAllEMployeenotCollected(null, null), "KG1003"));
    }

    /**
     * Save is refused with nothing picked, an unknown KGID gives the no-data alert, and Back
     * carries the session extras to Homepage.
     */
    @Test
    public void nothingIsStoredWithoutAPickedEmployeeAndAScanAndBackReturnsToHomepage() throws Exception {
        HomepageTest.press(homepage, R.id.ib_downloadMaster);
        AadharScan scan = open(R.id.ib_Crop_details, AadharScan.class);
        scan.findViewById(R.id.btn_save).performClick();
        assertEquals("ದಯವಿಟ್ಟು ನೌಕರರನ್ನು ಆಯ್ಕೆ ಮಾಡಿ ಮತ್ತು ಆಧಾರ್ QR ಅನ್ನು ಸ್ಕ್ಯಾನ್ ಮಾಡಿ", latestAlert());

        ((EditText) scan.findViewById(R.id.edt_kgid)).setText("KG9999");
        scan.findViewById(R.id.btn_search).performClick();
        assertEquals("ಮಾಹಿತಿ ಇಲ್ಲ", latestAlert());

        // An unknown root tag leaves aadhaarDetails null, so Save is refused even though an
        // employee is selected.
        pickAndScan(scan, "", "KG1003", "<Unknown u=\"1\"/>");
        assertEquals("ಅಮಾನ್ಯ QR ಕೋಡ್", latestAlert());
        scan.findViewById(R.id.btn_save).performClick();
        assertEquals("ದಯವಿಟ್ಟು ನೌಕರರನ್ನು ಆಯ್ಕೆ ಮಾಡಿ ಮತ್ತು ಆಧಾರ್ QR ಅನ್ನು ಸ್ಕ್ಯಾನ್ ಮಾಡಿ", latestAlert());
        // The upload query returns null, not an empty list, when nothing is stored.
        assertNull(baseService.getAllEmpAadhardtlForUpload());

        scan.findViewById(R.id.btn_back).performClick();
        Intent back = shadowOf(scan).getNextStartedActivity();
        assertEquals(Homepage.class.getName(), back.getComponent().getClassName());
        assertEquals("DDO1001", back.getStringExtra("DDOID"));
        assertEquals("Ramesh Kumar", back.getStringExtra("DDO_EMPLOYEENAME"));
    }

    /**
     * The first save stores a shortened uid. After the upload and the rejected download, the
     * rejected screen offers exactly that one employee, and the new scan's full uid is what the
     * next upload sends.
     */
    @Test
    public void rejectedEmployeeCollectedAgainIsSentAgainByTheUpload() throws Exception {
        HomepageTest.press(homepage, R.id.ib_downloadMaster);
        AadharScan scan = open(R.id.ib_Crop_details, AadharScan.class);
        pickAndScan(scan, "", "KG1001", PRINT_LETTER_QR.replace("123456789012", "12345"));
        scan.findViewById(R.id.btn_save).performClick();
        HomepageTest.press(homepage, R.id.ib_UploadCollectedDetails);
        HomepageTest.press(homepage, R.id.ib_rejecteddownloadMaster);

        AadharScan rejected = open(R.id.ib_aadhaarrejected, AadaharRejected.class);
        assertEquals(1, ((AutoCompleteTextView) rejected.findViewById(R.id.act_employee_name)).getAdapter().getCount());
        pickAndScan(rejected, "Anand Rao", "", PRINT_LETTER_QR);
        rejected.findViewById(R.id.btn_save).performClick();
        AadhaarDetails again = baseService.getAllEmpAadhardtlForUpload().get(0);
        assertEquals("123456789012", again.getAadharNo());
        // The status is copied from the master row at save time through getRejectedStatus.
        assertEquals("Rejected", again.getRejectedStatus());

        HomepageTest.press(homepage, R.id.ib_UploadCollectedDetails);
        assertEquals("ಡೇಟಾ ಅಪ್ಲೋಡ್ ಯಶಸ್ವಿಯಾಗಿ ..", latestAlert());
        assertNull(baseService.getAllEmpAadhardtlForUpload());
        // Asked directly of the server after the second upload: this reply shows it no longer
        // lists a rejected employee for the DDO.
        assertEquals("No Data", new RestClient().doGet("api/HRMSAPI/GetRejectedEmployees?ddocode=DDO1001"));
    }
}
