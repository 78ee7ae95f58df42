/*
 * Each registered field has the system keyboard turned off, and a touch ending on it opens a
 * PopupWindow at the bottom of root. The popup's view is rebuilt on every opening, which resets
 * the case to lower. editText always names the field tapped last, and every key writes into it
 * through its selection. hide is the public way to close it and reports whether anything was
 * closed.
 */
package com.example.cjn.atwlsh.View.Key;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app keyboard for password fields: the system keyboard stays closed for the fields given to
 * initKeyboard, and this one opens at the bottom of root when one of them is tapped. It has digits
 * and letters (with a case key); every caller passes initKeyboard type 2, the only type. It sits in
 * its own window, so the screen's touch handling (which hides it on a tap outside the fields) leaves
 * its keys alone.
 */
public class KeyboardUtil {

    Activity activity;
    LinearLayout root;
    PopupWindow popupWindow;
    EditText editText;
    /**
     * Current case of the letter keys; letters holds those keys so the case key can relabel all of
     * them.
     */
    boolean upper = false;
    List<TextView> letters = new ArrayList<>();

    public KeyboardUtil(Activity activity, LinearLayout root) {
        this.activity = activity;
        this.root = root;
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initKeyboard(final int type, EditText... editTexts) {
        for (final EditText et : editTexts) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setShowSoftInputOnFocus exists from API 21; on older versions the system
                // keyboard is still closed by show through hideInputForce.
                et.setShowSoftInputOnFocus(false);
            }
            et.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        show(et);
                    }
                    // Returning false lets the EditText handle the touch as well, so it still
                    // takes focus and places the cursor.
                    return false;
                }
            });
        }
    }

    void show(EditText et) {
        KeyboardTool.hideInputForce(activity, et);
        editText = et;
        // When the popup is already open only the target field changes, so tapping another field
        // keeps the same keys and case.
        if (!popupWindow.isShowing()) {
            popupWindow.setContentView(build());
            popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Closes the keyboard; true if it was open.
     */
    public boolean hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    View build() {
        letters.clear();
        upper = false;
        LinearLayout board = new LinearLayout(activity);
        board.setOrientation(LinearLayout.VERTICAL);
        board.setBackgroundColor(0xFFD1D5DB);
        board.setPadding(4, 4, 4, 4);
        board.addView(row("1234567890"));
        board.addView(row("qwertyuiop"));
        board.addView(row("asdfghjkl"));
        LinearLayout last = row("zxcvbnm");
        // The case key is inserted at index 0, before z, while delete and done are appended after
        // m.
        last.addView(key("大写", 1.5f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upper = !upper;
                for (TextView letter : letters) {
                    String s = letter.getText().toString();
                    // Keys are relabelled, not rebuilt; a letter key inserts its current label, so
                    // the case shown is the case typed.
                    letter.setText(upper ? s.toUpperCase() : s.toLowerCase());
                }
                ((TextView) v).setText(upper ? "小写" : "大写");
            }
        }), 0);
        board.addView(last);
        last.addView(key("删除", 1.5f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = editText.getText();
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                // A selection is removed whichever way it was dragged; a bare cursor removes the
                // one character before it and does nothing at position 0.
                if (start != end) {
                    editable.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    editable.delete(start - 1, start);
                }
            }
        }));
        last.addView(key("完成", 1.5f, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        }));
        return board;
    }

    LinearLayout row(String keys) {
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < keys.length(); i++) {
            TextView key = key(String.valueOf(keys.charAt(i)), 1f, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSelectionStart gives -1 when the field has no cursor, which is taken as
                    // 0, so the character goes in at the start.
                    int start = Math.max(editText.getSelectionStart(), 0);
                    int end = Math.max(editText.getSelectionEnd(), 0);
                    // Replacing the selection inserts at a cursor when start equals end, and
                    // overwrites highlighted text otherwise.
                    editText.getText().replace(Math.min(start, end), Math.max(start, end), ((TextView) v).getText());
                }
            });
            if (Character.isLetter(keys.charAt(i))) {
                letters.add(key);
            }
            row.addView(key);
        }
        return row;
    }

    TextView key(String text, float weight, View.OnClickListener listener) {
        TextView key = new TextView(activity);
        key.setText(text);
        key.setTextSize(18);
        key.setTextColor(0xFF333333);
        key.setGravity(Gravity.CENTER);
        key.setBackgroundColor(0xFFFFFFFF);
        // Key height is 44 dp in pixels and width comes from weight, so in a row of ten 1f keys
        // each gets a tenth, and a 1.5f key is half again as wide as a letter.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (44 * activity.getResources().getDisplayMetrics().density), weight);
        params.setMargins(4, 4, 4, 4);
        key.setLayoutParams(params);
        key.setOnClickListener(listener);
        return key;
    }
}
