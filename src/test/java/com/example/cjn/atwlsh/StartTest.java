/*
 * Tests the app's start under Robolectric: the splash's first-run consent and storage permission,
 * the config that the server returns, the update prompt, and the rules by which MainActivity shows
 * the Home and Loan tabs and picks one. Server answers are set through server.state or server.on
 * before launch() or start(), and saved settings and Constant fields are then changed directly to
 * re-run Shua_Main without a restart. A first run is marked by APP_First_Run in the app's
 * settings, so tests clear it to see the consent dialog again.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Splash_Activity;
import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Utils.UpdateAPK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.zip.ZipInputStream;

import atwlsh.server.ApiError;
import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    /**
     * Used both to grant the permission in the shadow application and as the permissions argument
     * of the result callback.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void firstRunAsksConsentThenShowsTheTabsOfTheConfig() {
        // Rule "0" shows Home to every kind of user, while loanMarket "1" ("011" in tabRules)
        // hides Loan from a logged-out user, as this fresh run is.
        server.state.firstMenu = "0";
        server.state.loanMarket = "1";
        AT_Splash_Activity splash = start(AT_Splash_Activity.class, new Intent());
        // The consent dialog opens only after the config answer. By then the device report has
        // gone out and loanMarket and APP_First_Run are saved, which the next asserts check.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("1.0", server.state.deviceReports.get(0).get("versionCode"));
        assertEquals("Android", server.state.deviceReports.get(0).get("clientOs"));
        assertEquals("1", App.settings.getString("loanMarket", ""));
        assertEquals("run", App.settings.getString("APP_First_Run", ""));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The consent cannot be cancelled, so back or a tap outside does not skip it.
        assertFalse(Shadows.shadowOf(consent).isCancelable());
        TextView text = consent.findViewById(R.id.at_qx);
        // The two clickable spans come in text order: the service agreement first, then the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"用户服务协议", "serviceAgreement.html"}, {"用户隐私保护政策", "privacyPolicy.html"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            AT_Web_Activity web = next(AT_Web_Activity.class);
            assertEquals(pages[i][0], web.at_title_tv.getText().toString());
            assertTrue(Shadows.shadowOf(web.at_web).getLastLoadedUrl().endsWith(pages[i][1]));
        }

        // Agreeing (btn1) asks for storage with Int_WRITE_EXTERNAL_STORAGE as the request code.
        consent.findViewById(R.id.at_bay_btn1).performClick();
        assertEquals(AT_Splash_Activity.Int_WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(splash).getLastRequestedPermission().requestCode);
        // The grant and the callback are both needed: the shadow grant makes permission checks
        // pass, and the callback is what the splash reacts to before it finishes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(AT_Splash_Activity.Int_WRITE_EXTERNAL_STORAGE, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(splash.isFinishing());
        MainActivity main = next(MainActivity.class);
        settle();
        assertEquals(View.VISIBLE, main.at_home_rl.getVisibility());
        assertEquals(View.GONE, main.at_loan_rl.getVisibility());
        // Home is visible, so it is the tab that opens.
        assertEquals(0, tab(main));
        assertTrue(main.at_home_fragment.isVisible());

        click(main, R.id.at_shop_rl);
        settle();
        assertEquals(1, tab(main));
        assertTrue(main.at_shops_fragment.isVisible());
        assertTrue(main.at_home_fragment.isHidden());
        click(main, R.id.at_home_rl);
        settle();
        // back on the Home tab, the content is under the status bar again, whatever the Shop tab set
        assertEquals(0, main.findViewById(android.R.id.content).getPaddingTop());

        // The first back press only shows the exit hint; the activity keeps running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    /** Refusing, being refused the permission, and a later run without it all end on the tabs. */
    @Test
    public void everyConsentAnswerEndsOnTheTabs() {
        for (int run = 0; run < 3; run++) {
            // Runs 0 and 1 clear APP_First_Run so the consent shows again; run 2 keeps the mark
            // left by run 1 and skips it.
            if (run < 2) {
                App.editor.putString("APP_First_Run", "").commit();
            }
            AT_Splash_Activity splash = start(AT_Splash_Activity.class, new Intent());
            settle();
            Dialog consent = ShadowDialog.getLatestDialog();
            if (run == 0) {
                // Run 0 refuses (btn2), run 1 agrees and is denied the permission, and run 2 taps
                // nothing, since the latest dialog there is the one from run 1.
                consent.findViewById(R.id.at_bay_btn2).performClick();
            } else if (run == 1) {
                consent.findViewById(R.id.at_bay_btn1).performClick();
                splash.onRequestPermissionsResult(AT_Splash_Activity.Int_WRITE_EXTERNAL_STORAGE, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
            }
            assertTrue(splash.isFinishing());
            next(MainActivity.class);
            settle();
        }
    }

    /** The config refused by the server, or not reached at all: the splash still opens the tabs. */
    @Test
    public void versionErrorOrFailureStillOpensTheTabs() throws Exception {
        // The server answers the version request with the error code 5001 instead of a config.
        server.on("appconfig/version", r -> {
            throw new ApiError("5001", "系统维护中");
        });
        assertEquals(1, tab(launch())); // no config: the Shop tab
        int closed;
        // Binds a free loopback port and closes it at once, so nothing listens there and the next
        // launch's request is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("atwlsh.server", "http://127.0.0.1:" + closed);
        assertEquals(1, tab(launch())); // no config: the Shop tab
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newVersionPromptsTheUpdateForcedOrNot() throws Exception {
        // The app reports versionCode 1.0, below both the new version 1.2 and the minimum 1.1, so
        // this update is forced: at_up_qiangzhi shows, at_up_back hides and the dialog cannot be
        // cancelled.
        server.state.version = "1.2";
        server.state.minVersion = "1.1";
        MainActivity main = launch();
        Dialog dialog = main.at_upApk_dialog;
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本v1.2", ((TextView) dialog.findViewById(R.id.at_up_titil)).getText().toString());
        assertEquals("修复已知问题\n优化使用体验", ((TextView) dialog.findViewById(R.id.at_updatecontent)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.at_up_qiangzhi).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.at_up_back).getVisibility());
        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        TextView update = dialog.findViewById(R.id.at_gzh_fz);
        // Native graphics give real sizes: the update button must lie fully inside the dialog's
        // window and be wider than its text.
        int[] at = new int[2];
        update.getLocationInWindow(at);
        assertTrue(at[1] + update.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        assertTrue(update.getWidth() > update.getPaint().measureText("立即更新"));
        update.performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The download's progress dialog closes at 100.
        waitFor(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        // Before installing, the app sends the user to allow unknown sources, and it installs only
        // after RESULT_OK comes back under REQUEST_INSTALL.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.intent.getAction());
        assertEquals(UpdateAPK.REQUEST_INSTALL, asked.requestCode);
        Shadows.shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Intent install = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.example.cjn.atwlsh.img/external/AT_UP_APK/apkName.apk", install.getData().toString());
        // The saved file is the server's zip, whose version.txt names 1.2.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(UpdateAPK.apk()))) {
            assertEquals("version.txt", apk.getNextEntry().getName());
            assertEquals("1.2", new BufferedReader(new InputStreamReader(apk)).readLine());
        }

        // With a minimum of 1.0 the app is no longer below it, so the same update becomes optional
        // and cancellable.
        server.state.minVersion = "1.0";
        Constant.at_First_run = false;
        main = launch();
        dialog = main.at_upApk_dialog;
        assertEquals(View.GONE, dialog.findViewById(R.id.at_up_qiangzhi).getVisibility());
        assertTrue(Shadows.shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.at_up_back).performClick();
        assertFalse(dialog.isShowing());
        // Closing the optional prompt leads to the location request with Int_DingWei.
        assertEquals(MainActivity.Int_DingWei, Shadows.shadowOf(main).getLastRequestedPermission().requestCode);
    }

    /** Shua_Main: the Home (firstMenu) and Loan (loanMarket) rules "0".."4", the test phone, and which tab opens. */
    @Test
    public void tabRules() {
        // This launch checks rules "2" and "3" for a logged-in user of another source: "001" shows
        // Home to that user and "010" hides Loan.
        User user = new User("13812345678");
        user.registerSource = "other";
        loggedIn(user);
        server.state.firstMenu = "2";
        server.state.loanMarket = "3";
        MainActivity main = launch();
        assertEquals(View.VISIBLE, main.at_home_rl.getVisibility());
        assertEquals(View.GONE, main.at_loan_rl.getVisibility());
        assertEquals(0, tab(main));

        String flavor = main.getString(R.string.at_channel);
        // {isLogin, registerSource, realCertify}: logged out; own source and certified; other source, not certified
        Object[][] users = {{0, "", "00"}, {1, flavor, "11"}, {1, "other", "00"}};
        // Row n gives rule "n"; its characters are for the three users in order. For example, rule
        // "1" is "011": hidden for a logged-out user, shown to both logged-in ones.
        String[] shown = {"111", "011", "001", "010", "000"};
        for (int rule = 0; rule < 5; rule++) {
            for (int u = 0; u < 3; u++) {
                Constant.isLogin = (Integer) users[u][0];
                Constant.registerSource = (String) users[u][1];
                Constant.realCertify = (String) users[u][2];
                // Loan gets the mirrored rule 4 − rule, so the five passes test every rule on both
                // tabs.
                App.editor.putString("firstMenu", "" + rule).putString("loanMarket", "" + (4 - rule)).commit();
                main.Shua_Main();
                boolean home = shown[rule].charAt(u) == '1', loan = shown[4 - rule].charAt(u) == '1';
                assertEquals(rule + "/" + u, home ? View.VISIBLE : View.GONE, main.at_home_rl.getVisibility());
                assertEquals(rule + "/" + u, loan ? View.VISIBLE : View.GONE, main.at_loan_rl.getVisibility());
                assertEquals(home, Constant.HomeShow);
                assertEquals(loan, Constant.LoanShow);
                // The open tab is Home (0) if Home shows, otherwise Loan (3) if Loan shows,
                // otherwise Shop (1). For rule 4 and user 0, Home's "000" hides and Loan's "111"
                // shows, giving tab 3.
                assertEquals(home ? 0 : loan ? 3 : 1, tab(main));
                settle();
            }
        }

        // Rule "0" would show both tabs to every user, yet with this phone saved both hide and
        // Shop opens.
        App.editor.putString("firstMenu", "0").putString("loanMarket", "0").putString("phone", "13000000000").commit();
        main.Shua_Main();
        assertEquals(View.GONE, main.at_home_rl.getVisibility());
        assertEquals(View.GONE, main.at_loan_rl.getVisibility());
        assertEquals(1, tab(main));

        App.editor.putString("phone", "").commit();
        // login_my is not set again below, yet the next tab is 1, so Shua_Main has used it up. The
        // order of choice is My (2), then Shop (1) via shop_tpye, then Loan (3) via login_loan.
        Constant.login_my = 1;
        Constant.shop_tpye = 1;
        Constant.login_loan = 1;
        main.Shua_Main();
        assertEquals(2, tab(main));
        Constant.shop_tpye = 1;
        Constant.login_loan = 1;
        main.Shua_Main();
        assertEquals(1, tab(main));
        Constant.login_loan = 1;
        main.Shua_Main();
        assertEquals(3, tab(main));
        // With no flag left, the choice falls back to the rules; rule "0" shows Home, so tab 0
        // opens.
        main.Shua_Main();
        assertEquals(0, tab(main));
        settle();
    }
}
