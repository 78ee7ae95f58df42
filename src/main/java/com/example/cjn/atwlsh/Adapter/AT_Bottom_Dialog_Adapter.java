/*
 * Drives the bottom picker lists. setmList supplies the strings and the text to preselect,
 * onBindViewHolder colours each row by whether it is selected, and a row click stores the tapped
 * position, redraws all rows and reports the position to the listener. Until the first tap,
 * selection is decided by text; after it, by position.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;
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

/**
 * Single-choice list of strings for the bottom pickers. The row equal to mdata starts
 * highlighted; a tapped row takes over the highlight and is reported.
 */
public class AT_Bottom_Dialog_Adapter extends RecyclerView.Adapter<AT_Bottom_Dialog_Adapter.ViewHolder> {

    Activity context;
    List<String> mList = new ArrayList<>();
    String mdata = "";
    /**
     * -1 means no tap yet, so the selection is found by comparing row text with mdata.
     */
    private int mposition = -1;

    public AT_Bottom_Dialog_Adapter(Activity context) {
        this.context = context;
    }

    public void setmList(List<String> mList, String mdata) {
        this.mList = mList;
        this.mdata = mdata;
        // Reset so that a new list starts from the text match, not from a position left over from
        // an old list.
        mposition = -1;
        notifyDataSetChanged();
    }

    @Override
    public AT_Bottom_Dialog_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_jdd_message_item, parent, false);
        final AT_Bottom_Dialog_Adapter.ViewHolder viewHolder = new AT_Bottom_Dialog_Adapter.ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before the redraw so the highlight moves to the tapped
                // row. The listener is called without a null check, so it must be set before rows
                // are tapped.
                mposition = viewHolder.getAdapterPosition();
                notifyDataSetChanged();
                onItemClick.onItemClick(mposition);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AT_Bottom_Dialog_Adapter.ViewHolder holder, int position) {
        String text = mList.get(position).trim();
        holder.at_btm_text.setText(text);
        // With mdata "朋友" and no tap, the row reading "朋友" is highlighted. After a tap on position
        // 2, only row 2 is. Row text is trimmed before the comparison, but mdata is not.
        boolean selected = mposition == -1 ? mdata.equals(text) : mposition == position;
        holder.at_btm_text.setTextColor(ContextCompat.getColor(context, selected ? R.color.cFA9000 : R.color.c666666));
        holder.at_btm_text.setBackgroundResource(selected ? R.drawable.at_cfff8ee_5dp : R.drawable.at_cfafafa_5dp);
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

    private AT_Bottom_Dialog_Adapter.onItemClick onItemClick;

    public void setonItemClick(AT_Bottom_Dialog_Adapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        TextView at_btm_text;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_btm_text = view.findViewById(R.id.at_btm_text);
        }
    }
}
