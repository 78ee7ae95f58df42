/*
 * Lists the banks that are supported, showing each bank's name, a logo loaded with Glide and its
 * transaction limits. onBindViewHolder shows the single-transaction and daily limit lines only for
 * the limits that are non-empty, and hides the whole limit block when both are empty. setmList
 * swaps in a new list and redraws every row. Rows have no click handling.
 */
package com.example.cjn.atwlsh.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Entry.AT_ZhiChiYinHang_Enty;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

public class AT_ZhiChiYinHang_Adapter extends RecyclerView.Adapter<AT_ZhiChiYinHang_Adapter.ViewHolder>{

    Activity context;
    List<AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean> mList = new ArrayList<>();
    public AT_ZhiChiYinHang_Adapter(Activity context) {
        this.context = context;
    }


    /**
     * Keeps the given list reference and redraws all rows.
     */
    public  void setmList(List<AT_ZhiChiYinHang_Enty.DataBean.BankCardListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_ZhiChiYinHang_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_zhi_zhichiyinhang_item,parent, false);
        AT_ZhiChiYinHang_Adapter.ViewHolder viewHolder = new AT_ZhiChiYinHang_Adapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(AT_ZhiChiYinHang_Adapter.ViewHolder holder, int mPosition) {
        holder.mPosition = mPosition;
        holder.at_bankname.setText(""+mList.get(mPosition).getBankName());
        // An empty limit string means there is nothing to show for that limit. For example, a
        // single limit of "5" with an empty daily limit shows the block with only "单笔5万元" visible.
        if (mList.get(mPosition).getSingleLimit().equals("") && mList.get(mPosition).getDaysLimit().equals("")) {
            holder.at_zhichiyinhang_ll.setVisibility(View.GONE);
        }else {
            holder.at_zhichiyinhang_ll.setVisibility(View.VISIBLE);
            // Each limit line has its visibility set in both branches, because a recycled row
            // would otherwise keep what the previous record showed.
            if (!mList.get(mPosition).getSingleLimit().equals("")){
                holder.at_singlelimit.setVisibility(View.VISIBLE);
                holder.at_singlelimit.setText("单笔"+mList.get(mPosition).getSingleLimit()+"万元");
            }else{
                holder.at_singlelimit.setVisibility(View.GONE);
            }
            if (!mList.get(mPosition).getDaysLimit().equals("")){
                holder.at_dayslimit.setVisibility(View.VISIBLE);
                holder.at_dayslimit.setText("单日"+mList.get(mPosition).getDaysLimit()+"万元");
            }else{
                holder.at_dayslimit.setVisibility(View.GONE);
            }
        }

        // Prefixing "" turns a null URL into the text "null". If the load fails, the launcher icon
        // is shown instead.
        Glide.with(context).load(""+mList.get(mPosition).getUrl())
                .error(R.mipmap.ic_launcher)
                .into(holder.at_zhichi_img);
    }

    @Override
    public int getItemCount()
    {
        // A null list reports zero rows.
        if (mList != null)
        {
            return mList.size();
        }else
        {
            return 0;
        }
    }

    /**
     * Finds all of the row's views once per created row and tags the row view with the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        ImageView at_zhichi_img;
        TextView at_bankname;
        TextView at_singlelimit;
        TextView at_dayslimit;
        TextView at_zhichiyinhang_text1;
        LinearLayout at_zhichiyinhang_ll;

        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_zhichi_img = view.findViewById(R.id.at_zhichi_img);
            at_bankname = view.findViewById(R.id.at_bankname);
            at_singlelimit = view.findViewById(R.id.at_singlelimit);
            at_dayslimit = view.findViewById(R.id.at_dayslimit);
            at_zhichiyinhang_text1 = view.findViewById(R.id.at_zhichiyinhang_text1);
            at_zhichiyinhang_ll = view.findViewById(R.id.at_zhichiyinhang_ll);
            view.setTag(this);
        }
    }


}
