/*
 * Shows loan market entries as rows that display only the product name. setmList replaces the list
 * and redraws. The listener set through setonItemClick receives the adapter position of the tapped
 * row, checked against NO_POSITION first.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan market products, each with its name and an apply button; a tap on a row reports its
 * position.
 */
public class AT_Loan_Adapter extends RecyclerView.Adapter<AT_Loan_Adapter.ViewHolder> {

    Activity context;
    /**
     * Held by reference, since setmList assigns it without copying. A null list is accepted and
     * shows zero rows.
     */
    List<AT_Loan_Entry.DataBean.LoanMarketBean> mList = new ArrayList<>();

    public AT_Loan_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Loan_Entry.DataBean.LoanMarketBean> mList) {
        this.mList = mList;
        // Redraws every row, because no item-level change is reported.
        notifyDataSetChanged();
    }

    @Override
    public AT_Loan_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_loan_item, parent, false);
        final AT_Loan_Adapter.ViewHolder viewHolder = new AT_Loan_Adapter.ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose data changed since its last layout has no position and is not reported.
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClick.onItemClick(viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Loan_Adapter.ViewHolder holder, int position) {
        // The "" + prefix shows a null name as "null" rather than throwing.
        holder.at_loan_name.setText("" + mList.get(position).getDcName());
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    /**
     * Called without a null check when a row is tapped, so it must be set before the list is
     * shown.
     */
    private AT_Loan_Adapter.onItemClick onItemClick;

    public void setonItemClick(AT_Loan_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_loan_name;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_loan_name = view.findViewById(R.id.at_loan_name);
        }
    }
}
