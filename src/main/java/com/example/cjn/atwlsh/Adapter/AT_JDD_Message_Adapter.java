/*
 * Shows a list of strings as a single-choice list, drawing the chosen row with orange text and a
 * light background and the others in grey. Before any tap, a row is highlighted when its trimmed
 * text equals mdata. After a tap, only the tapped row is highlighted. The tap handler set up in
 * onCreateViewHolder records the tapped position in mposition and redraws every row. The listener
 * is then called while the tapped row is being bound, so it must be registered with setonItemClick
 * before the first tap.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

public class AT_JDD_Message_Adapter extends RecyclerView.Adapter<AT_JDD_Message_Adapter.ViewHolder> {

    Activity context;
    List<String> mList = new ArrayList<>();
    String mdata = "";
    public AT_JDD_Message_Adapter(Activity context) {
        this.context = context;
    }


    /**
     * A new list clears the tap made on the earlier one, so mdata decides the highlight again.
     */
    public  void setmList(List<String> mList,String mdata) {
        this.mList = mList;
        this.mdata = mdata;
        mposition = -1;
        notifyDataSetChanged();
    }

    /**
     * The last tapped row. A value of -1 means no tap, so the highlight falls back to matching
     * mdata.
     */
    private int mposition = -1;

    @Override
    public AT_JDD_Message_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_jdd_message_item,parent, false);
        AT_JDD_Message_Adapter.ViewHolder viewHolder = new AT_JDD_Message_Adapter.ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the holder has no adapter position, getAdapterPosition returns
                // RecyclerView.NO_POSITION (-1), and the tap acts like no tap at all.
                mposition = viewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(AT_JDD_Message_Adapter.ViewHolder holder, int mPosition) {
        holder.mPosition = mPosition;
        holder.at_btm_text.setText(""+mList.get(mPosition).toString().trim());
        // Compares the trimmed text with mdata, so surrounding spaces in the list strings do not
        // stop a match.
        if (mdata.equals(""+mList.get(mPosition).toString().trim())){
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.cFA9000));
            holder.at_btm_text.setBackground(context.getResources().getDrawable(R.drawable.at_cfff8ee_5dp, null));
        }else{
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            holder.at_btm_text.setBackground(context.getResources().getDrawable(R.drawable.at_cfafafa_5dp, null));
        }

        // Once a tap is recorded, this block overrides the mdata match. For example, if mdata
        // matches row 0 and row 2 was tapped, row 0 is first drawn orange and then reset to grey,
        // while row 2 is drawn orange.
        if (mposition != -1){
            if (mPosition == mposition){
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.cFA9000));
                holder.at_btm_text.setBackground(context.getResources().getDrawable(R.drawable.at_cfff8ee_5dp, null));
                // The listener fires on every bind of the tapped row. That includes rebinds after
                // scrolling and each later full redraw, not only the tap itself.
                onItemClick.onItemClick(mPosition);
            }else{
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
                holder.at_btm_text.setBackground(context.getResources().getDrawable(R.drawable.at_cfafafa_5dp, null));
            }
        }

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

    private AT_JDD_Message_Adapter.onItemClick onItemClick;
    public void setonItemClick(AT_JDD_Message_Adapter.onItemClick listener){
        this.onItemClick = listener;
    }

    /**
     * Holds the row's click area and text view, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_btm_text;

        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = (LinearLayout) view.findViewById(R.id.at_itemclick);
            at_btm_text = view.findViewById(R.id.at_btm_text);
            view.setTag(this);
        }
    }


}
