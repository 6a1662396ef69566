/*
 * Holds the details of one registered app user as plain String fields with a getter and setter
 * each. Because it implements Serializable, a whole instance can be written and read back through
 * Java serialization.
 */
package com.hrms.hrmapplication.Pojoclass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's fields and
 * methods. Adding, removing or renaming a field changes that id, and forms serialized before the
 * change then fail to read back.
 */
public class AppUserDetails implements Serializable {

    String DDO_Code,KGID_NO,DDO_name,DDO_FatherName,DepartmentName,MobileNo,IMEINO,RegisteredBy,
            RegisteredDate,DDOStatus,Password,Subcordinate_ID;

    /**
     * This class spells the field Subcordinate_ID, while AadhaarDetails and
     * DownloadEmployeeDetails use Subordinate_ID, so copying values between them needs explicit
     * mapping.
     */
    public String getSubcordinate_ID() {
        return Subcordinate_ID;
    }

    public void setSubcordinate_ID(String subcordinate_ID) {
        Subcordinate_ID = subcordinate_ID;
    }

    public String getDDO_Code() {
        return DDO_Code;
    }

    public void setDDO_Code(String DDO_Code) {
        this.DDO_Code = DDO_Code;
    }

    public String getKGID_NO() {
        return KGID_NO;
    }

    public void setKGID_NO(String KGID_NO) {
        this.KGID_NO = KGID_NO;
    }

    public String getDDO_name() {
        return DDO_name;
    }

    public void setDDO_name(String DDO_name) {
        this.DDO_name = DDO_name;
    }

    public String getDDO_FatherName() {
        return DDO_FatherName;
    }

    public void setDDO_FatherName(String DDO_FatherName) {
        this.DDO_FatherName = DDO_FatherName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getIMEINO() {
        return IMEINO;
    }

    public void setIMEINO(String IMEINO) {
        this.IMEINO = IMEINO;
    }

    public String getRegisteredBy() {
        return RegisteredBy;
    }

    public void setRegisteredBy(String registeredBy) {
        RegisteredBy = registeredBy;
    }

    public String getRegisteredDate() {
        return RegisteredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        RegisteredDate = registeredDate;
    }

    public String getDDOStatus() {
        return DDOStatus;
    }

    public void setDDOStatus(String DDOStatus) {
        this.DDOStatus = DDOStatus;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * The password is an ordinary non-transient field, so it is part of the serialized state along
     * with every other value.
     */
    public void setPassword(String password) {
        Password = password;
    }
}
