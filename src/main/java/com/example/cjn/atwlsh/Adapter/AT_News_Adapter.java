/*
 * Shows message entries as rows of title, time and content. setmList replaces the list and
 * redraws. The rows are display-only and have no click handling.
 */
package com.example.cjn.atwlsh.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cjn.atwlsh.Entry.AT_News_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists messages, each with its title, time and content.
 */
public class AT_News_Adapter extends RecyclerView.Adapter<AT_News_Adapter.ViewHolder> {

    List<AT_News_Entry.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Unlike the other adapters, getItemCount has no null check, so the list passed here must not
     * be null.
     */
    public void setmList(List<AT_News_Entry.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public AT_News_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_news_item, parent, false);
        return new AT_News_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AT_News_Adapter.ViewHolder holder, int mPosition) {
        // The "" + prefix shows a null field as "null".
        holder.at_news_title.setText("" + mList.get(mPosition).getTitle());
        holder.at_news_time.setText("" + mList.get(mPosition).getCreateTime());
        holder.at_news_content.setText("" + mList.get(mPosition).getContent());
    }

    @Override
    public int getItemCount() {
        // Drawn directly from the list's size, so an empty list shows no rows.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView at_news_title;
        TextView at_news_time;
        TextView at_news_content;

        public ViewHolder(View view) {
            super(view);
            at_news_title = view.findViewById(R.id.at_news_title);
            at_news_time = view.findViewById(R.id.at_news_time);
            at_news_content = view.findViewById(R.id.at_news_content);
        }
    }
}
