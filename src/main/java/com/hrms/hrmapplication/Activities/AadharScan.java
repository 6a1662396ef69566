/*
 * An officer picks an employee, scans the Aadhaar QR code with an external scanner app, and saves
 * the parsed record merged with the employee's master data and the officer's own entries. onCreate
 * reads the DDO id, officer name and subordinate extras, wires the buttons to onClick and fills
 * the name suggestions. Search lists matches in the RecyclerView, a row click sets
 * selectedEmployee, and the scanner's reply arrives in onActivityResult and sets aadhaarDetails.
 * Save needs both before it merges them and calls saveAadhaar. getEmployeeNames, findEmployees and
 * saveAadhaar are the hooks a subclass overrides to work on another set of employees, and after
 * each save all state is cleared and the suggestions reloaded.
 */
package com.hrms.hrmapplication.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hrms.hrmapplication.Adaptor.EmployeeAdaptor;
import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.hrms.hrmapplication.Activities.DataAttributes.*;

/**
 * Collects an employee's Aadhaar data: the officer picks an employee whose data is not yet
 * collected, scans the QR code of the Aadhaar card and saves the record to Employee_AadharDetails.
 * AadaharRejected is the same screen for the employees whose Aadhaar was rejected.
 */
public class AadharScan extends AppCompatActivity implements View.OnClickListener, EmployeeAdaptor.ClickListener {

    /**
     * Request code that ties the scanner's reply in onActivityResult to the scan started by
     * btn_scan; results with any other code are ignored.
     */
    static final int REQUEST_SCAN = 100;

    /** The root tag of each QR format, in the order of the key sets below. */
    private static final List<String> TAGS = Arrays.asList(AADHAAR_DATA_TAG, AADHAAR_DATA_TAG1, AADHAAR_DATA_TAG2, AADHAAR_DATA_TAG3);
    /**
     * The attribute keys of each format: uid, name, gender, yob, dob, co, house, street, lm, loc,
     * vtc, po, dist, state, pc, pincode, a, i, s, x, father's name.
     */
    private static final String[][] KEYS = {
            {AADHAR_UID_ATTR, AADHAR_NAME_ATTR, AADHAR_GENDER_ATTR, AADHAR_YOB_ATTR, AADHAR_DOB_ATTR, AADHAR_CO_ATTR,
                    AADHAR_HOUSE_NO, AADHAR_STREET, AADHAR_LANDMARK, AADHAR_LOCATION, AADHAR_VTC, AADHAR_PO, AADHAR_DISTRICT,
                    AADHAR_STATE, AADHAR_PC_ATTR, AADHAR_PINCODE, AADHAR_ADDRESS, AADHAR_POHOTO, AADHAR_S, AADHAR_X, AADHAR_FATHER_NAME},
            {AADHAR_UID_ATTR1, AADHAR_NAME_ATTR1, AADHAR_GENDER_ATTR1, AADHAR_YOB_ATTR1, AADHAR_DOB_ATTR1, AADHAR_CO_ATTR1,
                    AADHAR_HOUSE_NO1, AADHAR_STREET1, AADHAR_LANDMARK1, AADHAR_LOCATION1, AADHAR_VTC1, AADHAR_PO1, AADHAR_DISTRICT1,
                    AADHAR_STATE1, AADHAR_PC_ATTR1, AADHAR_PINCODE1, AADHAR_ADDRESS1, AADHAR_POHOTO1, AADHAR_S1, AADHAR_X1, AADHAR_FATHER_NAME1},
            {AADHAR_UID_ATTR2, AADHAR_NAME_ATTR2, AADHAR_GENDER_ATTR2, AADHAR_YOB_ATTR2, AADHAR_DOB_ATTR2, AADHAR_CO_ATTR2,
                    AADHAR_HOUSE_NO2, AADHAR_STREET2, AADHAR_LANDMARK2, AADHAR_LOCATION2, AADHAR_VTC2, AADHAR_PO2, AADHAR_DISTRICT2,
                    AADHAR_STATE2, AADHAR_PC_ATTR2, AADHAR_PINCODE2, AADHAR_ADDRESS2, AADHAR_POHOTO2, AADHAR_S2, AADHAR_X2, AADHAR_FATHER_NAME2},
            {AADHAR_UID_ATTR3, AADHAR_NAME_ATTR3, AADHAR_GENDER_ATTR3, AADHAR_YOB_ATTR3, AADHAR_DOB_ATTR3, AADHAR_CO_ATTR3,
                    AADHAR_HOUSE_NO3, AADHAR_STREET3, AADHAR_LANDMARK3, AADHAR_LOCATION3, AADHAR_VTC3, AADHAR_PO3, AADHAR_DISTRICT3,
                    AADHAR_STATE3, AADHAR_PC_ATTR3, AADHAR_PINCODE3, AADHAR_ADDRESS3, AADHAR_POHOTO3, AADHAR_S3, AADHAR_X3, AADHAR_FATHER_NAME3}};

    /**
     * Extras from the launching Intent. The officer name is stamped as Updatedby and the
     * subordinate id as Subordinate_ID on each save, and all three are handed back to Homepage on
     * Back.
     */
    String mDDOWCODEID, mUserEmployee, mSubordinate;
    AutoCompleteTextView act_employee_name;
    EditText edt_kgid, edt_mobile, edt_ration_card;
    TextView tv_selected_employee, tv_aadhaar_details;
    RecyclerView rv_employees;
    Button btn_search, btn_scan, btn_save, btn_back;
    /**
     * Created with the Activity as its context when the fields are initialised; the subclass hooks
     * use this same instance.
     */
    BaseService baseService = new BaseService(this);
    /**
     * Local-time stamp with millisecond precision written to UpdatedDate; SimpleDateFormat is not
     * thread-safe, so it is used only from onClick on the UI thread.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Set by a row click and cleared after a save; Save refuses to run while it is null.
     */
    DownloadEmployeeDetails selectedEmployee;
    /**
     * Parsed from the last scan, and null after an unreadable scan or a save; this same object is
     * filled with the employee fields and passed to saveAadhaar.
     */
    AadhaarDetails aadhaarDetails;

    /**
     * Any extra that is absent leaves its field null, and that null is passed on unchanged to the
     * saved record and to Homepage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_scan);

        Intent intent = getIntent();
        mDDOWCODEID = intent.getStringExtra("DDOID");
        mUserEmployee = intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate = intent.getStringExtra("Subordinate");

        act_employee_name = (AutoCompleteTextView) findViewById(R.id.act_employee_name);
        edt_kgid = (EditText) findViewById(R.id.edt_kgid);
        edt_mobile = (EditText) findViewById(R.id.edt_mobile);
        edt_ration_card = (EditText) findViewById(R.id.edt_ration_card);
        tv_selected_employee = (TextView) findViewById(R.id.tv_selected_employee);
        tv_aadhaar_details = (TextView) findViewById(R.id.tv_aadhaar_details);
        rv_employees = (RecyclerView) findViewById(R.id.rv_employees);
        // The RecyclerView needs a layout manager before an adapter is set, or it shows no rows.
        rv_employees.setLayoutManager(new LinearLayoutManager(this));
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_scan = (Button) findViewById(R.id.btn_scan);
        btn_scan.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        // Filling the suggestions here lets the name field offer matches from the first typed
        // character.
        loadEmployeeNames();
    }

    /** Names offered while typing: the employees whose data is not yet collected. */
    protected List<String> getEmployeeNames() {
        return baseService.getEmployeeEntered("");
    }

    /**
     * Hook for Search, called with the KGID and name exactly as typed, both trimmed and either
     * possibly empty; a null return is treated as no match.
     */
    protected ArrayList<DownloadEmployeeDetails> findEmployees(String kgid, String employeeName) {
        return baseService.getDDoDetails(kgid, employeeName);
    }

    /**
     * Hook for Save: it updates the stored Aadhaar row when one exists for the same DDO code,
     * employee id and name, and inserts one otherwise, so saving an employee a second time updates
     * rather than inserts. It then records the collection in the employee master data.
     */
    protected void saveAadhaar(AadhaarDetails aadhaarDetails) {
        if (baseService.isaadharAlreadySaved(aadhaarDetails.getDDOCode(), aadhaarDetails.getEmployeeID(), aadhaarDetails.getEmployeeName()) > 0) {
            baseService.updateAadhar(aadhaarDetails);
        } else {
            baseService.InsertAaddharDetails(aadhaarDetails);
        }
        baseService.updateEmployeeMaster(aadhaarDetails);
    }

    /**
     * A null list from the hook becomes an empty list, so the drop-down simply shows nothing.
     */
    private void loadEmployeeNames() {
        List<String> names = getEmployeeNames();
        act_employee_name.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                names == null ? new ArrayList<String>() : names));
    }

    /**
     * Dispatches on the clicked view's id; an id not listed here has no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Either box may be empty, so a search by KGID alone or by name alone reaches
                // findEmployees unchanged.
                ArrayList<DownloadEmployeeDetails> employees = findEmployees(edt_kgid.getText().toString().trim(),
                        act_employee_name.getText().toString().trim());
                // A null result shows the no-data alert and clears the list with an empty adapter;
                // an empty but non-null list shows no alert.
                if (employees == null) {
                    employees = new ArrayList<>();
                    showAlertOk("ಮಾಹಿತಿ ಇಲ್ಲ");
                }
                rv_employees.setAdapter(new EmployeeAdaptor(this, employees, this));
                break;
            case R.id.btn_scan:
                // Starts the scanner app by its SCAN action; the decoded text comes back in the
                // SCAN_RESULT extra in onActivityResult.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), REQUEST_SCAN);
                break;
            case R.id.btn_save:
                // Both a picked employee and a parsed scan are required, because the scan alone
                // carries no DDO code or employee id to key the stored row.
                if (selectedEmployee == null || aadhaarDetails == null) {
                    showAlertOk("ದಯವಿಟ್ಟು ನೌಕರರನ್ನು ಆಯ್ಕೆ ಮಾಡಿ ಮತ್ತು ಆಧಾರ್ QR ಅನ್ನು ಸ್ಕ್ಯಾನ್ ಮಾಡಿ");
                    break;
                }
                // Employee fields are written into the scanned object. Father_Name comes from the
                // master record, while the QR's own father's name stays in the separate FatherName
                // field set by the parser.
                aadhaarDetails.setDDOCode(selectedEmployee.getDDO_Code());
                aadhaarDetails.setEmployeeID(selectedEmployee.getKGID_NO());
                aadhaarDetails.setEmployeeName(selectedEmployee.getEmployee_Name());
                aadhaarDetails.setFather_Name(selectedEmployee.getFatherName());
                aadhaarDetails.setHusband_Name(selectedEmployee.getHusband_WifeName());
                aadhaarDetails.setDepartmentName(selectedEmployee.getDepartmentName());
                aadhaarDetails.setDesignationName(selectedEmployee.getDesignationName());
                aadhaarDetails.setRejectedStatus(selectedEmployee.getRejectedStatus());
                // Mobile is read from the edit box, which the row click pre-filled with the master
                // mobile, so any change the officer types is what gets saved.
                aadhaarDetails.setMobile(edt_mobile.getText().toString().trim());
                aadhaarDetails.setRation_CardNo(edt_ration_card.getText().toString().trim());
                aadhaarDetails.setUpdatedby(mUserEmployee);
                aadhaarDetails.setUpdatedDate(simpleDateFormat.format(new Date()));
                aadhaarDetails.setSubordinate_ID(mSubordinate);
                // The hook may be overridden, so the rejected-employee screen stores the record
                // through its own BaseService calls. The success alert follows unconditionally
                // because the hook returns nothing.
                saveAadhaar(aadhaarDetails);
                showAlertOk("ಆಧಾರ್ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಉಳಿಸಲಾಗಿದೆ");

                // Clearing both pieces of state makes the next Save refuse until a new row is
                // picked and a new scan is made; reloading the names refreshes the suggestions
                // from the store.
                selectedEmployee = null;
                aadhaarDetails = null;
                act_employee_name.setText("");
                edt_kgid.setText("");
                edt_mobile.setText("");
                edt_ration_card.setText("");
                tv_selected_employee.setText("");
                tv_aadhaar_details.setText("");
                rv_employees.setAdapter(null);
                loadEmployeeNames();
                break;
            case R.id.btn_back:
                Intent in = new Intent(this, Homepage.class);
                in.putExtra("DDOID", mDDOWCODEID);
                in.putExtra("DDO_EMPLOYEENAME", mUserEmployee);
                in.putExtra("Subordinate", mSubordinate);
                // CLEAR_TOP removes this screen and any others above an existing Homepage in the
                // back stack; the three extras are passed again so Homepage keeps its session
                // values.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
        }
    }

    /**
     * Row click from EmployeeAdaptor: the chosen employee is kept for Save and the mobile box gets
     * the master mobile. For example, KGID KG1001 shows in the label as "KG1001 - " followed by
     * the employee name.
     */
    @Override
    public void onclick(int position, DownloadEmployeeDetails values) {
        selectedEmployee = values;
        tv_selected_employee.setText(values.getKGID_NO() + " - " + values.getEmployee_Name());
        edt_mobile.setText(values.getMobileNo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to REQUEST_SCAN is handled; a cancelled scan leaves any earlier
        // aadhaarDetails in place.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            aadhaarDetails = parseAadhaarQR(data.getStringExtra("SCAN_RESULT"));
            // An unparseable text replaces any earlier scan with null, so Save is refused until a
            // valid code is scanned.
            if (aadhaarDetails == null) {
                tv_aadhaar_details.setText("");
                showAlertOk("ಅಮಾನ್ಯ QR ಕೋಡ್");
            } else {
                // DOB falls back to the year of birth when the QR has no dob attribute; for
                // example, a code with yob 1980 and no dob shows "DOB: 1980".
                tv_aadhaar_details.setText("Aadhaar No: " + aadhaarDetails.getAadharNo()
                        + "\nName: " + aadhaarDetails.getAadharName()
                        + "\nGender: " + aadhaarDetails.getGender()
                        + "\nDOB: " + (aadhaarDetails.getDob() != null ? aadhaarDetails.getDob() : aadhaarDetails.getYob())
                        + "\nAddress: " + aadhaarDetails.getAddress());
            }
        }
    }

    /**
     * Reads the Aadhaar QR text: its root tag names the format and so the attribute keys. Returns
     * null when the text is not one of the formats.
     */
    AadhaarDetails parseAadhaarQR(String qrText) {
        // Any parser failure, including null or malformed text, ends in the catch block and
        // returns null, the same as an unknown format.
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(qrText));
            // Skips the XML declaration and whitespace up to the first start tag, which is taken
            // as the root; text with no element at all returns null.
            while (parser.next() != XmlPullParser.START_TAG) {
                if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
            }
            // The root tag's position in TAGS selects the key row in KEYS, so the two must stay in
            // the same order; for example, the third tag in TAGS selects KEYS[2].
            int format = TAGS.indexOf(parser.getName());
            if (format < 0) {
                return null;
            }
            // Attributes are read with no namespace, and a key the element lacks yields null, so
            // each field a format does not carry stays null.
            String[] values = new String[KEYS[format].length];
            for (int i = 0; i < values.length; i++) {
                values[i] = parser.getAttributeValue(null, KEYS[format][i]);
            }
            // values is positional, from index 0 (uid) to index 20 (father's name), in the order
            // of each KEYS row. A new key must therefore go at the same index in all four rows and
            // be mapped here.
            AadhaarDetails details = new AadhaarDetails();
            details.setAadharNo(values[0]);
            details.setAadharName(values[1]);
            details.setGender(values[2]);
            details.setYob(values[3]);
            details.setDob(values[4]);
            details.setCo(values[5]);
            details.setHouseNo(values[6]);
            details.setStreet(values[7]);
            details.setLandmark(values[8]);
            details.setLocation(values[9]);
            details.setVtc(values[10]);
            details.setPostOffice(values[11]);
            details.setDistrict(values[12]);
            details.setState(values[13]);
            details.setPc(values[14]);
            details.setPincode(values[15]);
            details.setAddress(values[16]);
            details.setImageView(values[17]);
            details.setS(values[18]);
            details.setX(values[19]);
            details.setFatherName(values[20]);
            // When the QR has no single address attribute, an address is built from the parts in
            // order from house number to pincode, skipping null or blank parts and joining the
            // rest with ", ". For example, house 12 with a blank landmark and pincode 560011 gives
            // "12, ..., 560011" with no empty slot. An address attribute that is present but empty
            // is kept as is.
            if (details.getAddress() == null) {
                StringBuilder address = new StringBuilder();
                for (String part : new String[]{details.getHouseNo(), details.getStreet(), details.getLandmark(),
                        details.getLocation(), details.getVtc(), details.getPostOffice(), details.getDistrict(),
                        details.getState(), details.getPincode()}) {
                    if (part != null && !part.trim().isEmpty()) {
                        address.append(address.length() > 0 ? ", " : "").append(part.trim());
                    }
                }
                details.setAddress(address.toString());
            }
            return details;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows a modal alert whose single button only closes it; touches outside do not dismiss it.
     * show returns at once, so the caller's next lines run before the user answers.
     */
    private void showAlertOk(String message) {
        AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setTitle("ಸೂಚನೆ  :");
        alert.setMessage(message);
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("ಸರಿ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.show();
    }
}
