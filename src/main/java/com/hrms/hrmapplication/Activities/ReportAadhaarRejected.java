/*
 * Lists the employees that BaseService.getAllRejectedEMployeedetails returns for the DDO id and
 * employee name from the launching Intent, one table row each. Tapping a listed mobile number lets
 * the user dial it after a confirmation dialog. onCreate reads the extras, fetches the list and
 * passes it to createTable. createTable rebuilds the table from scratch and hides it when there is
 * nothing to show. The back button sends the same three extras to CropMain, so the menu keeps its
 * context.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;
import com.hrms.hrmapplication.appDataBase.BaseService;

import java.util.ArrayList;
import java.util.List;

public class ReportAadhaarRejected extends AppCompatActivity implements View.OnClickListener {
    TableLayout tableReportList, tableLayoutReportList;
    Button btnback;
    String mDDOWCODEID, mUserEmployee, mSubordinate;
    BaseService baseService = new BaseService(this);
    List<DownloadEmployeeDetails> lstemployeelst = new ArrayList<>();
    List<String> lstVillageName = new ArrayList<>();
    TextView tv_district, tv_taluk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_aadhaar_rejected);
        tableLayoutReportList = (TableLayout) findViewById(R.id.tableLayoutReportList);
        // Stays hidden until createTable has a non-empty list to show.
        tableLayoutReportList.setVisibility(View.GONE);
        tableReportList = (TableLayout) findViewById(R.id.tableReportList);
        btnback = (Button) findViewById(R.id.btnBack);

        Intent intent = getIntent();
        mDDOWCODEID = intent.getStringExtra("DDOID");
        mUserEmployee = intent.getStringExtra("DDO_EMPLOYEENAME");
        mSubordinate = intent.getStringExtra("Subordinate");

        btnback.setOnClickListener(this);
        lstemployeelst = baseService.getAllRejectedEMployeedetails(mDDOWCODEID,mUserEmployee);
        // Both branches reach createTable; a null result takes the same hide-and-clear path as an
        // empty list.
        if (lstemployeelst != null) {
            createTable(lstemployeelst);
        }
        else{
            createTable(null);
        }
    }

    /**
     * Empty and does not call super, so system back is ignored and btnBack is the only exit to
     * CropMain.
     */
    @Override
    public void onBackPressed() {
    }

    private void createTable(List<DownloadEmployeeDetails> lst) {
        // The table is made visible first and hidden again below when lst is null or empty.
        // removeAllViews means a repeated call replaces rows rather than appending them.
        tableLayoutReportList.setVisibility(View.VISIBLE);
        tableReportList.removeAllViews();
        if (lst != null) {
            if (lst.size() > 0) {

                // The header comes from the same row layout as the data rows, so its four columns
                // line up with theirs. Green background and white text set it apart.
                TableRow rowHeader = (TableRow) getLayoutInflater().inflate(R.layout.tablerowaadhaarrejected, null, false);
                TextView textView1 = (TextView) rowHeader.findViewById(R.id.textView1);
                TextView textView2 = (TextView) rowHeader.findViewById(R.id.textView2);
                TextView textView3 = (TextView) rowHeader.findViewById(R.id.textView3);
                TextView textView4 = (TextView) rowHeader.findViewById(R.id.textView4);

                textView1.setSingleLine(false);
                textView2.setSingleLine(false);
                textView3.setSingleLine(false);
                textView4.setSingleLine(false);

                textView1.setBackgroundColor(Color.parseColor("#689F38"));
                textView2.setBackgroundColor(Color.parseColor("#689F38"));
                textView3.setBackgroundColor(Color.parseColor("#689F38"));
                textView4.setBackgroundColor(Color.parseColor("#689F38"));

                textView1.setText("Sl No.");
                textView2.setText("KGID_NO");
                textView3.setText("Employee Name");
                textView4.setText("Mobile Number");

                textView1.setTextColor(Color.WHITE);
                textView2.setTextColor(Color.WHITE);
                textView3.setTextColor(Color.WHITE);
                textView4.setTextColor(Color.WHITE);

                tableReportList.addView(rowHeader);

                // Rows follow list order and the serial column shows i + 1, so a list of 5
                // employees is numbered 1 to 5.
                for (int i = 0; i < lst.size(); i++) {
                    TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.tablerowaadhaarrejected, null, false);
                    TextView tv1 = (TextView) row.findViewById(R.id.textView1);
                    TextView tv2 = (TextView) row.findViewById(R.id.textView2);
                    TextView tv3 = (TextView) row.findViewById(R.id.textView3);
                    TextView mobile = (TextView) row.findViewById(R.id.textView4);

                    tv1.setSingleLine(false);
                    tv2.setSingleLine(false);
                    tv3.setSingleLine(false);
                    mobile.setSingleLine(false);

                    tv1.setBackgroundColor(Color.WHITE);
                    tv2.setBackgroundColor(Color.WHITE);
                    tv3.setBackgroundColor(Color.WHITE);
                    mobile.setBackgroundColor(Color.WHITE);

                    // Only the name column gets a fixed width, 220 pixels; with single-line mode
                    // off, long names wrap inside it.
                    tv3.setWidth(220);

                    tv1.setText((i + 1) + "");
                    tv2.setText(lst.get(i).getKGID_NO());
                    // Only the name is trimmed; the KGID and mobile values are shown as returned.
                    tv3.setText(lst.get(i).getEmployee_Name().trim());
                    mobile.setText(lst.get(i).getMobileNo());

                    // Tapping the mobile number asks for confirmation, then opens the dialer
                    mobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // tv2 and mobile are locals of this loop pass. Each row's listener
                            // therefore reads its own KGID and number when tapped, not those of
                            // the last row built.
                            AlertDialog.Builder builder = new AlertDialog.Builder(ReportAadhaarRejected.this);
                            builder.setTitle("ಸೂಚನೆ :");
                            builder.setMessage(tv2.getText().toString() + " - " + mobile.getText().toString() + ".ನೀವು ಫೋನ್ ಮಾಡಲು ಬಯಸುವಿರಾ?");
                            builder.setPositiveButton("ಹೌದು", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in, and the user still places the call. The
                                            // number is trimmed before the tel: URI is built.
                                            Intent inte = new Intent(Intent.ACTION_DIAL);
                                            inte.setData(Uri.parse("tel:" + mobile.getText().toString().trim()));
                                            startActivity(inte);
                                        }
                                    });
                            builder.setNegativeButton("ಇಲ್ಲ",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Action for 'NO' Button
                                            dialog.cancel();
                                        }
                                    });
                            // The dialog cannot be cancelled, so it closes only through one of its
                            // two buttons.
                            builder.setCancelable(false);
                            builder.show();
                        }
                    });

                    tableReportList.addView(row);
                }
            } else {
                // An empty list hides and clears the table, just as null does in the outer else.
                tableLayoutReportList.setVisibility(View.GONE);
                tableReportList.removeAllViews();
            }
        } else {
            tableLayoutReportList.setVisibility(View.GONE);
            tableReportList.removeAllViews();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                // Returns to CropMain with the same extras this screen received.
                // FLAG_ACTIVITY_CLEAR_TOP closes this screen when CropMain is already below it in
                // the task.
                Intent in = new Intent(getApplicationContext(),CropMain.class);
                in.putExtra("DDOID",mDDOWCODEID);
                in.putExtra("DDO_EMPLOYEENAME",mUserEmployee);
                in.putExtra("Subordinate",mSubordinate);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
        }

    }
}
