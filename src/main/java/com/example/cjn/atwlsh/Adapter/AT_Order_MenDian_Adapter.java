/*
 * Shows the stores from an order's detail response, one row each with store name, address and
 * phone. The owner passes the list to setmList, which repaints every row. RecyclerView then calls
 * onCreateViewHolder to build a row and attach its single click handler, and onBindViewHolder to
 * fill that row by position. Taps go to the one listener given to setonItemClick, which receives
 * the row's current adapter position.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Order_XiangQing_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores where an order can be used: name, address and phone; a tap on a row reports its
 * position.
 */
public class AT_Order_MenDian_Adapter extends RecyclerView.Adapter<AT_Order_MenDian_Adapter.ViewHolder> {

    Activity context;
    /**
     * Starts empty, so getItemCount is 0 until data arrives. setmList keeps the caller's list
     * itself rather than a copy, so later changes to that list appear only after a notify.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList = new ArrayList<>();

    public AT_Order_MenDian_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Order_MenDian_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_order_mendian_item, parent, false);
        final AT_Order_MenDian_Adapter.ViewHolder viewHolder = new AT_Order_MenDian_Adapter.ViewHolder(view);
        // The handler is attached once per created row, not on every bind, and it reads the
        // position at tap time. A recycled row therefore reports the item it shows now, and a row
        // that was just removed from the data but is still on screen reports NO_POSITION (-1).
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Order_MenDian_Adapter.ViewHolder holder, int position) {
        // Concatenating with "" turns a null field into the text "null" instead of throwing.
        holder.at_mendian_name.setText("" + mList.get(position).getStoreName());
        holder.at_mendian_address.setText("" + mList.get(position).getAddress());
        holder.at_mendian_phone.setText("" + mList.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        // After setmList(null) the list has zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    private AT_Order_MenDian_Adapter.onItemClick onItemClick;

    public void setonItemClick(AT_Order_MenDian_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_mendian_name;
        TextView at_mendian_address;
        TextView at_mendian_phone;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_mendian_name = view.findViewById(R.id.at_mendian_name);
            at_mendian_address = view.findViewById(R.id.at_mendian_address);
            at_mendian_phone = view.findViewById(R.id.at_mendian_phone);
        }
    }
}
