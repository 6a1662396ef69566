/*
 * Holds one person's identity and address details as text fields, each with a getter and setter
 * and no parsing, checks or other logic. Every value is a String, including dates, numbers and
 * codes, so callers parse or format them themselves. A setter stores exactly what it receives,
 * null included. Some items exist in two forms, such as FatherName and Father_Name, or Address and
 * Address1 to Address3. Each form is a separate field that the others never update.
 */
package com.hrms.hrmapplication.Pojoclass;

public class AadhaarDetails {
    /**
     * The fields have package access, so classes in this package can read or write them without
     * going through the accessors.
     */
    String EmployeeID;
    String UpdatedDate;
    String DataCollected;
    String Updatedby;
    String Ration_CardNo;
    String Subordinate_ID;
    /**
     * These are declared together in one statement, but each still has its own getter and setter
     * below, and the accessor names keep the field's spelling and case.
     */
    String  AadharNo,EmployeeName,FatherName,Vtc,AadharName,Gender,Yob,Co,pc,Address,Mobile,S,X,Dob,
            HouseNo,Street,Location,District,PostOffice,State,Pincode,Landmark,ImageView,Husband_Name,
            DDOCode,RejectedStatus,Father_Name,City,Address1,Address2,Address3,DepartmentName,DesignationName;

    public String getSubordinate_ID() {
        return Subordinate_ID;
    }

    public void setSubordinate_ID(String subordinate_ID) {
        Subordinate_ID = subordinate_ID;
    }

    public String getRation_CardNo() {
        return Ration_CardNo;
    }

    public void setRation_CardNo(String ration_CardNo) {
        Ration_CardNo = ration_CardNo;
    }

    /**
     * This is free text; no set of allowed values is enforced here, so any comparison must match
     * exactly the string the setter received.
     */
    public String getRejectedStatus() {
        return RejectedStatus;
    }

    public void setRejectedStatus(String rejectedStatus) {
        RejectedStatus = rejectedStatus;
    }

    /**
     * Address1 to Address3 stand apart from Address: filling the numbered lines leaves Address
     * unchanged, and the reverse is also true.
     */
    public String getAddress1() {
        return Address1;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public String getAddress3() {
        return Address3;
    }

    public void setAddress3(String address3) {
        Address3 = address3;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    /**
     * Husband_Name is its own field; nothing here fills it from the father name fields or copies
     * it to them.
     */
    public String getHusband_Name() {
        return Husband_Name;
    }

    public void setHusband_Name(String husband_Name) {
        Husband_Name = husband_Name;
    }

    /**
     * Father_Name here and FatherName behind getFatherName are two different fields, so code that
     * sets one must read it back through the same accessor.
     */
    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDDOCode() {
        return DDOCode;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the parameter
     * would be assigned to itself and the field would stay null.
     */
    public void setDDOCode(String DDOCode) {
        this.DDOCode = DDOCode;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getUpdatedby() {
        return Updatedby;
    }

    public void setUpdatedby(String updatedby) {
        Updatedby = updatedby;
    }

    /**
     * The date is kept as text, so comparing two strings orders them by characters, not by time,
     * unless they are parsed first.
     */
    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        UpdatedDate = updatedDate;
    }

    public String getDataCollected() {
        return DataCollected;
    }

    public void setDataCollected(String dataCollected) {
        DataCollected = dataCollected;
    }

    public String getAadharNo() {
        return AadharNo;
    }

    public void setAadharNo(String aadharNo) {
        AadharNo = aadharNo;
    }

    public String getAadharName() {
        return AadharName;
    }

    public void setAadharName(String aadharName) {
        AadharName = aadharName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    /**
     * Yob here and Dob below are separate fields; neither is derived from the other.
     */
    public String getYob() {
        return Yob;
    }

    public void setYob(String yob) {
        Yob = yob;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getCo() {
        return Co;
    }

    public void setCo(String co) {
        Co = co;
    }

    public String getPc() {
        return pc;
    }

    /**
     * As in setDDOCode, the parameter shadows the field, so this.pc targets the field.
     */
    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getS() {
        return S;
    }

    public void setS(String s) {
        S = s;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getDob() {
        return Dob;
    }

    public void setDob(String dob) {
        Dob = dob;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getVtc() {
        return Vtc;
    }

    public void setVtc(String vtc) {
        Vtc = vtc;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * Held as a String, so leading zeros are kept, and no length or digit check is made.
     */
    public String getPincode() {
        return Pincode;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public String getLandmark() {
        return Landmark;
    }

    public void setLandmark(String landmark) {
        Landmark = landmark;
    }

    public String getPostOffice() {
        return PostOffice;
    }

    public void setPostOffice(String postOffice) {
        PostOffice = postOffice;
    }

    /**
     * Despite the name, this field holds a String, not an Android view.
     */
    public String getImageView() {
        return ImageView;
    }

    public void setImageView(String imageView) {
        ImageView = imageView;
    }
}
