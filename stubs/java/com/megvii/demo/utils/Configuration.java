/*
 * Stand-in for the Megvii ID-card demo module's Configuration (com.megvii.demo.utils), which no
 * registry serves. Written from this project's calls: keeps the detector's settings (orientation,
 * card side) and this install's UUID in SharedPreferences, where the stand-in IDCardDetectActivity
 * reads them.
 */
package com.megvii.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("megvii_idcard", Context.MODE_PRIVATE);
    }

    public static void setIsVertical(Context context, boolean isVertical) {
        prefs(context).edit().putBoolean("isVertical", isVertical).apply();
    }

    public static boolean getIsVertical(Context context) {
        return prefs(context).getBoolean("isVertical", true);
    }

    /** 1 the portrait (front) side, 2 the emblem (back) side. */
    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt("cardType", cardType).apply();
    }

    public static int getCardType(Context context) {
        return prefs(context).getInt("cardType", 1);
    }

    /** A UUID made on first use and kept for this install. */
    public static String getUUID(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
