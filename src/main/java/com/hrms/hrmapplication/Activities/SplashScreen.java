/*
 * Shows the splash layout, asks once for five runtime permissions if any are missing, copies the
 * app's SQLite database file into a backup folder, and after three seconds moves on to the login
 * screen. The permission request is asynchronous, so the backup and the delayed hand-off both run
 * without waiting for the user's answer. The answer arrives in onRequestPermissionsResult, which
 * shows a toast and, when location was refused and Android offers a rationale, shows a dialog that
 * asks again.
 */
package com.hrms.hrmapplication.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SplashScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds before the Login activity starts: 3000 ms, or three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Identifies this activity's permission request so the callback can tell its answer apart from
     * others.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Created when the activity is constructed. It is used only to open the database when a
     * permission is missing.
     */
    BaseService baseService = new BaseService(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // If any of the five permissions is not granted, the database is opened and the request is
        // shown. Because the request does not block, the code below runs straight away.
        if(!checkPermission())
        {
            baseService.openDataBase();
            requestPermission();
        }


        // Runs on every launch, whether or not storage permission has been granted yet.
        backupDatabase();


        // Posted to the main thread. Login starts after the delay whatever the permission answer
        // was, and finish() takes the splash screen off the back stack so Back does not return to
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent I = new Intent(SplashScreen.this, Login.class);
                startActivity(I);
                finish();

            }
        }, SPLASH_TIME_OUT);



    }

    // Backs up the app database to the app's private storage.
    private void backupDatabase() {
        // Creates the folder tree filesDir/HRMS_DB/DATA_BASE with the subfolders DatabaseBackup
        // and Database. mkdirs also creates any missing parents.
        try {
            File filesDir = getFilesDir();
            File data = Environment.getDataDirectory();

            File hrmsDbFolder=new File(filesDir+"/HRMS_DB");
            if (!hrmsDbFolder.exists())
                hrmsDbFolder.mkdirs();
            File dataBaseFolder=new File(hrmsDbFolder.getPath()+"/DATA_BASE");
            if (!dataBaseFolder.exists())
                dataBaseFolder.mkdirs();

            File databaseBackupFolder=new File(dataBaseFolder.getPath()+"/DatabaseBackup");
            if (!databaseBackupFolder.exists())
                databaseBackupFolder.mkdirs();
            File databaseFolder=new File(dataBaseFolder.getPath()+"/Database");
            if (!databaseFolder.exists())
                databaseFolder.mkdirs();
            if (filesDir.canWrite()) {
                // The source path is resolved under Environment.getDataDirectory(). java.io.File
                // collapses the doubled slashes, so with data at /data the source becomes
                // /data/data/com.hrms.hrmapplication/databases/HRMS.db.
                String currentDBPath = "//data//" +"com.hrms.hrmapplication"+"//databases//" +"HRMS.db";
                String backupDBPath = "//HRMS_DB//DATA_BASE//DatabaseBackup//HRMS.db";
                File currentDB = new File(data, currentDBPath);
                // The backup always has the same name, so each launch overwrites the previous
                // copy.
                File backupDB = new File(filesDir, backupDBPath);

                // On a first run, before the database file exists, nothing is copied.
                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Copies src.size() bytes starting at position 0. FileOutputStream has
                        // already truncated any old backup, and try-with-resources closes both
                        // channels even if the copy fails.
                        dst.transferFrom(src, 0, src.size());
                    }

                }
            }
        } catch (Exception e) {
            // A failed backup is only printed, and the splash flow continues to Login.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when all five permissions are granted. One missing grant makes it false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        return (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED && result4 == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // The order of this array matters, because the callback reads the results by index in this
        // same order.
        ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION, CAMERA,READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE,READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The results array is empty when the request is interrupted. Otherwise indexes 0
                // to 4 match location, camera, read storage, write storage and phone state.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0]== PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1]==PackageManager.PERMISSION_GRANTED;
                    boolean readexternal = grantResults[2]==PackageManager.PERMISSION_GRANTED;
                    boolean writeexternal = grantResults[3]==PackageManager.PERMISSION_GRANTED;
                    boolean phoneread = grantResults[4]==PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted && cameraAccepted && readexternal && writeexternal && phoneread)
                        Toast.makeText(this, "Permissions granted, now you can access the location and camera", Toast.LENGTH_LONG).show();
                    else {
                        Toast.makeText(this, "Permission denied", Toast.LENGTH_LONG).show();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only the location rationale decides whether the explanatory dialog
                            // appears, even when a different permission was the one refused.
                            if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Asks again with the same request code, so the new
                                                    // answer comes back to this method.
                                                    requestPermissions(new String[]{ACCESS_FINE_LOCATION,CAMERA,READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE,READ_PHONE_STATE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                // Returns straight after showing the dialog. This has the same
                                // effect as the break below, since nothing follows the switch.
                                return;
                            }
                        }

                    }
                }


                break;
        }
    }

    /**
     * The Cancel button has no listener, so it only closes the dialog and the permissions stay as
     * they are.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(SplashScreen.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

}
