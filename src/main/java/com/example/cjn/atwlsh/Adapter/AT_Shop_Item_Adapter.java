/*
 * Lists the items of one shop, showing each item's name and price. setmList brings in the list and
 * repaints all rows. onCreateViewHolder creates each row and attaches one click handler to it, and
 * onBindViewHolder fills the row by position. A tap passes the row's current adapter position to
 * the listener set by setonItemClick.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_Shop_Item_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a shop: name and price; a tap on a row reports its position.
 */
public class AT_Shop_Item_Adapter extends RecyclerView.Adapter<AT_Shop_Item_Adapter.ViewHolder> {

    Activity context;
    /**
     * Starts empty, which gives zero rows; setmList swaps in the caller's list itself.
     */
    List<AT_Shop_Item_Entry.DataBean.ItemsListBean> mList = new ArrayList<>();

    public AT_Shop_Item_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<AT_Shop_Item_Entry.DataBean.ItemsListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_Shop_Item_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_items_item, parent, false);
        final AT_Shop_Item_Adapter.ViewHolder viewHolder = new AT_Shop_Item_Adapter.ViewHolder(view);
        // Attached once, when the row is created. The position is looked up at tap time, so it
        // follows the data after inserts or removals, and it is NO_POSITION (-1) if the row was
        // just removed.
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Shop_Item_Adapter.ViewHolder holder, int position) {
        holder.at_items_name.setText("" + mList.get(position).getItemName());
        // The price gets the unit 元 appended, so a price of 19.9 shows as "19.9元".
        holder.at_items_price.setText(mList.get(position).getPrice() + "元");
    }

    @Override
    public int getItemCount() {
        // A null list from setmList(null) counts as empty.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    private AT_Shop_Item_Adapter.onItemClick onItemClick;

    /**
     * Holds one listener at a time. onClick calls it directly, so it has to be set before any row
     * can be tapped.
     */
    public void setonItemClick(AT_Shop_Item_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_items_name;
        TextView at_items_price;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_items_name = view.findViewById(R.id.at_items_name);
            at_items_price = view.findViewById(R.id.at_items_price);
        }
    }
}
