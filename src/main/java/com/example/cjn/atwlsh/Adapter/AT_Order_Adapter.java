/*
 * Shows the orders of one status as rows of item name, shop name and amount. setmList replaces the
 * list and redraws. The listener set through setonItemClick receives the adapter position of a
 * tapped row.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Order_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one status: item, shop and amount; a tap on a row reports its position.
 */
public class AT_Order_Adapter extends RecyclerView.Adapter<AT_Order_Adapter.ViewHolder> {

    Activity context;
    /**
     * Held by reference, since setmList assigns it without copying; a null list shows zero rows.
     */
    List<AT_Order_Entry.DataBean.OrderListBean> mList = new ArrayList<>();

    public AT_Order_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Order_Entry.DataBean.OrderListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Order_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_order_item, parent, false);
        final AT_Order_Adapter.ViewHolder viewHolder = new AT_Order_Adapter.ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed on without a NO_POSITION check, so the listener must cope
                // with -1 for a row whose data changed since its last layout.
                onItemClick.onItemClick(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Order_Adapter.ViewHolder holder, int position) {
        holder.at_order_item_name.setText("" + mList.get(position).getItemName());
        holder.at_order_shop_name.setText("" + mList.get(position).getShopName());
        // The amount's string form followed by 元: an amount of 200 shows as "200元".
        holder.at_order_money.setText(mList.get(position).getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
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
     * Called without a null check on every tap, so it must be set before rows are tapped.
     */
    private AT_Order_Adapter.onItemClick onItemClick;

    public void setonItemClick(AT_Order_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_order_item_name;
        TextView at_order_shop_name;
        TextView at_order_money;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_order_item_name = view.findViewById(R.id.at_order_item_name);
            at_order_shop_name = view.findViewById(R.id.at_order_shop_name);
            at_order_money = view.findViewById(R.id.at_order_money);
        }
    }
}
