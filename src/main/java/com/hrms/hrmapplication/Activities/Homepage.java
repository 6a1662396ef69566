/*
 * Home screen for an employee-data workflow: it opens the local database, copies the database file
 * to a backup folder, and routes each image button to another screen or to a background network
 * task. Employee records and rejected records are downloaded through RestClient as JSON keyed by
 * "Table" and written to the local tables through BaseService. Collected Aadhaar details are read
 * from the database, serialised one record at a time into XML, and posted back. Each AsyncTask
 * turns the server's text reply into a short status word in doInBackground, and onPostExecute maps
 * that word to an alert on the UI thread.
 */
package com.hrms.hrmapplication.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.Pojoclass.AadhaarDetails;
import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;
import com.hrms.hrmapplication.appInternet.Internet;
import com.hrms.hrmapplication.appParser.Parser;
import com.hrms.hrmapplication.webservices.RestClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlSerializer;

public class Homepage extends AppCompatActivity implements View.OnClickListener {
    ImageButton ib_Crop_details, ib_Download,ib_UploadCollectedDetails;
    /**
     * Values read from the launching Intent in onCreate and passed on under the same extra keys
     * ("DDOID", "DDO_EMPLOYEENAME", "Subordinate") to every screen started from here; mDDOWCODEID
     * is also the ddocode query parameter for both downloads.
     */
    String mDDOWCODEID, mUserEmployee, mSubordinate;

    String finalAddress;
    /**
     * Built during instance construction with the activity as context, before onCreate runs; the
     * database is only opened later, in onCreate, so no query may be issued from a field
     * initializer.
     */
    BaseService baseService = new BaseService(this);
    ImageButton ib_downloadMaster,ib_rejecteddownloadMaster,ib_aadhaarrejected;
    /**
     * Overwritten by whichever download task finishes last; the rejected-records parser returns a
     * list it never fills, so after that download this holds an empty list or null.
     */
    List<DownloadEmployeeDetails> empmasterlist = new ArrayList<>();
    List<DownloadEmployeeDetails> isEmpmasterdownloaded=new ArrayList<>();

    /**
     * Filled on the UI thread in onClick just before UploadEmployeeAadharData starts, then read by
     * that task's background thread; a null value makes the task report "No Data".
     */
    List<AadhaarDetails> employeeaadharlist = new ArrayList<>();
    RestClient restClient=new RestClient();
    /**
     * Result of checkIsAllMasterTablesDownloaded; zero or less starts the download straight away,
     * and any positive value asks for confirmation first.
     */
    long  isMasterTablesDownloaded;
    String  mEMPL_ID,mDDO_CODE;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        ib_downloadMaster = findViewById(R.id.ib_downloadMaster);
        ib_downloadMaster.setOnClickListener(this);
        ib_aadhaarrejected = findViewById(R.id.ib_aadhaarrejected);
        ib_aadhaarrejected.setOnClickListener(this);
        ib_rejecteddownloadMaster = findViewById(R.id.ib_rejecteddownloadMaster);
        ib_rejecteddownloadMaster.setOnClickListener(this);
        ib_Download = findViewById(R.id.ib_Download);
        ib_Download.setOnClickListener(this);
        ib_Crop_details = findViewById(R.id.ib_Crop_details);
        ib_Crop_details.setOnClickListener(this);
        ib_UploadCollectedDetails = findViewById(R.id.ib_UploadCollectedDetails);
        ib_UploadCollectedDetails.setOnClickListener(this);

        Intent i = getIntent();
        mDDOWCODEID= i.getStringExtra("DDOID");
        mUserEmployee = i.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate = i.getStringExtra("Subordinate");


        // The database is opened before the backup is copied, so the copy is taken after
        // BaseService has opened HRMS.db.
        baseService.openDataBase();
        backupDatabase();
    }


    // Copies the app database into a backup folder in the app's private storage.
    private void backupDatabase() {
        try {
            // Every backup folder lives under the app's private files directory, so no storage
            // permission is involved.
            File filesDir = getFilesDir();
            // Environment.getDataDirectory() is the system "/data" directory, which is the base
            // for the live database path below.
            File data = Environment.getDataDirectory();

            File hrmsDbFolder = new File(filesDir + "/HRMS_DB");
            if (!hrmsDbFolder.exists()) {
                hrmsDbFolder.mkdirs();
            }
            File dataBaseFolder = new File(hrmsDbFolder.getPath() + "/" + "DATA_BASE");
            if (!dataBaseFolder.exists()) {
                dataBaseFolder.mkdirs();
            }
            File databaseBackupFolder = new File(dataBaseFolder.getPath() + "/" + "DatabaseBackup");
            if (!databaseBackupFolder.exists()) {
                databaseBackupFolder.mkdirs();
            }
            // Created beside DatabaseBackup; this method copies nothing into it.
            File databaseFolder = new File(dataBaseFolder.getPath() + "/" + "Database");
            if (!databaseFolder.exists()) {
                databaseFolder.mkdirs();
            }

            // If the files directory is not writable, the folders may exist but no copy is made.
            if (filesDir.canWrite()) {

                // File collapses the doubled slashes, so the source resolves to
                // /data/data/com.hrms.hrmapplication/databases/HRMS.db and the target to
                // <filesDir>/HRMS_DB/DATA_BASE/DatabaseBackup/HRMS.db.
                String currentDBPath = "//data//com.hrms.hrmapplication//databases//HRMS.db";
                String backupDBPath = "//HRMS_DB//DATA_BASE//DatabaseBackup//HRMS.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(filesDir, backupDBPath);

                if (currentDB.exists()) {
                    // Try-with-resources closes both channels even if the transfer throws; opening
                    // the output stream truncates any earlier backup, so each launch replaces the
                    // previous copy.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies src.size() bytes starting at position 0 of the source, giving a
                        // byte-for-byte snapshot of the file as it is at this moment.
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception e) {

            // Any I/O or security failure is only printed; the screen still opens without a
            // backup.
            e.printStackTrace();

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ib_downloadMaster:
                if (Internet.isAvailable(this))
                {
                    // The check runs on the UI thread before any dialog, so it reflects the local
                    // tables as they are when the button is tapped.
                    isMasterTablesDownloaded=baseService.checkIsAllMasterTablesDownloaded();
                    if (isMasterTablesDownloaded<=0) {
                        new DownloadEmplMaster().execute();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setTitle("Alert :");
                        alertDialog.setMessage("ಈಗಾಗಲೇ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ ನೀವು ಮತ್ತೊಮ್ಮೆ ಡೌನ್ಲೋಡ್ ಮಾಡಲು ಬಯಸುತ್ತೀರಿ?");
                        // Both the direct path and the confirmation path start a new
                        // DownloadEmplMaster; a task instance can be executed only once, so one is
                        // created per run.
                        alertDialog.setPositiveButton("ಹೌದು", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                new DownloadEmplMaster().execute();
                            }
                        });
                        alertDialog.setNegativeButton("ಇಲ್ಲ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }
                }

                else
                    showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ, ದಯವಿಟ್ಟು ಇಂಟರ್ನೆಟ್ ಆನ್ ಮಾಡಿ");
                break;

            case R.id.ib_aadhaarrejected:
                // Opens the rejected-Aadhaar screen without any network check; the three identity
                // extras are forwarded unchanged.
                Intent intent = new Intent(this, AadaharRejected.class);
                intent.putExtra("DDOID", mDDOWCODEID);
                intent.putExtra("DDO_EMPLOYEENAME", mUserEmployee);
                intent.putExtra("Subordinate", mSubordinate);

                startActivity(intent);
                break;

            case R.id.ib_rejecteddownloadMaster:
                if (Internet.isAvailable(this))
                {
                    // Unlike the master download, this never asks for confirmation; every run
                    // upserts records through ParseDownloadRejectedEmployee.
                    new DownloadRejectedEmployees().execute();
                }

                else
                    showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಪರಿ\u0cd5ಕ್ಷಿಸಿ");
                break;

            case R.id.ib_Download:

                Intent i = new Intent(this, CropMain.class);
                i.putExtra("DDOID", mDDOWCODEID);
                i.putExtra("DDO_EMPLOYEENAME", mUserEmployee);
                i.putExtra("Subordinate", mSubordinate);
                startActivity(i);
                break;
            case R.id.ib_Crop_details:

                // Only the first record's IsDataCollected flag decides the branch: "N" (any case)
                // opens AadharScan with the identity extras, any other value shows the alert, and
                // a null list does nothing.
                isEmpmasterdownloaded = baseService.getAllEmploeeDetails();

                if (isEmpmasterdownloaded != null) {
                    if(isEmpmasterdownloaded.get(0).getIsDataCollected().equalsIgnoreCase("N")) {

                        Intent intent1 = new Intent(getApplicationContext(), AadharScan.class);
                        intent1.putExtra("DDOID", mDDOWCODEID);
                        intent1.putExtra("DDO_EMPLOYEENAME", mUserEmployee);
                        intent1.putExtra("Subordinate", mSubordinate);

                        startActivity(intent1);
                    }
                    else
                    {

                        showAlertOk("ನೀವು HRMS ನೌಕರರ ಡೇಟಾವನ್ನು ಡೌನ್ಲೋಡ್ ಮಾಡಿಲ್ಲ.");
                    }
                }
                break;
            case R.id.ib_UploadCollectedDetails:
                if(Internet.isAvailable(this))
                {
                    // The pending records are loaded here, on the UI thread, and the upload task
                    // reads this same field; the task is started even when the list is null.
                    employeeaadharlist = baseService.getAllEmpAadhardtlForUpload();
                    if (employeeaadharlist != null)
                    {
                        // Only the first record's address is encoded; with Base64.DEFAULT the
                        // output is wrapped every 76 characters and ends with a newline, and
                        // finalAddress is not read by the upload XML, which sends getAddress() as
                        // is.
                        String address=employeeaadharlist.get(0).getAddress();
                        try {
                                String compressed = Base64.encodeToString(address.getBytes("UTF-8"), Base64.DEFAULT);
                                System.out.println("Compressed"+compressed);
                                Log.i("Base 64 ", compressed);
                                finalAddress=compressed;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    new UploadEmployeeAadharData().execute();

                }
                else {
                    showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಪರಿ\u0cd5ಕ್ಷಿಸಿ");
                }
                break;

        }
    }

    private class UploadEmployeeAadharData extends AsyncTask<String, Void, String>
    {
        /**
         * A non-cancelable progress dialog stays up until onPostExecute dismisses it, which blocks
         * further taps during the upload.
         */
        private ProgressDialog dialog = new ProgressDialog(Homepage.this);
        String strResult;
        @Override
        protected void onPreExecute() {
            dialog.setMessage("ಡೇಟಾ ಅಪ್ಲೋಡ್ ಆಗುತ್ತಿದೆ, ದಯವಿಟ್ಟು ನಿರೀಕ್ಷಿಸಿ..");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Starting from "" rather than null lets the first successful reply set "Success";
                // if the list is non-null but empty the loop never runs, the result stays "" and
                // onPostExecute matches no branch, so only the dialog closes.
                strResult = "";
                // The instance is created with the activity and then dropped; only its
                // constructor's effects remain.
                new SoapProxy(Homepage.this);
                if (employeeaadharlist != null) {
                    for (AadhaarDetails aadhardata : employeeaadharlist)
                    {
                        // One XML document and one POST per record, so a failure on one record
                        // does not stop the remaining records from being sent.
                        String xmlnewRequest = createUploadEmployeeAadharXML(aadhardata);

                        // A null reply throws on contains, which the outer catch turns into a null
                        // result and so into the failure alert.
                        String reply =restClient.doPostUrlAad("api/HRMSAPI/SynchEmployeeAadharDetails",xmlnewRequest);

                        if (reply.contains("Successfully Saved")) {
                            // a later record's success does not hide an earlier record's failure
                            if (strResult != null && !strResult.equals("User Deactivated"))
                                strResult = "Success";
                            // Only records the server confirmed are marked in the local table;
                            // records with any other reply stay pending for the next upload.
                            baseService.updateEmployeeAadharStatus(aadhardata);
                        }
                        else if (reply.contains("User Deactivated")) {
                            // Trace of three replies: success sets "Success", "User Deactivated"
                            // replaces it, and a later success leaves it because the guard above
                            // skips the overwrite; any other reply sets null, which then wins
                            // unless a later reply is "User Deactivated".
                            strResult = "User Deactivated";
                        } else
                            strResult = null;
                    }
                } else
                    strResult = "No Data";

            } catch (Exception e) {
                e.printStackTrace();
                strResult = null;
            }
            return strResult;
        }

        @Override
        protected void onPostExecute(final String result) {
            dialog.dismiss();
            // Reads the task field rather than the result parameter; they hold the same value
            // because doInBackground returns that field.
            if (strResult != null) {
                // Checked before "No Data" and "User Deactivated", so a contains match on
                // "Success" takes priority.
                if (strResult.contains("Success")) {
                    showAlertOk("ಡೇಟಾ ಅಪ್ಲೋಡ್ ಯಶಸ್ವಿಯಾಗಿ ..");
                } else if (strResult.equalsIgnoreCase("No Data")) {
                    showAlertOk("ಮಾಹಿತಿ ಇಲ್ಲ");
                }
                else if (strResult.equalsIgnoreCase("User Deactivated"))  {
                    showAlertOk("ಬಳಕೆದಾರರನ್ನು ನಿಷ್ಕ್ರಿಯಗೊಳಿಸಲಾಗಿದೆ");
                }
            }
            else
                showAlertOk("ಡೇಟಾ ಅಪ್ಲೋಡ್ ವಿಫಲವಾಗಿದೆ. ದಯವಿಟ್ಟು ಪುನಃ ಪ್ರಯತ್ನಿಸಿ");
        }

    }

    private class DownloadEmplMaster extends AsyncTask<String, Void, String> {


        Integer tableCount=0;
        /**
         * Holds the raw server reply first and is then replaced with one of the status words that
         * onPostExecute tests.
         */
        String strResult = new String();
        private ProgressDialog dialog = new ProgressDialog(Homepage.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("ನೌಕರರ ವಿವರಗಳನ್ನು ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗುತ್ತಿದೆ\nದಯವಿಟ್ಟು ಕಾಯಿರಿ...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {


                new SoapProxy(Homepage.this);
                new Parser(Homepage.this);

                // The reply is compared as text: exact keywords (ignoring case) come first, then
                // substring tests, so a JSON body containing "Table" is parsed even if it also
                // contains "User Deactivated".
                strResult=restClient.doGetMasters("api/HRMSAPI/GetDDOEmployeeData?ddocode="+mDDOWCODEID);
                // A "NoUpdates" reply is left as is; none of the onPostExecute branches match it,
                // so the dialog closes with no message.
                if (!strResult.equalsIgnoreCase("NoUpdates")) {
                    if (strResult.equalsIgnoreCase("Failure")) {
                        strResult = "InternetconectionProblem";
                    } else if (strResult.equalsIgnoreCase("Failed")) {

                        strResult = "UserName does not exists!";

                    }

                    else if (strResult.equalsIgnoreCase("No Data")) {
                        strResult = "No Data";
                    } else if (strResult.contains("Table")) {

                        System.out.println(strResult);
                        // Parsing also writes every record to the database, so the local tables
                        // change before "Success" is reported; an empty "Table" array still
                        // reports "Success" and leaves the existing rows untouched.
                        empmasterlist = ParseDownloadEmployeeDetails(strResult);
                        strResult = "Success";
                    }

                    else if (strResult.contains("User Deactivated")) {
                        strResult = "User Deactivated";
                    }

                    else
                        strResult = "No data";

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including one thrown inside the parser's database calls, ends as
                // "Error", which the UI shows as the no-internet alert.
                strResult = "Error";
            }
            return strResult;

        }

        @Override
        protected void onPostExecute(final String result) {
            dialog.dismiss();
            // The first three cases show a toast and then the same alert, so all three look like
            // one failure to the user.
            if (strResult.equals("Error")) {
                Toast.makeText(Homepage.this, "Internet Connection unavailable", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ ..");
            } else if (strResult.equals("InternetconectionProblem")) {
                Toast.makeText(Homepage.this, "Respond failure", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ ..");

            } else if (strResult.equals("UserName does not exists!")) {
                Toast.makeText(Homepage.this, "Internet Disconnected", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಮತ್ತೆ ಪ್ರಯತ್ನಿಸಿ ..");

            } else if (strResult.contains("Success")) {
                showAlertOk("ನೌಕರರ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ");
            } else if (strResult.equalsIgnoreCase("No Data")) {
                showAlertOk("ಮಾಹಿತಿ ಇಲ್ಲ.");
            }
            else if (strResult.equalsIgnoreCase("User Deactivated")) {
                showAlertOk("ಬಳಕೆದಾರರನ್ನು ನಿಷ್ಕ್ರಿಯಗೊಳಿಸಲಾಗಿದೆ");
            }
        }
    }


    private class DownloadRejectedEmployees extends AsyncTask<String, Void, String> {


        Integer tableCount=0;
        String strResult = new String();
        private ProgressDialog dialog = new ProgressDialog(Homepage.this);

        @Override
        protected void onPreExecute() {
            dialog.setMessage("ನೌಕರರ ವಿವರಗಳನ್ನು ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗುತ್ತಿದೆ ...\nದಯವಿಟ್ಟು ಕಾಯಿರಿ");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {


                new SoapProxy(Homepage.this);
                new Parser(Homepage.this);

                // Same reply handling as DownloadEmplMaster, but against the rejected-employees
                // endpoint and with upsert parsing instead of clear-and-insert.
                strResult=restClient.doGetMasters("api/HRMSAPI/GetRejectedEmployees?ddocode="+mDDOWCODEID);
                if (!strResult.equalsIgnoreCase("NoUpdates")) {
                    if (strResult.equalsIgnoreCase("Failure")) {
                        strResult = "InternetconectionProblem";
                    } else if (strResult.equalsIgnoreCase("Failed")) {

                        strResult = "UserName does not exists!";

                    }

                    else if (strResult.equalsIgnoreCase("No Data")) {
                        strResult = "No Data";
                    } else if (strResult.contains("Table")) {

                        System.out.println(strResult);
                        // The returned list is empty because the parser stores records only in the
                        // database; the "Success" status does not depend on how many records were
                        // stored.
                        empmasterlist = ParseDownloadRejectedEmployee(strResult);
                        strResult = "Success";
                    }

                    else if (strResult.contains("User Deactivated")) {
                        strResult = "User Deactivated";
                    }

                    else
                        strResult = "No data";

                }
            } catch (Exception e) {
                e.printStackTrace();
                strResult = "Error";
            }
            return strResult;

        }

        @Override
        protected void onPostExecute(final String result) {
            dialog.dismiss();
            if (strResult.equals("Error")) {
                Toast.makeText(Homepage.this, "Internet Connection unavailable", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಪರಿ\u0cd5ಕ್ಷಿಸಿ..");
            } else if (strResult.equals("InternetconectionProblem")) {
                Toast.makeText(Homepage.this, "Respond failure", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಪರಿ\u0cd5ಕ್ಷಿಸಿ..");

            } else if (strResult.equals("UserName does not exists!")) {
                Toast.makeText(Homepage.this, "Internet Disconnected", Toast.LENGTH_LONG).show();
                showAlertOk("ಇಂಟರ್ನೆಟ್ ಲಭ್ಯವಿಲ್ಲ. ದಯವಿಟ್ಟು ಪರಿ\u0cd5ಕ್ಷಿಸಿ..");

            } else if (strResult.contains("Success")) {
                showAlertOk("ತಿರಸ್ಕರಿಸಿದ ಆಧಾರ್ ವಿವರಗಳನ್ನು ಯಶಸ್ವಿಯಾಗಿ ಡೌನ್ಲೋಡ್ ಮಾಡಲಾಗಿದೆ..");
            } else if (strResult.equalsIgnoreCase("No Data")) {
                showAlertOk("ಮಾಹಿತಿ ಇಲ್ಲ.");
            }
            else if (strResult.equalsIgnoreCase("User Deactivated")) {
                showAlertOk("ಬಳಕೆದಾರರನ್ನು ನಿಷ್ಕ್ರಿಯಗೊಳಿಸಲಾಗಿದೆ");
            }
        }
    }

    /**
     * Parses the "Table" array and stores each record as it is read, so rows parsed before a
     * malformed entry stay in the database and the partly filled list is returned; a body that is
     * not a JSON object returns null.
     */
    private List<DownloadEmployeeDetails> ParseDownloadEmployeeDetails(String strJson) {

        List<DownloadEmployeeDetails> employeeDetailsList = null;

        try {

            JSONObject json = new JSONObject(strJson);
            // getJSONArray throws JSONException when "Table" is missing or not an array, so that
            // case goes to the catch and yields null.
            JSONArray tableDetailsJsonArray = json.getJSONArray("Table");

            if (tableDetailsJsonArray != null) {
                employeeDetailsList = new ArrayList<DownloadEmployeeDetails>();
                for (int i = 0; i < tableDetailsJsonArray.length(); i++) {
                    DownloadEmployeeDetails download = new DownloadEmployeeDetails();
                    JSONObject jsonObject = tableDetailsJsonArray.getJSONObject(i);
                    // getString throws for any missing key, which ends the loop at that record;
                    // the server's "Status" field is stored as the rejected status.
                    download.setDDO_Code(jsonObject.getString("DDO_Code"));
                    download.setKGID_NO(jsonObject.getString("KGID_NO"));
                    download.setEmployee_Name(jsonObject.getString("Employee_Name"));
                    download.setGender(jsonObject.getString("Gender"));
                    download.setDOB(jsonObject.getString("DOB"));
                    download.setFatherName((jsonObject.getString("FatherName")));
                    download.setHusband_WifeName((jsonObject.getString("Husband_WifeName")));
                    download.setDepartmentName((jsonObject.getString("DepartmentName")));
                    download.setDesignationName((jsonObject.getString("DesignationName")));
                    download.setMobileNo((jsonObject.getString("MobileNo")));
                    download.setRejectedStatus((jsonObject.getString("Status")));

                    employeeDetailsList.add(download);

                    // Existing rows are cleared before the first record is stored
                    if (i == 0)
                        baseService.deleteEmployeeDetails(download);

                    baseService.insertEmployeesDetails(download);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return employeeDetailsList;

    }

    /**
     * Upserts rejected records: each entry is marked as not collected and not uploaded, then
     * updated if BaseService reports it already exists or inserted otherwise; entries are never
     * added to the returned list.
     */
    private List<DownloadEmployeeDetails> ParseDownloadRejectedEmployee(String strJson) {

        List<DownloadEmployeeDetails> employeeDetailsList = null;

        try {

            JSONObject json = new JSONObject(strJson);
            JSONArray tableDetailsJsonArray = json.getJSONArray("Table");

            if (tableDetailsJsonArray != null) {
                employeeDetailsList = new ArrayList<DownloadEmployeeDetails>();
                for (int i = 0; i < tableDetailsJsonArray.length(); i++) {
                    DownloadEmployeeDetails download = new DownloadEmployeeDetails();
                    JSONObject jsonObject = tableDetailsJsonArray.getJSONObject(i);
                    download.setDDO_Code(jsonObject.getString("DDO_Code"));
                    download.setKGID_NO(jsonObject.getString("KGID_NO"));
                    download.setEmployee_Name(jsonObject.getString("Employee_Name"));
                    download.setGender(jsonObject.getString("Gender"));
                    download.setDOB(jsonObject.getString("DOB"));
                    download.setFatherName((jsonObject.getString("FatherName")));
                    download.setHusband_WifeName((jsonObject.getString("Husband_WifeName")));
                    download.setDepartmentName((jsonObject.getString("DepartmentName")));
                    download.setDesignationName((jsonObject.getString("DesignationName")));
                    download.setMobileNo((jsonObject.getString("MobileNo")));
                    download.setRejectedStatus((jsonObject.getString("Status")));
                    // Resetting both flags to "N" puts a rejected record back into the
                    // collect-and-upload cycle.
                    download.setIsDataCollected("N");
                    download.setIsUploaded("N");

                    // A positive count means a matching row already exists, so the record is
                    // updated in place rather than duplicated.
                    long issavedata=baseService.isDataExist(download);

                    if(issavedata>0)
                    {
                        // The second argument is the flag value passed along with the record; the
                        // insert branch relies on the flags set above instead.
                        baseService.UpdateEmployeesDetails(download,"N");
                    }
                    else
                    {
                        long id = baseService.insertEmployeesDetails(download);
                        System.out.println(id);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return employeeDetailsList;

    }

    private void showAlertOk(String message) {
        // A single-button alert: the button's listener is empty because an AlertDialog button
        // dismisses the dialog by itself, and touches outside are ignored so only the button or
        // back closes it.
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

    /**
     * Builds one upload document per record, shaped as
     * <NewDataSet><Employee_Aadhar_Details>…</Employee_Aadhar_Details></NewDataSet> with one child
     * element per field in a fixed order.
     */
    private String createUploadEmployeeAadharXML(AadhaarDetails aadhardetails)
    {
        String EmpDetailsXML = "";
        // startDocument is never called, so the output has no XML declaration and begins directly
        // with <NewDataSet>.
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        try {
            serializer.setOutput(writer);
            serializer.startTag("", "NewDataSet");

                serializer.startTag("", "Employee_Aadhar_Details");

                serializer.startTag("", "kgidno");
                serializer.text(aadhardetails.getEmployeeID());
                serializer.endTag("", "kgidno");

                serializer.startTag("", "ddocode");
                // Concatenating with "" turns a null getter result into the text "null", so a
                // missing field is sent as that word instead of as an empty element.
                serializer.text(""+aadhardetails.getDDOCode());
                serializer.endTag("", "ddocode");

                serializer.startTag("", "aadharName");
                serializer.text(""+aadhardetails.getAadharName());
                serializer.endTag("", "aadharName");

                serializer.startTag("", "gender");
                serializer.text(""+aadhardetails.getGender());
                serializer.endTag("", "gender");

                serializer.startTag("", "dob");
                serializer.text(""+aadhardetails.getDob());
                serializer.endTag("", "dob");

                serializer.startTag("", "mobileNumber");
                serializer.text(""+aadhardetails.getMobile());
                serializer.endTag("", "mobileNumber");

                serializer.startTag("", "address1");
                serializer.text(""+aadhardetails.getAddress());
                serializer.endTag("", "address1");

                serializer.startTag("", "address2");
                serializer.text(""+aadhardetails.getAddress2());
                serializer.endTag("", "address2");

                serializer.startTag("", "address3");
                serializer.text(""+aadhardetails.getAddress3());
                serializer.endTag("", "address3");

                serializer.startTag("", "city");
                serializer.text(""+aadhardetails.getCity());
                serializer.endTag("", "city");

                serializer.startTag("", "pincode");
                serializer.text(""+aadhardetails.getPincode());
                serializer.endTag("", "pincode");

                serializer.startTag("", "photo");
                serializer.text(""+aadhardetails.getImageView());
                serializer.endTag("", "photo");

                serializer.startTag("", "signatureCert");
                serializer.text(""+aadhardetails.getS());
                serializer.endTag("", "signatureCert");

                serializer.startTag("", "updatedBy");
                serializer.text(""+aadhardetails.getUpdatedby());
                serializer.endTag("", "updatedBy");

                serializer.startTag("", "updatedStatus");
                // updatedStatus is always sent as "Y", whatever the record holds.
                serializer.text("Y");
                serializer.endTag("", "updatedStatus");

                serializer.startTag("", "aadharNo");
                serializer.text(""+aadhardetails.getAadharNo());
                serializer.endTag("", "aadharNo");

                serializer.startTag("", "houseNo");
                serializer.text(""+aadhardetails.getHouseNo());
                serializer.endTag("", "houseNo");

                serializer.startTag("", "Status");
                serializer.text(""+aadhardetails.getRejectedStatus());
                serializer.endTag("", "Status");

                serializer.startTag("", "RationCardNo");
                serializer.text(""+aadhardetails.getRation_CardNo());
                serializer.endTag("", "RationCardNo");

                serializer.startTag("", "SubordinateCode");
                serializer.text(""+aadhardetails.getSubordinate_ID());
                serializer.endTag("", "SubordinateCode");

                serializer.endTag("", "Employee_Aadhar_Details");

            serializer.endTag("", "NewDataSet");
            // endDocument flushes the serializer into the StringWriter; reading the writer before
            // this call could return incomplete XML.
            serializer.endDocument();

            EmpDetailsXML = writer.toString();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Xml File not created", Toast.LENGTH_LONG).show();
        }

        return EmpDetailsXML;
    }

}
