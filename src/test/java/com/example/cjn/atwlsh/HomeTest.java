/*
 * Checks the Home tab against server-side user states. The status card's texts and buttons follow
 * the identity type and loan state, and the main button routes by them. A location gate reads and
 * reports the device fix before routing. Also covered are the recommended and Loan-tab product
 * lists, and the reject market after a refusal. Tests change fields of the shared user or of
 * LoanApi.Loans, then call refresh to reload the card and list. Product taps are recorded by the
 * server as clicks for assertions.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.Login.AT_Phone_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.atwlsh.Fragment.Home.AT_Home_Fragment;
import com.example.cjn.atwlsh.View.AT_GZH_Dialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import atwlsh.server.LoanApi;
import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab (status card, recommended loans, main button, location gate, links), the Loan tab and the reject market. */
public class HomeTest extends AppTestBase {
    /**
     * Every test logs in as this one user. Its fields decide the Home card the server returns.
     */
    private final User user = new User("13812345678");

    /**
     * Login must come before launch so that the first Home load is already logged in.
     */
    private MainActivity loggedIn() {
        loggedIn(user);
        return launch();
    }

    /**
     * Grants credit with a fixed 20000 total and the given usable amount. The card formats these
     * with separators and two decimals, so "5000" shows as "5,000.00".
     */
    private void grant(String usable) {
        user.creditStatus = "common";
        user.creditAmount = new BigDecimal("20000");
        user.usableAmount = new BigDecimal(usable);
    }

    /** A loan of 3000 whose first instalment was due daysLate days ago (negative: not yet due). */
    private void lend(int daysLate, LocalDateTime lentAt) {
        // The date passed is one month plus daysLate before today. For example, daysLate 10 gives
        // today minus one month and ten days, and -20 gives a date twenty days less than a month
        // back. lentAt sets when the loan was made.
        lend(user, "6222000011112222", LocalDate.now().minusMonths(1).minusDays(daysLate), lentAt);
    }

    private static View home(MainActivity main) {
        return main.at_home_fragment.getView();
    }

    /**
     * Returns the View visibility constant, compared against VISIBLE or GONE.
     */
    private static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /** A second tap on the Home tab while it is shown and at its top: the card and list reload. */
    private static void refresh(MainActivity main) {
        // This reloads the card only when Home is showing and already at its top; otherwise the
        // same tap scrolls it up. settle lets the reload's replies arrive.
        click(main, R.id.at_home_rl);
        settle();
    }

    /** The page's scroll once its smooth scroll has run (the frames are drawn by hand). */
    private static int scrolled(View root) {
        // Idling a second runs the smooth scroll's timing. Drawing once makes the scroll view
        // compute its final position, since the scroll only updates while frames are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        return root.findViewById(R.id.at_home_sll).getScrollY();
    }

    /** The latest dialog, told apart by its first button's word. */
    private static Dialog dialog(String button) {
        // The first button's label is used to tell the dialogs apart, since several share the same
        // layout ids.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(button, ((TextView) dialog.findViewById(R.id.at_bay_btn1)).getText().toString());
        return dialog;
    }

    private static List<String> rows(RecyclerView list) {
        // Reads a view holder for every adapter position, so every row must be laid out; a row
        // that is not would make findViewHolderForAdapterPosition return null and throw.
        laidOut(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.at_loan_name));
        }
        return names;
    }

    private static void tapRow(RecyclerView list, int position) {
        // The call to rows() is made only to lay the list out so that the holder at position
        // exists.
        rows(list);
        tap(list.findViewHolderForAdapterPosition(position).itemView, R.id.at_itemclick);
    }

    private Map<String, String> lastReport() {
        // Returns the last device report; it throws if none has been made.
        return server.state.deviceReports.get(server.state.deviceReports.size() - 1);
    }

    private List<Map<String, String>> clicks() {
        return server.state.part(LoanApi.Loans.class).clicks;
    }

    // The card of a user with credit granted ("10": credit, no loan), and as the identityType and loan state change
    @Test
    public void cardFollowsIdentityTypeAndLoanState() {
        // The tests rely on the card's state codes (the numbers in quotes) as the app names them.
        // Each change below is followed by refresh so the card reloads.
        MainActivity main = loggedIn();
        View home = home(main);
        assertEquals("立即申请额度", text(home, R.id.at_home_btn1_text1)); // "2"
        assertEquals(View.GONE, shown(home, R.id.at_home_btn1_text2));
        // A matching window in the future turns the card to "匹配中", with a second line asking the
        // user to tap to refresh.
        user.matchUntil = System.currentTimeMillis() + 600000;
        refresh(main);
        assertEquals("匹配中", text(home, R.id.at_home_btn1_text1));
        assertEquals("点击刷新匹配结果", text(home, R.id.at_home_btn1_text2));
        user.matchUntil = 0;
        user.contact.put("name", "张三");
        refresh(main);
        assertEquals("继续申请额度", text(home, R.id.at_home_btn1_text1)); // "4"
        user.download = "https://channel.example/app.apk";
        refresh(main);
        assertEquals("审核中", text(home, R.id.at_home_btn1_text1)); // "5"
        user.download = "";
        grant("15000");
        // A loan that is repaying but not yet due hides the main button and shows the repay button
        // without the overdue tag. Its second line gives the due date and the amount with two
        // decimals.
        lend(-20, LocalDateTime.now().minusDays(10)); // "30": repaying, not yet due
        refresh(main);
        assertEquals(View.GONE, shown(home, R.id.at_home_btn1_btn));
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn2_btn));
        assertEquals(View.GONE, shown(home, R.id.at_home_btn2_tag));
        assertTrue(text(home, R.id.at_home_btn2_text2).matches("\\d{4}-\\d\\d-\\d\\d 应还\\d+\\.\\d\\d元"));
        // Setting a channel number brings the main button back beside the repay button.
        user.channelNo = "acetech";
        refresh(main);
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn1_btn));
        lend(2, LocalDateTime.now().minusMonths(1)); // "40": days of grace
        refresh(main);
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn1_btn));
        assertEquals(View.GONE, shown(home, R.id.at_home_btn2_tag));
        // A usable amount of zero hides the main button again.
        user.usableAmount = BigDecimal.ZERO;
        refresh(main);
        assertEquals(View.GONE, shown(home, R.id.at_home_btn1_btn));
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn2_btn));
        lend(10, LocalDateTime.now().minusMonths(1)); // "20": overdue
        refresh(main);
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn2_tag));
        assertEquals(View.GONE, shown(home, R.id.at_home_btn1_btn));
        // Even with an overdue loan, a non-zero usable amount keeps the main button shown.
        user.usableAmount = new BigDecimal("5000");
        refresh(main);
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn1_btn));
        // With no loan, the top shows the usable amount over the total, both formatted with
        // separators and two decimals.
        server.state.part(LoanApi.Loans.class).loans.clear(); // "10": no loan
        refresh(main);
        assertEquals(View.GONE, shown(home, R.id.at_home_btn2_btn));
        assertEquals("您还可以借(元)", text(home, R.id.at_home_top_title));
        assertEquals("5,000.00", text(home, R.id.at_home_top_money));
        assertEquals("总额度20,000.00元", text(home, R.id.at_home_edui));
        assertEquals("立即借款", text(home, R.id.at_home_btn1_text1));
        // Clearing the credit inside a refusal window gives state "7": the button reads "查看申请结果",
        // and the top shows the maximum-amount title again.
        user.creditStatus = "";
        user.refusedUntil = System.currentTimeMillis() + 600000;
        refresh(main);
        assertEquals("查看申请结果", text(home, R.id.at_home_btn1_text1)); // "7"
        assertEquals("最高可借额度(元)", text(home, R.id.at_home_top_title));
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_ll));
    }

    @Test
    public void loggedOutCardButtonAndProducts() {
        // Logged out, the top shows "200,000" without decimals. Both the main button and a product
        // row open login, the button with the extra "0". Nothing is recorded as a click.
        MainActivity main = launch();
        View home = home(main);
        assertEquals("200,000", text(home, R.id.at_home_top_money));
        assertEquals("立即申请额度", text(home, R.id.at_home_btn1_text1));
        assertEquals("最高可借额度(元)", text(home, R.id.at_home_top_title));
        assertEquals(View.GONE, shown(home, R.id.at_home_btn2_btn));
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("0", started(AT_Phone_Activity.class).getStringExtra("login_my_phone"));
        tapRow(home.findViewById(R.id.at_home_logn_recy), 0);
        started(AT_Phone_Activity.class);
        assertTrue(clicks().isEmpty());
    }

    // The recommended loans and a tap on an "app" product
    @Test
    public void recommendedLoanOpensInApp() {
        // The three names appear in the server's product order. A tap on the "app" product opens
        // its URL in the in-app web view and records a click carrying the market id and the user's
        // phone.
        View home = home(loggedIn());
        RecyclerView list = home.findViewById(R.id.at_home_logn_recy);
        assertEquals(Arrays.asList("闪借宝", "易分期", "信用钱包"), rows(list));
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_tuijian));
        // True here because the server also holds products beyond the three the Home list shows;
        // see refusedWithoutRejectMarketShowsRefusal.
        assertTrue(Constant.Home_loanMarket);
        tapRow(list, 0);
        Intent web = started(AT_Loan_Web_Activity.class);
        assertEquals("闪借宝", web.getStringExtra("title"));
        assertEquals("https://m1.loan-market.example/", web.getStringExtra("url"));
        assertEquals("1", clicks().get(0).get("loanMarketId"));
        assertEquals(user.phone, clicks().get(0).get("phone"));
    }

    @Test
    public void emptyMarketsAndWebProduct() {
        LoanApi.Loans l = server.state.part(LoanApi.Loans.class);
        MainActivity main = loggedIn();
        View home = home(main);
        // A "web" product is handed to the browser with ACTION_VIEW rather than the in-app view.
        tapRow(home.findViewById(R.id.at_home_logn_recy), 1); // "web" opens the browser
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://m2.loan-market.example/", browser.getDataString());
        // With no products, the list is empty, its header is hidden and the placeholder
        // at_home_btn_bj2 shows.
        l.products.clear();
        refresh(main);
        assertEquals(View.GONE, shown(home, R.id.at_home_tuijian));
        assertEquals(View.VISIBLE, shown(home, R.id.at_home_btn_bj2));
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.at_home_logn_recy)).getAdapter().getItemCount());
    }

    // With location known, the main button of a user with credit goes to the loan form (tested in
    // BorrowTest.borrows); otherwise it routes by the identityType
    @Test
    public void mainButtonRoutesByIdentityType() {
        // The first tap only reads the location; the second routes. Later taps need one tap each,
        // because the location has already been reported. The routing depends on the state the
        // card last loaded, so each change is followed by refresh.
        located();
        MainActivity main = loggedIn();
        View home = home(main);
        tap(home, R.id.at_home_btn1_btn);
        tap(home, R.id.at_home_btn1_btn);
        started(AT_JDD_Message_Activity.class); // "2": the data form
        user.contact.put("name", "张三");
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        started(AT_Message_Activity.class); // "4", next "contact"
        user.matchUntil = System.currentTimeMillis() + 600000;
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("正在为您匹配产品，请稍后", toast());
        user.download = "https://channel.example/app.apk";
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("额度审核中，请稍后", toast());
        user.download = "";
        user.matchUntil = 0;
        grant("900");
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        dialog("查看借款").findViewById(R.id.at_bay_btn1).performClick(); // below the 1000 minimum
        started(AT_My_JieKuan_Activity.class);
        // A null usable amount is treated as 0, so it takes the same below-minimum dialog as 900.
        user.usableAmount = null; // none counts as 0
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        dialog("查看借款").dismiss();
        user.usableAmount = new BigDecimal("15000");
        lend(10, LocalDateTime.now().minusMonths(1));
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        // An overdue loan gives the repay dialog, whose first button opens the user's loans.
        dialog("去还款").findViewById(R.id.at_bay_btn1).performClick(); // overdue
        started(AT_My_JieKuan_Activity.class);
        // A loan not yet due only shows a toast; a loan made an hour ahead counts as being lent
        // and gets its own toast.
        lend(-20, LocalDateTime.now().minusDays(10));
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("您尚有待结清借款，请还款后再借款", toast());
        lend(-30, LocalDateTime.now().plusHours(1)); // "11": being lent
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("放款中，请稍后", toast());
        user.creditStatus = "";
        user.refusedUntil = System.currentTimeMillis() + 600000;
        refresh(main);
        tap(home, R.id.at_home_btn1_btn);
        started(AT_Home_Reject_Activity.class); // "7" with a reject market
        // Only the reject market opened; no other activity was started.
        nothingStarted();
    }

    @Test
    public void refusedWithoutRejectMarketShowsRefusal() {
        // Keeping only products 1 to 3, which the Home list shows, leaves no reject-market
        // product, so Constant.Home_loanMarket is false and the refusal falls back to a dialog.
        server.state.part(LoanApi.Loans.class).products.removeIf(p -> !p.loanMarketId.matches("[1-3]"));
        user.refusedUntil = System.currentTimeMillis() + 600000;
        located();
        View home = home(loggedIn());
        assertFalse(Constant.Home_loanMarket);
        tap(home, R.id.at_home_btn1_btn);
        tap(home, R.id.at_home_btn1_btn);
        // The refusal dialog's only action is to dismiss itself.
        Dialog refusal = dialog("我知道了");
        refusal.findViewById(R.id.at_bay_btn1).performClick();
        assertFalse(refusal.isShowing());
    }

    // With permission, the fix is read and reported
    @Test
    public void locationIsReadAndReported() {
        // located() supplies a fix, so one tap stores the latitude as the string "31.23" in
        // Constant and sends exactly one device report with the coordinates and client OS.
        located();
        View home = home(loggedIn());
        int reports = server.state.deviceReports.size();
        tap(home, R.id.at_home_btn1_btn);
        assertEquals("31.23", Constant.APP_Latitude);
        assertEquals(reports + 1, server.state.deviceReports.size());
        assertEquals("31.23", lastReport().get("latitude"));
        assertEquals("121.47", lastReport().get("longitude"));
        assertEquals("Android", lastReport().get("clientOs"));
        assertTrue(Constant.APP_GPS);
        // the network listener registered before the fix reports its first update, then no more
        for (int i = 1; i <= 2; i++) {
            // Each update has its own latitude, so the last report shows which update was
            // reported: 31.3 is reported and 31.4 is not.
            Location moved = new Location(LocationManager.NETWORK_PROVIDER);
            moved.setLatitude(i == 1 ? 31.3 : 31.4);
            moved.setLongitude(121.47);
            moved.setTime(System.currentTimeMillis());
            moved.setElapsedRealtimeNanos(i * 5_000_000_000L); // past the listener's 1000 ms
            shadowOf(locationManager()).simulateLocation(moved);
            settle();
        }
        assertEquals(reports + 2, server.state.deviceReports.size());
        assertEquals("31.3", lastReport().get("latitude"));
    }

    @Test
    public void noFixReportsAfterTwoMisses() {
        // The permissions are granted but no fix is supplied. The first tap shows the waiting
        // toast, reports latitude "0" and starts nothing; after that report the next tap routes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        View home = home(loggedIn());
        int reports = server.state.deviceReports.size();
        tap(home, R.id.at_home_btn1_btn); // neither GPS nor network has a fix
        assertEquals("获取定位中请稍后", toast());
        assertEquals(reports + 1, server.state.deviceReports.size());
        assertEquals("0", lastReport().get("latitude"));
        nothingStarted();
        tap(home, R.id.at_home_btn1_btn); // reported: the button goes on
        started(AT_JDD_Message_Activity.class);
    }

    @Test
    public void locationGateGpsOffAndNoPermission() {
        // With GPS off, the first button of the dialog opens the system location settings. The
        // second button goes on without GPS: it reports latitude "0" and opens the data form. With
        // the permissions then denied, a tap asks for fine location under the fragment's request
        // code, and the tap after that goes on without a location.
        located();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = loggedIn();
        View home = home(main);
        tap(home, R.id.at_home_btn1_btn); // GPS off: the dialog
        dialog("去开启").findViewById(R.id.at_bay_btn1).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        tap(home, R.id.at_home_btn1_btn);
        dialog("去开启").findViewById(R.id.at_bay_btn2).performClick(); // go on without it
        settle();
        assertTrue(Constant.APP_GPS);
        assertEquals("0", lastReport().get("latitude"));
        started(AT_JDD_Message_Activity.class);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(home, R.id.at_home_btn1_btn); // no permission: asked for
        assertEquals(AT_Home_Fragment.Int_DingWei, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity. Reading it here also
        // consumes it from the queue of started activities.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        tap(home, R.id.at_home_btn1_btn); // asked once: then it goes on without a location
        started(AT_JDD_Message_Activity.class);
    }

    // The Home links
    @Test
    public void homeLinks() {
        // Each Home link opens its own target: the two guides and the banner in the web view, the
        // title icon as an AT_GZH_Dialog, the title text as the data form, and the repay button as
        // the user's loans. The market link switches to the Loan tab.
        grant("15000");
        lend(-20, LocalDateTime.now().minusDays(10));
        MainActivity main = loggedIn();
        View home = home(main);
        tap(home, R.id.at_home_jkweb);
        assertEquals("借款指南", started(AT_Web_Activity.class).getStringExtra("title"));
        tap(home, R.id.at_home_hkweb);
        assertEquals("还款指南", started(AT_Web_Activity.class).getStringExtra("title"));
        tap(home, R.id.at_home_banner);
        assertEquals("关注微信公众号", started(AT_Web_Activity.class).getStringExtra("title"));
        tap(home, R.id.at_title_right_img);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AT_GZH_Dialog && ShadowDialog.getLatestDialog().isShowing());
        tap(home, R.id.at_home_title_text);
        started(AT_JDD_Message_Activity.class);
        tap(home, R.id.at_home_btn2_btn);
        started(AT_My_JieKuan_Activity.class);
        tap(home, R.id.at_home_daichao_isshow);
        assertTrue(main.at_loan_fragment.isVisible());
        assertFalse(main.at_home_fragment.isVisible());
    }

    // The Loan tab's list, paging and taps
    @Test
    public void loanTabPagesAndOpensProducts() {
        // The first page has ten rows. Load-more appends two and shows the no-more footer, and a
        // further load-more adds nothing. A refresh resets the list to ten rows and hides the
        // footer. Row 5 opens in the web view and row 6 in the browser. Only these two taps are
        // recorded as clicks.
        MainActivity main = loggedIn();
        click(main, R.id.at_loan_rl);
        settle();
        View loan = main.at_loan_fragment.getView();
        RecyclerView list = loan.findViewById(R.id.at_logn_recy);
        SmartRefreshLayout layout = loan.findViewById(R.id.srl_fresh);
        assertEquals(10, rows(list).size());
        assertEquals(View.GONE, shown(loan, R.id.at_logn_nomore));
        layout.autoLoadmore();
        settle();
        assertEquals(Arrays.asList("零用钱", "极速贷"), rows(list).subList(10, 12));
        assertEquals(View.VISIBLE, shown(loan, R.id.at_logn_nomore));
        layout.autoLoadmore(); // no more
        settle();
        assertEquals(12, rows(list).size());
        // This holds a row of the list as it was before the refresh; tapped while the refresh is
        // pending, it opens nothing and records no click.
        View row = list.findViewHolderForAdapterPosition(11).itemView;
        // Clears the queue of started activities so nothingStarted below sees only what that tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        layout.autoRefresh();
        row.findViewById(R.id.at_itemclick).performClick(); // before the reply: nothing opens
        nothingStarted();
        settle();
        assertEquals(10, rows(list).size());
        assertEquals(View.GONE, shown(loan, R.id.at_logn_nomore));
        tapRow(list, 5);
        assertEquals("随心借", started(AT_Loan_Web_Activity.class).getStringExtra("title"));
        tapRow(list, 6);
        assertEquals("https://m7.loan-market.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals(2, clicks().size());
    }

    @Test
    public void loanTabLoggedOutTapAsksToLogIn() {
        // Logged out, a Loan-tab row opens login with the extra "loan", unlike the Home button's
        // "0".
        MainActivity main = launch();
        click(main, R.id.at_loan_rl);
        settle();
        tapRow(main.at_loan_fragment.getView().findViewById(R.id.at_logn_recy), 0);
        assertEquals("loan", started(AT_Phone_Activity.class).getStringExtra("login_my_phone"));
    }

    // The reject market after a refusal
    @Test
    public void rejectMarketListsAndOpensProducts() {
        // Inside a refusal window, the two taps open the reject market, which lists the server's
        // three reject products. Row 0 opens in the web view and row 1 in the browser. The second
        // recorded click carries market id "5".
        user.refusedUntil = System.currentTimeMillis() + 600000;
        located();
        View home = home(loggedIn());
        tap(home, R.id.at_home_btn1_btn);
        tap(home, R.id.at_home_btn1_btn);
        AT_Home_Reject_Activity reject = next(AT_Home_Reject_Activity.class);
        settle();
        RecyclerView list = reject.findViewById(R.id.at_order_jelu_reyc);
        assertEquals(Arrays.asList("小额速贷", "周转金", "快易贷"), rows(list));
        tapRow(list, 0);
        assertEquals("https://m4.loan-market.example/", started(AT_Loan_Web_Activity.class).getStringExtra("url"));
        tapRow(list, 1);
        assertEquals("https://m5.loan-market.example/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("5", clicks().get(1).get("loanMarketId"));
    }

    // A second tap on the current tab scrolls it up, or refreshes it when it is at the top
    @Test
    public void secondTabTapScrollsUpOrRefreshes() {
        // At the top, a second tap on the current tab reloads it, so the new usable amount 12000
        // shows. Scrolled down, isTop becomes false and the same tap only scrolls back to 0. The
        // Loan tab behaves the same: at the top the tap resets the loaded pages to ten rows, and
        // scrolled down it scrolls up.
        grant("15000");
        MainActivity main = loggedIn();
        View home = home(main);
        user.usableAmount = new BigDecimal("12000");
        click(main, R.id.at_home_rl);
        settle();
        assertEquals("12,000.00", text(home, R.id.at_home_top_money));
        home.findViewById(R.id.at_home_sll).scrollTo(0, 200);
        // isTop follows the page's scroll, which decides between scrolling up and refreshing.
        assertFalse(main.at_home_fragment.isTop);
        click(main, R.id.at_home_rl);
        assertEquals(0, scrolled(home));
        click(main, R.id.at_loan_rl);
        settle();
        View loan = main.at_loan_fragment.getView();
        ((SmartRefreshLayout) loan.findViewById(R.id.srl_fresh)).autoLoadmore();
        settle();
        click(main, R.id.at_loan_rl);
        settle();
        assertEquals(10, rows(loan.findViewById(R.id.at_logn_recy)).size());
        loan.findViewById(R.id.at_home_sll).scrollTo(0, 200);
        click(main, R.id.at_loan_rl);
        assertEquals(0, scrolled(loan));
    }
}
