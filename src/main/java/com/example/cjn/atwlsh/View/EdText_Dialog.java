/*
 * A confirmation dialog that collects an SMS code for a masked phone number. show() clears the
 * input and calls send(), which starts the jishi60 countdown and then asks the listener for a
 * code. timeok gates the resend button, so another request can start only after the countdown's
 * onFinish. The next button hands the trimmed code to onNext; close tells the listener first, then
 * dismisses, which also stops the timer.
 */
package com.example.cjn.atwlsh.View;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;

/**
 * SMS code entry for phone. Each show starts a 60 s countdown and asks the listener (set right
 * after show) to send a code; once the countdown ends the button sends again. type "loan" titles
 * it as a loan confirmation, any other as a repayment.
 */
public class EdText_Dialog extends Dialog {

    TextView at_ed_title;
    TextView at_ed_phone;
    EditText at_ed_code;
    TextView at_ed_send;
    TextView at_ed_next;
    TextView at_ed_close;
    /**
     * True while a new code may be requested; false from the start of a countdown until it
     * finishes or the dialog is dismissed.
     */
    boolean timeok = true;
    CountDownTimer timer;

    public EdText_Dialog(Context context, int themeResId, String phone, String type) {
        super(context, themeResId);
        setContentView(R.layout.at_edtext_dialog);
        setCanceledOnTouchOutside(false);
        at_ed_title = (TextView) findViewById(R.id.at_ed_title);
        at_ed_phone = (TextView) findViewById(R.id.at_ed_phone);
        at_ed_code = (EditText) findViewById(R.id.at_ed_code);
        at_ed_send = (TextView) findViewById(R.id.at_ed_send);
        at_ed_next = (TextView) findViewById(R.id.at_ed_next);
        at_ed_close = (TextView) findViewById(R.id.at_ed_close);
        at_ed_title.setText(type.equals("loan") ? "借款确认" : "还款确认");
        // 138****1234
        at_ed_phone.setText("验证码将发送至" + (phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone));
        at_ed_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeok) {
                    send();
                }
            }
        });
        at_ed_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTextSendListener.onNext(at_ed_code.getText().toString().trim());
            }
        });
        at_ed_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTextSendListener.dismiss();
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The field is emptied on every show, so a code typed before an earlier dismiss never
        // carries over.
        at_ed_code.setText("");
        send();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        // Resetting timeok here lets the next show start a fresh countdown even when the old one
        // was cut short.
        timeok = true;
        super.dismiss();
    }

    /**
     * Posted, so a listener set just after show() gets the first request.
     */
    void send() {
        jishi60();
        at_ed_send.post(new Runnable() {
            @Override
            public void run() {
                mOnTextSendListener.onTextSend();
            }
        });
    }

    void jishi60() {
        timeok = false;
        at_ed_send.setTextColor(0xFF999999);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms left shows 60s and 1 ms shows 1s, so the
                // label never reads 0s before onFinish.
                at_ed_send.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timeok = true;
                at_ed_send.setText("重新获取");
                at_ed_send.setTextColor(0xFFFA9000);
            }
        }.start();
    }

    public interface OnTextSendListener {
        void onTextSend();

        void onNext(String code);

        void dismiss();
    }

    private OnTextSendListener mOnTextSendListener;

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.mOnTextSendListener = listener;
    }
}
