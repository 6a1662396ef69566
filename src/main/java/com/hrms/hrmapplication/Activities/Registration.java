/*
 * Registers a DDO user on this device in three steps that share the activity's fields. The "Get
 * Details" button runs checkPasswordExist, which fetches the DDO record, parses it with
 * ParseAppuserDetails into appUserDetailsList and fills the form. "Activate" checks the form,
 * confirms the mobile number in a dialog and asks the server to send an OTP through
 * ValidateValidUser. "Submit" runs ValidateOTP, and only its success starts ValidatedDDO, which
 * posts the registration, stores the user locally through BaseService and opens Login. onCreate
 * also requests the permissions it needs and copies the app's SQLite database into a backup
 * folder.
 */
package com.hrms.hrmapplication.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hrms.hrmapplication.Pojoclass.AppUserDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;
import com.hrms.hrmapplication.appInternet.Internet;
import com.hrms.hrmapplication.webservices.RestClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Registration extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used in onActivityResult; it takes Login's simple name, so these log lines appear
     * under that tag.
     */
    private static final String TAG =Login.class.getSimpleName() ;
    String[] tableName;
    Button btn_Submit,btn_Activate;
    EditText edt_name,edt_department,edt_pwd,edt_confpwd,edt_ddo,edt_phone,edt_ddoname,editTextOTP;
    /**
     * Shared between the click handlers and the background tasks: mPhoneNo is set by the Activate
     * branch and read by every OTP call, and mUserDDO, mUserName and mPwd feed the final
     * UpdateDDOMain request and the local insert.
     */
    String mUserName,mDepartmentName,mPwd,mConfirPwd,mUserDDO,mPhoneNo,mOTP,mIMEI,mMobileNo,mKGID_NO,ddoName;
    TelephonyManager tm;
    /**
     * Built with the activity as its context while the fields are initialised, before onCreate
     * runs.
     */
    BaseService baseService=new BaseService(this);
    /**
     * Millisecond timestamp format passed to insertAppuserlst when the registered user is stored
     * locally.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    RestClient restClient=new RestClient();
    String IMEI,mSubordinate;
    /**
     * Sent to Login as the "appuserdetails" extra on back press and after registration; nothing in
     * this class fills its fields.
     */
    AppUserDetails appUserDetails =new AppUserDetails();
    /**
     * Holds the DDO record from the latest lookup; ParseAppuserDetails replaces it and can return
     * null when the response has no usable row.
     */
    AppUserDetails appUserDetailsList=new AppUserDetails();
    ArrayList<AppUserDetails> appUserDetailsList1=new ArrayList<>();
// To Spinner
    ArrayAdapter<String> adapterDRC;
    ArrayAdapter<String> adapterBRC;
    ArrayAdapter<String> adapterRole;
    Spinner spn_BRC;
    Spinner spn_DRC;

    Integer selectedBRCcode;
    Integer selectedDRCcode;
    Integer selectedRoleCode;
    LinearLayout ll_getDetils,ll_edittext,ll_getEmailDtls,LinearLayoutOTP;


    Button buttonGetDetails;
    String ddo_subor;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Only checked in onActivityResult, where the result is logged.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    int i=0;
    Spinner sp_Role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        edt_ddoname = (EditText) findViewById(R.id.edt_ddoname);
        edt_name = (EditText) findViewById(R.id.edt_name);
        edt_ddo = (EditText) findViewById(R.id.edt_ddo);
        edt_phone = (EditText) findViewById(R.id.edt_phone);
        edt_pwd = (EditText) findViewById(R.id.edt_pwd);
        edt_confpwd = (EditText) findViewById(R.id.edt_confpwd);
        edt_department= (EditText) findViewById(R.id.edt_department);
        editTextOTP = (EditText) findViewById(R.id.editTextOTP);
        ll_getDetils = (LinearLayout) findViewById(R.id.ll_getDetils);
        // The registration fields stay hidden until a lookup returns a DDO whose status is not
        // "Y".
        ll_getDetils.setVisibility(View.GONE);

        btn_Activate = (Button) findViewById(R.id.buttonActivate);
        btn_Activate.setOnClickListener(this);

        btn_Submit=(Button)findViewById(R.id.buttonSubmit);
        btn_Submit.setOnClickListener(this);

        buttonGetDetails=(Button)findViewById(R.id.buttonGetDetails);
        buttonGetDetails.setOnClickListener(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The device id is only readable below Android 10
            tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs READ_PHONE_STATE; without it mIMEI stays null, and string
            // concatenation in ValidatedDDO then sends the text "null" as imeino.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                mIMEI=(tm.getDeviceId());
            }
        }

        // The database is opened only when some permission is missing; the request itself runs
        // asynchronously, so onCreate carries on without waiting for the user's answer.
        if (!checkPermission()) {
            baseService.openDataBase();
            requestPermission();
        }

        // Runs on every creation of the activity, whatever the outcome of the permission request.
        backupDatabase();
    }

    /**
     * Builds HRMS_DB/DATA_BASE with DatabaseBackup and Database subfolders under the app's files
     * directory, then copies HRMS.db into DatabaseBackup and overwrites any earlier copy. Any I/O
     * failure is only printed, so the screen still opens without a backup.
     */
    private void backupDatabase() {
        try {
            File filesDir = getFilesDir();
            // With the usual "/data" data directory, the path joined below resolves to
            // /data/data/com.hrms.hrmapplication/databases/HRMS.db, because java.io.File collapses
            // the doubled separators.
            File data = Environment.getDataDirectory();
            File hrmsDbFolder = new File(filesDir+"/" + "HRMS_DB");
            if(!hrmsDbFolder.exists())
            {
                hrmsDbFolder.mkdirs();
            }
            File dataBaseFolder = new File(hrmsDbFolder.getPath() + "/" + "DATA_BASE");
            if(!dataBaseFolder.exists())
            {
                dataBaseFolder.mkdirs();
            }
            File databaseBackupFolder = new File(dataBaseFolder.getPath() + "/" + "DatabaseBackup");
            if(!databaseBackupFolder.exists())
            {
                databaseBackupFolder.mkdirs();
            }
            // This folder is only created here; the copy below writes into DatabaseBackup.
            File databaseFolder = new File(dataBaseFolder.getPath() + "/" + "Database");
            if(!databaseFolder.exists())
            {
                databaseFolder.mkdirs();
            }
            if (filesDir.canWrite()) {
                String currentDBPath = "//data//" + "com.hrms.hrmapplication" + "//databases//" + "HRMS.db";
                String backupDBPath = "//HRMS_DB//" + "DATA_BASE//DatabaseBackup//"  + "HRMS.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(filesDir, backupDBPath);

                // On a fresh install there may be no database yet, and then the copy is skipped.
                if(currentDB.exists())
                {
                    // try-with-resources closes both channels even if the transfer throws.
                    // FileOutputStream truncates an existing backup, and transferFrom copies
                    // src.size() bytes from position 0.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves the three buttons and tells them apart by view id.
        switch (view.getId()) {
            case R.id.buttonActivate:
                // Name, DDO, both password fields and department must be non-blank after trimming;
                // the phone number is checked separately below so it can get its own message.
                if (!(edt_name.getText().toString().trim().equals("")) && !(edt_ddo.getText().toString().trim().equals("")) &&
                        !(edt_pwd.getText().toString().trim().equals(""))&& !(edt_confpwd.getText().toString().trim().equals(""))&& !(edt_department.getText().toString().trim().equals(""))  ) {
                    mUserName=edt_name.getText().toString().trim();
                    ddoName=edt_ddo.getText().toString().trim();
                    mPhoneNo=edt_phone.getText().toString().trim();
                    mPwd=edt_pwd.getText().toString().trim();
                    mConfirPwd=edt_confpwd.getText().toString().trim();
                    mDepartmentName=edt_department.getText().toString().trim();

                    // Both values are trimmed before comparing, so "abc " and "abc" count as a
                    // match.
                    if (mPwd.equals(mConfirPwd)){

                        mPhoneNo=edt_phone.getText().toString().trim();
                    if ((mPhoneNo!=null)&&(!mPhoneNo.isEmpty())){

                        // Shows the number for confirmation before any OTP is requested: the yes
                        // text starts ValidateValidUser, and the cancel text clears the phone
                        // field so a different number can be entered.
                        final Dialog customdialog = new Dialog(this, R.style.df_dialog);
                        customdialog.setContentView(R.layout.alertdialog);
                        customdialog.setCancelable(true);
                        customdialog.setCanceledOnTouchOutside(false);
                        TextView tv_msg = (TextView) customdialog.findViewById(R.id.txt_msg);
                        tv_msg.setText(mPhoneNo);
                        TextView btn1 = (TextView) customdialog.findViewById(R.id.txt_yes);
                        TextView btn2 = (TextView) customdialog.findViewById(R.id.txt_cancel);
                        btn1.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v) {
                                customdialog.dismiss();
                                    new ValidateValidUser().execute();
                            }
                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                customdialog.dismiss();
                                edt_phone.setEnabled(true);
                                edt_phone.setText("");
                            }
                        });

                        customdialog.show();


                      }else {
                        // Reached when the phone field is blank after trimming.
                        showAlertOk("ನಿಮ್ಮ ಮೊಬೈಲ್ ಸಂಖ್ಯೆಯನ್ನು ನಮೂದಿಸಿ.");
                    }

                    }
                    else {
                            // Reached when the password and confirmation differ.
                            showAlertOk("ಗುಪ್ತಪದವು ಹೊಂದಾಣಿಕೆಯಾಗುತ್ತಿಲ್ಲ.");
                        }

                }
                else {
                    // Reached when any of the five required fields is blank.
                    showAlertOk("ದಯವಿಟ್ಟು ಎಲ್ಲಾ ವಿವರಗಳನ್ನು ನಮೂದಿಸಿ");
                }
                break;
            case R.id.buttonSubmit:
                // ValidateOTP sends the number held in mPhoneNo, which only the Activate branch
                // sets, so the OTP is checked against the number confirmed there.
                if (!(editTextOTP.getText().toString().trim().equals(""))) {

                    mOTP=editTextOTP.getText().toString().trim();
                        new ValidateOTP().execute();
                }
                else {
                    showAlertOk("ದಯವಿಟ್ಟು OTP ಅನ್ನು ನಮೂದಿಸಿ");
                }
                break;
            case R.id.buttonGetDetails:

                // Only the lookup branch checks connectivity before starting its task; the OTP
                // tasks report network failures through their "Error" result.
                if(Internet.isAvailable(Registration.this)) {

                    if (!(edt_ddoname.getText().toString().trim().equals(""))) {
                        mUserDDO = edt_ddoname.getText().toString().trim();
                        new checkPasswordExist().execute();
                    }
                        else {
                        showAlertOk("ದಯವಿಟ್ಟು ಡಿಡಿಓ ಐಡಿ ಅನ್ನು ನಮೂದಿಸಿ");
                    }
                    }else {
                    showAlertOk("ಇಂಟರನೆಟ್ ಸಂಪರ್ಕ ಲಭ್ಯವಿಲ್ಲ.");
                }
                break;
        }

    }

    /**
     * Shared alert for validation and server messages: a fixed title, the given text and one
     * button whose empty listener just lets the dialog close.
     */
    private void showAlertOk(String tv) {
        AlertDialog alertDialog = new AlertDialog.Builder(Registration.this).create();
        alertDialog.setTitle("ಸೂಚನೆ  :");
        alertDialog.setMessage(tv);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton("ಸರಿ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    /**
     * Returns true only when all four permissions are granted; a single missing one makes onCreate
     * request the whole set again.
     */
    private boolean checkPermission()
    {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        return  result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
                && result3 == PackageManager.PERMISSION_GRANTED  && result4 == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * The order of this array fixes the indices 0 to 3 that onRequestPermissionsResult reads.
     */
    private void requestPermission(){
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Entries are read by the index of their permission in the array sent by
                // requestPermission.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readexternal = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writeexternal = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean phoneread = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted && readexternal && writeexternal && phoneread)
                        Toast.makeText(this, "Permissions granted, now you can access the location and camera", Toast.LENGTH_LONG).show();
                    else {

                        Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                        // When the system says a rationale should be shown for location, a dialog
                        // offers to request all four permissions again and the method returns
                        // early; otherwise only the "Permission denied" toast is shown.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE
                                                     ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    , Manifest.permission.READ_PHONE_STATE},
                                                    PERMISSION_REQUEST_CODE);
                                        }
                                    }
                                });
                                return;
                            }
                        }
                    }
                }
                break;
        }

    }

    /**
     * Only logs whether the settings change for REQUEST_CHECK_SETTINGS was accepted; nothing else
     * depends on it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Log.e(TAG, "User agreed to make required location settings changes.");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.e(TAG, "User chose not to make required location settings changes.");
                    break;
            }
        }
    }

    /**
     * Cancel has no listener and simply closes the dialog; only OK runs the given action.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * super.onBackPressed finishes this activity, and Login is then started with
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing Login in the task is reused and anything above it is
     * closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, Login.class);
        intent.putExtra("appuserdetails", appUserDetails);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Final registration step, started only after a successful OTP check. It posts the DDO or
     * subordinate code, IMEI, password, registrant name and mobile number to UpdateDDOMain with
     * updatestatus=Y, then maps the reply to "Sucess", "failure", "anyType{}", "Error" or the raw
     * text. onPostExecute acts only on "anyType{}" and "Sucess"; any other result just closes the
     * progress dialog.
     */
    private class ValidatedDDO extends AsyncTask<String, Void, String> {
        String strResult="";
        private final ProgressDialog dialog = new ProgressDialog(Registration.this);

        // can use UI thread here
        protected void onPreExecute() {

            this.dialog.setMessage(" ");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            strResult="";
            try {
                new SoapProxy(Registration.this);
                String  mUserName1="";

                // URLEncoder turns spaces into "+", and this branch rewrites them as "%20"; for
                // example "Ab Cd" becomes "Ab%20Cd". Names without spaces are encoded unchanged.
                if (mUserName.contains(" ")){
                    mUserName1=URLEncoder.encode(mUserName, "UTF-8").replace("+","%20");
                }else {
                    mUserName1=URLEncoder.encode(mUserName, "UTF-8");
                }




                // Prefers the subordinate code from the lookup. A JSON null read with getString
                // arrives as the text "null", so that text is treated like an empty value and the
                // entered DDO id is used instead.
                mSubordinate=appUserDetailsList.getSubcordinate_ID();
                if (mSubordinate!=null&&!mSubordinate.isEmpty()&&!mSubordinate.equalsIgnoreCase("null")){
                    ddo_subor=mSubordinate;
                }
                else {
                    ddo_subor=mUserDDO;
                }
                strResult = restClient.doPostUpdate("api/HRMSAPI/UpdateDDOMain?ddocode="+ddo_subor+"&imeino="+mIMEI+"&password="+URLEncoder.encode(mPwd, "UTF-8")+"&registeredby="+mUserName1+"&updatestatus=Y&mobileNo="+mPhoneNo);
                // "Successfully Saved" only has to appear somewhere in the reply, while the other
                // two replies must match exactly apart from case; any other reply is returned as
                // it is.
                if (strResult .contains("Successfully Saved")) {
                    strResult ="Sucess";
                }
                else if (strResult .equalsIgnoreCase("failure")) {
                    strResult ="failure";
                }
                else if (strResult .equalsIgnoreCase("anyType{}")) {
                    strResult ="anyType{}";
                }
                System.out.println(strResult);

            } catch (Exception e) {
                e.printStackTrace();
                strResult = "Error";
            }

            return strResult;
        }

        // can use UI thread here
        protected void onPostExecute(final String Result) {
            this.dialog.dismiss();
            // An "anyType{}" reply goes straight to Login without storing the user locally.
            if (Result .equals("anyType{}")) {
                Intent intent = new Intent(Registration.this, Login.class);
                intent.putExtra("DDOID",mUserDDO);
                intent.putExtra("DDO_EMPLOYEENAME",mUserName);
                intent.putExtra("appuserdetails", appUserDetails);
                startActivity(intent);
            }
            else if (Result .equals("Sucess")) {
                AlertDialog alertDialog = new AlertDialog.Builder(Registration.this).create();
                alertDialog.setTitle("ಸೂಚನೆ  :");
                alertDialog.setMessage("Sucessfully");
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setButton("ಸರಿ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();
                mSubordinate=appUserDetailsList.getSubcordinate_ID();
                // Stores the lookup record together with the values entered on this screen. Login
                // opens only when the returned value is positive; otherwise the user stays here
                // after the alert and the toast.
                long l=baseService.insertAppuserlst(appUserDetailsList,mPhoneNo,mUserDDO,mIMEI,mPwd,mUserName, simpleDateFormat,mSubordinate);
                if (l>0) {

                    Intent intent = new Intent(Registration.this, Login.class);
                    intent.putExtra("DDOID",mUserDDO);
                    intent.putExtra("DDO_EMPLOYEENAME",mUserName);
                    intent.putExtra("appuserdetails", appUserDetails);
                    startActivity(intent);
                }
                Toast.makeText(Registration.this, "success", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Sends the entered OTP with the mobile number to ValidateOTP. Only "Success" moves on to
     * ValidatedDDO; "Invalid OTP" gets its own alert, the exact reply "failure" a toast, and any
     * other reply, including "Error", an alert asking the user to try again.
     */
    private class ValidateOTP extends AsyncTask<String, Void, String> {
        String strResult;
        private final ProgressDialog dialog = new ProgressDialog(Registration.this);

        // can use UI thread here
        protected void onPreExecute() {

            this.dialog.setMessage(" ");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            strResult="";
            try {
                new SoapProxy(Registration.this);

                strResult = restClient.doGet("api/HRMSAPI/ValidateOTP?mbno=" + mPhoneNo+"&otp="+mOTP);
                // Case-insensitive matching rewrites replies such as "SUCCESS" into the exact
                // spelling that onPostExecute compares with equals.
                if (strResult .equalsIgnoreCase("Success")) {
                    strResult = "Success";
                }
                else if (strResult .equalsIgnoreCase("Invalid OTP")) {
                    strResult ="Invalid OTP";
                }
                System.out.println(strResult);

            } catch (Exception e) {
                e.printStackTrace();
                strResult = "Error";
            }

            return strResult;
        }

        // can use UI thread here
        protected void onPostExecute(final String Result) {
            this.dialog.dismiss();
            if (Result .equals("failure")) {
                Toast.makeText(Registration.this, "failure", Toast.LENGTH_LONG).show();
            }
            else if (Result .equals("Success")) {
               new ValidatedDDO().execute();
                Toast.makeText(Registration.this, "success", Toast.LENGTH_LONG).show();
            }
            else if (Result .equalsIgnoreCase("Invalid OTP")) {
                showAlertOk("ಅಮಾನ್ಯ OTP");
            }
            else {
                showAlertOk("ದಯವಿಟ್ಟು ಪುನಃ ಪ್ರಯತ್ನಿಸಿ");
            }
        }
    }


    /**
     * Requests an OTP for mPhoneNo from the same GetOTP endpoint as ValidateValidUser, but matches
     * the reply exactly and on success makes LinearLayoutOTP visible.
     */
    private class GetOTP extends AsyncTask<String, Void, String> {
        String strResult;
        private final ProgressDialog dialog = new ProgressDialog(Registration.this);

        // can use UI thread here
        protected void onPreExecute() {

            this.dialog.setMessage(" ");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            strResult="";
            try {
                new SoapProxy(Registration.this);

                strResult = restClient.doGetMasters("api/HRMSAPI/GetOTP?MobileNo=" + mPhoneNo);
                // Only an exact "Invalid Mobile No" becomes "failure", and an exact "Sucess" is
                // returned as "Success", the spelling onPostExecute checks for.
                if (strResult .equals("Invalid Mobile No")) {
                    strResult = "failure";
                }
                else if (strResult .equals("Sucess")) {
                    strResult ="Success";
                }
                System.out.println(strResult);

            } catch (Exception e) {
                e.printStackTrace();
                strResult = "Error";
            }

            return strResult;
        }

        // can use UI thread here
        protected void onPostExecute(final String Result) {
            this.dialog.dismiss();
            if (Result .equals("failure")) {
                Toast.makeText(Registration.this, "failure", Toast.LENGTH_LONG).show();
            }
            else if (Result .equals("Success")) {

                LinearLayoutOTP.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Expects an object with a "Table" array and copies twelve string fields of each row into an
     * AppUserDetails. An empty array, or a JSONException from a missing key or malformed text,
     * gives null. With two rows, the second row's values are returned.
     */
    private AppUserDetails ParseAppuserDetails(String response) {
        JSONArray serviceTable = null;
        AppUserDetails mData = null;
        try {
            JSONObject json = new JSONObject((response));
            serviceTable = json.getJSONArray("Table");
            // For an empty array mData stays null, which the caller reports as "NO Data".
            if (serviceTable != null && serviceTable.length() > 0) {
                int n = serviceTable.length();
                mData = new AppUserDetails();
                // only the last row of the table is kept
                for (int i = 0; i < n; ++i) {
                    AppUserDetails appUserDetails = new AppUserDetails();
                    JSONObject jsonObject = serviceTable.getJSONObject(i);
                    appUserDetails.setDDO_Code(jsonObject.getString("DDO_Code"));
                    appUserDetails.setKGID_NO(jsonObject.getString("KGID_NO"));
                    appUserDetails.setDDO_name(jsonObject.getString("DDO_name"));
                    appUserDetails.setDDO_FatherName(jsonObject.getString("DDO_FatherName"));
                    appUserDetails.setDepartmentName(jsonObject.getString("DepartmentName"));
                    appUserDetails.setMobileNo(jsonObject.getString("MobileNo"));
                    appUserDetails.setIMEINO(jsonObject.getString("IMEINO"));
                    appUserDetails.setRegisteredBy(jsonObject.getString("RegisteredBy"));
                    appUserDetails.setRegisteredDate(jsonObject.getString("RegisteredDate"));
                    appUserDetails.setDDOStatus(jsonObject.getString("DDOStatus"));
                    appUserDetails.setPassword(jsonObject.getString("Password"));
                    appUserDetails.setSubcordinate_ID(jsonObject.getString("SubordinateCode"));

                    mData = appUserDetails;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mData = null;
        }
        return mData;
    }

    /**
     * Looks up the entered DDO id with GetDDOData. A reply containing "Table" is parsed into
     * appUserDetailsList and becomes "Success" or "NO Data"; "No Data", "Failure", an exception or
     * any other text are mapped or passed through for onPostExecute. Replies it does not
     * recognise, such as "Proceed", leave the form unchanged.
     */
    private class checkPasswordExist extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(Registration.this);
        String strResult = null;

        // can use UI thread here
        protected void onPreExecute() {
            this.dialog.setMessage("\u0ca1\u0cbf\u0ca1\u0cbf\u0c92 \u0c90\u0ca1\u0cbf \u0caa\u0cb0\u0cbf\u0cb6\u0cc0\u0cb2\u0cbf\u0cb8\u0cb2\u0cbe\u0c97\u0cc1\u0ca4\u0ccd\u0ca4\u0cbf\u0ca6\u0cc6, \u0ca6\u0caf\u0cb5\u0cbf\u0c9f\u0ccd\u0c9f\u0cc1 \u0ca8\u0cbf\u0cb0\u0cbf\u0cd5\u0c95\u0ccd\u0cb7\u0cbf\u0cb8\u0cbf");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                new SoapProxy(Registration.this);
                strResult = restClient.doGetMasters("api/HRMSAPI/GetDDOData?ddocode="+mUserDDO);
                // contains is used, so any reply that mentions "Table" is sent to the parser, and
                // a null parse result becomes "NO Data".
                if (strResult .contains("Table")) {

                    appUserDetailsList= ParseAppuserDetails(strResult);
                    strResult = appUserDetailsList != null ? "Success" : "NO Data";
                }  else if (strResult .contains("No Data")) {
                    strResult = "NO Data";
                }else if (strResult .equalsIgnoreCase("Proceed")) {
                    // the response is passed on unchanged
                }else if (strResult .equalsIgnoreCase("Failure")) {
                    // A "Failure" reply from the server is reported as a connection problem.
                    strResult = "InternetconectionProblem";
                }
                System.out.println(strResult);

            } catch (Exception e) {
                e.printStackTrace();
                strResult = "Error";
            }

            return strResult;
        }

        /**
         * Runs on the UI thread and compares the result with exact strings, apart from "Success",
         * which is matched without regard to case.
         */
        protected void onPostExecute(final String Result) {
            this.dialog.dismiss();

            if (Result .equals("NO Data")) {
                showAlertOk("ಮಾಹಿತಿ ಇಲ್ಲ");
            }
            else if (Result.equals("Password is already Exist")){
                showAlertOk("ಗುಪ್ತಪದ ಈಗಾಗಲೇ ಅಸ್ತಿತ್ವದಲ್ಲಿದೆ");
            }
            else if (Result.equalsIgnoreCase("Success")){

                // A status of "Y" shows the already-registered alert and keeps the details section
                // hidden; any other status shows it. The form below is filled in both cases.
                if (appUserDetailsList!=null){
                    if (appUserDetailsList.getDDOStatus().equalsIgnoreCase("Y")){
                        showAlertOk("ಬಳಕೆದಾರ ಈಗಾಗಲೇ ನೋಂದಾಯಿಸಲಾಗಿದೆ");
                    }else {
                        ll_getDetils.setVisibility(View.VISIBLE);
                    }
                }

             if (appUserDetailsList!=null) {

                        edt_name.setText(appUserDetailsList.getDDO_name());
                        edt_name.setEnabled(false);
                        edt_ddo.setText(appUserDetailsList.getDDO_Code());
                        edt_ddo.setEnabled(false);
                        edt_phone.setText(appUserDetailsList.getMobileNo());
                        mMobileNo = appUserDetailsList.getMobileNo();
                        // The phone field stays editable in every branch; only a real number from
                        // the server is kept, while null or the text "null" leaves it empty.
                        if (mMobileNo!=null && !mMobileNo.equalsIgnoreCase("null")){
                            edt_phone.setEnabled(true);
                        }else if ("null".equalsIgnoreCase(mMobileNo)){
                            edt_phone.setEnabled(true);
                            edt_phone.setText("");
                        }else {
                            edt_phone.setEnabled(true);
                            edt_phone.setText("");
                        }
                        edt_department.setText(appUserDetailsList.getDepartmentName());
                        edt_department.setEnabled(false);


                        // The DDO code and name from the server replace what was typed, so
                        // ValidatedDDO and the local insert use them; the password read here is
                        // read again when Activate is pressed.
                        mUserDDO=appUserDetailsList.getDDO_Code();
                        mUserName =appUserDetailsList.getDDO_name();
                        mPwd= edt_pwd.getText().toString().trim();

                    }}

            else if (Result.equals("InternetconectionProblem")) {
                Toast.makeText(Registration.this, "InternetconectionProblem", Toast.LENGTH_LONG).show();

            }
        }
    }


    /**
     * Asks GetOTP to send a code to mPhoneNo after the user confirms the number. A reply
     * containing "Sucess" shows which number the OTP went to, and one containing "failure" asks
     * the user to retry; "Error" or any other reply only closes the progress dialog.
     */
    private class ValidateValidUser extends AsyncTask<String, Void, String> {
        private final ProgressDialog dialog = new ProgressDialog(Registration.this);

        // can use UI thread here
        protected void onPreExecute() {

            this.dialog.setMessage("ವಿಶಿಷ್ಟ ಗುರುತಿನ ಪದ ದೃಡೀಕರಿಸಲಾಗುತ್ತಿದೆ");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // automatically done on worker thread (separate from UI thread)
        protected String doInBackground(final String... args) {
            String returnValue="";
            try {
                new SoapProxy(Registration.this);
                returnValue = restClient.doGetMasters("api/HRMSAPI/GetOTP?MobileNo=" + mPhoneNo);
                // "Sucess" is tested before "failure", so a reply containing both counts as a
                // success.
                if (returnValue .contains("Sucess")) {
                    returnValue = "Sucess";
                }
                else if (returnValue .contains("failure")) {
                    returnValue ="failure";
                }
                System.out.println(returnValue);

            } catch (Exception e) {
                e.printStackTrace();
                returnValue = "Error";
            }

            return returnValue;
        }

        // can use UI thread here
        protected void onPostExecute(final String Result) {
            this.dialog.dismiss();
            if (Result.equals("failure")) {
                showAlertOk("ದಯವಿಟ್ಟು ಪುನಃ ಪ್ರಯತ್ನಿಸಿ");
            } else if (Result.equals("Sucess")) {
                showAlertOk("ಸಕ್ರಿಯಗೊಳಿಸಲು OTP ಯನ್ನು ಮೊಬೈಲ್ ಸಂಖ್ಯೆ"+ " "+mPhoneNo+" "+"ಗೆ ಕಳುಹಿಸಲಾಗಿದೆ..");
            }

        }
    }
}
