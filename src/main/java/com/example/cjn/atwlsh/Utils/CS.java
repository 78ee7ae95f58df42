/*
 * Reads device traits as strings: ANDROID_ID, the Wi-Fi MAC, operator name, screen size, connected
 * BSSID, network type, and root and emulator flags. Each method queries the system on every call
 * and keeps no state. The flags are the strings "1" and "0", not booleans.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.example.cjn.atwlsh.App;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device details of the start-up report.
 */
public class CS {

    public static String getDeviceId() {
        // Prefixing "" turns a null result into the text "null" instead of returning null.
        return "" + Settings.Secure.getString(App.getIntance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The Wi-Fi interface's MAC address. */
    public static String getMac() {
        try {
            // Enumerates every interface but accepts only wlan0 with a readable hardware address.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // Two upper-case hex digits per byte, joined by colons: bytes 0x0a and
                        // 0xff give 0A:FF.
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Empty when there is no wlan0, it has no address, or enumeration fails.
        return "";
    }

    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) App.getIntance().getSystemService(Context.TELEPHONY_SERVICE);
        return "" + tm.getNetworkOperatorName();
    }

    /** The screen resolution, width x height. */
    public static String DPI() {
        DisplayMetrics dm = App.getIntance().getResources().getDisplayMetrics();
        // Example: widthPixels 1080 and heightPixels 1920 give 1080x1920.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /** The BSSID of the connected Wi-Fi. */
    public static String getWifiMacAddress() {
        WifiManager wm = (WifiManager) App.getIntance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // No connection info gives "". An unknown BSSID still gives the text "null".
        return info == null ? "" : "" + info.getBSSID();
    }

    /** "1" when an su binary is present. */
    public static String isRoot() {
        // Checks only that an su file exists in one of these directories. It never runs it.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return "1";
            }
        }
        return "0";
    }

    /** WIFI, MOBILE or NONE. */
    public static String isWifiOrGPRS(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, Ethernet included, reports MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** "1" on an emulator. */
    public static String MoNiQi(Context context) {
        // Any one of these build markers is enough to report an emulator.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
        return emulator ? "1" : "0";
    }
}
