/*
 * Holds one employee's record as plain String fields with a getter and setter each.
 * EmployeeAdaptor reads the id number, name, father name, mobile number and designation from it
 * for each list row. It also passes the whole object to its click listener. Unlike AppUserDetails,
 * this class does not implement Serializable.
 */
package com.hrms.hrmapplication.Pojoclass;

public class DownloadEmployeeDetails {

    /**
     * Flags such as IsDataCollected and IsUploaded are Strings, not booleans, so checks must
     * compare text, and each field is null until its setter runs.
     */
    String DDO_Code,KGID_NO,Employee_Name,Gender,DOB,Husband_WifeName,DepartmentName,
            DesignationName,MobileNo,IsDataCollected,IsUploaded,FatherName,
            RejectedStatus,Subordinate_ID;

    public String getSubordinate_ID() {
        return Subordinate_ID;
    }

    public void setSubordinate_ID(String subordinate_ID) {
        Subordinate_ID = subordinate_ID;
    }

    public String getRejectedStatus() {
        return RejectedStatus;
    }

    public void setRejectedStatus(String rejectedStatus) {
        RejectedStatus = rejectedStatus;
    }

    /**
     * FatherName and Husband_WifeName are separate fields, and the list row shows only FatherName.
     */
    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getDDO_Code() {
        return DDO_Code;
    }

    public void setDDO_Code(String DDO_Code) {
        this.DDO_Code = DDO_Code;
    }

    /**
     * EmployeeAdaptor shows this value in the row's tv_empid view, passing it to setText without
     * any change.
     */
    public String getKGID_NO() {
        return KGID_NO;
    }

    public void setKGID_NO(String KGID_NO) {
        this.KGID_NO = KGID_NO;
    }

    public String getEmployee_Name() {
        return Employee_Name;
    }

    public void setEmployee_Name(String employee_Name) {
        Employee_Name = employee_Name;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public String getHusband_WifeName() {
        return Husband_WifeName;
    }

    public void setHusband_WifeName(String husband_WifeName) {
        Husband_WifeName = husband_WifeName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getDesignationName() {
        return DesignationName;
    }

    public void setDesignationName(String designationName) {
        DesignationName = designationName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    /**
     * Any text is accepted here; no set of allowed values is checked.
     */
    public String getIsDataCollected() {
        return IsDataCollected;
    }

    public void setIsDataCollected(String isDataCollected) {
        IsDataCollected = isDataCollected;
    }

    public String getIsUploaded() {
        return IsUploaded;
    }

    public void setIsUploaded(String isUploaded) {
        IsUploaded = isUploaded;
    }
}
