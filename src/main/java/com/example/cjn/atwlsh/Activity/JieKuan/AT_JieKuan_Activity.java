/*
 * Loan application screen. It receives a check entry and an available amount from its Intent and
 * fills default purpose, repayment method, term and amount. It then looks up the bound bank card
 * and loads the loan contracts in parallel. Once a card is known, each change of amount, term or
 * purpose calls the trial endpoint to show first repayment, total interest and the plan.
 * Submitting posts an application, opens a code dialog, and sends the entered code to confirm
 * before opening the success screen. Bottom-sheet dialogs for pickers, plan and contracts are kept
 * in fields and rebuilt from each server response.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.cjn.atwlsh.Activity.AT_XY_Web_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Bang_Card_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Card_Activity;
import com.example.cjn.atwlsh.Adapter.AT_Bottom_Dialog_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_Dialog_JiHua_Adapter;
import com.example.cjn.atwlsh.Adapter.AT_HeTong_Dialog_Adapter;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Home_check_Entry;
import com.example.cjn.atwlsh.Entry.AT_JieKuan_Ka_Entry;
import com.example.cjn.atwlsh.Entry.AT_JieKuan_OK_Entry;
import com.example.cjn.atwlsh.Entry.AT_XieYi_Entry;
import com.example.cjn.atwlsh.Entry.AT_trial_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.EdText_Dialog;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The flags isedtext, ischock, isCard and ClicXieYi gate what the click handlers allow. Each is
 * set only by the matching listener or network callback.
 */
public class AT_JieKuan_Activity extends BaseActivity {
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_title_right_img)
    ImageView at_title_right_img;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    @BindView(R.id.at_jiekuan_buytv)
    TextView at_jiekuan_buytv;
    @BindView(R.id.at_jiekuan_timetv)
    TextView at_jiekuan_timetv;
    @BindView(R.id.at_jiekuan_huantv)
    TextView at_jiekuan_huantv;
    @BindView(R.id.at_jiekuan_huantv1)
    TextView at_jiekuan_huantv1;
    @BindView(R.id.at_jiekuan_jh_tv1)
    TextView at_jiekuan_jh_tv1;//第一期还款
    @BindView(R.id.at_jiekuan_jh_tv2)
    TextView at_jiekuan_jh_tv2;//首期应还
    @BindView(R.id.at_jiekuan_jh_tv3)
    TextView at_jiekuan_jh_tv3;//总利息
    @BindView(R.id.at_jiekuan_jh_tv4)
    TextView at_jiekuan_jh_tv4;//年利率
    @BindView(R.id.at_jiekuan_allmoney)
    TextView at_jiekuan_allmoney;
    @BindView(R.id.at_jiekuan_minmoney)
    TextView at_jiekuan_minmoney;
    @BindView(R.id.at_jiekuan_money)
    EditText at_jiekuan_money;
    @BindView(R.id.at_jiekuan_zhanghu)
    TextView at_jiekuan_zhanghu;//账户信息
    @BindView(R.id.at_main_huankuan)
    TextView at_main_huankuan;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_jiekuan_zhanghu_no)
    TextView at_jiekuan_zhanghu_no;
    @BindView(R.id.at_jiekuan_zhanghu_ll)
    LinearLayout at_jiekuan_zhanghu_ll;
    @BindView(R.id.at_jiekuan_zhanghu_log)
    ImageView at_jiekuan_zhanghu_log;
    @BindView(R.id.at_jiekuan_zhanghu_img)
    ImageView at_jiekuan_zhanghu_img;
    /**
     * Raw string from the "at_home_money" extra; initView floors it to a multiple of 100 before
     * showing it.
     */
    public String at_home_money = "";//可借额度
    /**
     * Last amount that passed the upper-bound check in the text watcher; restored into the field
     * when a larger value is typed.
     */
    public String ed_money = "";//借款金额
    /**
     * True while the soft keyboard is shown, so the back button knows to hide input before
     * finishing.
     */
    public boolean isshow = false;
    /**
     * Default codes used only when the check entry has no purpose or repayment list; otherwise
     * initView overwrites them with the first list entry.
     */
    public String loanPurpose = "P01";//借款目的编码
    public String yongtu_text = "";//借款目的
    public String repayMethod = "1001";//还款方式编码
    public String time_text = "";//期限
    /**
     * Raw period value as listed by the server, sent as applyDeadline; time_text is the same value
     * with the month suffix for display.
     */
    String applyDeadline = "";//申请期限
    /**
     * Filled only by a successful trial response and sent unchanged by Api_apply, so an
     * application uses the rate of the most recent trial.
     */
    public String loanRate = "";//借款利率
    AT_Home_check_Entry at_home_check_entry = new AT_Home_check_Entry();
    /**
     * Mirrors the agreement checkbox; together with isedtext it decides the submit button
     * background and whether submit does anything.
     */
    public boolean ischock = false;
    /**
     * True when the amount field is non-empty; set both at start-up and by the text watcher.
     */
    public boolean isedtext = false;
    AT_XieYi_Entry at_xieYi_entry = new AT_XieYi_Entry();
    /**
     * Becomes true only when the protocol response lists at least one contract, which is also when
     * TimeDialog gets built.
     */
    public boolean ClicXieYi = false;
    AT_trial_Entry at_trial_entry = new AT_trial_Entry();
    AT_JieKuan_Ka_Entry at_jieKuan_ka_entry = new AT_JieKuan_Ka_Entry();
    /**
     * Set by Api_bankCard callbacks; while false, trials are refused and submit opens the card
     * binding screen instead.
     */
    public boolean isCard = false;
    public ArrayList<String> yongTuStringList = new ArrayList<>();
    public ArrayList<String> zhiye = new ArrayList<>();
    String tittle = "";
    public ArrayList<String> code = new ArrayList<>();
    public OptionsPickerView zhiYe_Picker;
    EdText_Dialog edText_dialog;
    AT_JieKuan_OK_Entry at_jieKuan_ok_entry = new AT_JieKuan_OK_Entry();
    ErrorBean errorBean = new ErrorBean();
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.at_jiekuan;
    }

    /**
     * Sets up the bar and inputs, applies defaults from the check entry, starts the card and
     * contract requests, and wires listeners. The order matters: the amount is written before the
     * text watcher is attached, so that first write does not pass through the watcher.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("WrongConstant")
    @Override
    public void initView() {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        at_title_tv.setText("借款");
        // Hint asking for a multiple of 100, wrapped in a 14dp span so its size does not follow
        // the input text size.
        SpannableString s = new SpannableString("请填写100的整数倍");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        s.setSpan(sizeSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_jiekuan_money.setHint(new SpannableString(s));
        // Every default below requires this entry to be non-null; without it the pickers stay
        // unbuilt and the field defaults above remain.
        at_home_check_entry = (AT_Home_check_Entry) getIntent().getSerializableExtra("at_check_entry");
        if (at_home_check_entry != null && at_home_check_entry.getData().getPurposeTypeList().size() > 0) {
            loanPurpose = at_home_check_entry.getData().getPurposeTypeList().get(0).getCode();
            yongtu_text = at_home_check_entry.getData().getPurposeTypeList().get(0).getValue();
            at_jiekuan_buytv.setText("" + yongtu_text);
        }
        if (at_home_check_entry != null && at_home_check_entry.getData().getRepaymentTypeList().size() > 0) {
            repayMethod = at_home_check_entry.getData().getRepaymentTypeList().get(0).getCode();
            at_jiekuan_huantv.setText("" + at_home_check_entry.getData().getRepaymentTypeList().get(0).getValue());
            if(repayMethod.equals("1001")){
                at_jiekuan_huantv1.setText("每月还相同本息，本金逐月递减");
            }else{
                at_jiekuan_huantv1.setText("每月还相同本息，本金逐月递减");
            }
        }

        if (at_home_check_entry != null && at_home_check_entry.getData().getPeriodList().size() > 0) {
            // The default term is the last listed period, while purpose and repayment default to
            // the first entry.
            applyDeadline = at_home_check_entry.getData().getPeriodList().get(at_home_check_entry.getData().getPeriodList().size() - 1);
            time_text = at_home_check_entry.getData().getPeriodList().get(at_home_check_entry.getData().getPeriodList().size() - 1) + "个月";
            at_jiekuan_timetv.setText("" + time_text);
        }
        at_home_money = getIntent().getExtras().getString("at_home_money");
        // For the acetech channel the minimum label reads 1,000, matching the 1000 floor enforced
        // when the keyboard closes.
        if (at_home_check_entry != null && at_home_check_entry.getData().getChannelNo().equals("acetech")){
            at_jiekuan_minmoney.setText("1,000");
        }
        // Drops any decimal part and then floors to hundreds, e.g. "12345.67" becomes 12345, then
        // 123, then 12300.
        int heji = Integer.parseInt(at_home_money.indexOf(".") > 0 ? at_home_money.substring(0, at_home_money.indexOf(".")) : at_home_money);
        heji = heji / 100;
        heji = heji * 100;
        at_jiekuan_allmoney.setText("" + StringUtil.num2thousanddian("" + heji));
        at_jiekuan_money.setText("" + heji);
        money = Integer.parseInt(StringUtil.num2thousand("" + at_home_money));
        // The setText above ran before the watcher exists, so the enabled state is updated by hand
        // here.
        if (at_jiekuan_money.getText().length() > 0) {
            isedtext = true;
            denglu();
        }
        // Runs after every edit, including the setText calls made inside it and in the keyboard
        // listener, which re-enter this method.
        at_jiekuan_money.addTextChangedListener(new TextWatcher() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    isedtext = true;
                    denglu();
                    // A value above money is rejected by writing back the last accepted value.
                    // That write re-enters the watcher; if ed_money is still empty it takes the
                    // empty branch and clears isedtext.
                    if (Integer.parseInt(s.toString().trim()) > money) {
                        at_jiekuan_money.setText("" + ed_money);
                        AT_Toast.AT_Toast("最多可借" + money + "元");
                        at_jiekuan_money.setSelection(at_jiekuan_money.getText().length());
                    } else {
                        ed_money = s.toString().trim();
                    }
                } else {
                    isedtext = false;
                    denglu();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The trial runs when the keyboard closes rather than on every keystroke, so a half-typed
        // amount is not sent.
        KeyBoardShowListener softKeyBoardListener = new KeyBoardShowListener(this);
        softKeyBoardListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                    at_jiekuan_money.setCursorVisible(true);
                } else {
                    at_jiekuan_money.setCursorVisible(false);
                    LogE.LogCs("222");
                    // An empty amount resets the trial summary to dashes and hides the
                    // first-repayment and rate labels instead of calling the server.
                    if (at_jiekuan_money.getText().toString().trim().equals("")){
                        at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv1.setText("—");//第一期还款
                        at_jiekuan_jh_tv2.setVisibility(View.GONE);//首期应还
                        at_jiekuan_jh_tv3.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                        at_jiekuan_jh_tv3.setText("—");//总利息
                        at_jiekuan_jh_tv4.setVisibility(View.GONE);//年利率
                    }else{
                        int money1 = Integer.parseInt(at_jiekuan_money.getText().toString().trim());
                        // For acetech, amounts under 1000 become 1000, and others are floored to
                        // hundreds, e.g. 1250 becomes 1200. Each setText here passes through the
                        // text watcher before the trial below reads the field.
                        if (at_home_check_entry != null && at_home_check_entry.getData().getChannelNo().equals("acetech")) {
                            if (money1 < 1000) {
                                at_jiekuan_money.setText("1000");
                                AT_Toast.AT_Toast("最少借款金额为1000元");
                            } else if (money1 % 100 != 0) {
                                AT_Toast.AT_Toast("请输入100的整数倍");
                                at_jiekuan_money.setText("" + (money1 / 100 * 100));
                            }
                        }

                        // No trial is sent while the code dialog from Api_apply is showing, so
                        // closing the keyboard over that dialog does not start a new trial.
                        if (edText_dialog == null) {
                            Api_Alltrial();
                        } else {
                            if (!edText_dialog.isShowing()) {
                                Api_Alltrial();
                            }
                        }
                    }
                    isshow = false;
                }
            }
        }, this);
        // Builds pickers from the check entry; Api_bankCard's success triggers the first trial,
        // since Api_Alltrial refuses to run while isCard is still false.
        applyDeadline();
        Api_bankCard();
        Api_protocol();
        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box hides at_xieyi_rl and unchecking shows it again, with the
                // button background refreshed each time.
                if (isChecked == true) {
                    ischock = true;
                    denglu();
                    at_xieyi_rl.setVisibility(View.GONE);
                } else {
                    ischock = false;
                    denglu();
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 初始化借款期限、借款用途选择框及还款方式
     */
    public void applyDeadline() {
        // Fills time_list and yongTuStringList in server order, so a picker position is also an
        // index into the period or purpose list. Called once from initView, as the lists are only
        // appended to.
        if (at_home_check_entry != null && at_home_check_entry.getData().getPeriodList() != null &&
                at_home_check_entry.getData().getPeriodList().size() > 0) {
            for (int i = 0; i < at_home_check_entry.getData().getPeriodList().size(); i++) {
                time_list.add(at_home_check_entry.getData().getPeriodList().get(i) + "个月");
            }
            XuanZeQi_time(time_list, time_text);
        }

        if (at_home_check_entry != null && at_home_check_entry.getData().getPurposeTypeList() != null &&
                at_home_check_entry.getData().getPurposeTypeList().size() > 0) {
            for (int i = 0; i < at_home_check_entry.getData().getPurposeTypeList().size(); i++) {
                yongTuStringList.add("" + at_home_check_entry.getData().getPurposeTypeList().get(i).getValue());
            }
            XuanZeQi_yongtu(yongTuStringList, yongtu_text);
        }
        // The repayment type is reset to the first entry here as well, after the pickers are
        // built, when there is one.
        if (at_home_check_entry != null && at_home_check_entry.getData().getRepaymentTypeList().size() > 0) {
            repayMethod = at_home_check_entry.getData().getRepaymentTypeList().get(0).getCode();
            at_jiekuan_huantv.setText("" + at_home_check_entry.getData().getRepaymentTypeList().get(0).getValue() );
        }

    }

    int money;

    /**
     * Only the background changes here; clicks stay enabled, so onclick repeats the isedtext and
     * ischock checks itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        // The active drawable needs a non-empty amount and a checked box; any other combination
        // uses the other drawable.
        if (isedtext == true) {
            if (ischock == true) {
                at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_cff9901_5dp, null));
            } else {
                at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            }

        } else {
            at_main_huankuan.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        }
    }

    @OnClick({R.id.at_main_huankuan, R.id.atjiekuan_buy_ll, R.id.at_title_back, R.id.atjiekuan_jihua_ll,
            R.id.atjiekuan_time_ll, R.id.at_xieyi_tv1, R.id.at_title_right_img, R.id.at_bangka})
    public void onclick(View view) {
        // The submit and card-row clicks share the same no-card path: open AT_Bang_Card_Activity
        // with request code 10003, which makes onActivityResult query the card again.
        switch (view.getId()) {
            case R.id.at_main_huankuan:
                if (isCard == false) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "0");
                    Intent intent1 = new Intent(AT_JieKuan_Activity.this, AT_Bang_Card_Activity.class);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10003);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    // With a card, submit silently does nothing until an amount is entered and the
                    // box is checked.
                    if (isedtext == false) {
                        return;
                    }
                    if (ischock == false) {
                        return;
                    }
                    Api_apply();
                }
                break;
            // The pickers exist only when the check entry listed their options.
            case R.id.atjiekuan_buy_ll:
                if (yongtu_Dialog != null) {
                    yongtu_Dialog.show();
                }
                break;
            case R.id.at_title_back:
                if (isshow == true) {
                    hideInput();
                }
                finish();
                break;
            case R.id.atjiekuan_jihua_ll:
                // bottomDialog stays null until a trial returns a non-empty plan, so tapping the
                // plan row before that does nothing even with a card.
                if (isCard == true) {
                    if (bottomDialog != null) {
                        bottomDialog.show();
                    }
                } else {
                    AT_Toast.AT_Toast("请绑定银行卡");
                }
                break;
            case R.id.atjiekuan_time_ll:
                if (time_Dialog != null) {
                    time_Dialog.show();
                }
                break;
            case R.id.at_xieyi_tv1:
                // TimeDialog is built only in Api_protocol's success path, and ClicXieYi is true
                // only then, so this flag guards its null case.
                if (ClicXieYi == true) {
                    TimeDialog.show();
                } else {
                    AT_Toast.AT_Toast("当前系统繁忙，请稍后重试");
                }
                break;
            case R.id.at_title_right_img://关注公众号
                gzh_dialog.show();

                break;
            case R.id.at_bangka:
                if (isCard == false) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tpye", "0");
                    Intent intent1 = new Intent(AT_JieKuan_Activity.this, AT_Bang_Card_Activity.class);
                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 10003);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                } else {
                    // With a card, switching cards is offered only for the acetech channel, using
                    // request code 10004; other channels ignore the tap.
                    if (Constant.ChannelNo.equals("acetech")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tpye", "1");
                        Intent intent1 = new Intent(AT_JieKuan_Activity.this, AT_Card_Activity.class);
                        intent1.putExtras(bundle);
                        startActivityForResult(intent1, 10004);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    }

                }
                break;
        }
    }

    AT_HeTong_Dialog_Adapter at_heTong_dialog_adapter;
    BottomDialog TimeDialog;

    /**
     * Builds the contract list sheet from the protocol response. Tapping an item opens its URL and
     * title in AT_XY_Web_Activity and closes the sheet.
     */
    public void TDialog(final AT_XieYi_Entry at_xieYi_entry) {
        View view = View.inflate(this, R.layout.at_bangka_hetong, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        at_heTong_dialog_adapter = new AT_HeTong_Dialog_Adapter(this);
        mRecyclerView.setAdapter(at_heTong_dialog_adapter);
        at_heTong_dialog_adapter.setmList(at_xieYi_entry.getData().getContractList());
        at_heTong_dialog_adapter.setonItemClick(new AT_HeTong_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "" + at_xieYi_entry.getData().getContractList().get(position).getUrl());
                bundle.putString("title", "" + at_xieYi_entry.getData().getContractList().get(position).getTitle());
                Intent intent = new Intent(AT_JieKuan_Activity.this, AT_XY_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        View back = view.findViewById(R.id.at_ht_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });
        // Outside touches do not close the sheet; only the back view or an item tap dismisses it.
        TimeDialog = new BottomDialog(this);
        TimeDialog.setContentView(view);
        TimeDialog.setCanceledOnTouchOutside(false);
    }

    BottomDialog bottomDialog;//还款计划
    AT_Dialog_JiHua_Adapter adapter;

    /**
     * Called on each successful trial, so every call replaces bottomDialog and its adapter with
     * the latest repayment plan.
     */
    public void HKJH_Dialog(AT_trial_Entry at_trial_entry) {
        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);
        TextView textView = (TextView) view.findViewById(R.id.at_dia_text);
        textView.setText("还款计划");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AT_Dialog_JiHua_Adapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setmList(at_trial_entry.getData().getLoanInfo().getRepayPlanList());
        bottomDialog = new BottomDialog(this);
        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(false); // 点击弹框以外的区域不关闭
    }

    BottomDialog yongtu_Dialog;//选择借款用途
    AT_Bottom_Dialog_Adapter yongtu_adapter;

    /**
     * The tapped position indexes both the shown list and getPurposeTypeList, since applyDeadline
     * built the list from it in the same order.
     */
    public void XuanZeQi_yongtu(final List<String> list, String value) {
        View view = View.inflate(this, R.layout.btmdialog_yongtu, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);
        TextView textView = (TextView) view.findViewById(R.id.at_dia_text);
        textView.setText("选择借款用途");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yongtu_Dialog.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        yongtu_adapter = new AT_Bottom_Dialog_Adapter(this);
        mRecyclerView.setAdapter(yongtu_adapter);
        yongtu_adapter.setmList(list, value);
        yongtu_Dialog = new BottomDialog(this);
        yongtu_Dialog.setContentView(view);
        yongtu_Dialog.setCanceledOnTouchOutside(false); // 点击弹框以外的区域不关闭
        yongtu_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                yongtu_text = list.get(position);
                at_jiekuan_buytv.setText("" + yongtu_text);
                // Reads the check entry again, which is non-null whenever this picker exists
                // because it is built only from that entry.
                loanPurpose = at_home_check_entry.getData().getPurposeTypeList().get(position).getCode();
                yongtu_Dialog.dismiss();
                // A new purpose changes the trial inputs, so a trial is requested again; it is
                // refused with a toast if no card is bound.
                Api_Alltrial();
            }
        });
    }

    private ArrayList<String> time_list = new ArrayList<>();
    BottomDialog time_Dialog;//选择还款期限
    AT_Bottom_Dialog_Adapter time_adapter;

    /**
     * Term picker. The tapped position picks both the display text from time_list and the raw
     * period sent as applyDeadline.
     */
    public void XuanZeQi_time(final List<String> list, String value) {
        View view = View.inflate(this, R.layout.btmdialog, null);
        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) view.findViewById(R.id.at_btm_dialog);
        TextView textView = (TextView) view.findViewById(R.id.at_dia_text);
        textView.setText("选择借款期限");
        view.findViewById(R.id.at_dia_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_Dialog.dismiss();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        time_adapter = new AT_Bottom_Dialog_Adapter(this);
        mRecyclerView.setAdapter(time_adapter);
        time_adapter.setmList(list, value);
        time_Dialog = new BottomDialog(this);
        time_Dialog.setContentView(view);
        time_Dialog.setCanceledOnTouchOutside(false); // 点击弹框以外的区域不关闭
        time_adapter.setonItemClick(new AT_Bottom_Dialog_Adapter.onItemClick() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(int position) {
                LogE.LogE("点击事件");
                time_text = time_list.get(position);
                at_jiekuan_timetv.setText("" + time_text);
                applyDeadline = at_home_check_entry.getData().getPeriodList().get(position);
                time_Dialog.dismiss();
                Api_Alltrial();
            }
        });
    }
    /**
     * Common entry for trials from pickers, keyboard and card lookup; it refuses with a bind-card
     * toast while isCard is false.
     */
    public void Api_Alltrial() {
        if (isCard == true) {
            Api_trial();
        } else {
            AT_Toast.AT_Toast("请绑定银行卡");
        }
    }


    /**
     * Posts the current amount, term, repayment code and purpose code. The amount is read from the
     * field at send time, so corrections applied just before are included.
     */
    public void Api_trial() {
        ShowLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        param.put("applyAmount", "" + at_jiekuan_money.getText().toString().trim());
        param.put("applyDeadline", "" + applyDeadline);
        param.put("repayMethod", "" + repayMethod);
        param.put("loanPurpose", "" + loanPurpose);
        OkhttpUtil.okHttpPost("https://api.cashloan.example/cashLoanApi/cashloan/trial", param, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // On failure the first-repayment and rate labels are hidden, but the value texts
                // keep whatever they last showed.
                DismissLoadDialog();
                at_jiekuan_jh_tv2.setVisibility(View.GONE);//首期应还
                at_jiekuan_jh_tv4.setVisibility(View.GONE);//年利率
                AT_Toast.AT_Toast("当前系统繁忙，请稍后重试");
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("试算  " + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                at_trial_entry = gson.fromJson(response.toString(), AT_trial_Entry.class);
                // Only a response with a non-empty plan updates the screen; otherwise earlier
                // figures and the previous plan dialog stay.
                if (at_trial_entry.getData().getLoanInfo() != null &&
                        at_trial_entry.getData().getLoanInfo().getRepayPlanList() != null &&
                        at_trial_entry.getData().getLoanInfo().getRepayPlanList().size() > 0) {
                    HKJH_Dialog(at_trial_entry);
                    // Stored for Api_apply, which sends this rate with the application.
                    loanRate = at_trial_entry.getData().getLoanInfo().getExecuteRate();
                    at_jiekuan_jh_tv1.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c333333));
                    at_jiekuan_jh_tv1.setText(at_trial_entry.getData().getLoanInfo().getFirstRepayment() + "元");//第一期还款
                    at_jiekuan_jh_tv2.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                    at_jiekuan_jh_tv2.setText("首期应还");//首期应还
                    at_jiekuan_jh_tv3.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c333333));
                    at_jiekuan_jh_tv3.setText(at_trial_entry.getData().getLoanInfo().getTotalInterest() + "元");//总利息
                    at_jiekuan_jh_tv4.setTextColor(ContextCompat.getColor(AT_JieKuan_Activity.this, R.color.c999999));
                    at_jiekuan_jh_tv4.setText("年利率" + at_trial_entry.getData().getLoanInfo().getExecuteRate());//年利率

                    at_jiekuan_jh_tv2.setVisibility(View.VISIBLE);//首期应还
                    at_jiekuan_jh_tv4.setVisibility(View.VISIBLE);//年利率
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                at_jiekuan_jh_tv2.setVisibility(View.GONE);//首期应还
                at_jiekuan_jh_tv4.setVisibility(View.GONE);//年利率
                Gson gson = new Gson();
                // Error bodies are parsed as ErrorBean and their msg shown as a toast.
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Queries bound cards; only the first card is used. A found card sets isCard and starts a
     * trial, and any other outcome shows the no-account view.
     */
    public void Api_bankCard() {
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.cashloan.example/cashLoanApi/customer/bankCard", param, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                isCard = false;
                at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                at_jiekuan_zhanghu.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("绑卡信息" + response);
                Gson gson = new Gson();
                at_jieKuan_ka_entry = gson.fromJson(response.toString(), AT_JieKuan_Ka_Entry.class);
                if (at_jieKuan_ka_entry.getData().getBankCards() != null && at_jieKuan_ka_entry.getData().getBankCards().size() > 0) {
                    String bankcardNo = at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankcardNo();
                    at_jiekuan_zhanghu_no.setVisibility(View.GONE);
                    at_jiekuan_zhanghu.setVisibility(View.VISIBLE);
                    at_jiekuan_zhanghu_ll.setVisibility(View.VISIBLE);
                    Glide.with(AT_JieKuan_Activity.this).load(at_jieKuan_ka_entry.getData().getBankCards().get(0).getUrl()).into(at_jiekuan_zhanghu_log);
                    // Shows bank name and the last four digits of the number, e.g. a number ending
                    // in 1234 shows as the name followed by "(1234)".
                    at_jiekuan_zhanghu.setText(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankName() + "(" + bankcardNo.substring(bankcardNo.length() - 4, bankcardNo.length()) + ")");
                    // The change-card arrow is shown only for the acetech channel, matching the
                    // only case where tapping at_bangka opens AT_Card_Activity.
                    if (Constant.ChannelNo.equals("acetech")){
                        at_jiekuan_zhanghu_img.setVisibility(View.VISIBLE);
                    }else{
                        at_jiekuan_zhanghu_img.setVisibility(View.GONE);
                    }
                    LogE.LogCs("1111111111111111111");
                    isCard = true;
                    Api_Alltrial();
                } else {
                    isCard = false;
                    at_jiekuan_zhanghu_ll.setVisibility(View.GONE);
                    at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                    at_jiekuan_zhanghu.setVisibility(View.GONE);
                    at_jiekuan_zhanghu_img.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                isCard = false;
                at_jiekuan_zhanghu_no.setVisibility(View.VISIBLE);
                at_jiekuan_zhanghu.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Asks for the contracts with protocol code LOAN. A non-empty contract list enables the
     * contract link and builds its sheet.
     */
    public void Api_protocol() {
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        param.put("protocolCode", "LOAN");
        OkhttpUtil.okHttpPost("https://api.cashloan.example/cashLoanApi/public/protocol", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ClicXieYi = false;
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("合同模板" + response);
                Gson gson = new Gson();
                at_xieYi_entry = gson.fromJson(response.toString(), AT_XieYi_Entry.class);
                if (at_xieYi_entry.getData().getContractList().size() > 0) {
                    ClicXieYi = true;
                    TDialog(at_xieYi_entry);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                ClicXieYi = false;
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Sends the application with the current inputs, the rate from the last trial and the first
     * card's number. The card entry must already hold a card, which submit ensures through isCard.
     */
    public void Api_apply() {
        ShowLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        param.put("applyAmount", "" + at_jiekuan_money.getText().toString().trim());
        param.put("applyDeadline", applyDeadline + "");
        param.put("loanPurpose", loanPurpose + "");
        param.put("repayMethod", repayMethod + "");
        param.put("loanRate", loanRate + "");
        param.put("bankcard", at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankcardNo() + "");
        OkhttpUtil.okHttpPost("https://api.cashloan.example/cashLoanApi/cashloan/apply", param, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
                AT_Toast.AT_Toast("当前系统繁忙，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_jieKuan_ok_entry = gson.fromJson(response.toString(), AT_JieKuan_OK_Entry.class);
                // The success response supplies the phone and applyNo. The code dialog is stored
                // in edText_dialog, which the keyboard listener checks before starting trials.
                edText_dialog = new EdText_Dialog(AT_JieKuan_Activity.this, R.style.dialog_center, at_jieKuan_ok_entry.getData().getPhone(), "loan");
                edText_dialog.show();
                edText_dialog.setmOnTextSendListener(new EdText_Dialog.OnTextSendListener() {
                    @Override
                    public void onTextSend() {

                    }

                    @Override
                    public void onNext(String edText) {
                        // The text entered in the dialog is sent as the auth code together with
                        // the applyNo from this response.
                        Api_confirm(at_jieKuan_ok_entry.getData().getApplyNo(), edText);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Confirms the application with the entered code and auth type "loan". Failure leaves the code
     * dialog open, so the code can be entered again.
     */
    public void Api_confirm(String applyNo, String authCode) {
        ShowLoadDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("key16", Utils.getRandomValue());
        param.put("authType", "loan" + "");
        param.put("applyNo", applyNo + "");
        param.put("authCode", authCode + "");
        OkhttpUtil.okHttpPost("https://api.cashloan.example/cashLoanApi/cashloan/confirm", param, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                // The dialog is cleared before finishing so the keyboard listener no longer sees
                // it, then the success screen opens with an empty bundle.
                edText_dialog.dismiss();
                edText_dialog = null;
                finish();
                Bundle bundle = new Bundle();
                Intent intent = new Intent(AT_JieKuan_Activity.this, AT_JieKuan_OK_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String error) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(error.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Request 10003 comes from the bind-card screen and 10004 from the change-card screen. Both
     * are started from onclick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogCs("requestCode  " + requestCode);
        // 绑卡页返回后重新查询银行卡
        if (requestCode == 10003) {
            Api_bankCard();
        }

        // 换卡页返回所选卡片信息
        if (requestCode == 10004 && resultCode == 10004) {
            String bankName = data.getStringExtra("bankName");
            String bankcardNo = data.getStringExtra("bankcardNo");
            String url = data.getStringExtra("url");
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setBankName(bankName);
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setBankcardNo(bankcardNo);
            at_jieKuan_ka_entry.getData().getBankCards().get(0).setUrl(url);
            Glide.with(this).load(at_jieKuan_ka_entry.getData().getBankCards().get(0).getUrl()).into(at_jiekuan_zhanghu_log);
            at_jiekuan_zhanghu.setText(at_jieKuan_ka_entry.getData().getBankCards().get(0).getBankName() + "(" + bankcardNo.substring(bankcardNo.length() - 4, bankcardNo.length()) + ")");
            Api_trial();
        }
    }
}
