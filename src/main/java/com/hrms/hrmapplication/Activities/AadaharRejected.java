package com.hrms.hrmapplication.Activities;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * AadharScan for the employees whose Aadhaar was rejected (Status 'Rejected'): their record is
 * collected again and sent on the next upload.
 */
public class AadaharRejected extends AadharScan {

    @Override
    protected List<String> getEmployeeNames() {
        return baseService.getRejectedEmployeeEntered("");
    }

    @Override
    protected ArrayList<DownloadEmployeeDetails> findEmployees(String kgid, String employeeName) {
        return baseService.getRejectedDDoDetails(kgid, employeeName);
    }

    @Override
    protected void saveAadhaar(AadhaarDetails aadhaarDetails) {
        // Unlike AadharScan, an existing row is looked up by isDatasaved on the whole record.
        // updatedatasaveemplo then runs after either the update or the insert, in place of
        // updateEmployeeMaster.
        if (baseService.isDatasaved(aadhaarDetails) > 0) {
            baseService.updateEmployee(aadhaarDetails);
        } else {
            baseService.InsertAaddharDetails(aadhaarDetails);
        }
        baseService.updatedatasaveemplo(aadhaarDetails);
    }
}
