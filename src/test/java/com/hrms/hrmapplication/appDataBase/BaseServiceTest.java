package com.hrms.hrmapplication.appDataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.AppUserDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

    private final BaseService baseService = new BaseService(RuntimeEnvironment.getApplication());

    private static DownloadEmployeeDetails employee(String kgid, String name) {
        DownloadEmployeeDetails employee = new DownloadEmployeeDetails();
        employee.setDDO_Code("DDO1001");
        employee.setKGID_NO(kgid);
        employee.setEmployee_Name(name);
        employee.setRejectedStatus("null");
        return employee;
    }

    @Test
    public void queryReturnsItsRowsFromTheFirst() {
        baseService.insertEmployeesDetails(employee("KG1", "Anand"));
        baseService.insertEmployeesDetails(employee("KG2", "Bhavya"));
        List<DownloadEmployeeDetails> rows = baseService.getAllEmploeeDetails();
        assertEquals(2, rows.size());
        assertEquals("KG1", rows.get(0).getKGID_NO());
        assertEquals("KG2", rows.get(1).getKGID_NO());
    }

    @Test
    public void updateAndDeleteRunThroughRawQueryTakeEffect() {
        baseService.insertEmployeesDetails(employee("KG1", "Anand"));
        AadhaarDetails aadhaar = new AadhaarDetails();
        aadhaar.setDDOCode("DDO1001");
        aadhaar.setEmployeeID("KG1");
        aadhaar.setEmployeeName("Anand");
        baseService.InsertAaddharDetails(aadhaar);
        assertEquals(1, baseService.getAllEmpAadhardtlForUpload().size());

        baseService.updateEmployeeAadharStatus(aadhaar);
        assertNull(baseService.getAllEmpAadhardtlForUpload());
        assertEquals("KG1", baseService.getAllEMployeedetails(null, null).get(0).getKGID_NO());

        baseService.deleteEmployeeDetails(null);
        assertEquals(0, baseService.checkIsAllMasterTablesDownloaded());
    }

    @Test
    public void databaseReopensAfterUpdateEmployeesDetailsClosesIt() {
        DownloadEmployeeDetails anand = employee("KG1", "Anand");
        baseService.insertEmployeesDetails(anand);
        anand.setIsDataCollected("N");
        anand.setIsUploaded("N");
        anand.setRejectedStatus("Rejected");
        assertEquals(1, baseService.UpdateEmployeesDetails(anand, "N"));
        baseService.insertEmployeesDetails(employee("KG2", "Bhavya"));
        assertEquals("Rejected", baseService.getRejectedDDoDetails("KG1", null).get(0).getRejectedStatus());
        assertEquals(2, baseService.getAllEmploeeDetails().size());
    }

    @Test
    public void updateAppuserChangesTheRegisteredUserInPlace() {
        AppUserDetails user = new AppUserDetails();
        user.setDDO_Code("DDO1001");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        baseService.insertAppuserlst(user, "9845012345", "DDO1001", null, "pass123", "Ramesh Kumar", sdf, "SUB7");
        assertEquals(1, baseService.updateAppuser(user, "9845012345", "DDO1001", null, "new456", "Ramesh Kumar", sdf));
        assertEquals("new456", baseService.getAppdetails().getPassword());
    }
}
