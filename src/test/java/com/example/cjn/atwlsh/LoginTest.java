/*
 * Drives the login screens end to end under Robolectric against a fake server whose state (users,
 * codes, sessions) the tests seed and read directly. Every flow starts at the My tab while logged
 * out. phoneEntry opens the number screen, and enter types a number and returns whichever screen
 * the app opened next: registration when the server has no such user, password sign-in when it
 * has. Helpers type into plain fields, drive the custom popup keyboard, tap My-tab views and bring
 * MainActivity back after a CLEAR_TOP request; the static ones are reused by MyTabTest.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.Login.AT_Log_OK_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Longin_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Register_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Reset_Password1_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Reset_Password2_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_SignIn_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import androidx.test.platform.app.InstrumentationRegistry;

import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Phone entry, registration, password sign-in, SMS login, forgot password. */
public class LoginTest extends AppTestBase {
    /**
     * Eleven digits, the length that lets the phone entry move on; the tab later shows it masked
     * as 138****5678, keeping the first three and last four digits.
     */
    static final String PHONE = "13812345678";

    /**
     * Puts a user with this password straight into the server's map, replacing any earlier one for
     * the number; calling it mid-test makes the number registered from that point on.
     */
    User user(String password) {
        User user = new User(PHONE);
        user.password = password;
        server.state.users.put(PHONE, user);
        return user;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** MainActivity was asked for (CLEAR_TOP) and comes back to the front as the system would bring it. */
    static void backTo(MainActivity main) {
        Intent intent = started(MainActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The test runtime does not bring an activity back on its own, so onStart is called on the
        // existing instance to let it refresh, and settle lets the resulting work finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        settle();
    }

    /** Taps a view of the My tab. */
    static void my(MainActivity main, int id) {
        // Clicks through the fragment's own view, then idles the main looper so work posted by the
        // click runs before the caller checks anything.
        main.at_my_fragment.getView().findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches a field of the custom keyboard (finger up) and types on the keys of its popup. */
    static void keys(Activity activity, int id, String text) {
        View field = activity.findViewById(id);
        field.requestFocus();
        // Only a finger-up event is sent, with zero times and coordinates; the popup it opens must
        // exist before getLatestPopupWindow is read on the next line.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View board = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char c : text.toCharArray()) {
            // Each character needs a key with exactly that label; findKey returns null for a
            // missing one and the click then throws NullPointerException, so text may only use
            // characters shown on the keyboard.
            findKey(board, String.valueOf(c)).performClick();
        }
        // Pressing the 完成 key ends the entry before the looper is idled.
        findKey(board, "完成").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order: a TextView whose whole text equals the label matches, the
     * first match found is returned, and null means none in this subtree. Buttons match too, since
     * they extend TextView.
     */
    static View findKey(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View key = findKey(((ViewGroup) view).getChildAt(i), label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    /** From the app's start: the My tab while logged out opens the phone entry. */
    static AT_Phone_Activity phoneEntry(MainActivity main) {
        // Clears requests queued so far, so next finds the phone entry opened by this tap and not
        // an earlier screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.at_my_rl);
        AT_Phone_Activity phone = next(AT_Phone_Activity.class);
        // The My tab marks its request with the extra login_my_phone set to "1".
        assertEquals("1", phone.getIntent().getStringExtra("login_my_phone"));
        return phone;
    }

    /**
     * The screen that opens depends on server state, not on the caller: an unknown number leads to
     * AT_Register_Activity and a seeded one to AT_SignIn_Activity, so expected must match what the
     * test seeded.
     */
    static <T extends Activity> T enter(MainActivity main, String number, Class<T> expected) {
        AT_Phone_Activity phone = phoneEntry(main);
        type(phone, R.id.at_login_phone_et, number);
        click(phone, R.id.at_login);
        // settle lets the work started by the tap finish before next looks for the screen it
        // opened.
        settle();
        return next(expected);
    }

    /** A number of 10 digits opens nothing (11 digits open registration or sign-in: enter(), in the tests below). */
    @Test
    public void phoneEntryOpensNothingForTenDigits() {
        MainActivity main = launch();
        AT_Phone_Activity phone = phoneEntry(main);
        // Ten digits, one short of PHONE.
        type(phone, R.id.at_login_phone_et, "1381234567");
        click(phone, R.id.at_login);
        settle();
        nothingStarted();
    }

    @Test
    public void registrationCreatesTheAccountAndReturnsToMain() {
        MainActivity main = launch();
        AT_Register_Activity register = enter(main, PHONE, AT_Register_Activity.class);
        assertEquals(PHONE, register.getIntent().getStringExtra("phone"));
        // Asking for a code stores it in server.state.codes under the number plus "/login", which
        // lets the test read it back instead of receiving an SMS.
        click(register, R.id.at_login_code);
        settle();
        String code = server.state.codes.get(PHONE + "/login");
        assertEquals(6, code.length());
        // On this screen at_login_password_et holds the code, not a password.
        type(register, R.id.at_login_password_et, code);
        click(register, R.id.at_login_chebox);
        click(register, R.id.at_login);
        settle();
        User user = server.state.users.get(PHONE);
        assertTrue(user.password.matches("[0-9a-zA-Z]{16}")); // random, not one shared by every account
        // The accessToken saved in App.settings must be a key of the server's sessions map that
        // points at this same user.
        assertEquals(user, server.state.sessions.get(App.settings.getString("accessToken", "")));
        assertEquals(PHONE, App.settings.getString("phone", ""));
        assertEquals(1, Constant.isLogin);
        AT_Log_OK_Activity ok = next(AT_Log_OK_Activity.class);
        click(ok, R.id.at_login);
        assertTrue(ok.isFinishing());
        backTo(main);
        click(main, R.id.at_my_rl);
        assertEquals("138****5678", text(main, R.id.at_my_userphone));
    }

    @Test
    public void registrationChecksCodeAndAgreementFirstAndShowsServerErrors() {
        MainActivity main = launch();
        AT_Register_Activity register = enter(main, PHONE, AT_Register_Activity.class);
        click(register, R.id.at_login_code);
        settle();
        String code = server.state.codes.get(PHONE + "/login");
        // Dropping the first digit leaves five (123456 becomes 23456), which the screen rejects on
        // its own, so no settle is needed before reading the toast.
        type(register, R.id.at_login_password_et, code.substring(1));
        click(register, R.id.at_login);
        assertEquals("验证码有误，请重新输入", toast());
        type(register, R.id.at_login_password_et, code);
        click(register, R.id.at_login);
        // With the code right, the missing agreement tick is checked next; the agreement row shows
        // and hides again once at_login_chebox is ticked.
        assertEquals("请阅读并同意相关协议", toast());
        assertEquals(View.VISIBLE, register.findViewById(R.id.at_xieyi_rl).getVisibility());
        click(register, R.id.at_login_chebox);
        assertEquals(View.INVISIBLE, register.findViewById(R.id.at_xieyi_rl).getVisibility());
        // a wrong code: the server's 9999
        type(register, R.id.at_login_password_et, code.equals("000000") ? "111111" : "000000");
        // The wrong value can never equal the issued code (111111 when the code is 000000, else
        // 000000). Toasts are reset because the local check showed this same text earlier, and
        // without the reset the assert could pass on that old toast.
        org.robolectric.shadows.ShadowToast.reset();
        click(register, R.id.at_login);
        settle();
        assertEquals("验证码有误，请重新输入", toast());
        // The rejected attempt must not create the account.
        assertFalse(server.state.users.containsKey(PHONE));
        // the number got registered meanwhile: the server's 4005 and its message
        user("x");
        type(register, R.id.at_login_password_et, code);
        click(register, R.id.at_login);
        settle();
        assertEquals("该手机号已注册，请直接登录", toast());
        nothingStarted();
    }

    @Test
    public void passwordSignInReturnsToTheMyTab() {
        user("abc12345");
        MainActivity main = launch();
        AT_SignIn_Activity signIn = enter(main, PHONE, AT_SignIn_Activity.class);
        assertEquals(PHONE, text(signIn, R.id.at_phone));
        // One extra trailing digit: the wrong-password toast shows and no token is saved.
        type(signIn, R.id.at_login_password_et, "abc123456");
        click(signIn, R.id.at_login);
        settle();
        assertEquals("密码错误，请重新输入", toast());
        assertEquals("", App.settings.getString("accessToken", ""));
        type(signIn, R.id.at_login_password_et, "abc12345");
        click(signIn, R.id.at_login);
        settle();
        assertEquals(1, Constant.isLogin);
        assertNotNull(server.state.sessions.get(App.settings.getString("accessToken", "")));
        // On success sign-in finishes itself and asks for MainActivity, which backTo checks.
        assertTrue(signIn.isFinishing());
        backTo(main);
        assertTrue(main.at_my_fragment.isVisible());
        assertEquals("138****5678", text(main, R.id.at_my_userphone));
    }

    @Test
    public void smsLoginFromSignIn() {
        user("abc12345");
        MainActivity main = launch();
        AT_SignIn_Activity signIn = enter(main, PHONE, AT_SignIn_Activity.class);
        // at_sign_code switches to the SMS login screen, where the number is typed again.
        click(signIn, R.id.at_sign_code);
        AT_Longin_Activity login = next(AT_Longin_Activity.class);
        type(login, R.id.at_login_phone_et, PHONE);
        click(login, R.id.at_login_code);
        settle();
        type(login, R.id.at_login_password_et, server.state.codes.get(PHONE + "/login"));
        click(login, R.id.at_login_chebox);
        click(login, R.id.at_login);
        settle();
        // The new session belongs to the number that logged in.
        assertEquals(PHONE, server.state.sessions.get(App.settings.getString("accessToken", "")).phone);
        assertEquals(1, Constant.isLogin);
        assertTrue(login.isFinishing());
        backTo(main);
        assertTrue(main.at_my_fragment.isVisible());
    }

    @Test
    public void forgotPasswordSetsTheNewOne() {
        user("old12345");
        MainActivity main = launch();
        AT_SignIn_Activity signIn = enter(main, PHONE, AT_SignIn_Activity.class);
        click(signIn, R.id.at_sign_wangji);
        AT_Reset_Password1_Activity reset1 = next(AT_Reset_Password1_Activity.class);
        click(reset1, R.id.at_login_code);
        settle();
        // Reset codes are kept under the number plus "/findpwd", apart from login codes.
        type(reset1, R.id.at_login_password_et, server.state.codes.get(PHONE + "/findpwd"));
        // a valid code shows the enabled button
        assertEquals(R.drawable.at_cf7a934_5dp, Shadows.shadowOf(reset1.findViewById(R.id.at_login).getBackground()).getCreatedFromResId());
        click(reset1, R.id.at_login);
        settle();
        AT_Reset_Password2_Activity reset2 = next(AT_Reset_Password2_Activity.class);
        // The new passwords go through the custom keyboard popup via keys, not setText.
        keys(reset2, R.id.at_login_password_et_pass, "new12345");
        keys(reset2, R.id.at_login_password_et_pass2, "new12345");
        assertEquals("new12345", text(reset2, R.id.at_login_password_et_pass2));
        click(reset2, R.id.at_login);
        settle();
        assertEquals("密码重置成功，请妥善保存", toast());
        // Both screens finish after the success toast, so the test waits for them rather than
        // checking once; signIn stays open and takes the next attempts.
        waitFor(() -> reset2.isFinishing() && reset1.isFinishing());
        type(signIn, R.id.at_login_password_et, "old12345");
        click(signIn, R.id.at_login);
        settle();
        // The old password now fails, so the reset reached the server.
        assertEquals("密码错误，请重新输入", toast());
        type(signIn, R.id.at_login_password_et, "new12345");
        click(signIn, R.id.at_login);
        settle();
        assertEquals(1, Constant.isLogin);
    }

    @Test
    public void forgotPasswordRules() {
        user("old12345");
        MainActivity main = launch();
        AT_SignIn_Activity signIn = enter(main, PHONE, AT_SignIn_Activity.class);
        click(signIn, R.id.at_sign_wangji);
        AT_Reset_Password1_Activity reset1 = next(AT_Reset_Password1_Activity.class);
        click(reset1, R.id.at_login_code);
        settle();
        String code = server.state.codes.get(PHONE + "/findpwd");
        // Five digits keep the button on the at_cffcd8a_5dp background and a tap only shows a
        // local toast, unlike the at_cf7a934_5dp background a valid code gives.
        type(reset1, R.id.at_login_password_et, "12345");
        assertEquals(R.drawable.at_cffcd8a_5dp, Shadows.shadowOf(reset1.findViewById(R.id.at_login).getBackground()).getCreatedFromResId());
        click(reset1, R.id.at_login);
        assertEquals("请输入正确的验证码", toast());
        // The same pick as in registration, six digits never equal to the code, so the server
        // rejects it and reset2 does not open.
        type(reset1, R.id.at_login_password_et, code.equals("000000") ? "111111" : "000000");
        click(reset1, R.id.at_login);
        settle();
        assertEquals("验证码有误，请重新输入", toast());
        nothingStarted();
        type(reset1, R.id.at_login_password_et, code);
        click(reset1, R.id.at_login);
        settle();
        AT_Reset_Password2_Activity reset2 = next(AT_Reset_Password2_Activity.class);
        // Empty fields are refused before any other rule.
        click(reset2, R.id.at_login);
        assertEquals("密码不能为空", toast());
        // Seven characters, one under the 8 to 16 range, fail the length rule even though the
        // second field holds eight.
        keys(reset2, R.id.at_login_password_et_pass, "new1234");
        keys(reset2, R.id.at_login_password_et_pass2, "new12345");
        click(reset2, R.id.at_login);
        assertEquals("密码需由8-16位数字及字母组成", toast());
        // These extra keys leave the two fields different, and the mismatch message is what shows.
        keys(reset2, R.id.at_login_password_et_pass, "5");
        keys(reset2, R.id.at_login_password_et_pass2, "6");
        click(reset2, R.id.at_login);
        assertEquals("两次新密码输入不一致，请重新输入", toast());
        // None of the refused attempts changed the stored password.
        assertEquals("old12345", server.state.users.get(PHONE).password);
    }
}
