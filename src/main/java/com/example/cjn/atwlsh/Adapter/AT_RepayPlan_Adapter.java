/*
 * Lists the periods of a repayment plan, one row for each entry of the list given to setmList,
 * which replaces the whole list and repaints every row. onCreateViewHolder builds each row from
 * the plan-item layout and onBindViewHolder fills it by position; rows take no clicks.
 */
package com.example.cjn.atwlsh.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_RepayPlan_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods of a loan's repayment plan: period, due date, amount and status.
 */
public class AT_RepayPlan_Adapter extends RecyclerView.Adapter<AT_RepayPlan_Adapter.ViewHolder> {

    /**
     * Starts empty, so no rows show until setmList is called; the adapter keeps the caller's list,
     * not a copy.
     */
    List<AT_RepayPlan_Entry.DataBean.RepayPlanListBean> mList = new ArrayList<>();

    public void setmList(List<AT_RepayPlan_Entry.DataBean.RepayPlanListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_RepayPlan_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_repay_plan_item, parent, false);
        return new AT_RepayPlan_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AT_RepayPlan_Adapter.ViewHolder holder, int position) {
        // The period number gets the unit 期 appended, so period 3 shows as "3期".
        holder.at_plan_qi.setText(mList.get(position).getPeriod() + "期");
        holder.at_plan_day.setText("" + mList.get(position).getRepayDate());
        // The amount gets the unit 元 appended, so 500.00 shows as "500.00元". The date and status
        // use "" + value, which shows a null as the text "null".
        holder.at_plan_money.setText(mList.get(position).getAmount() + "元");
        holder.at_plan_status.setText("" + mList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView at_plan_qi;
        TextView at_plan_day;
        TextView at_plan_money;
        TextView at_plan_status;

        public ViewHolder(View view) {
            super(view);
            at_plan_qi = view.findViewById(R.id.at_plan_qi);
            at_plan_day = view.findViewById(R.id.at_plan_day);
            at_plan_money = view.findViewById(R.id.at_plan_money);
            at_plan_status = view.findViewById(R.id.at_plan_status);
        }
    }
}
