/*
 * Lists contract titles as tappable rows in a dialog. setmList supplies the contract records and
 * redraws the list, onBindViewHolder writes each record's title into its row, and a tap sends that
 * row's position to the listener registered through setonItemClick. That listener therefore has to
 * be set before any row is tapped.
 */
package com.example.cjn.atwlsh.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_XieYi_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

public class AT_HeTong_Dialog_Adapter extends RecyclerView.Adapter<AT_HeTong_Dialog_Adapter.ViewHolder>{

    Activity context;
    List<AT_XieYi_Entry.DataBean.ContractListBean> mList = new ArrayList<>();
    public AT_HeTong_Dialog_Adapter(Activity context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list reference directly and triggers a full redraw.
     */
    public  void setmList(List<AT_XieYi_Entry.DataBean.ContractListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_HeTong_Dialog_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_hetong_dialog_item,parent, false);
        AT_HeTong_Dialog_Adapter.ViewHolder viewHolder = new AT_HeTong_Dialog_Adapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(AT_HeTong_Dialog_Adapter.ViewHolder holder, final int position) {
        holder.mPosition = position;
        // Prefixing "" turns a null title into the text "null" instead of passing null to setText.
        holder.at_ht_text.setText(""+mList.get(position).getTitle());

        // A new handler is attached on each bind. It captures this bind's position and calls the
        // listener directly when tapped.
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });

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

    public interface onItemClick{
        void onItemClick(int position);
    }

    private AT_HeTong_Dialog_Adapter.onItemClick onItemClick;
    public void setonItemClick(AT_HeTong_Dialog_Adapter.onItemClick listener){
        this.onItemClick = listener;
    }

    /**
     * Caches the row's click area and title view once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_ht_text;

        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = (LinearLayout) view.findViewById(R.id.at_itemclick);
            at_ht_text = view.findViewById(R.id.at_ht_text);
            view.setTag(this);
        }
    }


}
