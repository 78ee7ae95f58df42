/*
 * A centered dialog that names the account to search for in WeChat; its button puts the app name
 * on the clipboard, confirms with a toast and closes the dialog.
 */
package com.example.cjn.atwlsh.View;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Toast;

/**
 * The WeChat official account (also the customer service): its name, which the button copies
 * for searching in WeChat.
 */
public class AT_GZH_Dialog extends CENTER_Dialog {

    public AT_GZH_Dialog(Context context) {
        super(context);
        setContentView(R.layout.at_gzh_dialog);
        String name = context.getString(R.string.app_name);
        ((TextView) findViewById(R.id.at_gzh_name)).setText("微信搜索公众号“" + name + "”");
        findViewById(R.id.at_gzh_fz).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard gets the bare app name, without the prompt shown in the label, so it
            // can be pasted straight into the search.
            clipboard.setPrimaryClip(ClipData.newPlainText("gzh", name));
            AT_Toast.AT_Toast("已复制，请到微信中搜索关注");
            dismiss();
        });
    }
}
