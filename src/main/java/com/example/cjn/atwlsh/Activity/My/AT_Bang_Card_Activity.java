/*
 * Runs the bank-card binding form. It fills in the masked holder name and ID number from
 * App.settings, then watches the card, phone and SMS-code fields and the agreement checkbox,
 * keeping one flag per check that denglu turns into the look of the next button. The code button
 * calls Api_bindApply; its success starts the 60-second countdown in jishi60, which blocks new
 * requests through timeok. The next button calls Api_bindConfirm, and a success closes the screen.
 * Api_protocol, started from initView, loads the agreement list and builds the bottom dialog that
 * the agreement link later shows. Every server reply arrives in a CallBackString, and error bodies
 * are parsed into ErrorBean and shown as a toast.
 */
package com.example.cjn.atwlsh.Activity.My;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ZhiChiYinHang_Activity;
import com.example.cjn.atwlsh.Adapter.AT_HeTongs_Dialog_Adapter;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.Entry.AT_XieYi_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.BottomDialog;
import com.example.cjn.atwlsh.View.KeyBoardShowListener;
import com.example.cjn.atwlsh.View.MaxHeightRecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 绑卡
 */
public class AT_Bang_Card_Activity extends BaseActivity {
    @BindView(R.id.at_bangka_code)
    TextView at_bangka_code;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_bangka_titile)
    TextView at_bangka_titile;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;
    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;
    @BindView(R.id.at_bangka_kahao_img)
    ImageView at_bangka_kahao_img;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;
    @BindView(R.id.at_bangka_photo_img)
    ImageView at_bangka_photo_img;
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;

    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    /**
     * Timer and task behind the SMS countdown. Both stay null until jishi60 runs, and they are
     * cancelled and cleared when the countdown ends or the screen is destroyed.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * One flag per form check: card length, valid phone, six-character code and agreement ticked.
     * denglu and the next button need all four to be true.
     */
    public boolean isKa = false;
    public boolean isPhone = false;
    public boolean isCode = false;
    public boolean ischock = false;
    /**
     * True while the soft keyboard is showing; the KeyBoardShowListener set up in initView keeps
     * it current.
     */
    public boolean isshow = false;
    /**
     * Mode read from the "tpye" extra: "0" shows the bind heading and "1" shows the change
     * heading.
     */
    String tpye = "0";
    /**
     * Bottom dialog that lists the agreements. It stays null until the protocol request succeeds,
     * so the agreement link does nothing before then.
     */
    BottomDialog TimeDialog;

    AT_HeTongs_Dialog_Adapter at_heTong_dialog_adapter;
    AT_XieYi_Entry at_xieYi_entry = new AT_XieYi_Entry();
    ErrorBean errorBean = new ErrorBean();
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    @Override
    public int getLayoutId() {
        return R.layout.at_bang_card;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).keyboardEnable(true).statusBarDarkFont(true, 0.2f).fitsSystemWindows(true).statusBarColor(R.color.cffffff).init();
        // Reads the extra without a default. Any value other than "0" or "1" leaves the heading as
        // the layout set it.
        tpye = getIntent().getExtras().getString("tpye");
        if (tpye.equals("0")) {
            at_bangka_titile.setText("绑定本人银行卡");
        }
        if (tpye.equals("1")) {
            at_bangka_titile.setText("更换绑定银行卡");
        }
        SpannableString codeHint = new SpannableString("请输入短信验证码");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);//设置字体大小 true表示单位是sp
        codeHint.setSpan(ass, 0, codeHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_bangka_yanzhengma.setHint(new SpannableString(codeHint));
        // Confirming the back dialog closes the dialog and then leaves this screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        String custName = App.settings.getString("custName", "");
        String idCard = App.settings.getString("idCard", "");
        StringBuilder builder = new StringBuilder(custName);
        // Replaces the first character of the name with a star, so "ABC" becomes "*BC".
        builder.replace(0, 1, "*");
        StringBuilder builders = new StringBuilder(idCard);
        // Keeps the first 12 characters and replaces the rest with six stars, so 18 characters
        // become 12 plus "******". An ID of 12 characters or fewer keeps them all before the stars.
        builders.replace(Math.min(12, idCard.length()), idCard.length(), "******");
        at_bangka_name.setText("" + builder.toString());
        at_bangka_cord.setText("" + builders.toString());


        // The watchers are attached before the protocol request starts. The keyboard listener
        // below only records visibility, for use by the back button.
        initEdtext();
        Api_protocol();
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                }
            }
        }, this);
    }

    /**
     * Attaches a listener to each input and to the checkbox. Every change recomputes that
     * control's own flag and then calls denglu, in both branches, so the button look follows the
     * latest state.
     */
    public void initEdtext() {
        at_bangka_kahao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; INVISIBLE keeps the icon's
                // space in the layout.
                if (s.length() > 0) {
                    at_bangka_kahao_img.setVisibility(View.VISIBLE);
                } else {
                    at_bangka_kahao_img.setVisibility(View.INVISIBLE);
                }
                // Fifteen or more characters count as a card number: 16 digits set isKa, while 14
                // clear it.
                if (s.length() > 14) {//判断卡号位数是否足够
                    isKa = true;
                    denglu();
                } else {
                    isKa = false;
                    denglu();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        at_bangka_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    at_bangka_photo_img.setVisibility(View.VISIBLE);
                } else {
                    at_bangka_photo_img.setVisibility(View.INVISIBLE);
                }
                //判断手机号
                if (Utils.isMobileNum(s.toString())) {
                    isPhone = true;
                    denglu();

                } else {

                    // Any text that Utils.isMobileNum rejects, including a partly typed number,
                    // clears isPhone.
                    isPhone = false;
                    denglu();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        at_bangka_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void afterTextChanged(Editable s) {
                //判断验证码
                if (s.length() == 6) {
                    // Reached only for exactly 6 characters; 5 or 7 characters clear isCode in the
                    // other branch.
                    isCode = true;
                    denglu();

                } else {

                    isCode = false;
                    denglu();

                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box hides at_xieyi_rl, and unticking it shows at_xieyi_rl again.
                if (isChecked) {
                    ischock = true;
                    denglu();
                    at_xieyi_rl.setVisibility(View.INVISIBLE);
                } else {
                    ischock = false;
                    denglu();
                    at_xieyi_rl.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Picks the next button's background. It uses the first drawable when any of the four flags is
     * false, checked in the order card, phone, code, agreement, and the second drawable only when
     * all four hold. It changes only the look; onclick checks the flags again before sending.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!isKa) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        } else if (!isPhone) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        } else if (!isCode) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        } else if (!ischock) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
        } else {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cf7a934_5dp, null));
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_xieyi_tv1, R.id.at_next, R.id.at_bangka_code, R.id.at_bangka_kahao_img, R.id.at_bangka_photo_img, R.id.at_zhichi_yinhang})
    public void onclick(View view) {
        switch (view.getId()) {
            // The code request needs a valid card and phone. If both are valid but timeok is
            // false, as during a countdown, the tap is ignored without a message.
            case R.id.at_bangka_code://获取验证码
                if (isKa) {
                    if (isPhone) {
                        if (timeok) {
                            Api_bindApply();
                        }

                    } else {
                        AT_Toast.AT_Toast("请输入正确的手机号");
                    }
                } else {
                    AT_Toast.AT_Toast("请输入银行卡号");
                }
                break;
            case R.id.at_zhichi_yinhang: // 查看支持银行列表
                startActivity(new Intent(AT_Bang_Card_Activity.this, AT_ZhiChiYinHang_Activity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
            case R.id.at_title_back:
                // Hides the keyboard first when it is showing, then closes the screen.
                if (isshow)
                    hideInput();
                finish();
                break;
            case R.id.at_next://绑卡下一步
                // Sent only when the four flags that colour the button all hold.
                if (isKa && isPhone && isCode && ischock) {
                    Api_bindConfirm();
                }
                break;
            case R.id.at_xieyi_tv1://查看协议
                // A failed or still-pending protocol request leaves the dialog null, so the tap is
                // dropped.
                if (TimeDialog != null) {
                    TimeDialog.show();
                }
                break;
            case R.id.at_bangka_kahao_img://清除卡号
                // Clearing the text fires the card watcher, which hides this icon and clears isKa.
                at_bangka_kahao.setText("");
                break;
            case R.id.at_bangka_photo_img://清除手机号
                // Likewise re-runs the phone watcher, which hides this icon and clears isPhone.
                at_bangka_photo.setText("");
                break;
        }

    }

    /**
     * Fetches the BIND agreement list, with key16 set to a fresh value from Utils.getRandomValue
     * on each call. On success the parsed AT_XieYi_Entry goes to TDialog. A network failure is
     * ignored and leaves TimeDialog null.
     */
    public void Api_protocol() {

        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("protocolCode", "BIND");
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/public/protocol", map, new CallBackUtil.CallBackString() {
            @Override
            public void onResponse(String response) {
                LogE.LogCs("合同模板" + response);
                Gson gson = new Gson();
                at_xieYi_entry = gson.fromJson(response.toString(), AT_XieYi_Entry.class);
                TDialog(at_xieYi_entry);

            }

            @Override
            public void Errordata(String errorBody) {
                Gson gson = new Gson();
                // Replaces the shared errorBean with the parsed error body and toasts its message.
                errorBean = gson.fromJson(errorBody.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Builds the agreement bottom dialog without showing it. The dialog holds a height-limited
     * list of the entry's contracts; tapping one opens AT_Web_Activity with that contract's url
     * and title and closes the dialog. Outside touches do not dismiss it, so only the back view or
     * an item tap closes it.
     */
    public void TDialog(final AT_XieYi_Entry entry) {
        View view = View.inflate(AT_Bang_Card_Activity.this, R.layout.at_bangka_hetong, null);
        MaxHeightRecyclerView recyclerView = view.findViewById(R.id.at_btm_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        at_heTong_dialog_adapter = new AT_HeTongs_Dialog_Adapter(this);
        recyclerView.setAdapter(at_heTong_dialog_adapter);
        at_heTong_dialog_adapter.setmList(entry.getData().getContractList());
        at_heTong_dialog_adapter.setonItemClick(new AT_HeTongs_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The "" prefix turns a null url or title into the text "null" instead of a null
                // extra.
                bundle.putString("url", "" + entry.getData().getContractList().get(position).getUrl());
                bundle.putString("title", "" + entry.getData().getContractList().get(position).getTitle());
                Intent intent = new Intent(AT_Bang_Card_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });
        view.findViewById(R.id.at_ht_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimeDialog.dismiss();

            }
        });

        // The listeners above read TimeDialog only when clicked, which happens after this
        // assignment, so they see the new dialog.
        TimeDialog = new BottomDialog(AT_Bang_Card_Activity.this);
        TimeDialog.setContentView(view);
        TimeDialog.setCanceledOnTouchOutside(false); // 外部是否可以点击

    }

    /**
     * Sends the trimmed card and phone numbers to request the SMS code, under a loading dialog
     * that every outcome dismisses. Only a success starts the countdown, so after a failed request
     * the user can tap again at once.
     */
    public void Api_bindApply() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        map.put("phone", "" + at_bangka_photo.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/certify/bindApply", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                jishi60();

            }

            @Override
            public void Errordata(String errorBody) {
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorBody.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });

    }

    /**
     * Sends the card, phone and SMS code, all trimmed. A success finishes the screen; an error
     * body is shown as a toast and the form is left as it was.
     */
    public void Api_bindConfirm() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        map.put("phone", "" + at_bangka_photo.getText().toString().trim());
        map.put("messageCode", "" + at_bangka_yanzhengma.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/certify/bindConfirm", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                finish();
            }

            @Override
            public void Errordata(String errorBody) {
                DismissLoadDialog();
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorBody.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * False while a countdown runs; it gates the code button.
     */
    boolean timeok = true;

    /**
     * Runs the resend countdown. The Timer fires at once and then every second on its own thread,
     * and each tick posts its work to the UI thread. The label shows 60 on the first tick and
     * counts down to 0 on the 61st. The next tick finds cnt at -1, so it restores the label and
     * colour, sets timeok and cancels both the task and the timer.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // cnt-- shows the current value before lowering it, so 60 appears
                            // before 59.
                            if (cnt >= 0) {
                                at_bangka_code.setText((cnt--) + "s后重新获取");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_Bang_Card_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_bangka_code.setText("获取验证码");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_Bang_Card_Activity.this, R.color.c333333));
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // Any exception while updating the label is logged, and that tick is
                            // skipped.
                            LogE.LogE("看看这个Exception：  " + e);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown still in progress so no further ticks post work to the destroyed
        // screen, then resets the flag, label and colour.
        if (timerTask != null) { //清空定时器
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_bangka_code.setText("获取验证码");
        at_bangka_code.setTextColor(ContextCompat.getColor(AT_Bang_Card_Activity.this, R.color.c333333));
    }
}
