/*
 * Checks the logged-in My tab: masked phone, greeting time, a credit panel that shows only once
 * the server reports credit, the customer-service dialog, and the About, agreement and Help
 * screens. myTab seeds a logged-in user and opens the tab; tests then change that same User object
 * and call reshow, or log out and back in, so the tab loads again from the server. Navigation
 * helpers come from LoginTest.
 */
package com.example.cjn.atwlsh;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_SignIn_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_About_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_FanKui_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Help_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import atwlsh.server.User;

import static com.example.cjn.atwlsh.LoginTest.PHONE;
import static com.example.cjn.atwlsh.LoginTest.backTo;
import static com.example.cjn.atwlsh.LoginTest.enter;
import static com.example.cjn.atwlsh.LoginTest.my;
import static com.example.cjn.atwlsh.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The My tab with its credit panel and entries; About, the agreements and Help. */
public class MyTabTest extends AppTestBase {
    /**
     * Set by myTab; tests edit its fields after launch to change what the server reports.
     */
    User user;

    MainActivity myTab() {
        user = new User(PHONE);
        loggedIn(user);
        MainActivity main = launch();
        click(main, R.id.at_my_rl);
        settle();
        // Clears requests made during launch, so next and started in each test see only screens
        // the test opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Switches to the Home tab and back, which refreshes the My tab. */
    static void reshow(MainActivity main) {
        // Going to Home and back makes the My tab load again; a change to user does not show until
        // then.
        click(main, R.id.at_home_rl);
        settle();
        click(main, R.id.at_my_rl);
        settle();
    }

    @Test
    public void myTabShowsPhoneGreetingCreditAndOpensItsEntries() {
        MainActivity main = myTab();
        View tab = main.at_my_fragment.getView();
        assertEquals("138****5678", text(tab, R.id.at_my_userphone));
        // The greeting is compared with Utils.dataTime() computed at check time.
        assertEquals(Utils.dataTime(), text(tab, R.id.at_my_time));
        // no credit yet: no panel
        assertEquals(View.GONE, tab.findViewById(R.id.at_my_kall).getVisibility());
        user.creditStatus = "common";
        user.creditAmount = new BigDecimal("20000");
        user.usableAmount = new BigDecimal("12500.5");
        reshow(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.at_my_kall).getVisibility());
        // Amounts show with thousands separators and two decimals: 20000 gives 20,000.00 and
        // 12500.5 gives 12,500.50.
        assertEquals("20,000.00", text(tab, R.id.at_my_allmoney));
        assertEquals("12,500.50", text(tab, R.id.at_my_money));
        // its other entries open their screens in AccountTest (messages, More), ShopTest (orders),
        // aboutAgreementsAndHelp (Help, About) and BorrowTest.recordChecks (the loan record)
        my(main, R.id.at_my_kefu);
        // at_my_kefu opens a dialog whose at_gzh_name text includes the app name.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.at_gzh_name)).getText().toString().contains(main.getString(R.string.app_name)));
    }

    /** The tab made while the panel was off (no Home tab before certification) opens it in full once it is on. */
    @Test
    public void creditPanelOpensInFullAfterTheTabWasMadeWithoutIt() {
        // With firstMenu at "3" the app starts with HomeShow false, so the tab is built while the
        // panel is off.
        server.state.firstMenu = "3";
        MainActivity main = myTab();
        assertFalse(Constant.HomeShow);
        // certified and granted meanwhile: the user logs out and signs in again
        user.password = "abc12345";
        user.realCertify = user.faceCertify = user.contactCertify = user.bankcardCertify = "11";
        user.creditStatus = "common";
        user.creditAmount = new BigDecimal("20000");
        user.usableAmount = new BigDecimal("20000");
        // Logging out through More and signing in again is how the app picks up the new state
        // here.
        my(main, R.id.at_my_more);
        click(next(AT_More_Activity.class), R.id.at_more_tuichu);
        settle();
        backTo(main);
        AT_SignIn_Activity signIn = enter(main, PHONE, AT_SignIn_Activity.class);
        type(signIn, R.id.at_login_password_et, "abc12345");
        click(signIn, R.id.at_login);
        settle();
        backTo(main);
        // One second of main-looper time lets delayed work after the return run before the panel
        // is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View panel = main.at_my_fragment.getView().findViewById(R.id.at_my_kall);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A positive height means the panel opened in full and is not merely visible with no
        // height.
        assertTrue(panel.getLayoutParams().height > 0);
    }

    @Test
    public void aboutAgreementsAndHelp() {
        MainActivity main = myTab();
        my(main, R.id.at_my_about);
        AT_About_Activity about = next(AT_About_Activity.class);
        click(about, R.id.at_about_user);
        AT_Web_Activity web = next(AT_Web_Activity.class);
        assertEquals("示例App用户服务协议", text(web, R.id.at_title_tv));
        // The agreement page loads a URL ending in serviceAgreement.html.
        assertTrue(Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl().endsWith("serviceAgreement.html"));
        // The title back button finishes the web screen.
        click(web, R.id.at_title_back);
        assertTrue(web.isFinishing());
        click(about, R.id.at_about_userys);
        assertEquals("示例App用户隐私保护政策", text(next(AT_Web_Activity.class), R.id.at_title_tv));
        my(main, R.id.at_my_help);
        AT_Help_Activity help = next(AT_Help_Activity.class);
        click(help, R.id.at_help_jk);
        assertEquals("借款指南", text(next(AT_Web_Activity.class), R.id.at_title_tv));
        click(help, R.id.at_help_hk);
        assertEquals("还款指南", text(next(AT_Web_Activity.class), R.id.at_title_tv));
        click(help, R.id.at_help_fankui);
        // Only the request to open feedback is checked.
        started(AT_FanKui_Activity.class);
    }
}
