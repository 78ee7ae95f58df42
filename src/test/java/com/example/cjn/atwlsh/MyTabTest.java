package com.example.cjn.atwlsh;

import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_About_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_FanKui_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Help_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_My_News_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_Activity;
import com.example.cjn.atwlsh.Utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import atwlsh.server.User;

import static com.example.cjn.atwlsh.LoginTest.PHONE;
import static com.example.cjn.atwlsh.LoginTest.my;
import static com.example.cjn.atwlsh.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 4, jobs 9 and 11: the My tab with its credit panel and entries; About, the agreements and Help. */
public class MyTabTest extends AppTestBase {
    User user;

    MainActivity myTab() {
        user = new User(PHONE);
        server.state.users.put(PHONE, user);
        server.state.sessions.put("tok4", user);
        App.editor.putString("accessToken", "tok4").putString("phone", PHONE).commit();
        MainActivity main = launch();
        click(main, R.id.at_my_rl);
        settle();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Switches to the Home tab and back, which refreshes the My tab. */
    static void reshow(MainActivity main) {
        click(main, R.id.at_home_rl);
        settle();
        click(main, R.id.at_my_rl);
        settle();
    }

    static void opens(Runnable tap, Class<?> screen) {
        tap.run();
        assertEquals(screen.getName(), started().getComponent().getClassName());
    }

    @Test
    public void myTabShowsPhoneGreetingCreditAndOpensItsEntries() {
        MainActivity main = myTab();
        View tab = main.at_my_fragment.getView();
        assertEquals("138****5678", ((TextView) tab.findViewById(R.id.at_my_userphone)).getText().toString());
        assertEquals(Utils.dataTime(), ((TextView) tab.findViewById(R.id.at_my_time)).getText().toString());
        // no credit yet: no panel
        assertEquals(View.GONE, tab.findViewById(R.id.at_my_kall).getVisibility());
        user.creditStatus = "common";
        user.creditAmount = new BigDecimal("20000");
        user.usableAmount = new BigDecimal("12500.5");
        reshow(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.at_my_kall).getVisibility());
        assertEquals("20,000.00", ((TextView) tab.findViewById(R.id.at_my_allmoney)).getText().toString());
        assertEquals("12,500.50", ((TextView) tab.findViewById(R.id.at_my_money)).getText().toString());
        opens(() -> my(main, R.id.at_title_right_img), AT_My_News_Activity.class);
        opens(() -> my(main, R.id.at_my_order), AT_Order_Activity.class);
        opens(() -> my(main, R.id.at_my_help), AT_Help_Activity.class);
        opens(() -> my(main, R.id.at_my_about), AT_About_Activity.class);
        opens(() -> my(main, R.id.at_my_more), AT_More_Activity.class);
        opens(() -> my(main, R.id.at_my_jilu), AT_My_JieKuan_Activity.class);
        my(main, R.id.at_my_kefu);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.at_gzh_name)).getText().toString().contains(main.getString(R.string.app_name)));
    }

    @Test
    public void aboutAgreementsAndHelp() {
        MainActivity main = myTab();
        my(main, R.id.at_my_about);
        AT_About_Activity about = next(AT_About_Activity.class);
        click(about, R.id.at_about_user);
        AT_Web_Activity web = next(AT_Web_Activity.class);
        assertEquals("示例App用户服务协议", text(web, R.id.at_title_tv));
        assertTrue(Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.at_web)).getLastLoadedUrl().endsWith("serviceAgreement.html"));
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
        opens(() -> click(help, R.id.at_help_fankui), AT_FanKui_Activity.class);
    }
}
