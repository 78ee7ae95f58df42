/*
 * Binds a list of bank card records into RecyclerView rows, each showing a Glide-loaded logo, the
 * bank name, a masked card number and a two-color gradient background built from the record's
 * color string. setmList replaces the list and redraws every row, and onBindViewHolder reads each
 * row's record by position on each bind. The fields color1, color2 and temp are shared by all
 * binds and are reset or overwritten on each one. A row tap goes to the listener set with
 * setonItemClick, so that listener has to be registered before rows can be tapped. The change-card
 * button is hidden or shown depending on Constant.ChannelNo.
 */
package com.example.cjn.atwlsh.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.atwlsh.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Card_Adapter extends RecyclerView.Adapter<AT_Card_Adapter.ViewHolder>{

    Activity context;
    String[] temp = null;
    /**
     * Set to the default blue at the start of each bind, so one row's parsed colors never carry
     * over to the next row.
     */
    String color1 = "";
    String color2 = "";
    List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList = new ArrayList<>();
    public AT_Card_Adapter(Activity context) {
        this.context = context;
    }
    String key16 = "";


    /**
     * Stores the caller's list reference itself and redraws every row with notifyDataSetChanged.
     */
    public  void setmList(List<AT_JieKuan_Ka_Entry.DataBean.BankCardsBean> mList,String key16) {
        this.mList = mList;
        this.key16 = key16;
        notifyDataSetChanged();
    }

    @Override
    public AT_Card_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_card_item,parent, false);
        AT_Card_Adapter.ViewHolder viewHolder = new AT_Card_Adapter.ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(AT_Card_Adapter.ViewHolder holder, int position) {
        holder.mPosition = position;
        Glide.with(context)
                .load(mList.get(position).getUrl())
                .into(holder.at_card_img);
        holder.at_card_name.setText(mList.get(position).getBankName()+"");
        String s = "";
        // Adds one asterisk for each character past the first four and last four. A 16-digit
        // number gives 8 asterisks; with 8 or fewer characters the loop never runs.
        for (int i = 0; i <mList.get(position).getBankcardNo().length()-8; i++) {
            s = s+"*";
        }
        //替换指定位置字符串
        StringBuilder sb = new StringBuilder(mList.get(position).getBankcardNo());
        // Overwrites characters 4 up to length-4 with the mask, keeping the first and last four.
        // For example, "1234567812345678" becomes "1234********5678".
        sb.replace(4, mList.get(position).getBankcardNo().length()-4, s);
        holder.at_card_card.setText(sb+"");

        // A row whose color string is 8 characters or fewer keeps the layout's own blue.
        color1 = color2 = "336CFE";
        try {
            // A color string longer than 8 characters is read as two hex colors split by a comma.
            // "FF0000,00FF00" gives color1 FF0000 and color2 00FF00. If there is no comma, temp[1]
            // throws after color1 is already set, so the row uses color1 from the string and keeps
            // the default for color2.
            if (mList.get(position).getColor().length()>8){
                temp = mList.get(position).getColor().split(",");
                color1 = temp[0];
                color2 = temp[1];
            }
        }catch (Exception e){

        }
        GradientDrawable linearGradient = new GradientDrawable();
        //圆角
        linearGradient.setCornerRadius(10);
        //线性渐变
        linearGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // With RIGHT_LEFT the first array entry sits at the right edge, so color2 is drawn on the
        // right and color1 on the left.
        linearGradient.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        //颜色
        linearGradient.setColors(new int[]{Color.parseColor("#"+color2), Color.parseColor("#"+color1)});

        holder.at_shop_list1.setBackground(linearGradient);

        // Only the channels "acetech" and "xiaoy" hide the button. Every other channel shows it
        // with its change-card label, and the visibility is set in both branches because recycled
        // rows keep what the last bind gave them.
        if (Constant.ChannelNo.equals("acetech") || Constant.ChannelNo.equals("xiaoy")){
            holder.at_card_btn.setVisibility(View.GONE);
        }else {
            holder.at_card_btn.setText("变更绑定卡");
            holder.at_card_btn.setVisibility(View.VISIBLE);
        }
        // The handler captures the position from this bind, not the holder's current position when
        // the tap happens.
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
        // A null list counts as zero rows.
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

    private AT_Card_Adapter.onItemClick onItemClick;
    public void setonItemClick(AT_Card_Adapter.onItemClick listener){
        this.onItemClick = listener;
    }

    /**
     * Finds the row's views once, when the holder is created, and stores the holder on the row
     * view as its tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout at_itemclick;
        ImageView at_card_img;
        TextView at_card_name;
        TextView at_card_card;
        TextView at_card_btn;
        RelativeLayout at_shop_list1;

        public int mPosition;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_card_img = view.findViewById(R.id.at_card_img);
            at_card_name = view.findViewById(R.id.at_card_name);
            at_card_card = view.findViewById(R.id.at_card_card);
            at_card_btn = view.findViewById(R.id.at_card_btn);
            at_shop_list1 = view.findViewById(R.id.at_shop_list1);
            view.setTag(this);
        }
    }


}
