package com.hrms.hrmapplication.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private CropMain cropMain;

    private static void employee(BaseService baseService, String kgid, String name, String mobile, String status, int aadhaar) {
        DownloadEmployeeDetails employee = new DownloadEmployeeDetails();
        employee.setDDO_Code("DDO1001");
        employee.setKGID_NO(kgid);
        employee.setEmployee_Name(name);
        employee.setMobileNo(mobile);
        employee.setRejectedStatus(status);
        baseService.insertEmployeesDetails(employee);
        if (aadhaar > 0) {
            AadhaarDetails details = new AadhaarDetails();
            details.setDDOCode("DDO1001");
            details.setEmployeeID(kgid);
            details.setEmployeeName(name);
            baseService.InsertAaddharDetails(details);
            if (aadhaar == 2) {
                baseService.updateEmployeeAadharStatus(details);
            } else {
                baseService.updateEmployeeMaster(details);
            }
        }
    }

    @Before
    public void collectSome() {
        BaseService baseService = new BaseService(RuntimeEnvironment.getApplication());
        employee(baseService, "KG1001", "Anand Rao", "9845000001", "null", 2);
        employee(baseService, "KG1002", "Bhavya S", "9845000002", "null", 1);
        employee(baseService, "KG1003", "Chandru M", "9845000003", "null", 0);
        employee(baseService, "KG2001", "Deepa N", "9900000001", "Rejected", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropMain.class)
                .putExtra("DDOID", "DDO1001").putExtra("DDO_EMPLOYEENAME", "Ramesh Kumar").putExtra("Subordinate", "SUB7");
        cropMain = Robolectric.buildActivity(CropMain.class, intent).setup().get();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals("DDO1001", intent.getStringExtra("DDOID"));
        assertEquals("Ramesh Kumar", intent.getStringExtra("DDO_EMPLOYEENAME"));
        assertEquals("SUB7", intent.getStringExtra("Subordinate"));
        return intent;
    }

    private Activity report(int button, Class<? extends Activity> screen) {
        cropMain.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, next(cropMain, screen)).setup().get();
    }

    /** The texts of one column, header row left out. */
    private static List<String> column(Activity report, int id) {
        TableLayout table = report.findViewById(R.id.tableReportList);
        List<String> texts = new ArrayList<>();
        for (int i = 1; i < table.getChildCount(); i++) {
            texts.add(((TextView) ((TableRow) table.getChildAt(i)).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void eachReportShowsItsEmployeesAndBackReturnsWithTheExtras() {
        Activity uploaded = report(R.id.ib_uploaded, ReportDataCollected.class);
        assertEquals(Arrays.asList("KG1001"), column(uploaded, R.id.textView2));
        assertEquals(Arrays.asList("Uploaded"), column(uploaded, R.id.textView4));
        uploaded.findViewById(R.id.btnBack).performClick();
        next(uploaded, CropMain.class);

        Activity pending = report(R.id.ib_data_collected, ReportPendingForUpload.class);
        assertEquals(Arrays.asList("KG1002"), column(pending, R.id.textView2));
        pending.findViewById(R.id.btnBack).performClick();
        next(pending, CropMain.class);

        Activity notCollected = report(R.id.ib_datanotcollected, ReportDataNotCollected.class);
        assertEquals(Arrays.asList("KG1003", "KG2001"), column(notCollected, R.id.textView1));

        Activity rejected = report(R.id.ib_Rejectedcollected, ReportAadhaarRejected.class);
        assertEquals(Arrays.asList("KG2001"), column(rejected, R.id.textView2));
        rejected.findViewById(R.id.btnBack).performClick();
        next(rejected, CropMain.class);

        cropMain.findViewById(R.id.btn_back).performClick();
        next(cropMain, Homepage.class);
    }

    @Test
    public void tappingAMobileNumberOffersTheDialer() {
        Activity notCollected = report(R.id.ib_datanotcollected, ReportDataNotCollected.class);
        TableLayout table = notCollected.findViewById(R.id.tableReportList);
        table.getChildAt(1).findViewById(R.id.textView4).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(notCollected).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9845000003", dial.getDataString());
    }
}
