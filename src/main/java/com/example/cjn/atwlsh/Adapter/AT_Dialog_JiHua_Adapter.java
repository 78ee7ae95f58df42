/*
 * Shows the entries of a repayment plan as read-only rows in a dialog list. Each row shows the
 * period number, the repayment amount, the repayment day and a line that splits the amount into
 * principal and interest. setmList swaps in a new list and redraws, and every bind reads its entry
 * again by position.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_trial_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Dialog_JiHua_Adapter extends RecyclerView.Adapter<AT_Dialog_JiHua_Adapter.ViewHolder>{

    Activity context;
    List<AT_trial_Entry.DataBean.LoanInfoBean.RepayPlanListBean> mList = new ArrayList<>();
    public AT_Dialog_JiHua_Adapter(Activity context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference, not a copy. Later changes to that list appear once rows
     * are bound again.
     */
    public void setmList(List<AT_trial_Entry.DataBean.LoanInfoBean.RepayPlanListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Dialog_JiHua_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_dialog_jikua_item,parent, false);
        AT_Dialog_JiHua_Adapter.ViewHolder viewHolder = new AT_Dialog_JiHua_Adapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Dialog_JiHua_Adapter.ViewHolder holder, final int mPosition) {
        holder.mPosition = mPosition;
        // Appends the period suffix to the period number, so period 3 shows as "3期".
        holder.at_dialog_qi.setText(mList.get(mPosition).getPeriod()+"期");
        holder.at_dialog_money.setText(mList.get(mPosition).getRepayMoney()+"元");
        holder.at_dialog_day.setText(mList.get(mPosition).getRepayDay()+"");
        // For a principal of 100 and interest of 5, this shows "含本金100元  利息5元", with two spaces
        // before the interest part.
        holder.at_dialog_text.setText("含本金"+mList.get(mPosition).getPrincipal()+"元  利息"+mList.get(mPosition).getInterest()+"元");

    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows, so the list stays empty rather than failing.
        if (mList != null)
        {
            return mList.size();
        }else
            {
            return 0;
        }
    }

    public interface onItemClick{
        void onItemClick(int position);
    }

    private AT_Dialog_JiHua_Adapter.onItemClick onItemClick;
    public void setonItemClick(AT_Dialog_JiHua_Adapter.onItemClick listener){
        this.onItemClick = listener;
    }

    /**
     * Looks up the row's text views once, when the holder is created, and tags the row view with
     * the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_dialog_qi;
        TextView at_dialog_money;
        TextView at_dialog_day;
        TextView at_dialog_text;

        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = (LinearLayout) view.findViewById(R.id.at_itemclick);
            at_dialog_qi = view.findViewById(R.id.at_dialog_qi);
            at_dialog_money = view.findViewById(R.id.at_dialog_money);
            at_dialog_day = view.findViewById(R.id.at_dialog_day);
            at_dialog_text = view.findViewById(R.id.at_dialog_text);
            view.setTag(this);
        }
    }


}
