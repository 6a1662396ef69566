/*
 * Shows a list of employee records in a RecyclerView and reports taps back to the caller. The
 * constructor takes the list and a ClickListener. onCreateViewHolder inflates a row and caches its
 * views in ViewHolder. onBindViewHolder fills those views from the record at that position. A tap
 * on the row hands the position and record to the listener, then rebinds every row.
 */
package com.hrms.hrmapplication.Adaptor;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hrms.hrmapplication.Pojoclass.DownloadEmployeeDetails;
import com.hrms.hrmapplication.R;

import java.util.ArrayList;

public class EmployeeAdaptor extends RecyclerView.Adapter<EmployeeAdaptor.ViewHolder>{

    private Context context;
    /**
     * The constructor replaces this with the caller's own list object rather than a copy, so
     * changes the caller makes show only after a notify call.
     */
    ArrayList<DownloadEmployeeDetails> empllst = new ArrayList<DownloadEmployeeDetails>();

    private EmployeeAdaptor.ClickListener ll_listener;
    /**
     * Holds the position of the last tapped row and starts at -1 before any tap.
     */
    int clickdraw = -1;
    public EmployeeAdaptor(Context context,ArrayList<DownloadEmployeeDetails> empllst,EmployeeAdaptor.ClickListener ll_listener) {
        this.context = context;
        this.empllst = empllst;
        this.ll_listener = ll_listener;
    }

    @NonNull
    @Override
    public EmployeeAdaptor.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.employeemembers_list, parent, false);
        return new EmployeeAdaptor.ViewHolder(view);
    }

    @Override
    public int getItemCount() { return empllst.size(); }

    @Override
    public void onBindViewHolder(@NonNull EmployeeAdaptor.ViewHolder holder, int position) {
        holder.tv_empid.setText(empllst.get(position).getKGID_NO());
        holder.tv_empname.setText(empllst.get(position).getEmployee_Name());
        holder.tv_Fathehusband.setText(empllst.get(position).getFatherName());
        holder.tv_phone.setText(empllst.get(position).getMobileNo());
        holder.tv_desg.setText(empllst.get(position).getDesignationName());

        // Every row gets this fixed colour, so a tapped row looks the same as the others after the
        // rebind.
        holder.ll_rowlist.setBackgroundColor(Color.parseColor("#F3A32A"));
        holder.ll_employeelist_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is recorded, then reported, then every row is rebound; a null listener
                // makes the tap throw.
                clickdraw = position;
                ll_listener.onclick(position,empllst.get(position));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks each child view up once per inflated row, so binding reuses these fields instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_employeelist_item,ll_rowlist;
        TextView tv_empid, tv_empname, tv_Fathehusband,tv_phone,tv_desg;
        public ViewHolder(@NonNull View view) {
            super(view);

            ll_employeelist_item = view.findViewById(R.id.ll_employeelist_item);
            ll_rowlist = view.findViewById(R.id.ll_rowlist);
            tv_empid = view.findViewById(R.id.tv_empid);
            tv_empname = view.findViewById(R.id.tv_empname);
            tv_Fathehusband = view.findViewById(R.id.tv_Fathehusband);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_desg = view.findViewById(R.id.tv_desg);
        }
    }

    /**
     * Implemented by whoever builds the adapter; it receives the tapped row's position and the
     * record at that position.
     */
    public interface ClickListener{
        void onclick(int position, DownloadEmployeeDetails values) ;
    }
}
