/*
 * Stand-in for the Megvii ID-card demo module's IDCardDetectActivity (com.megvii.demo.activity), which
 * no registry serves; camera card detection can't be had here, so this is a plain stand-in. It turns
 * to the orientation and shows the card side that Configuration holds (1 the portrait side, 2 the
 * emblem side) in a card frame; "拍照" captures that frame as the card image and finishes with
 * RESULT_OK and the extras "idcardimg_bitmap" (JPEG bytes of the card) and, for the portrait side,
 * "portraitimg_bitmap" (JPEG bytes of the card's portrait area). Back gives RESULT_CANCELED.
 */
package com.megvii.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megvii.demo.utils.Configuration;

import java.io.ByteArrayOutputStream;

public class IDCardDetectActivity extends Activity {
    private FrameLayout card;
    private View portrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(Configuration.getIsVertical(this)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        boolean front = Configuration.getCardType(this) == 1;
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView prompt = new TextView(this);
        prompt.setText(front ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内");
        root.addView(prompt);
        card = new FrameLayout(this);
        card.setBackgroundColor(0xFFDCE8F5);
        TextView side = new TextView(this);
        side.setText(front ? "人像面" : "国徽面");
        card.addView(side, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        if (front) {
            portrait = new View(this);
            portrait.setBackgroundColor(0xFF9DB4CC);
            card.addView(portrait, new FrameLayout.LayoutParams((int) (90 * dp), (int) (110 * dp), Gravity.END | Gravity.CENTER_VERTICAL));
        }
        root.addView(card, new LinearLayout.LayoutParams((int) (320 * dp), (int) (200 * dp)));
        Button capture = new Button(this);
        capture.setText("拍照");
        capture.setOnClickListener(v -> capture());
        root.addView(capture);
        setContentView(root);
    }

    private void capture() {
        Bitmap image = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(image));
        Intent data = new Intent().putExtra("idcardimg_bitmap", jpeg(image));
        if (portrait != null) {
            data.putExtra("portraitimg_bitmap", jpeg(Bitmap.createBitmap(image,
                    portrait.getLeft(), portrait.getTop(), portrait.getWidth(), portrait.getHeight())));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
