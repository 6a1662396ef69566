/*
 * Keeps a local SQLite store of employee master rows, collected Aadhaar details, the single
 * registered app user and a download configuration, all reached through one BaseDao. Employee rows
 * enter DownLoad_Employee_Details with IsDataCollected and IsUploaded set to 'N'. Saving Aadhaar
 * data writes an Employee_AadharDetails row with DataCollected 'Y' and Uploaded 'N', and
 * updateEmployeeAadharStatus later sets the upload flags in both tables to 'Y'. The list queries
 * pick rows by those flag pairs, joining the two tables on DDO code, employee ID (KGID_NO in the
 * master table) and name. Most failures are printed and turned into 0, -1 or null, and only some
 * methods open the connection themselves.
 */
package com.hrms.hrmapplication.appDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.AppUserDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadConfiguration;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Class Function : call crud operations from basedao.
 */

public class BaseService {

    /**
     * The one BaseDao behind every query, insert, update and delete in this class, so all methods
     * share its open or closed state.
     */
    private BaseDao baseDao;

    /**
     * Only builds the BaseDao and does not open it. Methods that query without calling
     * baseDao.open(), such as getDDoDetails or getAppuserlist, need openDataBase or another
     * opening method to have run first.
     */
    public BaseService(Context context) {
        baseDao = new BaseDao(context);
    }

    /**
     * Public way to open the shared BaseDao before the read methods that do not open it
     * themselves, for example getAllEmploeeDetails, getAppdetails, isdatasav and isDataExist.
     */
    public void openDataBase(){
        baseDao.open();
    }

    /**
     * Turns each value into a String with String.valueOf, in order, so the result can fill the ?
     * placeholders of a query. The element type is Object, so a null element becomes the
     * four-letter text "null", not SQL NULL: bindArgs(null, "Ravi") gives {"null", "Ravi"}, and
     * "KGID_NO= ?" then matches only rows that store that text. Callers have to pass exactly as
     * many values as the SQL has placeholders, in placeholder order.
     */
    private static String[] bindArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }
    //Aadharcard
    public long InsertAaddharDetails(AadhaarDetails aadhaarDetails) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("Subordinate_ID", aadhaarDetails.getSubordinate_ID());
        contentValues.put("DDO_Code", aadhaarDetails.getDDOCode());
        contentValues.put("Emp_ID", aadhaarDetails.getEmployeeID());
        contentValues.put("Employee_Name", aadhaarDetails.getEmployeeName());
        contentValues.put("Father_Name", aadhaarDetails.getFather_Name());
        contentValues.put("Husband_Name", aadhaarDetails.getHusband_Name());
        contentValues.put("DepartmentName", aadhaarDetails.getDepartmentName());
        contentValues.put("DesignationName", aadhaarDetails.getDesignationName());
        contentValues.put("AadharNo", aadhaarDetails.getAadharNo());
        contentValues.put("AadharName", aadhaarDetails.getAadharName());
        contentValues.put("Gender", aadhaarDetails.getGender());
        contentValues.put("Dob", aadhaarDetails.getDob());
        contentValues.put("FatherName", aadhaarDetails.getFatherName());
        contentValues.put("Co", aadhaarDetails.getCo());
        contentValues.put("pc", aadhaarDetails.getPc());
        contentValues.put("Address", aadhaarDetails.getAddress());
        contentValues.put("Mobile", aadhaarDetails.getMobile());
        contentValues.put("S", aadhaarDetails.getS());
        contentValues.put("HouseNo", aadhaarDetails.getHouseNo());
        contentValues.put("Street", aadhaarDetails.getStreet());
        contentValues.put("District", aadhaarDetails.getDistrict());
        contentValues.put("Location", aadhaarDetails.getLocation());
        contentValues.put("Vtc", aadhaarDetails.getVtc());
        contentValues.put("State", aadhaarDetails.getState());
        contentValues.put("Pincode", aadhaarDetails.getPincode());
        contentValues.put("Landmark", aadhaarDetails.getLandmark());
        contentValues.put("PostOffice", aadhaarDetails.getPostOffice());
        contentValues.put("ImageView", aadhaarDetails.getImageView());
        contentValues.put("Updatedby", aadhaarDetails.getUpdatedby());
        contentValues.put("UpdatedDate", aadhaarDetails.getUpdatedDate());
        contentValues.put("Status", aadhaarDetails.getRejectedStatus());
        contentValues.put("RationCardNo", aadhaarDetails.getRation_CardNo());
        // A new row starts as collected but not uploaded, which is the flag pair
        // getAllEmpAadhardtlForUpload selects, so every insert joins the upload queue.
        contentValues.put("DataCollected", "Y");
        contentValues.put("Uploaded", "N");
        // Stays 0 only if Insert throws. A failure that Insert reports itself comes back as its
        // own value; insertAppuserlst treats -1 as that failure code. Callers can therefore see 0
        // or -1 on failure.
        long value = 0;
        try {
            value = baseDao.Insert("Employee_AadharDetails", contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }



    /**
     * Counts Aadhaar rows that match DDO code, employee name and employee ID together. It returns
     * the count when there are matches, 0 when there are none and -1 if anything throws. The
     * arguments are bound in the order ddo, employeeName, empid, to match the SQL; this is not the
     * parameter order, so ("D1","K9","Ravi") binds {"D1","Ravi","K9"}.
     */
    public long isaadharAlreadySaved(String ddo,String empid,String employeeName) {
        String sql = "SELECT * FROM Employee_AadharDetails  where DDO_Code= ? and Employee_Name= ? and Emp_ID= ?";
        try {
            // Opens the connection first, so this check also works after UpdateEmployeesDetails
            // has closed it.
            baseDao.open();
            Cursor cursor = baseDao.RawQuery(sql, bindArgs(ddo, employeeName, empid));
            long count = cursor.getCount();
            cursor.close();

            // The count itself is returned, so a value of 2 means duplicates exist. A test for an
            // existing row has to use > 0, not == 1.
            if (count > 0) {
                return count;
            } else {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return  -1;
    }

    /**
     * Rewrites the Aadhaar row found by DDO code and employee ID with the object's fields. Unlike
     * updateEmployee, it does not write Status, RationCardNo or Subordinate_ID, so those columns
     * keep their stored values. It returns what baseDao.Update reports, or 0 if the update throws.
     */
    public long updateAadhar(AadhaarDetails aadhaarDetails) {
        ContentValues cv = new ContentValues();

        cv.put("DDO_Code", aadhaarDetails.getDDOCode());
        cv.put("Emp_ID", aadhaarDetails.getEmployeeID());
        cv.put("Employee_Name", aadhaarDetails.getEmployeeName());
        cv.put("Father_Name", aadhaarDetails.getFather_Name());
        cv.put("Husband_Name", aadhaarDetails.getHusband_Name());
        cv.put("DepartmentName", aadhaarDetails.getDepartmentName());
        cv.put("DesignationName", aadhaarDetails.getDesignationName());
        cv.put("AadharNo", aadhaarDetails.getAadharNo());
        cv.put("AadharName", aadhaarDetails.getAadharName());
        cv.put("Gender", aadhaarDetails.getGender());
        cv.put("Dob", aadhaarDetails.getDob());
        cv.put("FatherName", aadhaarDetails.getFatherName());
        cv.put("Co", aadhaarDetails.getCo());
        cv.put("pc", aadhaarDetails.getPc());
        cv.put("Address", aadhaarDetails.getAddress());
        cv.put("Mobile", aadhaarDetails.getMobile());
        cv.put("S", aadhaarDetails.getS());
        cv.put("HouseNo", aadhaarDetails.getHouseNo());
        cv.put("Street", aadhaarDetails.getStreet());
        cv.put("District", aadhaarDetails.getDistrict());
        cv.put("Location", aadhaarDetails.getLocation());
        cv.put("Vtc", aadhaarDetails.getVtc());
        cv.put("State", aadhaarDetails.getState());
        cv.put("Pincode", aadhaarDetails.getPincode());
        cv.put("Landmark", aadhaarDetails.getLandmark());
        cv.put("PostOffice", aadhaarDetails.getPostOffice());
        cv.put("ImageView", aadhaarDetails.getImageView());
        cv.put("Updatedby", aadhaarDetails.getUpdatedby());
        cv.put("UpdatedDate", aadhaarDetails.getUpdatedDate());
        // Resetting Uploaded to 'N' after an edit puts the row back into
        // getAllEmpAadhardtlForUpload, so a changed record is sent again.
        cv.put("DataCollected", "Y");
        cv.put("Uploaded", "N");

        try {
            baseDao.open();
            // Only DDO code and Emp_ID pick the row, so a new Employee_Name in the object
            // overwrites the stored name and is not used to find the row.
            return baseDao.Update("Employee_AadharDetails", cv, "DDO_Code= ? and Emp_ID = ?",
                    bindArgs(aadhaarDetails.getDDOCode(), aadhaarDetails.getEmployeeID()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Finds downloaded employees whose data has not yet been collected (IsDataCollected 'N'), by
     * KGID number and/or name. It returns null, not an empty list, when no row matches or the
     * query fails.
     */
    public  ArrayList<DownloadEmployeeDetails>  getDDoDetails(String kgidNo, String employeeName) {
        ArrayList<DownloadEmployeeDetails> configurationFiles=null;
        String sql ="";
        String[] args = null;
        // When both inputs are non-empty, the query needs both to match. Any other input uses the
        // OR form. Example: ("K1","Ravi") finds only Ravi with KGID K1. ("K1","") finds K1 or any
        // row with an empty name. (null,"Ravi") binds {"null","Ravi"}, which in practice matches
        // by name.
        if (kgidNo != null && !kgidNo.isEmpty() && employeeName != null && !employeeName.isEmpty()) {
            sql = "SELECT * FROM DownLoad_Employee_Details where KGID_NO= ? and Employee_Name= ? and IsDataCollected='N' ";
            args = bindArgs(kgidNo, employeeName);
        } else if (kgidNo == null && employeeName != null) {
            if (kgidNo == null || employeeName != null) {
                sql = "SELECT * FROM DownLoad_Employee_Details where (KGID_NO= ? or Employee_Name= ?) and IsDataCollected='N' ";
                args = bindArgs(kgidNo, employeeName);
            }

        } else {
            sql = "SELECT * FROM DownLoad_Employee_Details where (KGID_NO= ? or Employee_Name= ?) and IsDataCollected='N' ";
            args = bindArgs(kgidNo, employeeName);
        }


        try {
            // Queries without opening the connection. It relies on BaseDao already being open.
            Cursor cursor = baseDao.RawQuery(sql, args);
            // The list is created only when rows exist, so callers must handle a null result as
            // "nothing found".
            if (null != cursor && cursor.getCount() > 0) {
                configurationFiles = new ArrayList<>();
                // Reads the current row before calling moveToNext. It therefore expects the cursor
                // from RawQuery to be positioned on its first row. The loop ends once the cursor
                // moves past the last row.
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails configurationFile = new DownloadEmployeeDetails();
                    configurationFile.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    configurationFile.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    configurationFile.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    configurationFile.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    configurationFile.setDOB(cursor.getString(cursor.getColumnIndex("DOB")));
                    configurationFile.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    configurationFile.setHusband_WifeName(cursor.getString(cursor.getColumnIndex("Husband_WifeName")));
                    configurationFile.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    configurationFile.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    configurationFile.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFile.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    configurationFile.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFiles.add(configurationFile);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return configurationFiles;
    }

    /**
     * Stores one downloaded employee in the master table with both flags set to 'N', the starting
     * state for collection. Status comes from getRejectedStatus. There is no duplicate check here;
     * isDataExist does the KGID lookup. It returns the Insert result, or 0 if the insert throws.
     */
    public long insertEmployeesDetails(DownloadEmployeeDetails downloadEmployeeDetails) {
        ContentValues values = new ContentValues();
        values.put("DDO_Code", downloadEmployeeDetails.getDDO_Code());
        values.put("KGID_NO", downloadEmployeeDetails.getKGID_NO());
        values.put("Employee_Name", downloadEmployeeDetails.getEmployee_Name());
        values.put("Gender", downloadEmployeeDetails.getGender());
        values.put("DOB", downloadEmployeeDetails.getDOB());
        values.put("FatherName", downloadEmployeeDetails.getFatherName());
        values.put("Husband_WifeName", downloadEmployeeDetails.getHusband_WifeName());
        values.put("DepartmentName", downloadEmployeeDetails.getDepartmentName());
        values.put("DesignationName", downloadEmployeeDetails.getDesignationName());
        values.put("MobileNo", downloadEmployeeDetails.getMobileNo());
        values.put("Status", downloadEmployeeDetails.getRejectedStatus());
        // These 'N' flags are what getDDoDetails, getAllEmploeeDetails and the name searches
        // filter on.
        values.put("IsDataCollected", "N");
        values.put("IsUploaded", "N");
        long value = 0;

        try {
            value = baseDao.Insert("DownLoad_Employee_Details", values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Deletes master rows whose Status holds the literal four-letter text 'null'. Rows where
     * Status is SQL NULL do not match that comparison and stay. The statement goes through
     * RawQuery with no arguments.
     */
    public void deleteEmployeeDetails(DownloadEmployeeDetails downloadEmployeeDetails) {
        baseDao.RawQuery("delete from DownLoad_Employee_Details where Status = 'null'", null);
    }

    /**
     * Lists every master row still marked IsDataCollected 'N', whatever its Status or IsUploaded
     * value. It returns null when none exist or the query throws. It does not open the connection.
     */
    public List<DownloadEmployeeDetails> getAllEmploeeDetails() {
        List<DownloadEmployeeDetails> employeeDetailsList = null;
        try {
            Cursor cursor = baseDao.RawQuery("select * from DownLoad_Employee_Details where IsDataCollected= 'N'", null);
            if (null != cursor && cursor.getCount() > 0) {
                employeeDetailsList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails employeeDetails = new DownloadEmployeeDetails();

                    employeeDetails.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    employeeDetails.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    employeeDetails.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    employeeDetails.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    employeeDetails.setDOB(cursor.getString(cursor.getColumnIndex("DOB")));
                    employeeDetails.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    employeeDetails.setHusband_WifeName(cursor.getString(cursor.getColumnIndex("Husband_WifeName")));
                    employeeDetails.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    employeeDetails.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    employeeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    employeeDetails.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    employeeDetails.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));

                    employeeDetailsList.add(employeeDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return employeeDetailsList;
    }

    /**
     * Builds the upload queue: Aadhaar rows that are collected (DataCollected 'Y') but not yet
     * sent (Uploaded 'N'), with every stored column copied back into AadhaarDetails. It returns
     * null when the queue is empty. updateEmployeeAadharStatus sets Uploaded to 'Y', which removes
     * a row from this result.
     */
    public List<AadhaarDetails> getAllEmpAadhardtlForUpload() {
        List<AadhaarDetails> configurationFiles=null;
        String sql = "SELECT * FROM Employee_AadharDetails where Uploaded='N' and DataCollected='Y'";
        try {
            Cursor cursor = baseDao.RawQuery(sql, null);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFiles = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    AadhaarDetails configurationFile = new AadhaarDetails();
                    configurationFile.setDDOCode(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    configurationFile.setEmployeeID(cursor.getString(cursor.getColumnIndex("Emp_ID")));
                    configurationFile.setEmployeeName(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    configurationFile.setSubordinate_ID(cursor.getString(cursor.getColumnIndex("Subordinate_ID")));
                    configurationFile.setFather_Name(cursor.getString(cursor.getColumnIndex("Father_Name")));
                    configurationFile.setHusband_Name(cursor.getString(cursor.getColumnIndex("Husband_Name")));
                    configurationFile.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    configurationFile.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    configurationFile.setAadharNo(cursor.getString(cursor.getColumnIndex("AadharNo")));
                    configurationFile.setAadharName(cursor.getString(cursor.getColumnIndex("AadharName")));

                    configurationFile.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    configurationFile.setDob(cursor.getString(cursor.getColumnIndex("Dob")));
                    configurationFile.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    configurationFile.setCo(cursor.getString(cursor.getColumnIndex("Co")));
                    configurationFile.setPc(cursor.getString(cursor.getColumnIndex("pc")));

                    configurationFile.setMobile(cursor.getString(cursor.getColumnIndex("Mobile")));
                    configurationFile.setS(cursor.getString(cursor.getColumnIndex("S")));
                    configurationFile.setAddress(cursor.getString(cursor.getColumnIndex("Address")));

                    configurationFile.setHouseNo(cursor.getString(cursor.getColumnIndex("HouseNo")));
                    configurationFile.setStreet(cursor.getString(cursor.getColumnIndex("Street")));
                    configurationFile.setDistrict(cursor.getString(cursor.getColumnIndex("District")));
                    configurationFile.setLocation(cursor.getString(cursor.getColumnIndex("Location")));
                    configurationFile.setVtc(cursor.getString(cursor.getColumnIndex("Vtc")));
                    configurationFile.setState(cursor.getString(cursor.getColumnIndex("State")));
                    configurationFile.setPincode(cursor.getString(cursor.getColumnIndex("Pincode")));
                    configurationFile.setLandmark(cursor.getString(cursor.getColumnIndex("Landmark")));
                    configurationFile.setPostOffice(cursor.getString(cursor.getColumnIndex("PostOffice")));
                    configurationFile.setImageView(cursor.getString(cursor.getColumnIndex("ImageView")));
                    configurationFile.setUpdatedby(cursor.getString(cursor.getColumnIndex("Updatedby")));
                    configurationFile.setUpdatedDate(cursor.getString(cursor.getColumnIndex("UpdatedDate")));
                    configurationFile.setDataCollected(cursor.getString(cursor.getColumnIndex("DataCollected")));

                    // The Status column is read back as RejectedStatus, which mirrors how
                    // InsertAaddharDetails and updateEmployee write it.
                    configurationFile.setRejectedStatus(cursor.getString(cursor.getColumnIndex("Status")));
                    configurationFile.setRation_CardNo(cursor.getString(cursor.getColumnIndex("RationCardNo")));

                    configurationFiles.add(configurationFile);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return configurationFiles;
    }

    /**
     * Marks one employee as uploaded in both tables. The Aadhaar row gets Uploaded 'Y', and the
     * master row gets both IsUploaded and IsDataCollected 'Y'. The same three arguments, DDO code,
     * employee ID and name, are bound to both statements. In the second statement the employee ID
     * is compared with KGID_NO, the same link the list joins use.
     */
    public void updateEmployeeAadharStatus(AadhaarDetails aadhaarDetails) {
        String query = "update Employee_AadharDetails set Uploaded='Y' where DDO_Code= ?  and Emp_ID= ? and Employee_Name= ?";
        String query1 = "update DownLoad_Employee_Details set IsUploaded='Y',IsDataCollected='Y' where DDO_Code= ?  and KGID_NO= ? and Employee_Name = ?";
        String[] args = bindArgs(aadhaarDetails.getDDOCode(), aadhaarDetails.getEmployeeID(), aadhaarDetails.getEmployeeName());
        try {
            baseDao.open();
            // The two statements run one after the other, with no transaction in this method. A
            // failure in the second leaves the first one's change in place.
            baseDao.RawQuery(query, args);
            baseDao.RawQuery(query1, args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored app user with a single new row. KGID, DDO name, father name, department
     * and registered date come from the object. DDO code, mobile, IMEI number, password,
     * registered-by and subordinate ID come from the parameters, and DDOStatus is fixed at 'Y'. It
     * returns 1 on success, or 0 if Insert reports -1 or anything throws.
     */
    public long insertAppuserlst(AppUserDetails appUserDetails,String mobileNo,String ddo_code,String IMEINO,
                                 String password,String registrdby,SimpleDateFormat sdf,String subordinateid) {

        ContentValues value = new ContentValues();
        value.put("DDO_Code",  ddo_code);
        value.put("KGID_NO", appUserDetails.getKGID_NO());
        value.put("DDO_name", appUserDetails.getDDO_name());
        value.put("Subordinate_ID",subordinateid);
        value.put("DDO_FatherName", appUserDetails.getDDO_FatherName());
        value.put("DepartmentName", appUserDetails.getDepartmentName());
        value.put("MobileNo",  mobileNo);
        value.put("IMEINO",  IMEINO);
        value.put("RegisteredBy",  registrdby);
        value.put("DDOStatus",  "Y");
        value.put("RegisteredDate",  appUserDetails.getRegisteredDate());
        value.put("Password",password);

        try {
            baseDao.open();
            // Clearing the table first leaves at most this one row, which getAppuserlist,
            // getAppdetails and updateChangepwd then act on. If the insert then fails, the table
            // stays empty.
            baseDao.Delete("App_UserDetails",null,null);
            if (baseDao.Insert("App_UserDetails", value) == -1)
                return 0;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 1;
    }

    /**
     * Maps the cursor's current row into AppUserDetails. Subordinate_ID is not read here;
     * getAppdetails reads it. getColumnIndexOrThrow raises IllegalArgumentException for a missing
     * column, which the catch below prints. The result is null when the table is empty.
     */
    public  AppUserDetails getAppuserlist(){
        AppUserDetails appUserDetails = null;
        try {
            Cursor cursor = baseDao.RawQuery("select * from App_UserDetails", null);

            if (null != cursor && cursor.getCount() > 0) {
                appUserDetails = new AppUserDetails();
                appUserDetails.setDDO_Code(cursor.getString(cursor.getColumnIndexOrThrow("DDO_Code")));
                appUserDetails.setKGID_NO(cursor.getString(cursor.getColumnIndexOrThrow("KGID_NO")));
                appUserDetails.setDDO_name(cursor.getString(cursor.getColumnIndexOrThrow("DDO_name")));
                appUserDetails.setDepartmentName(cursor.getString(cursor.getColumnIndexOrThrow("DepartmentName")));
                appUserDetails.setMobileNo(cursor.getString(cursor.getColumnIndexOrThrow("MobileNo")));
                appUserDetails.setIMEINO(cursor.getString(cursor.getColumnIndexOrThrow("IMEINO")));
                appUserDetails.setRegisteredBy(cursor.getString(cursor.getColumnIndexOrThrow("RegisteredBy")));
                appUserDetails.setDDO_FatherName(cursor.getString(cursor.getColumnIndexOrThrow("DDO_FatherName")));
                appUserDetails.setDDOStatus(cursor.getString(cursor.getColumnIndexOrThrow("DDOStatus")));
                appUserDetails.setRegisteredDate(cursor.getString(cursor.getColumnIndexOrThrow("RegisteredDate")));
                appUserDetails.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return appUserDetails;

    }

    /**
     * Rewrites the app user row with a null where clause, so no row filter is applied. It returns
     * what Update reports, or 0 if it throws.
     */
    public long updateAppuser(AppUserDetails appUserDetails,String passwrd,String ddo_code,String IMEINO,
            String password,String registrdby,SimpleDateFormat sdf) {
        ContentValues value = new ContentValues();
        value.put("DDO_Code", appUserDetails.getDDO_Code());
        value.put("KGID_NO", appUserDetails.getKGID_NO());
        value.put("DDO_name", appUserDetails.getDDO_name());
        value.put("DDO_FatherName", appUserDetails.getDDO_FatherName());
        value.put("DepartmentName", appUserDetails.getDepartmentName());
        value.put("MobileNo", appUserDetails.getMobileNo());
        value.put("IMEINO", appUserDetails.getIMEINO());
        value.put("DDOStatus", appUserDetails.getDDOStatus());
        // ContentValues keeps only the last value put for a key. The IMEINO parameter therefore
        // replaces the object's IMEI, and the "Y" two lines down replaces the object's DDOStatus.
        value.put("IMEINO",  IMEINO);
        value.put("RegisteredBy",  registrdby);
        value.put("DDOStatus",  "Y");
        // The registered date is reset to the moment of this call, formatted with the given sdf.
        // sdf must not be null, or the update is never reached.
        value.put("RegisteredDate",  sdf.format(new Date()));
        value.put("Password",password);

        try {
            baseDao.open();
            return baseDao.Update("App_UserDetails", value, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A lighter read of the same user row: only status, DDO code, DDO name, password and
     * Subordinate_ID. It returns null if the table is empty or the read fails.
     */
    public AppUserDetails getAppdetails() {
        AppUserDetails appUserDetails = null;
        try {
            Cursor cursor = baseDao.RawQuery("select * from App_UserDetails", null);

            if (null != cursor && cursor.getCount() > 0) {
                appUserDetails = new AppUserDetails();
                appUserDetails.setDDOStatus(cursor.getString(cursor.getColumnIndexOrThrow("DDOStatus")));
                appUserDetails.setDDO_Code(cursor.getString(cursor.getColumnIndexOrThrow("DDO_Code")));
                appUserDetails.setDDO_name(cursor.getString(cursor.getColumnIndexOrThrow("DDO_name")));
                appUserDetails.setPassword(cursor.getString(cursor.getColumnIndexOrThrow("Password")));
                appUserDetails.setSubcordinate_ID(cursor.getString(cursor.getColumnIndexOrThrow("Subordinate_ID")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appUserDetails;
    }

    /**
     * Returns the distinct names that start with the typed text, sorted. It searches master rows
     * that are not yet collected and whose Status is the literal text 'null'. It returns null when
     * nothing matches.
     */
    public List<String> getEmployeeEntered(String employeeName) {
        List<String> employeeNamesList = null;
        try {
            String query = "select distinct Employee_Name from  DownLoad_Employee_Details where isdatacollected='N' and Status = 'null' and Employee_Name like ?  order by Employee_Name ";
            // The appended % makes this a prefix match. "Ra" becomes "Ra%" and matches "Ravi", and
            // also "rahul", because SQLite's LIKE ignores ASCII case by default. A null argument
            // becomes the pattern "null%". Any % or _ typed by the user acts as a wildcard.
            Cursor cursor = baseDao.RawQuery(query, new String[]{employeeName + "%"});
            if (null != cursor && cursor.getCount() > 0) {
                employeeNamesList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    String empeeName = cursor.getString(cursor.getColumnIndexOrThrow("Employee_Name"));
                    employeeNamesList.add(empeeName);
                    cursor.moveToNext();
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return employeeNamesList;
    }

    /**
     * Sets IsDataCollected to 'Y' on the master row matching DDO code, KGID (the Aadhaar employee
     * ID) and name. IsUploaded is left unchanged, so the row moves into the
     * collected-but-not-uploaded state.
     */
    public void updateEmployeeMaster(AadhaarDetails aadhaarDetails) {
        String query = "update DownLoad_Employee_Details set IsDataCollected='Y' where DDO_Code= ?  and  KGID_NO= ? and Employee_Name= ?";
        try {
            baseDao.RawQuery(query, bindArgs(aadhaarDetails.getDDOCode(), aadhaarDetails.getEmployeeID(), aadhaarDetails.getEmployeeName()));
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists employees uploaded in both tables. The where test on csmp.Uploaded fails for master
     * rows with no joined Aadhaar row, because their csmp columns are NULL. The left join
     * therefore keeps only matched rows. distinct collapses duplicates when several Aadhaar rows
     * join one employee. It returns null when none exist.
     */
    public List<DownloadEmployeeDetails> getAllEMployeedetails(String empname,String kgidno) {
        List<DownloadEmployeeDetails> configurationFileList = null;
        try {
            Cursor cursor = baseDao.RawQuery(" select distinct a.KGID_NO as KGID_NO, a.DDO_Code as DDO_Code, a.Employee_Name as Employee_Name,"+
                    "a.FatherName as FatherName, a.DesignationName as DesignationName, a.IsDataCollected as IsDataCollected,"+
                            " a.IsUploaded as IsUploaded from DownLoad_Employee_Details as a  left join Employee_AadharDetails as csmp"+
                            " on csmp.DDO_Code=a.DDO_Code and csmp.Emp_ID=a.KGID_NO  and csmp.Employee_Name=a.Employee_Name"+
                            " where a.IsUploaded = 'Y' and csmp.Uploaded='Y' order BY a.Employee_Name ASC "

                    , null);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFileList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails downloadEmployeeDetails = new DownloadEmployeeDetails();
                    downloadEmployeeDetails.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    downloadEmployeeDetails.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    downloadEmployeeDetails.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    downloadEmployeeDetails.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    downloadEmployeeDetails.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    downloadEmployeeDetails.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    downloadEmployeeDetails.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFileList.add(downloadEmployeeDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configurationFileList;
    }

    /**
     * Lists master rows with both flags 'N', sorted by name and including the mobile number. It
     * reads the master table alone, and every Status value is included.
     */
    public List<DownloadEmployeeDetails> getAllEMployeenotCollected(String empname,String kgidno) {
        List<DownloadEmployeeDetails> configurationFileList = null;
        try {

            Cursor cursor = baseDao.RawQuery(" select distinct KGID_NO as KGID_NO, DDO_Code as DDO_Code, Employee_Name as Employee_Name, "+
                            " FatherName as FatherName, DesignationName as DesignationName, IsDataCollected as IsDataCollected, IsUploaded as IsUploaded, MobileNo as MobileNo from DownLoad_Employee_Details "+
                            " where IsDataCollected = 'N' and IsUploaded='N' order BY Employee_Name ASC "
                    , null);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFileList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails downloadEmployeeDetails = new DownloadEmployeeDetails();
                    downloadEmployeeDetails.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    downloadEmployeeDetails.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    downloadEmployeeDetails.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    downloadEmployeeDetails.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    downloadEmployeeDetails.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    downloadEmployeeDetails.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    downloadEmployeeDetails.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    downloadEmployeeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFileList.add(downloadEmployeeDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return configurationFileList;
    }

    /**
     * Lists employees collected but not yet uploaded in both tables. It uses the same three-column
     * join as getAllEMployeedetails. As there, the where tests on csmp keep only employees with a
     * matching Aadhaar row in that state.
     */
    public List<DownloadEmployeeDetails> getAllNotUploadedetails(String empname,String kgidno) {
        List<DownloadEmployeeDetails> configurationFileList = null;
        try {
            Cursor cursor = baseDao.RawQuery(" select distinct a.KGID_NO as KGID_NO, a.DDO_Code as DDO_Code, a.Employee_Name as Employee_Name, "+
                    " a.IsDataCollected as IsDataCollected, a.FatherName as FatherName, a.DesignationName as DesignationName, "+
                            " a.IsUploaded as IsUploaded from DownLoad_Employee_Details as a  left join"+
                            " Employee_AadharDetails as csmp on csmp.DDO_Code=a.DDO_Code and csmp.Emp_ID=a.KGID_NO "+
                            " and csmp.Employee_Name=a.Employee_Name where a.IsUploaded = 'N' and csmp.Uploaded='N'"+
                            " and a.IsDataCollected='Y' and csmp.DataCollected='Y' order BY a.Employee_Name ASC "

                    , null);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFileList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails downloadEmployeeDetails = new DownloadEmployeeDetails();
                    downloadEmployeeDetails.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    downloadEmployeeDetails.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    downloadEmployeeDetails.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    downloadEmployeeDetails.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    downloadEmployeeDetails.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    downloadEmployeeDetails.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    downloadEmployeeDetails.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFileList.add(downloadEmployeeDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configurationFileList;
    }

    /**
     * Removes every stored app user row through RawQuery, with no filter.
     */
    public void deleteAppUserDetails(AppUserDetails appUserDetails) {
        baseDao.RawQuery("delete from App_UserDetails", null);
    }


    /**
     * Returns 1 if DownLoad_Employee_Details holds any row and 0 otherwise. No other table is
     * checked.
     */
    public long checkIsAllMasterTablesDownloaded() {

        baseDao.open();
        long value = 0;
        String query = "Select * from DownLoad_Employee_Details";
        // The query runs before the try, so an exception from RawQuery reaches the caller. Only
        // getCount and close are guarded.
        Cursor cursor = baseDao.RawQuery(query, null);

        try {
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    value = 1;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return value;
    }

    /**
     * Overwrites master rows that have the object's KGID_NO. Unlike insertEmployeesDetails, it
     * takes IsDataCollected and IsUploaded from the object instead of forcing 'N'. KGID_NO is both
     * written and matched with the same value, so this method cannot change a row's KGID. It
     * returns the Update result, or 0 on exception.
     */
    public long UpdateEmployeesDetails(DownloadEmployeeDetails downloadEmployeeDetails,String selectemp) {
        ContentValues values=new ContentValues();
        values.put("DDO_Code", downloadEmployeeDetails.getDDO_Code());
        values.put("KGID_NO", downloadEmployeeDetails.getKGID_NO());
        values.put("Employee_Name", downloadEmployeeDetails.getEmployee_Name());
        values.put("Gender", downloadEmployeeDetails.getGender());
        values.put("DOB", downloadEmployeeDetails.getDOB());
        values.put("FatherName", downloadEmployeeDetails.getFatherName());
        values.put("Husband_WifeName", downloadEmployeeDetails.getHusband_WifeName());
        values.put("DepartmentName", downloadEmployeeDetails.getDepartmentName());
        values.put("DesignationName", downloadEmployeeDetails.getDesignationName());
        values.put("MobileNo", downloadEmployeeDetails.getMobileNo());
        values.put("Status", downloadEmployeeDetails.getRejectedStatus());
        values.put("IsDataCollected",downloadEmployeeDetails.getIsDataCollected());
        values.put("IsUploaded",downloadEmployeeDetails.getIsUploaded());
        long value=0;
        try {

            baseDao.open();
            value= baseDao.Update("DownLoad_Employee_Details", values, " KGID_NO= ?", bindArgs(downloadEmployeeDetails.getKGID_NO()));
            // This is the only call to baseDao.close() in the class, and it runs only when Update
            // did not throw. Methods here that query without opening first then depend on
            // openDataBase being called again.
            baseDao.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Prefix search over the names of rejected employees (Status 'Rejected') not yet collected,
     * distinct and sorted. It uses the same LIKE rules as getEmployeeEntered.
     */
    public List<String> getRejectedEmployeeEntered(String empename) {
        List<String> employeeNamesList = null;
        try {
            String query = "select distinct Employee_Name from  DownLoad_Employee_Details where Employee_Name like ? and isdatacollected='N'  and Status='Rejected' order by Employee_Name ";
            Cursor cursor = baseDao.RawQuery(query, new String[]{empename + "%"});
            if (null != cursor && cursor.getCount() > 0) {
                employeeNamesList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    String empeeName = cursor.getString(cursor.getColumnIndexOrThrow("Employee_Name"));
                    employeeNamesList.add(empeeName);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return employeeNamesList;
    }

    /**
     * Uses the same input branching and queries as getDDoDetails and also copies Status into
     * RejectedStatus. The SQL does not filter on Status. A matching uncollected row of any status
     * is returned, and callers can tell rejected ones apart by getRejectedStatus.
     */
    public  ArrayList<DownloadEmployeeDetails>  getRejectedDDoDetails(String kgidNo, String employeeName) {
        ArrayList<DownloadEmployeeDetails> configurationFiles=null;
        String sql ="";
        String[] args = null;

        if (kgidNo != null && !kgidNo.isEmpty() && employeeName != null && !employeeName.isEmpty()) {
            sql = "SELECT * FROM DownLoad_Employee_Details where KGID_NO= ? and Employee_Name= ? and IsDataCollected='N' ";
            args = bindArgs(kgidNo, employeeName);
        } else if (kgidNo == null && employeeName != null) {

            if (kgidNo == null || employeeName != null) {
                sql = "SELECT * FROM DownLoad_Employee_Details where (KGID_NO= ? or Employee_Name= ?) and IsDataCollected='N' ";
                args = bindArgs(kgidNo, employeeName);
            }

        } else {
            sql = "SELECT * FROM DownLoad_Employee_Details where (KGID_NO= ? or Employee_Name= ?) and IsDataCollected='N' ";
            args = bindArgs(kgidNo, employeeName);
        }


        try {
            Cursor cursor = baseDao.RawQuery(sql, args);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFiles = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails configurationFile = new DownloadEmployeeDetails();
                    configurationFile.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    configurationFile.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    configurationFile.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    configurationFile.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    configurationFile.setDOB(cursor.getString(cursor.getColumnIndex("DOB")));
                    configurationFile.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    configurationFile.setHusband_WifeName(cursor.getString(cursor.getColumnIndex("Husband_WifeName")));
                    configurationFile.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    configurationFile.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    configurationFile.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFile.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    configurationFile.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFile.setRejectedStatus(cursor.getString(cursor.getColumnIndex("Status")));
                    configurationFiles.add(configurationFile);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return configurationFiles;
    }

    /**
     * Lists rejected master rows with both flags 'N', sorted by name, including Status and mobile
     * number. It returns null when none exist.
     */
    public List<DownloadEmployeeDetails> getAllRejectedEMployeedetails(String empname,String kgidno) {
        List<DownloadEmployeeDetails> configurationFileList = null;
        try {
            Cursor cursor = baseDao.RawQuery(" select distinct KGID_NO as KGID_NO, DDO_Code as DDO_Code, Employee_Name as Employee_Name, " +
                    " FatherName as FatherName, DesignationName as DesignationName, Status as Status, " +
                    " IsDataCollected as IsDataCollected, IsUploaded as IsUploaded, MobileNo as MobileNo from DownLoad_Employee_Details " +
                    " where IsDataCollected = 'N' and IsUploaded='N' and Status='Rejected' order BY Employee_Name ASC ", null);
            if (null != cursor && cursor.getCount() > 0) {
                configurationFileList = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails downloadEmployeeDetails = new DownloadEmployeeDetails();
                    downloadEmployeeDetails.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    downloadEmployeeDetails.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    downloadEmployeeDetails.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    downloadEmployeeDetails.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    downloadEmployeeDetails.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    downloadEmployeeDetails.setRejectedStatus(cursor.getString(cursor.getColumnIndex("Status")));
                    downloadEmployeeDetails.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    downloadEmployeeDetails.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    downloadEmployeeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFileList.add(downloadEmployeeDetails);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configurationFileList;
    }

    /**
     * Checks for saved Aadhaar data by Emp_ID alone. A row with the same ID under a different DDO
     * code or name counts as a match. Like isaadharAlreadySaved, it returns the match count, 0 for
     * none or -1 on exception.
     */
    public long isDatasaved(AadhaarDetails aadhaarDetails) {

        String sql = "SELECT * FROM Employee_AadharDetails where Emp_ID= ?";
        try {
            baseDao.open();
            Cursor cursor = baseDao.RawQuery(sql, bindArgs(aadhaarDetails.getEmployeeID()));
            long count = cursor.getCount();
            cursor.close();

            if (count > 0) {
                return count;
            } else {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return  -1;
    }

    /**
     * Rewrites the Aadhaar row with this Emp_ID and DDO code. Unlike updateAadhar, it also writes
     * Status and RationCardNo. Subordinate_ID is not written. Uploaded goes back to 'N', so the
     * row is queued for upload again. It returns the Update result, or 0 on exception.
     */
    public long updateEmployee(AadhaarDetails aadhaarDetails) {
        ContentValues cv = new ContentValues();


        cv.put("DDO_Code", aadhaarDetails.getDDOCode());
        cv.put("Emp_ID", aadhaarDetails.getEmployeeID());
        cv.put("Employee_Name", aadhaarDetails.getEmployeeName());
        cv.put("Father_Name", aadhaarDetails.getFather_Name());
        cv.put("Husband_Name", aadhaarDetails.getHusband_Name());
        cv.put("DepartmentName", aadhaarDetails.getDepartmentName());
        cv.put("DesignationName", aadhaarDetails.getDesignationName());
        cv.put("AadharNo", aadhaarDetails.getAadharNo());
        cv.put("AadharName", aadhaarDetails.getAadharName());
        cv.put("Gender", aadhaarDetails.getGender());
        cv.put("Dob", aadhaarDetails.getDob());
        cv.put("FatherName", aadhaarDetails.getFatherName());
        cv.put("Co", aadhaarDetails.getCo());
        cv.put("pc", aadhaarDetails.getPc());
        cv.put("Address", aadhaarDetails.getAddress());
        cv.put("Mobile", aadhaarDetails.getMobile());
        cv.put("S", aadhaarDetails.getS());
        cv.put("HouseNo", aadhaarDetails.getHouseNo());
        cv.put("Street", aadhaarDetails.getStreet());
        cv.put("District", aadhaarDetails.getDistrict());
        cv.put("Location", aadhaarDetails.getLocation());
        cv.put("Vtc", aadhaarDetails.getVtc());
        cv.put("State", aadhaarDetails.getState());
        cv.put("Pincode", aadhaarDetails.getPincode());
        cv.put("Landmark", aadhaarDetails.getLandmark());
        cv.put("PostOffice", aadhaarDetails.getPostOffice());
        cv.put("ImageView", aadhaarDetails.getImageView());
        cv.put("Updatedby", aadhaarDetails.getUpdatedby());
        cv.put("UpdatedDate", aadhaarDetails.getUpdatedDate());
        cv.put("Status", aadhaarDetails.getRejectedStatus());
        cv.put("RationCardNo", aadhaarDetails.getRation_CardNo());
        cv.put("DataCollected", "Y");
        cv.put("Uploaded", "N");
        try {
            baseDao.open();
            // Placeholder order is Emp_ID then DDO_Code, and bindArgs receives the ID first to
            // match.
            return baseDao.Update("Employee_AadharDetails", cv, "Emp_ID= ? and DDO_Code= ?",
                    bindArgs(aadhaarDetails.getEmployeeID(), aadhaarDetails.getDDOCode()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Writes the same columns with the same where clause and return values as updateEmployee. A
     * change to one of them leaves the other unchanged.
     */
    public long updateEmployee1(AadhaarDetails aadhaarDetails) {
        ContentValues cv = new ContentValues();


        cv.put("DDO_Code", aadhaarDetails.getDDOCode());
        cv.put("Emp_ID", aadhaarDetails.getEmployeeID());
        cv.put("Employee_Name", aadhaarDetails.getEmployeeName());
        cv.put("Father_Name", aadhaarDetails.getFather_Name());
        cv.put("Husband_Name", aadhaarDetails.getHusband_Name());
        cv.put("DepartmentName", aadhaarDetails.getDepartmentName());
        cv.put("DesignationName", aadhaarDetails.getDesignationName());
        cv.put("AadharNo", aadhaarDetails.getAadharNo());
        cv.put("AadharName", aadhaarDetails.getAadharName());
        cv.put("Gender", aadhaarDetails.getGender());
        cv.put("Dob", aadhaarDetails.getDob());
        cv.put("FatherName", aadhaarDetails.getFatherName());
        cv.put("Co", aadhaarDetails.getCo());
        cv.put("pc", aadhaarDetails.getPc());
        cv.put("Address", aadhaarDetails.getAddress());
        cv.put("Mobile", aadhaarDetails.getMobile());
        cv.put("S", aadhaarDetails.getS());
        cv.put("HouseNo", aadhaarDetails.getHouseNo());
        cv.put("Street", aadhaarDetails.getStreet());
        cv.put("District", aadhaarDetails.getDistrict());
        cv.put("Location", aadhaarDetails.getLocation());
        cv.put("Vtc", aadhaarDetails.getVtc());
        cv.put("State", aadhaarDetails.getState());
        cv.put("Pincode", aadhaarDetails.getPincode());
        cv.put("Landmark", aadhaarDetails.getLandmark());
        cv.put("PostOffice", aadhaarDetails.getPostOffice());
        cv.put("ImageView", aadhaarDetails.getImageView());
        cv.put("Updatedby", aadhaarDetails.getUpdatedby());
        cv.put("UpdatedDate", aadhaarDetails.getUpdatedDate());
        cv.put("Status", aadhaarDetails.getRejectedStatus());
        cv.put("RationCardNo", aadhaarDetails.getRation_CardNo());
        cv.put("DataCollected", "Y");
        cv.put("Uploaded", "N");
        try {
            baseDao.open();
            return baseDao.Update("Employee_AadharDetails", cv, "Emp_ID= ? and DDO_Code= ?",
                    bindArgs(aadhaarDetails.getEmployeeID(), aadhaarDetails.getDDOCode()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns 1 if any Aadhaar row has this Emp_ID, else 0. Unlike isDatasaved, it neither opens
     * the connection nor catches exceptions, so a failing query reaches the caller.
     */
    public long isdatasav(AadhaarDetails aadhaarDetails) {

        String sql = "select * from Employee_AadharDetails where Emp_ID= ?";

        Cursor cursor = baseDao.RawQuery(sql, bindArgs(aadhaarDetails.getEmployeeID()));
        int count = cursor.getCount();
        cursor.close();
        if(count>0)
        {
            return  1;
        }
        else {
            return 0;
        }
    }

    /**
     * Sets IsDataCollected 'Y' on every master row whose KGID_NO equals the record's employee ID.
     * Unlike updateEmployeeMaster, it does not check DDO code or name. It returns what Update
     * reports, or 0 on exception.
     */
    public long updatedatasaveemplo(AadhaarDetails aadhaarDetails) {
        ContentValues cv = new ContentValues();
        cv.put("IsDataCollected", "Y");
        try {
            baseDao.open();
            return baseDao.Update("DownLoad_Employee_Details", cv, "KGID_NO= ?", bindArgs(aadhaarDetails.getEmployeeID()));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Keeps a single configuration row: the whole table is cleared, then the new row is inserted.
     * If the delete throws, the insert is skipped and 0 is returned.
     */
    public long insertIntoConfigureFile(DownloadConfiguration downloadConfiguration) {
        ContentValues values = new ContentValues();
        values.put("ConfigurationId", downloadConfiguration.getConfigurationId());
        values.put("VersionNo", downloadConfiguration.getVersionNo());
        values.put("ApplicationURL", downloadConfiguration.getApplicationURL());
        values.put("DateofExpiry", downloadConfiguration.getDateofExpiry());
        long value = 0;

        try {
            baseDao.open();
            baseDao.Delete("DownloadConfiguration", null, null);
            value = baseDao.Insert("DownloadConfiguration", values);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads the current configuration row, with ConfigurationId taken as an int. It returns null
     * when the table is empty or any step throws.
     */
    public DownloadConfiguration getAllConfigureFileDetails() {
        DownloadConfiguration downloadConfiguration = null;
        try {
            baseDao.open();
            Cursor cursor = baseDao.RawQuery("select * from DownloadConfiguration", null);

            if (null != cursor && cursor.getCount() > 0) {
                downloadConfiguration = new DownloadConfiguration();
                downloadConfiguration.setConfigurationId(cursor.getInt(cursor.getColumnIndex("ConfigurationId")));
                downloadConfiguration.setVersionNo(cursor.getString(cursor.getColumnIndex("VersionNo")));
                downloadConfiguration.setApplicationURL(cursor.getString(cursor.getColumnIndex("ApplicationURL")));
                downloadConfiguration.setDateofExpiry(cursor.getString(cursor.getColumnIndex("DateofExpiry")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return downloadConfiguration;
    }

    /**
     * Returns 1 if any master row already has this KGID_NO, else 0. Like isdatasav, it neither
     * opens the connection nor catches exceptions.
     */
    public long isDataExist(DownloadEmployeeDetails downloadEmployeeDetails) {

        String sql = "select * from DownLoad_Employee_Details where KGID_NO= ?";

        Cursor cursor = baseDao.RawQuery(sql, bindArgs(downloadEmployeeDetails.getKGID_NO()));
        int count = cursor.getCount();
        cursor.close();
        if (count > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Always uses the OR query, whatever the inputs. Example: ("K1","Ravi") returns the
     * uncollected row with KGID K1 plus any other uncollected employee named Ravi. A null argument
     * binds as the text "null".
     */
    public  ArrayList<DownloadEmployeeDetails>  getDDoDetails1(String kgidNo, String employeeName) {
        ArrayList<DownloadEmployeeDetails> configurationFiles=null;
        String sql ="SELECT * FROM DownLoad_Employee_Details where (KGID_NO= ? or Employee_Name= ?) and IsDataCollected='N' ";
        try {
            Cursor cursor = baseDao.RawQuery(sql, bindArgs(kgidNo, employeeName));
            if (null != cursor && cursor.getCount() > 0) {
                configurationFiles = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails configurationFile = new DownloadEmployeeDetails();
                    configurationFile.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    configurationFile.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    configurationFile.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    configurationFile.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    configurationFile.setDOB(cursor.getString(cursor.getColumnIndex("DOB")));
                    configurationFile.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    configurationFile.setHusband_WifeName(cursor.getString(cursor.getColumnIndex("Husband_WifeName")));
                    configurationFile.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    configurationFile.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    configurationFile.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFile.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    configurationFile.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFiles.add(configurationFile);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return configurationFiles;
    }

    /**
     * Finds uncollected master rows by KGID_NO alone. It returns null when none match or the query
     * fails.
     */
    public  ArrayList<DownloadEmployeeDetails>  getDDoDetails2(String kgidNo) {
        ArrayList<DownloadEmployeeDetails> configurationFiles=null;
        String sql ="SELECT * FROM DownLoad_Employee_Details where KGID_NO= ? and IsDataCollected='N' ";
        try {
            Cursor cursor = baseDao.RawQuery(sql, bindArgs(kgidNo));
            if (null != cursor && cursor.getCount() > 0) {
                configurationFiles = new ArrayList<>();
                while (!cursor.isAfterLast()) {
                    DownloadEmployeeDetails configurationFile = new DownloadEmployeeDetails();
                    configurationFile.setDDO_Code(cursor.getString(cursor.getColumnIndex("DDO_Code")));
                    configurationFile.setKGID_NO(cursor.getString(cursor.getColumnIndex("KGID_NO")));
                    configurationFile.setEmployee_Name(cursor.getString(cursor.getColumnIndex("Employee_Name")));
                    configurationFile.setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                    configurationFile.setDOB(cursor.getString(cursor.getColumnIndex("DOB")));
                    configurationFile.setFatherName(cursor.getString(cursor.getColumnIndex("FatherName")));
                    configurationFile.setHusband_WifeName(cursor.getString(cursor.getColumnIndex("Husband_WifeName")));
                    configurationFile.setDepartmentName(cursor.getString(cursor.getColumnIndex("DepartmentName")));
                    configurationFile.setDesignationName(cursor.getString(cursor.getColumnIndex("DesignationName")));
                    configurationFile.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
                    configurationFile.setIsDataCollected(cursor.getString(cursor.getColumnIndex("IsDataCollected")));
                    configurationFile.setIsUploaded(cursor.getString(cursor.getColumnIndex("IsUploaded")));
                    configurationFiles.add(configurationFile);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return configurationFiles;
    }

    /**
     * Writes the new password with a null where clause, so the stored user row gets it.
     * insertAppuserlst leaves a single row, so that row is the registered user. It returns the
     * Update result, or 0 on exception.
     */
    public long updateChangepwd(String password) {
        ContentValues values = new ContentValues();
        values.put("Password", password);
        long value=0;
        try {
            baseDao.open();
            value = baseDao.Update("App_UserDetails", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
