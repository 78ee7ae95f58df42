/*
 * Checks that OkhttpUtil.okHttpPost routes each answer to exactly one callback on the main thread:
 * onResponse for the success code, Errordata for any other code, and onFailure when no server
 * answers. post() clears the call log, sends the request, and idles the main looper until a
 * callback has logged itself. The other tests pin the amount formats of StringUtil and the
 * mobile-number check of Utils.
 */
package com.example.cjn.atwlsh;

import android.os.Looper;

import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import atwlsh.server.AtwlshServer;
import atwlsh.server.User;
import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class CoreTest extends AppTestBase {
    /**
     * Log of callbacks for the current post(); each entry names the callback that ran and what it
     * received.
     */
    private final List<String> calls = new ArrayList<>();

    /** Posts and waits for the one callback, which must come on the main thread. */
    private String post(String url, HashMap params) {
        calls.clear();
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override public void onFailure(Call call, Exception e) { record("failure"); }
            @Override public void onResponse(String response) { record("response " + response); }
            @Override public void Errordata(String response) { record("error " + response); }
        });
        waitFor(() -> !calls.isEmpty());
        // Exactly one callback per request; a second one would show up here after waitFor's final
        // idle.
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    private void record(String call) {
        // Fails inside the callback when it runs on any thread other than the main looper's.
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        calls.add(call);
    }

    @Test
    public void okHttpPostSplitsSuccessErrorAndFailure() throws Exception {
        // Logging in first means the stored token is sent, and the answer shows isLogin 1.
        loggedIn(new User("13812345678"));
        HashMap params = new HashMap<>();
        params.put("versionCode", "0.9");
        // Passed as an Integer rather than a String, to check that it is sent as its text.
        params.put("batteryLevel", 80);
        // success code: the placeholder host is replaced, the stored token and raw values are sent
        String answer = post("https://www.vendor.example/shopApi/appconfig/version", params);
        assertTrue(answer, answer.startsWith("response ") && answer.contains("\"isLogin\":1") && answer.contains("\"hasUpdate\":\"1\""));
        // The server recorded the battery level as the text "80".
        assertEquals("80", server.state.deviceReports.get(0).get("batteryLevel"));
        // any other code
        answer = post("https://www.vendor.example/shopApi/no/such", params);
        assertTrue(answer, answer.startsWith("error ") && answer.contains("\"code\":\"4004\""));
        // no answer: a stand-in that has stopped (the test's own stays up until the harness stops it)
        AtwlshServer stopped = new AtwlshServer();
        // Points the app at a server that has already stopped, so the connection fails; stopServer
        // still stops the test's own server and clears the property.
        System.setProperty("atwlsh.server", "http://127.0.0.1:" + stopped.start(0));
        stopped.stop();
        assertEquals("failure", post("https://www.vendor.example/shopApi/appconfig/version", params));
    }

    @Test
    public void amountFormats() {
        // num2thousand drops the fraction, and at five digits these values show no separator.
        assertEquals("12345", StringUtil.num2thousand("12345.67"));
        assertEquals("800", StringUtil.num2thousand("800"));
        // Groups thousands and pads the result to two decimals.
        assertEquals("1,234,567.50", StringUtil.num2thousand00("1234567.5"));
        assertEquals("0.00", StringUtil.num2thousand00("0.00"));
        assertEquals("12,300", StringUtil.num2thousanddian("12300"));
        assertEquals("900", StringUtil.num2thousanddian("900"));
    }

    @Test
    public void mobileNumbers() {
        // Accepted: 11 digits starting with 13 or 19.
        assertTrue(Utils.isMobileNum("13812345678"));
        assertTrue(Utils.isMobileNum("19912345678"));
        // Rejected: a 12 prefix, 10 or 12 digits, a letter, or an empty string.
        assertFalse(Utils.isMobileNum("12812345678"));
        assertFalse(Utils.isMobileNum("1381234567"));
        assertFalse(Utils.isMobileNum("138123456789"));
        assertFalse(Utils.isMobileNum("1381234567a"));
        assertFalse(Utils.isMobileNum(""));
    }
}
