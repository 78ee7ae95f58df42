/*
 * Stores itself in a static field and opens the "atwlsh" preferences once at start, exposing them
 * and one shared editor to all code. getIntance returns null until onCreate has run.
 */
package com.example.cjn.atwlsh;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

/**
 * The application: holds the settings every screen reads and writes (accessToken, phone, ...).
 */
public class App extends Application {

    public static SharedPreferences settings;
    public static SharedPreferences.Editor editor;
    private static App app;

    public static App getIntance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        settings = getSharedPreferences("atwlsh", MODE_PRIVATE);
        editor = settings.edit();
        // batteryLevel of the device report, in percent
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // Uses integer math: level 45 of scale 50 gives 45*100/50 = 90. A missing scale extra
            // defaults to 100, so the level is then taken as a percent already.
            Constant.APP_DianLiang = "" + battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        }
    }
}
