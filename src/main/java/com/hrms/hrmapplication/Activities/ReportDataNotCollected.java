/*
 * Lists the employees that BaseService.getAllEMployeenotCollected returns for the DDO id and
 * employee name from the launching Intent. Each row shows KGID number, name, serial number and
 * mobile number, and the user can tap a listed mobile number to dial it. onCreate reads the three
 * Intent extras, runs the query and passes the result to createTableDataNotCollected, which
 * rebuilds the table. Tapping a number opens a confirmation dialog whose positive button opens the
 * dialer. The back button and the system back action both return to CropMain with the same three
 * extras.
 */
package com.hrms.hrmapplication.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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

public class ReportDataNotCollected extends AppCompatActivity implements View.OnClickListener {

    TableLayout tableLayoutReportList;
    TableLayout tableReportList;
    Spinner spn_village;

    Button btnback;




    int villagecode;
    String village;
    String status;

    /**
     * Extras read in onCreate. The first two select the rows, and all three are passed on
     * unchanged to CropMain on exit.
     */
    String mUserEmployee,mDDOWCODEID,mSubordinate;
    int mSeasonCode,mYearCode;
    String mUserName;

    /**
     * Nothing changes it, so the header row is always added whenever there is data.
     */
    int tableRowCount=1;


    /**
     * Built during field initialisation with this activity as its argument, before onCreate runs.
     */
    BaseService baseService=new BaseService(this);
    List<DownloadEmployeeDetails> lstemployeelst=new ArrayList<DownloadEmployeeDetails>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_data_not_collected);


        tableLayoutReportList=(TableLayout)findViewById(R.id.tableLayoutReportList);
        tableReportList=(TableLayout)findViewById(R.id.tableReportList);
        // Kept hidden until createTableDataNotCollected decides whether there is data to show.
        tableLayoutReportList.setVisibility(View.GONE);
        btnback=(Button)findViewById(R.id.btnBack);
        Intent intent=getIntent();
        mDDOWCODEID=intent.getStringExtra("DDOID");
        mUserEmployee=intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate=intent.getStringExtra("Subordinate");
        btnback.setOnClickListener(this);

        // A null result is passed on as null, and, like an empty list, it leaves the container
        // hidden.
        lstemployeelst=baseService.getAllEMployeenotCollected(mDDOWCODEID,mUserEmployee);

        if (lstemployeelst!=null) {
            createTableDataNotCollected(lstemployeelst);

        }
        else {
            createTableDataNotCollected(null);
        }


    }


    /**
     * Shows the container and removes all old rows, then for a non-empty list adds a header row
     * followed by one row per employee. A null or empty list hides the container instead. Columns
     * are filled by view id: textView1 holds KGID, textView2 the name, textView3 the 1-based
     * serial and textView4 the mobile number. The header labels are set on the same ids so each
     * label sits above its data.
     */
    private void createTableDataNotCollected(List<DownloadEmployeeDetails> employeeList)
    {


        tableLayoutReportList.setVisibility(View.VISIBLE);
        tableReportList.removeAllViews();


        if(employeeList!=null)
        {
            if (employeeList.size()>0)
            {
                // The header is added once per rebuild, before the loop, because the
                // removeAllViews call above has already dropped any earlier header.
                if (tableRowCount==1)
                {
                    TableRow trheader =(TableRow) getLayoutInflater().inflate(R.layout.table_row_data_not_collected,null,false);
                    TextView tvheader1 =(TextView)trheader.findViewById(R.id.textView1);
                    TextView tvheader2 =(TextView)trheader.findViewById(R.id.textView2);
                    TextView tvheader3 =(TextView)trheader.findViewById(R.id.textView3);
                    TextView tvheader4 =(TextView)trheader.findViewById(R.id.textView4);

                    tvheader1.setSingleLine(false);
                    tvheader2.setSingleLine(false);
                    tvheader3.setSingleLine(false);
                    tvheader4.setSingleLine(false);
                    tvheader1.setBackgroundColor(Color.parseColor("#689F38"));
                    tvheader2.setBackgroundColor(Color.parseColor("#689F38"));
                    tvheader3.setBackgroundColor(Color.parseColor("#689F38"));
                    tvheader4.setBackgroundColor(Color.parseColor("#689F38"));

                    // The labels follow the id mapping of the data rows: Sl No. goes on textView3,
                    // KGID_NO on textView1 and Employee Name on textView2.
                    tvheader3.setText("Sl No.");
                    tvheader1.setText("KGID_NO");
                    tvheader2.setText("Employee Name");



                    tvheader4.setText("Mobile N0.");


                    tvheader1.setTextColor(Color.WHITE);
                    tvheader2.setTextColor (Color.WHITE);
                    tvheader3.setTextColor(Color.WHITE);
                    tvheader4.setTextColor(Color.WHITE);


                    tableReportList .addView(trheader);
                }

                for (int i = 0; i<employeeList.size(); i++) {


                    TableRow tr =(TableRow) getLayoutInflater().inflate(R.layout.table_row_data_not_collected,null,false);
                    TextView tv1 =(TextView)tr.findViewById(R.id.textView1);
                    // tv2 and tv4 are final because the click listener and dialog below read their
                    // text later, when the user taps the number.
                    final TextView tv2 =(TextView)tr.findViewById(R.id.textView2);
                    TextView tv3 =(TextView)tr.findViewById(R.id.textView3);
                    final TextView tv4 =(TextView)tr.findViewById(R.id.textView4);


                    tv1.setSingleLine(false);
                    tv2.setSingleLine(false);
                    tv3.setSingleLine(false);
                    tv4.setSingleLine(false);
                    // Fixed pixel width for the name column; with setSingleLine(false) a long name
                    // wraps inside it.
                    tv2.setWidth(220);
                    tv1.setBackgroundColor(Color.WHITE);
                    tv2.setBackgroundColor(Color.WHITE);
                    tv3.setBackgroundColor(Color.WHITE);
                    tv4.setBackgroundColor(Color.WHITE);

                    tv1.setTextColor(Color.BLACK);
                    tv2.setTextColor(Color.BLACK);
                    tv3.setTextColor(Color.BLACK);
                    tv4.setTextColor(Color.BLACK);
                    tv1.setText(employeeList.get(i).getKGID_NO());
                    tv2.setText(employeeList.get(i).getEmployee_Name().trim());
                    // The serial is the 1-based list position; for example, the third employee in
                    // the list shows 3.
                    tv3.setText(""+(i+1));
                    tv4.setText(employeeList.get(i).getMobileNo());


                    // Only rows with a non-null mobile number get a click listener, so tapping any
                    // other row's number does nothing.
                    if (employeeList.get(i).getMobileNo() !=null)
                    {
                        tv4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ReportDataNotCollected.this);
                                builder.setTitle("Note :");
                                // The message is built when the user taps, from the name and
                                // number currently shown in that row, joined by " - " and followed
                                // by the question.
                                String mmessage= tv2.getText().toString()+" - "+tv4.getText().toString()+".  Do you Want to make a phone call?";
                                builder.setMessage(mmessage);
                                builder.setPositiveButton("ಹೌದು",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {


                                                // ACTION_DIAL opens the dialer with the number
                                                // filled in but does not place the call. The number
                                                // is read again from tv4 and trimmed before it is
                                                // put after tel:.
                                                Intent intent=new Intent(Intent.ACTION_DIAL);
                                                intent.setData(Uri.parse("tel:"+tv4.getText().toString().trim()));
                                                startActivity(intent);
                                            }
                                        });

                                builder.setNegativeButton("ಇಲ್ಲ",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The negative button only closes the dialog; no
                                                // dialer is opened.
                                                dialog.cancel();
                                            }
                                        });

                                // The dialog cannot be cancelled, so it closes only through one of
                                // its two buttons.
                                builder.setCancelable(false);
                                builder.show();
                            }
                        });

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

        // Only btnBack is handled; any other view falls through the switch with no effect.
        switch (v.getId())
        {

            case R.id.btnBack:

                // Runs the default back handling for this screen, then starts CropMain with the
                // three extras. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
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
        // Same exit path as the back button, so both routes give CropMain identical extras. Any
        // change to the extras must be made in both places.
        super.onBackPressed();
        Intent startnewActivity=new Intent(getApplicationContext(),CropMain.class);
        startnewActivity.putExtra("DDOID",mDDOWCODEID);
        startnewActivity.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
        startnewActivity.putExtra("Subordinate",mSubordinate);
        startnewActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startnewActivity);
    }
}
