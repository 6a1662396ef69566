/*
 * Shows a read-only table of the employees that BaseService.getAllEMployeedetails returns for the
 * DDO id and employee name passed in the launching Intent. Each employee gets one row with a
 * serial number, KGID number, name and an upload or collection status. onCreate reads the three
 * Intent extras, runs the query and hands the result to createTable, which rebuilds the table from
 * scratch. The same three extras are passed on to CropMain when the user leaves through the back
 * button or the system back action, so onCreate must read them before either can fire.
 */
package com.hrms.hrmapplication.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import java.util.ArrayList;
import java.util.List;

public class ReportDataCollected extends AppCompatActivity implements View.OnClickListener {

    TextView tv_district,tv_taluk;

    Button btnback;
    TableLayout tableLayoutReportList;
    TableLayout tableReportList;

    List<String> lstVillageName=new ArrayList<String>();




    /**
     * Extras read from the launching Intent. mDDOWCODEID and mUserEmployee select the rows, and
     * all three are passed on unchanged to CropMain on exit.
     */
    String mUserEmployee,mDDOWCODEID,mSubordinate;


    /**
     * Built during field initialisation with this activity as its argument, which happens before
     * onCreate runs.
     */
    BaseService baseService=new BaseService(this);
    /**
     * Replaced by the query result in onCreate before createTable is called, so this initial empty
     * list is never shown.
     */
    List<DownloadEmployeeDetails> lstemployeelst=new ArrayList<DownloadEmployeeDetails>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_data_collected);

        tableLayoutReportList=(TableLayout)findViewById(R.id.tableLayoutReportList);
        // Kept hidden until createTable decides whether there are rows to show.
        tableLayoutReportList.setVisibility(View.GONE);
        tableReportList=(TableLayout)findViewById(R.id.tableReportList);
        btnback=(Button)findViewById(R.id.btnBack);
        //Get All value from Intent
        Intent intent=getIntent();
        mDDOWCODEID=intent.getStringExtra("DDOID");
        mUserEmployee=intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate=intent.getStringExtra("Subordinate");
        btnback.setOnClickListener(this);


        // A null result is passed on as null, and, like an empty list, it ends with the table
        // container hidden.
        lstemployeelst=baseService.getAllEMployeedetails(mDDOWCODEID,mUserEmployee);

        if (lstemployeelst!=null) {
            createTable(lstemployeelst);

        }
        else {
            createTable(null);
        }

    }


    /**
     * Shows the container and removes every old row first, so calling this again never stacks
     * rows. It then adds one header row plus one row per employee, or hides the container again
     * when the list is null or empty. For example, three employees give four rows: the header,
     * then rows numbered 1 to 3.
     */
    private void createTable(List<DownloadEmployeeDetails> employeeList)
    {



        tableLayoutReportList.setVisibility(View.VISIBLE);
        tableReportList.removeAllViews();
        if(employeeList!=null)
        {

            if (employeeList.size()>0)
            {
                // The header row is inflated from the same row layout as the data rows so the four
                // columns line up. textView1 to textView4 hold serial, KGID, name and status.
                TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.table_row_data_collected, null, false);
                TextView tvheader1 = (TextView) tr.findViewById(R.id.textView1);

                TextView tvheader2 = (TextView) tr.findViewById(R.id.textView2);


                TextView tvheader3 = (TextView) tr.findViewById(R.id.textView3);
                TextView tvheader4 = (TextView) tr.findViewById(R.id.textView4);

                tvheader1.setSingleLine(false);
                tvheader2.setSingleLine(false);
                tvheader3.setSingleLine(false);
                tvheader4.setSingleLine(false);


                tvheader1.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader2.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader3.setBackgroundColor(Color.parseColor("#689F38"));
                tvheader4.setBackgroundColor(Color.parseColor("#689F38"));

                tvheader1.setText("Sl No.");
                tvheader2.setText("KGID_NO");
                tvheader3.setText("Employee Name");


                tvheader4.setText("IsUploaded");


                tvheader1.setTextColor(Color.WHITE);
                tvheader2.setTextColor(Color.WHITE);
                tvheader3.setTextColor(Color.WHITE);
                tvheader4.setTextColor(Color.WHITE);



                tableReportList.addView(tr);

                for (int i = 0; i<employeeList.size(); i++) {

                    TableRow tableRow = (TableRow) getLayoutInflater().inflate(R.layout.table_row_data_collected, null, false);

                    TextView tv1 = (TextView) tableRow.findViewById(R.id.textView1);

                    TextView tv2 = (TextView) tableRow.findViewById(R.id.textView2);


                    TextView tv3 = (TextView) tableRow.findViewById(R.id.textView3);
                    TextView tv4 = (TextView) tableRow.findViewById(R.id.textView4);

                    tv1.setSingleLine(false);
                    tv2.setSingleLine(false);
                    tv3.setSingleLine(false);
                    tv4.setSingleLine(false);

                    tv1.setBackgroundColor(Color.WHITE);
                    tv2.setBackgroundColor(Color.WHITE);
                    tv3.setBackgroundColor(Color.WHITE);
                    tv4.setBackgroundColor(Color.WHITE);
                    // Fixed pixel width for the name column, so with setSingleLine(false) a long
                    // name wraps inside it.
                    tv3.setWidth(220);

                    // The serial number is the 1-based list position, not an id from the data; the
                    // first employee shows 1.
                    tv1.setText((i + 1) + "");
                    tv2.setText(employeeList.get(i).getKGID_NO());
                    // The name is trimmed before display, while the KGID is shown exactly as
                    // returned.
                    tv3.setText(employeeList.get(i).getEmployee_Name().trim());


                    // Upload status is checked before collection status, both case-insensitively,
                    // so a record flagged Y for both shows Uploaded in dark green. If neither flag
                    // is Y, tv4 keeps whatever text the inflated layout gives it.
                    if (employeeList.get(i).getIsUploaded().equalsIgnoreCase("Y")) {
                        tv4.setText("Uploaded");
                        tv4.setTextColor(Color.rgb(0, 100, 0));

                    } else if (employeeList.get(i).getIsDataCollected().equalsIgnoreCase("Y")) {
                        tv4.setText("Data Collected");
                        tv4.setTextColor(Color.BLUE);
                    }


                    tableReportList.addView(tableRow);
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

        // Only btnBack is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (v.getId())
        {
            case R.id.btnBack:

                // Runs the default back handling for this screen, then starts CropMain with the
                // same three extras. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an
                // existing CropMain in the task instead of adding another copy above them.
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
        // Same exit path as the back button, so system back also returns to CropMain with all
        // three extras. Any change to the extras must be made in both places.
        super.onBackPressed();
        Intent startnewActivity=new Intent(getApplicationContext(),CropMain.class);
        startnewActivity.putExtra("DDOID",mDDOWCODEID);
        startnewActivity.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        startnewActivity.putExtra("Subordinate",mSubordinate);
        startnewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startnewActivity);
    }
}
