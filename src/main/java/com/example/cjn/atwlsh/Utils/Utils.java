/*
 * Small static helpers whose only shared state is one SecureRandom. They cover random request
 * keys, the build's channel and version, phone checks, dates and greetings, and file-to-bytes
 * conversions.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * 62 symbols, so each key character carries about 5.95 bits.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom random = new SecureRandom();

    /** A fresh 16-character key (key16) for each request. */
    public static String getRandomValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // Each of the 16 characters is drawn independently and uniformly from CHARS.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /** The channel the app was built for (phoneChannelCode, compared with registerSource). */
    public static String getFlavor(Context context) {
        // Read from a string resource, so each build variant can supply its own value.
        return context.getString(R.string.at_channel);
    }

    public static String getVerName() {
        try {
            return App.getIntance().getPackageManager().getPackageInfo(App.getIntance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package cannot be looked up.
            return "";
        }
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isMobileNum(String mobiles) {
        // matches needs the whole string to fit: "13812345678" passes, while "12812345678" and
        // "+8613812345678" fail. A null input throws.
        return mobiles.matches("1[3-9]\\d{9}");
    }

    /** Today as yyyy-MM-dd. */
    public static String toDay() {
        // Locale.CHINA keeps the digits ASCII whatever the device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** The greeting for the time of day. */
    public static String dataTime() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour bands are 0-5, 6-11, 12, 13-17 and 18-23. At 12:59 the noon greeting still applies,
        // and at 13:00 the afternoon one takes over.
        if (hour < 6) {
            return "凌晨好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 13) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    public static void byte2image(byte[] data, String path) {
        // Creates or overwrites the file at path. Errors are only printed, so the caller cannot
        // tell that the write failed.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String fileToBase64(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Reads the whole file into memory at once.
            byte[] data = new byte[(int) in.length()];
            in.readFully(data);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // Empty on any read error.
            return "";
        }
    }
}
