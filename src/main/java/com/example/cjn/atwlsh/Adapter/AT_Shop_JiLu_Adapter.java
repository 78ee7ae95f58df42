/*
 * Lists an order's sell records, one row per record showing its sell time. setmList swaps in the
 * list from the order-detail response and repaints every row. onCreateViewHolder builds rows from
 * the record-item layout, and onBindViewHolder writes the time for each position; rows take no
 * clicks.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's use records: one row per use with its time.
 */
public class AT_Shop_JiLu_Adapter extends RecyclerView.Adapter<AT_Shop_JiLu_Adapter.ViewHolder> {

    Activity context;
    /**
     * Empty until setmList is called; the list is kept by reference, not copied.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList = new ArrayList<>();

    public AT_Shop_JiLu_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Shop_JiLu_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_jilu_item, parent, false);
        return new AT_Shop_JiLu_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AT_Shop_JiLu_Adapter.ViewHolder holder, int position) {
        // The time is shown exactly as received, and a null time shows as the text "null".
        holder.at_jilu_time.setText("" + mList.get(position).getSellTime());
    }

    @Override
    public int getItemCount() {
        // setmList(null) leaves zero rows instead of failing.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView at_jilu_time;

        public ViewHolder(View view) {
            super(view);
            at_jilu_time = view.findViewById(R.id.at_jilu_time);
        }
    }
}
