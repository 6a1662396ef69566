/*
 * Shows a table of the employees returned by BaseService.getAllNotUploadedetails for the DDO id
 * and employee name from the launching Intent. Each row shows serial number, KGID number, name and
 * whether data has been collected. onCreate reads the three extras, runs the query and passes the
 * list to createTable, which rebuilds the rows from scratch and hides the table when there is
 * nothing to show. The back button and the system back action both return to CropMain with the
 * same extras.
 */
package com.hrms.hrmapplication.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import java.util.ArrayList;
import java.util.List;

public class ReportPendingForUpload extends AppCompatActivity implements View.OnClickListener {

    TextView tv_district,tv_taluk;

    Button btnback;
    TableLayout tableLayoutReportList;
    TableLayout tableReportList;
    Spinner spnVillageName;

    ArrayAdapter<String> adaptorVillageName;

    int selectedDistrictCode;
    int selectedTalukCode;
    int selectedHobliCode;
    int selectedVillageCode;

    int selectedSurveryNo;
    String selectedDistrictName;
    String selectedTalukName;

    List<String> lstVillageName=new ArrayList<String>();

    String status;

    /**
     * Extras read in onCreate. The first two select the rows, and all three are passed on to
     * CropMain on exit.
     */
    String mUserEmployee,mDDOWCODEID,mSubordinate;
    int mSeasonCode,mYearCode;
    String mUserName;

    /**
     * Built during field initialisation with this activity as its argument, before onCreate runs.
     */
    BaseService baseService=new BaseService(this);
    List<DownloadEmployeeDetails> lstemployeelst=new ArrayList<DownloadEmployeeDetails>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pending_for_upload);

        Intent intent=getIntent();
        mDDOWCODEID=intent.getStringExtra("DDOID");
        mUserEmployee=intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate=intent.getStringExtra("Subordinate");

        tableLayoutReportList=(TableLayout)findViewById(R.id.tableLayoutReportList);
        // Kept hidden until createTable decides whether there are rows to show.
        tableLayoutReportList.setVisibility(View.GONE);
        tableReportList=(TableLayout)findViewById(R.id.tableReportList);
        btnback=(Button)findViewById(R.id.btnBack);

        btnback.setOnClickListener(this);


        // A null result is passed on as null, and, like an empty list, it ends with the container
        // hidden.
        lstemployeelst=baseService.getAllNotUploadedetails(mDDOWCODEID,mUserEmployee);

        if (lstemployeelst!=null) {
            createTable(lstemployeelst);

        }
        else {
            createTable(null);
        }

    }

    /**
     * Shows the container and clears every old row first, so a repeat call never stacks rows. It
     * then adds a header row and one row per employee, or hides the container again for a null or
     * empty list. For example, two employees give three rows: the header, then rows 1 and 2.
     */
    private void createTable(List<DownloadEmployeeDetails> employeeList)
    {



        tableLayoutReportList.setVisibility(View.VISIBLE);
        tableReportList.removeAllViews();
        if(employeeList!=null)
        {
            if (employeeList.size()>0)
            {
                TableRow trheader = (TableRow) getLayoutInflater().inflate(R.layout.tablerow_pendingforupload, null, false);
                TextView tvheader1 = (TextView) trheader.findViewById(R.id.textView1);
                TextView tvheader2 = (TextView) trheader.findViewById(R.id.textView2);
                TextView tvheader3 = (TextView) trheader.findViewById(R.id.textView3);
                TextView tvheader4 = (TextView) trheader.findViewById(R.id.textView4);

                tvheader1.setSingleLine(false);
                // Header cells other than the serial label are single-line, while every data cell
                // below may wrap.
                tvheader2.setSingleLine(true);
                tvheader3.setSingleLine(true);
                tvheader4.setSingleLine(true);


                tvheader1.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader2.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader3.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader4.setBackgroundColor(Color.parseColor("#689F38"));

                tvheader1.setText("Sl No.");
                tvheader2.setText("KGID_NO");
                tvheader3.setText("Employee Name");
                tvheader4.setText("Data Collected");



                tvheader1.setTextColor(Color.WHITE);
                tvheader2.setTextColor(Color.WHITE);
                tvheader3.setTextColor(Color.WHITE);
                tvheader4.setTextColor(Color.WHITE);



                tableReportList.addView(trheader);
                for (int i = 0; i<employeeList.size(); i++) {


                    TableRow tr =(TableRow) getLayoutInflater().inflate(R.layout.tablerow_pendingforupload,null,false);
                    TextView tv1 =(TextView)tr.findViewById(R.id.textView1);
                    TextView tv2 =(TextView)tr.findViewById(R.id.textView2);
                    TextView tv3 =(TextView)tr.findViewById(R.id.textView3);
                    TextView tv4 =(TextView)tr.findViewById(R.id.textView4);



                    tv1.setSingleLine(false);
                    tv2.setSingleLine(false);
                    tv3.setSingleLine(false);
                    tv4.setSingleLine(false);
                    tv1.setBackgroundColor(Color.WHITE);
                    tv2.setBackgroundColor(Color.WHITE);
                    tv3.setBackgroundColor(Color.WHITE);
                    tv4.setBackgroundColor(Color.WHITE);
                    tv1.setTextColor (Color.BLACK);
                    tv2.setTextColor(Color.BLACK);
                    tv3.setTextColor(Color.BLACK);
                    tv4.setTextColor(Color.BLACK);
                    // Widths are in pixels: 220 for the name column here, and 50 for the KGID
                    // column below.
                    tv3.setWidth(220);

                    tv1.setText(""+(i+1));
                    // The KGID is trimmed before display, so surrounding spaces do not take up any
                    // of its 50-pixel width.
                    tv2.setText(employeeList.get(i).getKGID_NO().trim());
                    tv2.setWidth(50);
                    tv3.setText(employeeList.get(i).getEmployee_Name().trim());

                    // Status is written only for records whose upload flag is N, in any case. A
                    // collected flag of Y shows Data Collected in blue, and any other value shows
                    // Data Not Collected. For other upload values, tv4 keeps the layout's default
                    // text.
                    if(employeeList.get(i).getIsUploaded().equalsIgnoreCase("N")) {

                        if (employeeList.get(i).getIsDataCollected().equalsIgnoreCase("Y")) {
                            tv4.setText("Data Collected");
                            tv4.setTextColor(Color.BLUE);
                        } else {
                            tv4.setText("Data Not Collected");
                            tv4.setTextColor(Color.BLACK);
                        }

                    }
                    tableReportList.addView(tr);
                }
            }
            else
            {
                tableLayoutReportList.setVisibility(View.GONE);
                tableReportList.removeAllViews();
            }
        }
        else
        {
            tableLayoutReportList.setVisibility(View.GONE);
            tableReportList.removeAllViews();
        }




    }
    @Override
    public void onClick(View v) {

        // Only btnBack is handled; clicks from any other view do nothing.
        switch (v.getId())
        {
            case R.id.btnBack:

                // Runs the default back handling for this screen, then starts CropMain with the
                // three extras. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing
                // CropMain in the task instead of adding another copy above them.
                super.onBackPressed();
                Intent startnewActivity=new Intent(getApplicationContext(),CropMain.class);
                startnewActivity.putExtra("DDOID",mDDOWCODEID);
                startnewActivity.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
                startnewActivity.putExtra("Subordinate",mSubordinate);
                startnewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startnewActivity);
                break;


        }

    }


    //OnBackPress to call the cropactivity
    @Override
    public void onBackPressed() {
        // Same exit path as the back button, so system back also returns to CropMain with
        // identical extras. Changes to the extras must be made in both places.
        super.onBackPressed();
        Intent startnewActivity=new Intent(getApplicationContext(),CropMain.class);
        startnewActivity.putExtra("DDOID",mDDOWCODEID);
        startnewActivity.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        startnewActivity.putExtra("Subordinate",mSubordinate);
        startnewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startnewActivity);
    }
}
