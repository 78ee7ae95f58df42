/*
 * Runs the bank-card binding screen. It shows the saved customer name and ID number partly masked,
 * then collects a card number, a phone number and a six-character SMS code, plus an agreement tick
 * box. Each input updates one of four flags, and denglu turns them into the next button's
 * background. The code button posts bindApply and starts a 60-second countdown. The next button
 * posts bindConfirm and hands the reply to AT_Next_ChannelNo. A protocol list, loaded once in
 * initView, builds the bottom dialog that the agreement link opens.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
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
import com.example.cjn.atwlsh.Adapter.AT_HeTongs_Dialog_Adapter;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Entry.AT_Matching_Entry;
import com.example.cjn.atwlsh.Entry.AT_XieYi_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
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

public class AT_BangKa_Activity extends BaseActivity {

    @BindView(R.id.at_bangka_cord)
    TextView at_bangka_cord;
    @BindView(R.id.at_bangka_code)
    TextView at_bangka_code;
    @BindView(R.id.at_bangka_kahao)
    EditText at_bangka_kahao;
    @BindView(R.id.at_bangka_photo)
    EditText at_bangka_photo;
    @BindView(R.id.at_bangka_yanzhengma)
    EditText at_bangka_yanzhengma;
    @BindView(R.id.at_bangka_chebox)
    CheckBox at_bangka_chebox;
    @BindView(R.id.at_bangka_kahao_img)
    ImageView at_bangka_kahao_img;
    @BindView(R.id.at_bangka_photo_img)
    ImageView at_bangka_photo_img;
    @BindView(R.id.at_next)
    TextView at_next;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_xieyi_rl)
    RelativeLayout at_xieyi_rl;
    @BindView(R.id.at_bangka_name)
    TextView at_bangka_name;

    // 定时器
    private Timer timer1;
    /**
     * Set by jishi60 and reset to null when the countdown ends or in onDestroy, so a non-null
     * value means a countdown is running.
     */
    private TimerTask timerTask;

    //卡号
    public boolean isKa = false;
    //手机号
    public boolean isPhone = false;
    //验证码
    public boolean isCode = false;
    //勾选阅读
    public boolean ischock = false;
    //是否弹出键盘
    //默认为【false】
    public boolean isshow = false;

    /**
     * Starts this screen from any Context. The bundle is empty, so the activity gets no extras and
     * reads all its data from App.settings and the network.
     */
    public static void newInstance(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, AT_BangKa_Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Placeholders that each network callback replaces with a freshly parsed object, so they hold
     * only the most recent reply.
     */
    ErrorBean errorBean = new ErrorBean();
    AT_XieYi_Entry at_xieYi_entry = new AT_XieYi_Entry();
    AT_Matching_Entry at_matching_entry = new AT_Matching_Entry();

    /**
     * Stays null until TDialog runs from a successful protocol response; the click handler checks
     * for that.
     */
    BottomDialog TimeDialog;
    AT_HeTongs_Dialog_Adapter at_heTong_dialog_adapter;
    /**
     * True while a new SMS code may be requested. jishi60 sets it false and its final tick sets it
     * back to true; onDestroy also resets it.
     */
    boolean timeok = true;

    @Override
    public void initView() {
        // Applies the status bar settings with keyboardEnable, so the layout is adjusted when the
        // soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        // The AbsoluteSizeSpan with dip=true fixes the hint ("enter the SMS code") at 16 dp over
        // its whole length, whatever text size the field uses.
        SpannableString spannableString = new SpannableString("请输入短信验证码");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        at_bangka_yanzhengma.setHint(new SpannableString(spannableString));

        // The back confirmation dialog's item click both dismisses it and closes this screen.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });

        // Both values default to the empty string when the setting is absent.
        String AT_Name = App.settings.getString("custName", "");
        String AT_CarD = App.settings.getString("idCard", "");

        StringBuilder AT_Name1 = new StringBuilder(AT_Name);
        // Masks the first character of the name; "ABC" becomes "*BC". An empty name becomes "*",
        // because replace clamps the end to the length and just inserts.
        AT_Name1.replace(0, 1, "*");
        // Keeps the first 12 characters of the ID and replaces the rest with six asterisks. An
        // 18-character ID stays 18 characters long (12 + 6). A shorter or missing ID keeps what
        // it has before the asterisks.
        StringBuilder AT_CarD1 = new StringBuilder(AT_CarD);
        AT_CarD1.replace(Math.min(12, AT_CarD.length()), AT_CarD.length(), "******");

        at_bangka_name.setText("" + AT_Name1.toString());
        at_bangka_cord.setText("" + AT_CarD1.toString());

        initEdtext();

        Api_protocol();

        // Keeps isshow in step with the soft keyboard, so the title back button can hide the
        // keyboard before showing the dialog.
        new KeyBoardShowListener(this).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            public void onVisibilityChanged(boolean isVisible) {
                //true代表键盘弹出，false代表键盘关闭
                if (isVisible) {
                    isshow = true;
                    LogE.LogCs("111");
                } else {
                    LogE.LogCs("222");
                    isshow = false;
                }
            }
        }, this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.at_bangka;
    }


    /**
     * Wires the three text watchers and the tick box. Every change recomputes its own flag and
     * then calls denglu, so the button background always reflects the current inputs.
     */
    public void initEdtext() {
        at_bangka_kahao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text; INVISIBLE keeps its space
                // in the layout.
                if (!(s.length() > 0)) {
                    at_bangka_kahao_img.setVisibility(View.INVISIBLE);
                } else {
                    at_bangka_kahao_img.setVisibility(View.VISIBLE);
                }

                // The card counts as entered at 15 or more characters. A 16-digit card sets isKa,
                // a 14-digit one clears it. The count includes any spaces typed.
                if (s.length() > 14) {
                    isKa = true;
                    denglu();
                } else {
                    isKa = false;
                    denglu();
                }
            }
        });

        at_bangka_photo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                if (!(s.length() > 0)) {
                    at_bangka_photo_img.setVisibility(View.INVISIBLE);
                } else {
                    at_bangka_photo_img.setVisibility(View.VISIBLE);
                }

                // Phone validity is decided entirely by Utils.isMobileNum on the raw text.
                if (Utils.isMobileNum(s.toString())) {
                    isPhone = true;
                    denglu();
                } else {
                    isPhone = false;
                    denglu();
                }
            }
        });

        at_bangka_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length of 6 passes; 5 or 7 characters both clear isCode.
                if (s.length() == 6) {
                    isCode = true;
                    denglu();
                } else {
                    isCode = false;
                    denglu();
                }
            }
        });

        at_bangka_chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking the box hides at_xieyi_rl and unticking shows it again, alongside
                // updating ischock.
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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!isKa) {
            at_next.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
            return;
        } else {
            if (!isPhone) {
                at_next.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                return;
            } else {
                if (!isCode) {
                    at_next.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                    return;
                } else {
                    if (!ischock) {
                        at_next.setBackground(getResources().getDrawable(R.drawable.at_cb4d4ff_5dp, null));
                        return;
                    } else {
                        at_next.setBackground(getResources().getDrawable(R.drawable.at_c006cff_5dp, null));
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the hardware back key and returns true, so the key is consumed and the
        // activity closes only through the confirmation dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                at_sx_back_dialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_bangka_kahao_img, R.id.at_bangka_photo_img, R.id.at_bangka_code, R.id.at_next, R.id.at_zhichi_yinhang, R.id.at_xieyi_tv1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back:
                // Hides the keyboard first when it is open, so it does not stay over the dialog.
                if (isshow) {
                    hideInput();
                }
                at_sx_back_dialog.show();
                break;
            case R.id.at_bangka_kahao_img:
                at_bangka_kahao.setText("");
                break;
            case R.id.at_xieyi_tv1:
                // TimeDialog stays null until the protocol request has built it.
                if (TimeDialog != null) {
                    TimeDialog.show();
                }
                break;
            case R.id.at_bangka_photo_img:
                at_bangka_photo.setText("");
                break;
            case R.id.at_bangka_code:
                // The card must pass before the phone is checked, so a bad card number is reported
                // even when the phone is also bad. During a countdown timeok is false, and taps do
                // nothing, with no toast.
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
            case R.id.at_next:
                // Sent only when the four flags that colour the button all hold.
                if (isKa && isPhone && isCode && ischock) {
                    Api_bindConfirm();
                }
                break;
            case R.id.at_zhichi_yinhang:
                Intent intent = new Intent(this, AT_ZhiChiYinHang_Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                break;
        }
    }

    /**
     * Requests an SMS code for the typed card and phone. Only a successful response starts the
     * countdown, so after a failure or an error reply the code button can be tapped again at once.
     */
    public void Api_bindApply() {
        ShowLoadDialog();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // Each request gets a new value from Utils.getRandomValue under key16.
        stringStringHashMap.put("key16", Utils.getRandomValue());
        stringStringHashMap.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        stringStringHashMap.put("phone", "" + at_bangka_photo.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/certify/bindApply", stringStringHashMap, new CallBackUtil.CallBackString() {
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
            public void Errordata(String s) {
                DismissLoadDialog();
                Gson gson = new Gson();
                // Error replies are parsed as ErrorBean and their message is shown as a toast.
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Loads the "bankcard" protocol contract list. After a network failure, told in a toast,
     * TimeDialog is never built.
     */
    public void Api_protocol() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("key16", Utils.getRandomValue());
        stringStringHashMap.put("protocolCode", "bankcard");
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/public/protocol", stringStringHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                AT_Toast.AT_Toast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                LogE.LogCs("合同模板" + response);
                Gson gson = new Gson();
                // Parses the protocol reply and immediately builds the contract dialog from it.
                at_xieYi_entry = gson.fromJson(response.toString(), AT_XieYi_Entry.class);
                TDialog(at_xieYi_entry);
            }

            @Override
            public void Errordata(String s) {
                Gson gson = new Gson();
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    //协议
    public void TDialog(AT_XieYi_Entry entry) {


        // Builds the bottom dialog that lists the protocol contracts. The click listeners read the
        // TimeDialog field only when clicked, so assigning it at the end of this method still
        // works for them.
        View xinxi = View.inflate(this, R.layout.at_bangka_hetong, null);
        MaxHeightRecyclerView at_btm_dialog = xinxi.findViewById(R.id.at_btm_dialog);
        at_btm_dialog.setLayoutManager(new LinearLayoutManager(this));
        at_heTong_dialog_adapter = new AT_HeTongs_Dialog_Adapter(this);
        at_btm_dialog.setAdapter(at_heTong_dialog_adapter);
        // The adapter is given the contract list object straight from the parsed reply.
        at_heTong_dialog_adapter.setmList(entry.getData().getContractList());

        at_heTong_dialog_adapter.setonItemClick(new AT_HeTongs_Dialog_Adapter.onItemClick() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // Tapping row pos opens AT_Web_Activity with that contract's url and title, then
                // closes the dialog.
                bundle.putString("url", "" + entry.getData().getContractList().get(pos).getUrl());
                bundle.putString("title", "" + entry.getData().getContractList().get(pos).getTitle());
                Intent intent = new Intent(AT_BangKa_Activity.this, AT_Web_Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                TimeDialog.dismiss();
            }
        });

        // The at_ht_back view inside the dialog layout closes it.
        View viewById = xinxi.findViewById(R.id.at_ht_back);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeDialog.dismiss();
            }
        });

        // Created after the content is ready. Because outside touches are disabled, the dialog
        // closes through its back view, a contract tap or the back key.
        TimeDialog = new BottomDialog(this);
        TimeDialog.setContentView(xinxi);
        TimeDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends the card, phone and typed code for confirmation. On success, the parsed next,
     * channelNo and download values choose the following screen.
     */
    public void Api_bindConfirm() {
        ShowLoadDialog();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("key16", Utils.getRandomValue());
        stringStringHashMap.put("bankCard", "" + at_bangka_kahao.getText().toString().trim());
        stringStringHashMap.put("phone", "" + at_bangka_photo.getText().toString().trim());
        stringStringHashMap.put("messageCode", "" + at_bangka_yanzhengma.getText().toString().trim());
        OkhttpUtil.okHttpPost("https://www.lender.example/cashLoanApi/certify/bindConfirm", stringStringHashMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                Gson gson = new Gson();
                at_matching_entry = gson.fromJson(response.toString(), AT_Matching_Entry.class);
                //跳转
                AT_Next_ChannelNo.Next(AT_BangKa_Activity.this, "" + at_matching_entry.getData().getNext(), "" + at_matching_entry.getData().getChannelNo(), "" + at_matching_entry.getData().getDownload());
                // Finishing after navigating removes this screen, so returning from the next
                // screen does not land back on the binding form.
                finish();
            }

            @Override
            public void Errordata(String s) {
                DismissLoadDialog();
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(s.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * Runs the resend countdown. The task fires at once and then every 1000 ms. cnt starts at 60,
     * so the label reads "60s" through "0s" over 61 ticks, and the 62nd tick, about 61 s in,
     * restores "get code" and stops the timer.
     */
    public void jishi60() {
        timeok = false;
        timer1 = new Timer();
        timerTask = new TimerTask() {
            long cnt = 60;

            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so each tick moves its view updates
                // onto the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (cnt >= 0) {
                                // The post-decrement shows the current value before lowering it;
                                // the first tick shows 60 and leaves cnt at 59.
                                at_bangka_code.setText((cnt--) + "s后重新获取");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_BangKa_Activity.this, R.color.c999999));
                            } else {
                                timeok = true;
                                at_bangka_code.setText("获取验证码");
                                at_bangka_code.setTextColor(ContextCompat.getColor(AT_BangKa_Activity.this, R.color.c333333));
                                // Cancelling and clearing both objects here leaves onDestroy
                                // nothing to cancel once the countdown has finished.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                            }
                        } catch (Exception e) {
                            // Any exception during a tick is only logged, and the timer keeps
                            // firing.
                            LogE.LogE("看看这个Exception：  "+e);
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its ticks no longer post label updates, then resets timeok
        // and the code label to their starting state.
        super.onDestroy();

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        timeok = true;
        at_bangka_code.setText("获取验证码");
        at_bangka_code.setTextColor(ContextCompat.getColor(AT_BangKa_Activity.this, R.color.c333333));
    }
}
