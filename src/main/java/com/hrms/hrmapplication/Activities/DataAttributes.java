/*
 * Holds string constants that name fields of Aadhaar data, grouped by field with four variants
 * each: the unsuffixed name plus suffixes 1, 2 and 3. In most groups all four variants share one
 * value. In the name, gender and uid groups, variant 2 uses the full word where the others use a
 * single letter. The class has no methods or state, so callers pick a variant set by choosing
 * which suffix to reference. The last block adds data tags and a reference-number label.
 */
package com.hrms.hrmapplication.Activities;

public class DataAttributes {
    /**
     * Variant 2 here is "name" while the other three are "n"; the gender and uid groups follow the
     * same pattern with "gender" and "uid".
     */
    public static final String AADHAR_NAME_ATTR = "n";
    public static final String AADHAR_NAME_ATTR1 = "n";
    public static final String AADHAR_NAME_ATTR2 = "name";
    public static final String AADHAR_NAME_ATTR3 = "n";
    public static final String AADHAR_YOB_ATTR = "yob";
    public static final String AADHAR_YOB_ATTR1 = "yob";
    public static final String AADHAR_YOB_ATTR2 = "yob";
    public static final String AADHAR_YOB_ATTR3 = "yob";
    public static final String AADHAR_GENDER_ATTR = "g";
    public static final String AADHAR_GENDER_ATTR1 = "g";
    public static final String AADHAR_GENDER_ATTR2 = "gender";
    public static final String AADHAR_GENDER_ATTR3 = "g";
    /**
     * All four date-of-birth variants are "d", so code choosing between variants gets the same key
     * whichever suffix it uses.
     */
    public static final String AADHAR_DOB_ATTR = "d";
    public static final String AADHAR_DOB_ATTR1 = "d";
    public static final String AADHAR_DOB_ATTR2 = "d";
    public static final String AADHAR_DOB_ATTR3 = "d";

    public static final String AADHAR_UID_ATTR = "u";
    public static final String AADHAR_UID_ATTR1 = "u";
    public static final String AADHAR_UID_ATTR2 = "uid";
    public static final String AADHAR_UID_ATTR3 = "u";

    /**
     * This group and the PINCODE group below both resolve to "pc", so either constant reads the
     * same attribute.
     */
    public static final String AADHAR_PC_ATTR = "pc";
    public static final String AADHAR_PC_ATTR1 = "pc";
    public static final String AADHAR_PC_ATTR2 = "pc";
    public static final String AADHAR_PC_ATTR3 = "pc";

    public static final String AADHAR_STATE = "state";
    public static final String AADHAR_STATE1 = "state";
    public static final String AADHAR_STATE2 = "state";
    public static final String AADHAR_STATE3 = "state";

    public static final String AADHAR_DISTRICT = "dist";
    public static final String AADHAR_DISTRICT1 = "dist";
    public static final String AADHAR_DISTRICT2 = "dist";
    public static final String AADHAR_DISTRICT3 = "dist";

    public static final String AADHAR_FATHER_NAME = "FNAME";
    public static final String AADHAR_FATHER_NAME1 = "FNAME";
    public static final String AADHAR_FATHER_NAME2 = "FNAME";
    public static final String AADHAR_FATHER_NAME3 = "FNAME";

    public static final String AADHAR_PINCODE = "pc";
    public static final String AADHAR_PINCODE1 = "pc";
    public static final String AADHAR_PINCODE2 = "pc";
    public static final String AADHAR_PINCODE3 = "pc";

    public static final String AADHAR_ADDRESS = "a";
    public static final String AADHAR_ADDRESS1 = "a";
    public static final String AADHAR_ADDRESS2 = "a";
    public static final String AADHAR_ADDRESS3 = "a";

    /**
     * From here down, every group (loc, house, street, lm, vtc and the rest) repeats one value in
     * all four variants. Only the name, gender and uid groups change with the suffix.
     */
    public static final String AADHAR_LOCATION = "loc";
    public static final String AADHAR_LOCATION1 = "loc";
    public static final String AADHAR_LOCATION2 = "loc";
    public static final String AADHAR_LOCATION3 = "loc";

    public static final String AADHAR_HOUSE_NO = "house";
    public static final String AADHAR_HOUSE_NO1 = "house";
    public static final String AADHAR_HOUSE_NO2 = "house";
    public static final String AADHAR_HOUSE_NO3 = "house";

    public static final String AADHAR_STREET = "street";
    public static final String AADHAR_STREET1 = "street";
    public static final String AADHAR_STREET2 = "street";
    public static final String AADHAR_STREET3 = "street";

    public static final String AADHAR_LANDMARK = "lm";
    public static final String AADHAR_LANDMARK1 = "lm";
    public static final String AADHAR_LANDMARK2 = "lm";
    public static final String AADHAR_LANDMARK3 = "lm";

    public static final String AADHAR_VTC = "vtc";
    public static final String AADHAR_VTC1 = "vtc";
    public static final String AADHAR_VTC2 = "vtc";
    public static final String AADHAR_VTC3 = "vtc";

    public static final String AADHAR_POHOTO = "i";
    public static final String AADHAR_POHOTO1 = "i";
    public static final String AADHAR_POHOTO2 = "i";
    public static final String AADHAR_POHOTO3 = "i";

    public static final String AADHAR_CO_ATTR = "co";
    public static final String AADHAR_CO_ATTR1 = "co";
    public static final String AADHAR_CO_ATTR2 = "co";
    public static final String AADHAR_CO_ATTR3 = "co";

    public static final String AADHAR_X = "x";
    public static final String AADHAR_X1 = "x";
    public static final String AADHAR_X2 = "x";
    public static final String AADHAR_X3 = "x";

    public static final String AADHAR_PO = "po";
    public static final String AADHAR_PO1 = "po";
    public static final String AADHAR_PO2 = "po";
    public static final String AADHAR_PO3 = "po";

    public static final String AADHAR_S = "s";
    public static final String AADHAR_S1 = "s";
    public static final String AADHAR_S2 = "s";
    public static final String AADHAR_S3 = "s";


    /**
     * The tags are not four copies of one value like the field groups above: each tag constant
     * holds a different string, and the numbering continues with TAG2 and TAG3 below.
     */
    public static final String AADHAAR_DATA_TAG = "QPDB";
    public static final String AADHAAR_DATA_TAG1 = "QPDA";

    //Print letter
    public static final String AADHAAR_DATA_TAG2 = "PrintLetterBarcodeData";
    /**
     * AADHAAR_DATA_TAG2 holds a full element name, while the other three tags are short codes.
     */
    public static final String AADHAAR_DATA_TAG3 = "QDA";

    /**
     * The label contains a space and mixed case ("Ref No"), so any exact comparison against it
     * must keep both.
     */
    public static final String GETGSCNO ="Ref No";

}
