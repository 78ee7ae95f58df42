/*
 * Collects a work-information form through three text fields, two list pickers, a year-month-day
 * picker and a region picker, and reports whether the form is complete to the hosting message
 * activity. Each input's listener sets one boolean flag and then calls YangShi, which checks the
 * seven flags in a fixed order. It writes the first unmet requirement, or completion, into the
 * shared static instance AT_JDD_Message_Activity.at_jdd_message_activity. initView must run before
 * any click, since it copies entry from that activity, fills the picker lists and builds the
 * region dialog and the time picker that onclick opens. A keyboard-visibility listener keeps
 * isshow current so picker rows can close the keyboard instead of opening.
 */
package com.example.cjn.atwlsh.Fragment.ShouXin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_JDD_Message_Entry;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.View.Address.AddressView;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The form state lives in public fields (flags, chosen values, codes and region codes), so code
 * outside this class can read the chosen values and codes from them.
 */
public class AT_JDD_Work_Message_Fragment extends BaseFragment {
    /**
     * The text watchers in initAll are attached to these bound views, so binding has to be done
     * before initView calls initAll.
     */
    @BindView(R.id.at_jdd_work_dw_name)
    public EditText at_jdd_work_dw_name;
    @BindView(R.id.at_jdd_work_dw_phone)
    public EditText at_jdd_work_dw_phone;
    @BindView(R.id.at_message_work_alladd)
    public EditText at_message_work_alladd;
    @BindView(R.id.at_jdd_work_hangye_text)
    public TextView at_jdd_work_hangye_text;
    @BindView(R.id.at_jdd_work_ruzhi_time_text)
    public TextView at_jdd_work_ruzhi_time_text;
    @BindView(R.id.at_jdd_work_zhiwu_text)
    public TextView at_jdd_work_zhiwu_text;
    @BindView(R.id.at_jdd_work_adderss_text)
    public TextView at_jdd_work_adderss_text;
    /**
     * Each clear icon is visible only while its field holds text, and tapping it empties that
     * field through onclick.
     */
    @BindView(R.id.at_jdd_work_dw_phone_x)
    public ImageView at_jdd_work_dw_phone_x;
    @BindView(R.id.at_jdd_work_dw_name_x)
    public ImageView at_jdd_work_dw_name_x;
    @BindView(R.id.at_message_work_alladd_x)
    public ImageView at_message_work_alladd_x;

    /**
     * Stores the argument under the key "status"; the form itself takes its data from the
     * activity's entry rather than from these arguments.
     */
    public static AT_JDD_Work_Message_Fragment newInstance(String work) {
        AT_JDD_Work_Message_Fragment newFragment = new AT_JDD_Work_Message_Fragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("status", work);
        newFragment.setArguments(mBundle);
        return newFragment;
    }
    /**
     * Replaced in initView by the activity's entry, so picker lists and item clicks read the same
     * object the activity holds.
     */
    public AT_JDD_Message_Entry entry=new AT_JDD_Message_Entry();
    /**
     * One flag per requirement, each set only by the listener of its own input; YangShi reads them
     * in declaration order, is_HangYe first and is_ALLAddress last.
     */
    public boolean is_HangYe=false;
    public boolean is_WorkName=false;
    public boolean is_WorkPhone=false;
    public boolean is_RuZhiTime=false;
    public boolean is_ZhiWu=false;
    public boolean is_Address=false;
    public boolean is_ALLAddress=false;
    /**
     * True while the soft keyboard is shown, as reported by the KeyBoardShowListener registered in
     * initAll.
     */
    public boolean isshow=false;

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dark status-bar icons on a white bar, with the content fitted below the system windows.
        ImmersionBar.with(getActivity()).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        LogE.LogE("One+initView");
        // Must come before initAll, which builds both picker lists from this entry; it relies on
        // the activity's static instance already being set.
        entry=AT_JDD_Message_Activity.at_jdd_message_activity.entry;
        // initAll builds Home_Dialog and TimeDialog builds pvTime, and onclick shows both without
        // checking for null.
        initAll();
        TimeDialog();
    }

    public void initAll() {
        // Values are appended in source order, so position i in List_HangYe matches
        // getIndustryList().get(i), which the item click depends on to look up the code.
        for (int i=0;i<entry.getData().getIndustryList().size();i++){
            List_HangYe.add(entry.getData().getIndustryList().get(i).getValue());
        }
        // Same index alignment for List_ZhiWu and getCompanyDutyList(), used later by the duty
        // item click.
        for (int i=0;i<entry.getData().getCompanyDutyList().size();i++){
            List_ZhiWu.add(entry.getData().getCompanyDutyList().get(i).getValue());
        }
        // The region dialog is built once here and only shown later, unlike the two list pickers,
        // which are rebuilt on every tap.
        Home_Dia();
        // The listener only mirrors keyboard visibility into isshow; onclick reads it to decide
        // whether a tap closes the keyboard or opens a picker.
        new KeyBoardShowListener(getActivity()).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible){
                    isshow=true;
                }else{
                    isshow=false;
                }
            }
        },getActivity());
        //单位名称的监听
        at_jdd_work_dw_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                // A name counts once it has at least four characters: "ABCD" sets is_WorkName,
                // "ABC" clears it. Both branches call YangShi, so deleting text withdraws
                // completion at once.
                if (editable.length()>=4){
                    is_WorkName=true;
                    YangShi();
                }else{
                    is_WorkName=false;
                    YangShi();
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as the icon appears and disappears.
                if (editable.length()>0){
                    at_jdd_work_dw_name_x.setVisibility(View.VISIBLE);
                }else{
                    at_jdd_work_dw_name_x.setVisibility(View.INVISIBLE);
                }
            }

        });
        //电话的监听
        at_jdd_work_dw_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    at_jdd_work_dw_phone_x.setVisibility(View.VISIBLE);
                } else {
                    at_jdd_work_dw_phone_x.setVisibility(View.INVISIBLE);
                }
                // Needs more than five characters, so "12345" leaves is_WorkPhone false and
                // "123456" sets it; only length is checked, not the characters.
                if (editable.toString().length()>5){
                    is_WorkPhone=true;
                    YangShi();
                }else{
                    is_WorkPhone=false;
                    YangShi();
                }
            }
        });
        //详细地址的监听
        at_message_work_alladd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    at_message_work_alladd_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_work_alladd_x.setVisibility(View.INVISIBLE);
                }
                // Passes at five or more characters: four characters clear is_ALLAddress, five set
                // it.
                if (editable.length()>=5){
                    is_ALLAddress=true;
                    YangShi();
                }else{
                    is_ALLAddress=false;
                    YangShi();
                }
            }
        });
    }

    /**
     * Checks the flags in order and stops at the first false one: it sets the activity's Meg to
     * that requirement's prompt, hides at_jdd_ok3, sets is_Work false and lets the activity
     * refresh through its own YangShi. For example, with every field filled except the date, the
     * fourth check fails and the date prompt is shown. Only when all seven pass is at_jdd_ok3
     * shown and is_Work set true.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void YangShi(){
        if (is_HangYe==false){
            // The numbers 111 to 777 in these log calls identify which check stopped the run.
            LogE.LogCs("111");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请选择您的行业";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_WorkName==false){
            LogE.LogCs("222");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请输入单位名称";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_WorkPhone==false){
            LogE.LogCs("333");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请输入单位电话";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_RuZhiTime==false){
            LogE.LogCs("444");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请选择入职时间";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_ZhiWu==false){
            LogE.LogCs("555");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请选择您的职务";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_Address==false){
            LogE.LogCs("666");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="请选择单位所在地区";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        if (is_ALLAddress==false){
            LogE.LogCs("777");
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg="详细地址必须大于5位文字";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
            return;
        }
        // Reached only after all seven checks pass; the activity's YangShi is still called so it
        // can refresh with is_Work true.
        AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok3.setVisibility(View.VISIBLE);
        AT_JDD_Message_Activity.at_jdd_message_activity.is_Work=true;
        AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.at_jdd_work_message_fragment;
    }

    /**
     * The four picker rows share a guard: a tap while the keyboard is up only calls hideInput and
     * returns, so a second tap is needed to open the picker. The clear icons call setText(""), and
     * the text watchers then clear the matching flag, hide the icon and rerun YangShi.
     */
    @OnClick({R.id.at_jdd_work_adderss,R.id.at_jdd_work_zhiwu, R.id.at_jdd_work_hangye, R.id.at_jdd_work_ruzhi_time, R.id.at_jdd_work_dw_phone_x, R.id.at_jdd_work_dw_name_x, R.id.at_message_work_alladd_x})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_jdd_work_adderss:
                if (isshow){
                    hideInput();
                    return;
                }
                // Reuses the dialog built once in Home_Dia, so it must have run first through
                // initView.
                Home_Dialog.show();
                break;
            case R.id.at_jdd_work_zhiwu:
                if (isshow){
                    hideInput();
                    return;
                }
                // Passes the list and the currently chosen value; a new dialog and adapter are
                // created on every tap.
                XuanZeQi_ZhiWu(List_ZhiWu,Value_ZhiWu);
                break;
            case R.id.at_jdd_work_hangye:
                if (isshow){
                    hideInput();
                    return;
                }
                XuanZeQi_HangYe(List_HangYe,Value_HangYe);
                break;
            case R.id.at_jdd_work_ruzhi_time:
                //入职时间
                if (isshow){
                    hideInput();
                    return;
                }
                // pvTime is built in TimeDialog during initView; showing it before that would fail
                // on null.
                pvTime.show();
                break;
            case R.id.at_jdd_work_dw_phone_x:
                at_jdd_work_dw_phone.setText("");
                break;
            case R.id.at_jdd_work_dw_name_x:
                at_jdd_work_dw_name.setText("");
                break;
            case R.id.at_message_work_alladd_x:
                at_message_work_alladd.setText("");
                break;
        }
    }

    /**
     * Adds nothing to the base behaviour; loading happens in initView instead.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }
    /**
     * Reassigned each time a picker opens; the back and item listeners read these fields when
     * clicked, so they act on the dialog most recently built.
     */
    BottomDialog Dialog_HangYe;
    BottomDialog Dialog_ZhiWu;
    AT_Bottom_Dialog_Adapter adapter_HangYe;
    AT_Bottom_Dialog_Adapter adapter_ZhiWu;
    public ArrayList<String> List_HangYe=new ArrayList<>();
    /**
     * Value_ holds the shown text and Code_ the matching code from the same list entry; both stay
     * empty until an item is picked.
     */
    public String Value_HangYe="";
    public String Code_HangYe="";

    public ArrayList<String> List_ZhiWu=new ArrayList<>();
    public String Value_ZhiWu="";
    public String Code_ZhiWu="";

    /**
     * Builds a fresh bottom dialog around a height-limited list, sets its title and back button,
     * fills the adapter with mList and the current value, and shows it. Outside touches do not
     * close it, so only the back view or an item pick dismisses it.
     */
    public void XuanZeQi_HangYe(List<String>mList,String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);//激活布局
        TextView textView=(TextView) view.findViewById(R.id.at_dia_text);
        textView.setText("请选择您的行业");
        View back=view.findViewById(R.id.at_dia_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_HangYe.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_HangYe = new AT_Bottom_Dialog_Adapter(getActivity());
        recyclerView.setAdapter(adapter_HangYe);
        adapter_HangYe.setmList(mList,value);
        Dialog_HangYe = new BottomDialog(getActivity());
        Dialog_HangYe.setContentView(view);
        Dialog_HangYe.setCanceledOnTouchOutside(false);
        Dialog_HangYe.show();
        adapter_HangYe.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(int i) {
                // Index i is used on getIndustryList() directly, which is valid only because
                // List_HangYe was filled from that list in the same order.
                Value_HangYe=entry.getData().getIndustryList().get(i).getValue();
                at_jdd_work_hangye_text.setText(""+entry.getData().getIndustryList().get(i).getValue());
                Code_HangYe=entry.getData().getIndustryList().get(i).getCode();
                Dialog_HangYe.dismiss();
                // Since the text was just set from the chosen value, is_HangYe becomes true unless
                // that value is an empty string.
                if (at_jdd_work_hangye_text.getText().toString().length()>0){
                    is_HangYe=true;
                    YangShi();
                }else{
                    is_HangYe=false;
                    YangShi();
                }
            }
        });
    }

    /**
     * Same flow as XuanZeQi_HangYe, but it sets Value_ZhiWu, Code_ZhiWu and is_ZhiWu from
     * getCompanyDutyList().
     */
    public void XuanZeQi_ZhiWu(List<String>mList,String value) {
        View view = View.inflate(getActivity(), R.layout.btmdialog, null);
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);//激活布局
        TextView textView=(TextView) view.findViewById(R.id.at_dia_text);
        textView.setText("请选择您的职务");
        View back=view.findViewById(R.id.at_dia_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_ZhiWu.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter_ZhiWu = new AT_Bottom_Dialog_Adapter(getActivity());
        recyclerView.setAdapter(adapter_ZhiWu);
        adapter_ZhiWu.setmList(mList,value);
        Dialog_ZhiWu = new BottomDialog(getActivity());
        Dialog_ZhiWu.setContentView(view);
        Dialog_ZhiWu.setCanceledOnTouchOutside(false);
        Dialog_ZhiWu.show();
        adapter_ZhiWu.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onItemClick(int i) {
                LogE.LogE("点击事件");
                // Index i maps into getCompanyDutyList() because List_ZhiWu was built from it in
                // order.
                Value_ZhiWu=entry.getData().getCompanyDutyList().get(i).getValue();
                at_jdd_work_zhiwu_text.setText(""+entry.getData().getCompanyDutyList().get(i).getValue());
                Code_ZhiWu=entry.getData().getCompanyDutyList().get(i).getCode();
                Dialog_ZhiWu.dismiss();
                // Empty text, which would come from an empty value, leaves is_ZhiWu false.
                if (at_jdd_work_zhiwu_text.getText().toString().length()>0){
                    is_ZhiWu=true;
                    YangShi();
                }else{
                    is_ZhiWu=false;
                    YangShi();
                }
            }
        });
    }

    /**
     * The three codes start empty and are filled only when a region is confirmed; workProcode,
     * workCitycode and workArea hold the province, city and district codes.
     */
    BottomDialog Home_Dialog;
    public String workArea = "";//区编码
    public String workCitycode = ""; //市编码
    public String workProcode = "";//省编码
    /**
     * Builds the region dialog once without showing it; onclick shows this same instance on every
     * tap of the address row.
     */
    public void Home_Dia() {
        View view = View.inflate(getActivity(), R.layout.at_adderss_dialog1, null);
        TextView textView=(TextView) view.findViewById(R.id.at_dia_text);
        AddressView mapPickerView=(AddressView) view.findViewById(R.id.apvAddress);
        textView.setText("所在地区");
        View back=view.findViewById(R.id.at_dia_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Home_Dialog.dismiss();
            }
        });
        // The callback's parameter names shadow the fields, so the fields are assigned through the
        // outer this; unqualified names would only set the parameters to themselves.
        mapPickerView.setOnAddressPickerSure(new AddressView.OnAddressPickerSureListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSureClick(String address, String workProcode, String workCitycode, String workArea) {
                LogE.LogCs("地址选择选中"+address+"    "+workProcode+"     "+workCitycode+"      "+workArea);
                at_jdd_work_adderss_text.setText(""+address);
                AT_JDD_Work_Message_Fragment.this.workProcode=workProcode;
                AT_JDD_Work_Message_Fragment.this.workCitycode=workCitycode;
                AT_JDD_Work_Message_Fragment.this.workArea=workArea;
                Home_Dialog.dismiss();
                // The address text comes straight from the picker, so is_Address is set unless the
                // confirmed address string is empty.
                if (at_jdd_work_adderss_text.getText().toString().length()>0){
                    is_Address=true;
                    YangShi();
                }else{
                    is_Address=false;
                    YangShi();
                }
            }
        });
        // Created after the listeners are attached; they read the Home_Dialog field only when
        // clicked, by which time it is assigned.
        Home_Dialog = new BottomDialog(getActivity());
        Home_Dialog.setContentView(view);
        Home_Dialog.setCanceledOnTouchOutside(false);
    }

    TimePickerView pvTime;
    /**
     * Builds the date picker once, showing only year, month and day wheels with empty unit labels.
     * The custom layout's finish button calls returnData, which passes the selected date to
     * onTimeSelect, and then dismisses; the cancel button only dismisses.
     */
    public void TimeDialog() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatted as yyyy-MM-dd, so the text is never empty once a date is chosen and
                // is_RuZhiTime becomes true.
                at_jdd_work_ruzhi_time_text.setText(getTime(date));
                if (at_jdd_work_ruzhi_time_text.getText().toString().length()>0){
                    is_RuZhiTime=true;
                    YangShi();
                }else{
                    is_RuZhiTime=false;
                    YangShi();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .setDividerColor(Color.TRANSPARENT)
                .isDialog(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvdown = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivup = (TextView) v.findViewById(R.id.iv_cancel);
                        tvdown.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData must come before dismiss so the selected date reaches
                                // onTimeSelect and sets is_RuZhiTime before the picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivup.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v2) {
                                pvTime.dismiss();
                            }
                        });

                    }
                })
                .build();
        // Runs only when the picker supplies a dialog: the container is stretched full-width along
        // the bottom, and the window gets the slide animation, bottom gravity and a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Pads month and day to two digits, so the ninth day of March comes out as "03-09" after the
     * year. A new formatter is created on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
