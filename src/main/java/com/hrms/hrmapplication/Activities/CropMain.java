/*
 * Shows a menu of four report buttons and a back button, and one onClick listener handles every
 * click. onCreate reads three extras from the launching Intent into fields. Each Intent this
 * screen starts carries those same values, so every report screen and the home page get the same
 * DDO id, employee name and subordinate value. Every launch adds FLAG_ACTIVITY_CLEAR_TOP, so if
 * the target is already in the task, it is brought forward and the activities above it are closed.
 */
package com.hrms.hrmapplication.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.R;

public class CropMain extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each is read once in onCreate. If the launching Intent lacked the extra, the field is null
     * and is passed on as null.
     */
    String mDDOWCODEID,mUserEmployee,mSubordinate;
    int mSeasonCode;
    int mYearCode;
    ImageButton ib_uploaded,ib_data_collected,ib_datanotcollected,ib_Rejectedcollected;

    Button btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_main);

        Intent intent = getIntent();
        mDDOWCODEID = intent.getStringExtra("DDOID");
        mUserEmployee = intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate = intent.getStringExtra("Subordinate");

        ib_uploaded = (ImageButton) findViewById(R.id.ib_uploaded);
        ib_uploaded.setOnClickListener(this);

        ib_data_collected = (ImageButton) findViewById(R.id.ib_data_collected);
        ib_data_collected.setOnClickListener(this);

        ib_datanotcollected = (ImageButton) findViewById(R.id.ib_datanotcollected);
        ib_datanotcollected.setOnClickListener(this);

        ib_Rejectedcollected = (ImageButton) findViewById(R.id.ib_Rejectedcollected);
        ib_Rejectedcollected.setOnClickListener(this);

        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

    }
    /**
     * Empty and does not call super, so the system back key does nothing here; btn_back is the
     * only way out to Homepage.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        // Buttons map to screens by view id exactly as written: ib_uploaded opens
        // ReportDataCollected and ib_data_collected opens ReportPendingForUpload. Swapping ids in
        // the layout therefore changes which report a button opens.
        switch (view.getId()){
            case R.id.btn_back:
                Intent in = new Intent(CropMain.this,Homepage.class);
                in.putExtra("DDOID",mDDOWCODEID);
                in.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
                in.putExtra("Subordinate",mSubordinate);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
            case R.id.ib_uploaded:
                dataCollectedReport();
                break;
            case R.id.ib_data_collected:
                pendingForUploadReport();
                break;
            case R.id.ib_datanotcollected:
                dataNotCollectedReport();
                break;
            case R.id.ib_Rejectedcollected:
                aadhaarRejectedReport();
                break;
            default:
                break;
        }

    }
    /**
     * The four report launchers build the same three extras under identical keys.
     * ReportAadhaarRejected reads exactly these keys in its onCreate, so renaming one here breaks
     * the hand-off.
     */
    private void aadhaarRejectedReport() {
        Intent inew = new Intent(getApplicationContext(),ReportAadhaarRejected.class);
        inew.putExtra("DDOID",mDDOWCODEID);
        inew.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        inew.putExtra("Subordinate",mSubordinate);
        inew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inew);
    }

    private void dataCollectedReport() {
        Intent inew = new Intent(getApplicationContext(),ReportDataCollected.class);
        inew.putExtra("DDOID",mDDOWCODEID);
        inew.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        inew.putExtra("Subordinate",mSubordinate);
        inew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inew);
    }

    private void pendingForUploadReport() {
        Intent inew = new Intent(getApplicationContext(),ReportPendingForUpload.class);
        inew.putExtra("DDOID",mDDOWCODEID);
        inew.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        inew.putExtra("Subordinate",mSubordinate);
        inew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inew);
    }

    private void dataNotCollectedReport() {
        Intent inew = new Intent(getApplicationContext(),ReportDataNotCollected.class);
        inew.putExtra("DDOID",mDDOWCODEID);
        inew.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        inew.putExtra("Subordinate",mSubordinate);
        inew.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(inew);
    }

}
