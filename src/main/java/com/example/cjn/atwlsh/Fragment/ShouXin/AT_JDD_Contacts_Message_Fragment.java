/*
 * Collects a home contact and a friend contact, each with a name, a phone number and a relation
 * picked from a three-column grid, and reports whether the form is complete to the hosting
 * AT_JDD_Message_Activity. initView takes the shared entry from that activity's static instance
 * and calls initAll. initAll fills both grids from the entry's two link lists and attaches text
 * watchers to the four fields. Each watcher toggles its field's clear icon, recomputes one
 * validity flag and calls YangShi, which writes a prompt, the visibility of the activity's
 * at_jdd_ok2 view and its is_Contacts flag, then calls the activity's own YangShi. The chosen
 * relation codes stay in contactRelation and contactRelationTwo.
 */
package com.example.cjn.atwlsh.Fragment.ShouXin;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Adapter.AT_JDD_Message_Adapter;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Entry.AT_JDD_Message_Entry;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AT_JDD_Contacts_Message_Fragment extends BaseFragment {

    /**
     * Builds the fragment with an empty argument Bundle; param1 is not put into it.
     */
    public static AT_JDD_Contacts_Message_Fragment newInstance(String param1) {
        AT_JDD_Contacts_Message_Fragment fragment = new AT_JDD_Contacts_Message_Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced in initView by the reference held by AT_JDD_Message_Activity, so fragment and
     * activity then read the same entry object.
     */
    public AT_JDD_Message_Entry entry = new AT_JDD_Message_Entry();

    @BindView(R.id.at_message_home_name)
    public EditText at_message_home_name;
    @BindView(R.id.at_message_home_name_x)
    public ImageView at_message_home_name_x;

    @BindView(R.id.at_message_home_phone)
    public EditText at_message_home_phone;
    @BindView(R.id.at_message_home_phone_x)
    public ImageView at_message_home_phone_x;

    @BindView(R.id.at_message_friend_name)
    public EditText at_message_friend_name;
    @BindView(R.id.at_message_friend_name_x)
    public ImageView at_message_friend_name_x;

    @BindView(R.id.at_message_friend_phone)
    public EditText at_message_friend_phone;
    @BindView(R.id.at_message_friend_phone_x)
    public ImageView at_message_friend_phone_x;

    @BindView(R.id.at_jdd_recy1)
    public RecyclerView at_jdd_recy1;
    @BindView(R.id.at_jdd_recy2)
    public RecyclerView at_jdd_recy2;

    /**
     * Display labels (getValue) of the home link options in list order, so a grid position indexes
     * straight back into getLinkInfoFList.
     */
    List<String> list_home = new ArrayList<>();
    AT_JDD_Message_Adapter adapter_home;

    /**
     * Labels of getLinkInfoTList in list order, indexed the same way as list_home.
     */
    List<String> list_friend = new ArrayList<>();
    AT_JDD_Message_Adapter adapter_friend;

    /**
     * Codes of the selected relations; each starts as the first option's code and changes on every
     * tap in its grid.
     */
    public String contactRelation="";
    public String contactRelationTwo="";

    /**
     * One validity flag per field, all false until that field's watcher first runs; YangShi reads
     * them in a fixed order.
     */
    public boolean is_home_name=false;
    public boolean is_home_phone=false;
    public boolean is_friend_name=false;
    public boolean is_friend_phone=false;

    public boolean isshow =false;

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题，默认为false，当为true时一定要指定statusBarColor(),不然状态栏为透明色
                .statusBarColor(R.color.cffffff)
                .init();

        LogE.LogE("One+initView");

        // Reads the activity through its static field, so that activity must exist and hold a
        // filled entry before this view is built; a null entry or null data fails in initAll.
        entry = AT_JDD_Message_Activity.at_jdd_message_activity.entry;

        initAll();

    }

    public void initAll() {
        // get(0) needs both link lists to hold at least one option; an empty list throws
        // IndexOutOfBoundsException here.
        contactRelation=entry.getData().getLinkInfoFList().get(0).getCode();
        contactRelationTwo = entry.getData().getLinkInfoTList().get(0).getCode();

        for (int i = 0; i < entry.getData().getLinkInfoFList().size(); i++) {
            list_home.add(entry.getData().getLinkInfoFList().get(i).getValue());
        }

        // Three columns with vertical scrolling turned off: five options, for example, lay out as
        // a row of three and a row of two, and the grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                //Boolean:true 可以垂直滚动;false：相反
                return false;
            }
        };
        at_jdd_recy1.setLayoutManager(layoutManager);
        adapter_home = new AT_JDD_Message_Adapter(getActivity());
        at_jdd_recy1.setAdapter(adapter_home);
        // The second argument is the label shown as selected at start, matching the first-option
        // code already in contactRelation.
        adapter_home.setmList(list_home,entry.getData().getLinkInfoFList().get(0).getValue());

        // The tapped position maps to the same index in getLinkInfoFList because list_home was
        // filled in that order.
        adapter_home.setonItemClick(new AT_JDD_Message_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                contactRelation=entry.getData().getLinkInfoFList().get(position).getCode();
            }
        });

        for (int i = 0; i < entry.getData().getLinkInfoTList().size(); i++) {
            list_friend.add(entry.getData().getLinkInfoTList().get(i).getValue());
        }
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                //Boolean:true 可以垂直滚动;false：相反
                return false;
            }
        };
        at_jdd_recy2.setLayoutManager(layoutManager2);
        adapter_friend = new AT_JDD_Message_Adapter(getActivity());
        at_jdd_recy2.setAdapter(adapter_friend);
        // Same start state as the home grid: the first friend option is shown selected and matches
        // contactRelationTwo.
        adapter_friend.setmList(list_friend,entry.getData().getLinkInfoTList().get(0).getValue());
        adapter_friend.setonItemClick(new AT_JDD_Message_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                contactRelationTwo=entry.getData().getLinkInfoTList().get(position).getCode();
            }
        });

        // Name rule is at least two characters: typing "A" gives length 1 and leaves is_home_name
        // false, "AB" gives length 2 and sets it true.
        at_message_home_name.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // when the first character is typed.
                if (editable.length() > 0) {
                    at_message_home_name_x.setVisibility(View.VISIBLE);
                } else at_message_home_name_x.setVisibility(View.INVISIBLE);

                if (editable.length() > 1) {
                    is_home_name=true;
                    // YangShi runs on every edit, valid or not, so the activity's prompt and
                    // button follow the latest text of all four fields.
                    YangShi();
                }
                else{
                    is_home_name=false;
                    YangShi();
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Phone validity comes only from Utils.isMobileNum applied to the whole text.
        at_message_home_phone.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    at_message_home_phone_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_home_phone_x.setVisibility(View.INVISIBLE);
                }
                if (Utils.isMobileNum(editable.toString())) {
                    is_home_phone=true;
                    YangShi();
                }
                else{
                    is_home_phone=false;
                    YangShi();
                }

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Same two-character rule as the home name.
        at_message_friend_name.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    at_message_friend_name_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_friend_name_x.setVisibility(View.INVISIBLE);
                }
                if (editable.length() > 1) {
                    is_friend_name=true;
                    YangShi();
                }
                else{
                    is_friend_name=false;
                    YangShi();
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Same Utils.isMobileNum check as the home phone.
        at_message_friend_phone.addTextChangedListener(new TextWatcher() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    at_message_friend_phone_x.setVisibility(View.VISIBLE);
                } else {
                    at_message_friend_phone_x.setVisibility(View.INVISIBLE);
                }
                if (Utils.isMobileNum(editable.toString())) {
                    is_friend_phone=true;
                    YangShi();
                }
                else{
                    is_friend_phone=false;
                    YangShi();
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }

    /**
     * Checks the flags in the order home name, home phone, friend name, friend phone and reports
     * only the first failure: with a valid home name and a bad home phone, the home phone prompt
     * is set even if both friend fields are empty. Every branch writes Meg, at_jdd_ok2 visibility
     * and is_Contacts on the activity before calling its YangShi, so that call sees the new
     * values.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void YangShi(){
        if(!is_home_name){
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请输入正确的家庭联系人姓名";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok2.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Contacts=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }else if(!is_home_phone){
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请输入正确的家庭联系人手机号";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok2.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Contacts=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }else if(!is_friend_name){
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请输入正确的好友联系人姓名";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok2.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Contacts=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }else if(!is_friend_phone){
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请输入正确的家好友联系人手机号";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok2.setVisibility(View.INVISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Contacts=false;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }else {
            // All four fields valid: at_jdd_ok2 becomes visible, is_Contacts becomes true, and Meg
            // becomes a prompt asking the user to choose an industry.
            AT_JDD_Message_Activity.at_jdd_message_activity.Meg = "请选择您的行业";
            AT_JDD_Message_Activity.at_jdd_message_activity.at_jdd_ok2.setVisibility(View.VISIBLE);
            AT_JDD_Message_Activity.at_jdd_message_activity.is_Contacts = true;
            AT_JDD_Message_Activity.at_jdd_message_activity.YangShi();
        }
    }

    /**
     * Each icon empties its own field; setText("") fires that field's watcher, which hides the
     * icon, sets its flag false and refreshes the activity through YangShi.
     */
    @OnClick({R.id.at_message_home_name_x,R.id.at_message_home_phone_x,R.id.at_message_friend_name_x,R.id.at_message_friend_phone_x})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.at_message_home_name_x:
                at_message_home_name.setText("");
                break;
            case R.id.at_message_home_phone_x:
                at_message_home_phone.setText("");
                break;
            case R.id.at_message_friend_name_x:
                at_message_friend_name.setText("");
                break;
            case R.id.at_message_friend_phone_x:
                at_message_friend_phone.setText("");
                break;
        }
    }

    /**
     * This layout must contain every id looked up in AT_JDD_Contacts_Message_Fragment_ViewBinding,
     * since those lookups are required.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.at_jdd_contacts_message_fragment;
    }
}
