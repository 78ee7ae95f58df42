/*
 * Robolectric tests that drive the account screens through their views against the test server in
 * atwlsh.server, whose state (sessions, stored opinions, the user's password) the assertions read
 * directly. Each test starts from loggedIn, which opens the My tab and clears the record of
 * started activities, so the checks that follow look only at screens the test itself opens.
 */
package com.example.cjn.atwlsh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_FanKui_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_My_News_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Reset_Password_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Set_Password_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import atwlsh.server.LoginApi;
import atwlsh.server.User;

import static com.example.cjn.atwlsh.LoginTest.PHONE;
import static com.example.cjn.atwlsh.LoginTest.backTo;
import static com.example.cjn.atwlsh.LoginTest.keys;
import static com.example.cjn.atwlsh.LoginTest.my;
import static com.example.cjn.atwlsh.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change password, logout, feedback, messages. */
public class AccountTest extends AppTestBase {
    /**
     * Kept so tests can check the password the server holds and add messages for the user after
     * login.
     */
    User user;

    /** A logged-in user (session in the server, token in the app) with the My tab open. */
    MainActivity loggedIn() {
        user = new User(PHONE);
        user.password = "old12345";
        loggedIn(user);
        MainActivity main = launch();
        click(main, R.id.at_my_rl);
        settle();
        // Drops the activities started while logging in and opening the tab, so the next screen
        // the test expects is the first one recorded.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    AT_More_Activity more(MainActivity main) {
        my(main, R.id.at_my_more);
        return next(AT_More_Activity.class);
    }

    @Test
    public void changePassword() {
        MainActivity main = loggedIn();
        click(more(main), R.id.at_more_password);
        click(next(AT_Set_Password_Activity.class), R.id.at_more_login_pass);
        AT_Reset_Password_Activity reset = next(AT_Reset_Password_Activity.class);
        keys(reset, R.id.at_password_et1, "bad12345");
        keys(reset, R.id.at_password_et2, "new12345");
        keys(reset, R.id.at_password_et3, "new12346");
        click(reset, R.id.at_tuichu);
        // The mismatch is reported without settle, so it is caught before anything is sent; the
        // wrong old password below is known only after settle.
        assertEquals("两次新密码输入不一致，请重新输入", toast());
        click(reset, R.id.at_password_et3_click);
        keys(reset, R.id.at_password_et3, "new12345");
        click(reset, R.id.at_tuichu);
        settle();
        assertEquals("原密码错误，请重新输入", toast());
        click(reset, R.id.at_password_et1_click);
        keys(reset, R.id.at_password_et1, "new12345");
        click(reset, R.id.at_tuichu);
        // The old password typed is also wrong, yet the same-as-old message comes, without settle,
        // so this local rule is checked before the server is asked.
        assertEquals("新密码不能和原密码一样", toast());
        click(reset, R.id.at_password_et1_click);
        keys(reset, R.id.at_password_et1, "old12345");
        click(reset, R.id.at_tuichu);
        settle();
        assertEquals("密码重置成功，请妥善保存", toast());
        // The server's copy changed, so the request carried the new password.
        assertEquals("new12345", user.password);
        waitFor(reset::isFinishing);
    }

    @Test
    public void logoutEndsTheSession() {
        MainActivity main = loggedIn();
        AT_More_Activity more = more(main);
        click(more, R.id.at_more_tuichu);
        settle();
        assertTrue(server.state.sessions.isEmpty());
        // Reading with the default x shows the token key was overwritten with an empty string, not
        // removed.
        assertEquals("", App.settings.getString("accessToken", "x"));
        assertEquals(0, Constant.isLogin);
        assertTrue(more.isFinishing());
        backTo(main);
        click(main, R.id.at_my_rl);
        // With the session gone, tapping My opens the phone login screen instead of the tab.
        next(AT_Phone_Activity.class);
    }

    @Test
    public void feedbackIsSentFromFiveToTwoHundredCharacters() {
        MainActivity main = loggedIn();
        click(more(main), R.id.at_more_fankui);
        AT_FanKui_Activity feedback = next(AT_FanKui_Activity.class);
        List<Map<String, String>> opinions = server.state.part(LoginApi.Accounts.class).opinions;
        // Four characters including the trailing space, below the five-character minimum, so
        // nothing is stored.
        type(feedback, R.id.et_input_message, "太慢了 ");
        click(feedback, R.id.at_my_fankui);
        settle();
        assertTrue(opinions.isEmpty());
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            longText.append("0123456789");
        }
        type(feedback, R.id.et_input_message, longText.toString());
        // 210 characters are typed and the counter stops at 200, so the input is cut to the limit.
        assertEquals("200", text(feedback, R.id.tv_num));
        type(feedback, R.id.et_input_message, "还款页面打不开");
        // The counter shows the length of the current text, seven characters here.
        assertEquals("7", text(feedback, R.id.tv_num));
        click(feedback, R.id.at_my_fankui);
        settle();
        assertEquals("提交成功", toast());
        assertEquals(1, opinions.size());
        assertEquals("还款页面打不开", opinions.get(0).get("content"));
        // The stored opinion carries the logged-in phone as well as the content.
        assertEquals(PHONE, opinions.get(0).get("phone"));
        waitFor(feedback::isFinishing);
    }

    @Test
    public void messagesListTheUsersMessages() {
        MainActivity main = loggedIn();
        my(main, R.id.at_title_right_img);
        AT_My_News_Activity news = next(AT_My_News_Activity.class);
        settle();
        assertEquals(View.VISIBLE, news.findViewById(R.id.at_news_nolist).getVisibility());
        // Messages are added on the server side, and the screen is then reopened so that it loads
        // again.
        user.message("密码已修改", "您的登录密码已修改");
        user.message("欢迎", "欢迎使用");
        click(news, R.id.at_title_back);
        assertTrue(news.isFinishing());
        my(main, R.id.at_title_right_img);
        news = next(AT_My_News_Activity.class);
        settle();
        assertEquals(View.GONE, news.findViewById(R.id.at_news_nolist).getVisibility());
        RecyclerView list = laidOut(news.findViewById(R.id.at_news_reyc));
        assertEquals(2, list.getAdapter().getItemCount());
        // The message added last is listed first.
        assertEquals("欢迎", text(list.getChildAt(0), R.id.at_news_title));
    }
}
