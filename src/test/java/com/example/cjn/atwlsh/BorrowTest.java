/*
 * Drives borrowing end to end against the local server. credit() puts a credited user, with
 * optional bound cards, into both the server and the app, and borrow() opens the app and reaches
 * the borrow screen from Home. The helpers pick, type, enter and keyboard act on bottom-sheet
 * lists, text fields, the SMS-code dialog and the soft keyboard, each letting the following
 * requests answer. SMS codes are read back from server.state.codes under keys made of a phone plus
 * "/loan", "/repay" or "/bind", and each wrong code is built to differ from the real one. Because
 * every screen is its own controller here, results of screens opened for a result are handed back
 * by hand with receiveResult.
 */
package com.example.cjn.atwlsh;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.cjn.atwlsh.Activity.AT_OK_Activity;
import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.AT_XY_Web_Activity;
import com.example.cjn.atwlsh.Activity.JieKuan.AT_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.JieKuan.AT_JieKuan_OK_Activity;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Bang_Card_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Card_Activity;
import com.example.cjn.atwlsh.Entry.AT_Home_check_Entry;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import atwlsh.server.CreditApi;
import atwlsh.server.LoanApi;
import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Borrowing, the bank cards, binding a card, the loan record and repaying it, from the app's start. */
public class BorrowTest extends AppTestBase {
    /**
     * Card numbers used as bound or typed cards; the tests expect the first to show as
     * 中国工商银行(4562) and the masked second one to end in 0009.
     */
    static final String ICBC = "6222020200001234562", OTHER = "6222080000111120009";
    /**
     * JUnit makes a new instance for each test, so changes to this user never carry over between
     * tests.
     */
    final User user = new User("13812345678");

    /** A user with credit 20000 (usable 15000) on channel acetech, logged in, location at hand; cardNos are bound ICBC cards. */
    void credit(String... cardNos) {
        user.custName = "张三";
        user.idCard = "110101199003074477";
        // Chained assignment sets realCertify, faceCertify and contactCertify to "11";
        // bankcardCertify is "11" only when at least one card is given.
        user.realCertify = user.faceCertify = user.contactCertify = "11";
        user.bankcardCertify = cardNos.length > 0 ? "11" : "00";
        user.channelNo = "acetech";
        user.creditStatus = "common";
        user.creditAmount = new BigDecimal("20000");
        user.usableAmount = new BigDecimal("15000");
        // Every card copies name, logo url and colour from the first bank in the server's credit
        // banks, which is why each card shows as that bank.
        CreditApi.Bank icbc = server.state.part(CreditApi.Credit.class).banks.get(0);
        for (String no : cardNos) {
            Map<String, String> card = new LinkedHashMap<>();
            card.put("bankcardNo", no);
            card.put("bankName", icbc.bankName);
            card.put("url", icbc.url);
            card.put("color", icbc.color);
            card.put("phone", user.phone);
            user.bankCards.add(card);
        }
        // Must come after the fields are set, because loggedIn copies custName and idCard into the
        // app's preferences.
        loggedIn(user);
        // Location is granted and set before launch, so the Home button can read it.
        located();
    }

    /** That user opens the app and taps the Home tab's main button (the first tap reads the location): the borrow screen. */
    AT_JieKuan_Activity borrow(String... cardNos) {
        credit(cardNos);
        MainActivity main = launch();
        // Each tap is followed by settle, so the second tap comes only after the first tap's
        // requests have answered.
        for (int i = 0; i < 2; i++) {
            tap(main.at_home_fragment.getView(), R.id.at_home_btn1_btn);
        }
        // If the first tap had also asked for a screen, next() would take that one and fail here.
        AT_JieKuan_Activity borrow = next(AT_JieKuan_Activity.class);
        // Waits for the requests the borrow screen sends on start, which fill the trial figures
        // read by the tests.
        settle();
        return borrow;
    }

    /** Taps the row of the list shown in the latest dialog. */
    static void pick(int position) {
        // Always uses the most recent dialog, so it must be called right after the tap that opened
        // it; laidOut gives the list rows to find.
        RecyclerView list = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.at_btm_dialog));
        // Throws a NullPointerException if position is beyond the rows laid out.
        tap(list.findViewHolderForAdapterPosition(position).itemView, R.id.at_itemclick);
    }

    /** Types into a field with the keyboard up, then closes the keyboard. */
    static void type(Activity activity, int id, String text) {
        // Opening the keyboard first makes the later close a change the screen can observe.
        keyboard(activity, true);
        ((EditText) activity.findViewById(id)).setText(text);
        keyboard(activity, false);
        // Closing the keyboard can start a trial request, and settle waits for its answer.
        settle();
    }

    /** Enters the code in the SMS-code dialog that is showing and confirms it. */
    static void enter(String code) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Both checks matter: a dismissed dialog stays in getShownDialogs, and other dialogs
            // have no code field.
            if (d.isShowing() && d.findViewById(R.id.at_ed_code) != null) {
                ((EditText) d.findViewById(R.id.at_ed_code)).setText(code);
                // Confirming sends the code; settle then lets that request answer before the
                // caller checks the outcome.
                d.findViewById(R.id.at_ed_next).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no code dialog");
    }

    /** The window as tall as the screen (keyboard closed) or twice as tall (half of it under the keyboard). */
    static void keyboard(Activity activity, boolean open) {
        View root = activity.getWindow().getDecorView();
        Rect screen = new Rect();
        root.getWindowVisibleDisplayFrame(screen);
        // Only the root's height changes: when open it is twice the visible frame, so half the
        // window lies under the keyboard; when closed it equals the visible frame.
        root.layout(0, 0, root.getWidth(), screen.height() * (open ? 2 : 1));
        // Fires the global-layout listeners as a real resize would, so the screen reacts to the
        // new height.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Borrow, from Home's main button to the result screen and the loan record
    @Test
    public void borrows() {
        AT_JieKuan_Activity borrow = borrow(ICBC);
        // Home passes the usable amount of 15000 with two decimals.
        assertEquals("15000.00", borrow.getIntent().getStringExtra("at_home_money"));
        AT_Home_check_Entry check = (AT_Home_check_Entry) borrow.getIntent().getSerializableExtra("at_check_entry");
        assertEquals("acetech", check.getData().getChannelNo());
        assertEquals("P01", check.getData().getPurposeTypeList().get(0).getCode());
        // The amount field starts at the full usable amount.
        assertEquals("15000", text(borrow, R.id.at_jiekuan_money));
        // The card shows as the bank name with its last four digits.
        assertEquals("中国工商银行(4562)", text(borrow, R.id.at_jiekuan_zhanghu));
        assertEquals("1375.20元", text(borrow, R.id.at_jiekuan_jh_tv1)); // 12 months, same sum each month
        assertEquals("1502.41元", text(borrow, R.id.at_jiekuan_jh_tv3));
        assertEquals("年利率18.00%", text(borrow, R.id.at_jiekuan_jh_tv4));
        tap(borrow, R.id.at_xieyi_tv1);
        // Row 0 of the contract list opens the loan agreement page.
        pick(0);
        assertEquals("《借款协议》", text(next(AT_XY_Web_Activity.class), R.id.at_title_tv));
        tap(borrow, R.id.atjiekuan_time_ll);
        pick(0);
        // Row 0 of the term list is 3 months, and the monthly sum is recomputed for that term.
        assertEquals("3个月", text(borrow, R.id.at_jiekuan_timetv));
        assertEquals("5150.74元", text(borrow, R.id.at_jiekuan_jh_tv1));
        tap(borrow, R.id.atjiekuan_buy_ll);
        // Row 1 of the purpose list shows 装修, and the application then carries purpose code P02.
        pick(1);
        assertEquals("装修", text(borrow, R.id.at_jiekuan_buytv));
        ((CheckBox) borrow.findViewById(R.id.at_bangka_chebox)).setChecked(true);
        // With the box ticked, the apply button requests a code, which the server stores under the
        // phone plus /loan.
        tap(borrow, R.id.at_main_huankuan);
        enter(server.state.codes.get(user.phone + "/loan"));
        AT_JieKuan_OK_Activity ok = next(AT_JieKuan_OK_Activity.class);
        LoanApi.Loan loan = server.state.part(LoanApi.Loans.class).loans.get(0);
        assertEquals("P02", loan.purpose);
        assertEquals(3, loan.plan.size());
        // All 15000 of the usable amount was lent, so nothing usable is left.
        assertEquals(0, user.usableAmount.signum());
        tap(ok, R.id.at_wxok_order);
        AT_My_JieKuan_Activity record = next(AT_My_JieKuan_Activity.class);
        settle();
        // The record opened from the result screen shows the amount grouped by thousands with two
        // decimals.
        assertEquals("15,000.00元", text(record, R.id.at_myjk_money));
    }

    // The loan record from Home, repaying in full, then Home shows no loan due
    @Test
    public void repays() {
        // lend only uses the user's phone, so it can run before credit(); its first instalment
        // falls due one month from today.
        LoanApi.Loan loan = lend(user, ICBC, LocalDate.now(), LocalDateTime.now().minusMinutes(1));
        credit(ICBC);
        // Usable drops from 15000 to 12000 to match the 3000 already lent.
        user.usableAmount = new BigDecimal("12000");
        MainActivity main = launch();
        View home = main.at_home_fragment.getView();
        // Home shows the first instalment's due date, one month from today, and its sum.
        assertEquals(LocalDate.now().plusMonths(1) + " 应还1030.15元", text(home, R.id.at_home_btn2_text2));
        // A bare performClick: next() and the settle after it wait for the record screen instead.
        home.findViewById(R.id.at_home_btn2_btn).performClick();
        AT_My_JieKuan_Activity record = next(AT_My_JieKuan_Activity.class);
        settle();
        assertEquals("3,000.00元", text(record, R.id.at_myjk_money));
        assertEquals("还款中", text(record, R.id.at_myjk_status));
        // One row per instalment of the 3-month plan.
        assertEquals(3, ((RecyclerView) record.findViewById(R.id.at_myjk_recy)).getAdapter().getItemCount());
        assertEquals("45.00元", text(record, R.id.at_all_interest));
        assertEquals("0.00元", text(record, R.id.at_all_inpenalty));
        // The total is 3000 principal plus 45.00 interest plus 0.00 penalty.
        assertEquals("3,045.00元", text(record, R.id.at_all_totalAmount));
        tap(record, R.id.at_myjk_all);
        enter(server.state.codes.get(user.phone + "/repay"));
        assertTrue(loan.settled);
        tap(next(AT_OK_Activity.class), R.id.at_ok_back);
        // The back button on the result screen asks for a new MainActivity, which is started here.
        home = next(MainActivity.class).at_home_fragment.getView();
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.at_home_btn2_btn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.at_home_btn2_text2).getVisibility());
        // Repaying in full brings the shown amount from 12000 back to 15000.
        assertEquals("15,000.00", text(home, R.id.at_home_top_money));
    }

    // The card list from the borrow screen (the first card with one colour only); the tapped card comes back and the trial is redone
    @Test
    public void picksCard() {
        AT_JieKuan_Activity borrow = borrow(ICBC, OTHER);
        // Changed after the borrow screen opened, so only the card list, which loads later, sees
        // the single colour.
        user.bankCards.get(0).put("color", "E3443C");
        tap(borrow, R.id.at_bangka);
        AT_Card_Activity cards = next(AT_Card_Activity.class);
        settle();
        // Row 1 is the second bound card.
        View row = laidOut(cards.findViewById(R.id.at_order_jelu_reyc)).findViewHolderForAdapterPosition(1).itemView;
        // Masked with the first four and last four digits kept and stars in between.
        assertEquals("6222***********0009", text(row, R.id.at_card_card));
        assertEquals("中国工商银行", text(row, R.id.at_card_name));
        // Raised before the row is tapped, so the trial redone on return uses 24% a year and the
        // figures below change with it.
        server.state.part(LoanApi.Loans.class).yearRate = new BigDecimal("0.24");
        row.findViewById(R.id.at_itemclick).performClick();
        // Tapping a row sets a result and finishes the list.
        assertTrue(cards.isFinishing());
        // The result reaches the borrow screen by hand, with the list's own intent standing as the
        // request.
        shadowOf(borrow).receiveResult(cards.getIntent(), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        settle();
        assertEquals("中国工商银行(0009)", text(borrow, R.id.at_jiekuan_zhanghu));
        assertEquals("1418.39元", text(borrow, R.id.at_jiekuan_jh_tv1));
        assertEquals("年利率24.00%", text(borrow, R.id.at_jiekuan_jh_tv4));
    }

    // Without a card, "borrow" opens the binding first; the bound card then shows and is listed
    @Test
    public void bindsCard() {
        AT_JieKuan_Activity borrow = borrow();
        // With no card, the no-account hint shows where the card would be.
        assertEquals(View.VISIBLE, borrow.findViewById(R.id.at_jiekuan_zhanghu_no).getVisibility());
        // Without a card, the apply button opens binding instead of requesting a code.
        tap(borrow, R.id.at_main_huankuan);
        AT_Bang_Card_Activity bind = next(AT_Bang_Card_Activity.class);
        settle();
        assertEquals("绑定本人银行卡", text(bind, R.id.at_bangka_titile));
        // The name is masked down to its last character.
        assertEquals("*三", text(bind, R.id.at_bangka_name));
        tap(bind, R.id.at_xieyi_tv1);
        pick(0);
        assertEquals("《银行卡绑定授权书》", text(next(AT_Web_Activity.class), R.id.at_title_tv));
        ((EditText) bind.findViewById(R.id.at_bangka_kahao)).setText(ICBC);
        ((EditText) bind.findViewById(R.id.at_bangka_photo)).setText("13900001111");
        // Requests a code for the typed phone; the server stores it under that phone plus /bind.
        tap(bind, R.id.at_bangka_code);
        ((EditText) bind.findViewById(R.id.at_bangka_yanzhengma)).setText(server.state.codes.get("13900001111/bind"));
        ((CheckBox) bind.findViewById(R.id.at_bangka_chebox)).setChecked(true);
        tap(bind, R.id.at_next);
        assertTrue(bind.isFinishing());
        // Returned as cancelled with no data, yet the test expects the borrow screen to show the
        // new card.
        shadowOf(borrow).receiveResult(bind.getIntent(), Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("中国工商银行(4562)", text(borrow, R.id.at_jiekuan_zhanghu));
        // The same monthly sum as when a card is bound from the start.
        assertEquals("1375.20元", text(borrow, R.id.at_jiekuan_jh_tv1));
        tap(borrow, R.id.at_bangka);
        AT_Card_Activity cards = next(AT_Card_Activity.class);
        settle();
        // The list holds exactly the one card just bound.
        assertEquals(1, ((RecyclerView) cards.findViewById(R.id.at_order_jelu_reyc)).getAdapter().getItemCount());
    }

    // The amount checks: above the usable amount, the acetech minimum and whole hundreds; an empty field
    @Test
    public void amountChecks() {
        AT_JieKuan_Activity borrow = borrow(ICBC);
        // The acetech minimum and the usable maximum, grouped by thousands.
        assertEquals("1,000", text(borrow, R.id.at_jiekuan_minmoney));
        assertEquals("15,000", text(borrow, R.id.at_jiekuan_allmoney));
        type(borrow, R.id.at_jiekuan_money, "900");
        // 900 is below the minimum, so the screen toasts and resets the field to 1000, and the
        // trial follows the reset value.
        assertEquals("最少借款金额为1000元", toast());
        assertEquals("1000", text(borrow, R.id.at_jiekuan_money));
        assertEquals("91.68元", text(borrow, R.id.at_jiekuan_jh_tv1));
        type(borrow, R.id.at_jiekuan_money, "1250");
        assertEquals("请输入100的整数倍", toast());
        // 1250 is not a whole hundred, so it is cut down to 1200 rather than rounded up.
        assertEquals("1200", text(borrow, R.id.at_jiekuan_money));
        assertEquals("120.20元", text(borrow, R.id.at_jiekuan_jh_tv3));
        ((EditText) borrow.findViewById(R.id.at_jiekuan_money)).setText("15001");
        // Typed without the keyboard, this amount above the usable one is refused as soon as the
        // text changes, and the field keeps 1200.
        assertEquals("最多可借15000元", toast());
        assertEquals("1200", text(borrow, R.id.at_jiekuan_money));
        type(borrow, R.id.at_jiekuan_money, "");
        // An empty field blanks the monthly sum and hides the rate.
        assertEquals("—", text(borrow, R.id.at_jiekuan_jh_tv1));
        assertEquals(View.GONE, borrow.findViewById(R.id.at_jiekuan_jh_tv4).getVisibility());
    }

    // Binding: no ID stored, the contracts not loaded, the screen's card and phone checks, the server's card check, the box unticked, a wrong code
    @Test
    public void bindChecks() {
        AT_JieKuan_Activity borrow = borrow();
        tap(borrow, R.id.atjiekuan_jihua_ll);
        // Opening the plan before any card is bound only shows a toast.
        assertEquals("请绑定银行卡", toast());
        // An empty stored ID number shows fully masked on the bind screen.
        App.editor.putString("idCard", "").commit();
        // With the BIND contract gone, the contract link opens nothing.
        server.state.part(CreditApi.Credit.class).protocols.remove("BIND");
        tap(borrow, R.id.at_bangka);
        AT_Bang_Card_Activity bind = next(AT_Bang_Card_Activity.class);
        settle();
        assertEquals("******", text(bind, R.id.at_bangka_cord));
        tap(bind, R.id.at_xieyi_tv1);
        nothingStarted();
        EditText card = bind.findViewById(R.id.at_bangka_kahao), phone = bind.findViewById(R.id.at_bangka_photo);
        // A 14-digit number is rejected by the screen before any request is sent.
        card.setText("62220202000012");
        phone.setText("13900001111");
        tap(bind, R.id.at_bangka_code);
        assertEquals("请输入银行卡号", toast());
        card.setText("6222020200001234563");
        // A 10-digit phone fails the screen's phone check.
        phone.setText("1390000111");
        tap(bind, R.id.at_bangka_code);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13900001111");
        tap(bind, R.id.at_bangka_code);
        // This number passes the screen's checks but is refused by the server.
        assertEquals("银行卡号有误，请重新输入", toast());
        card.setText(ICBC);
        tap(bind, R.id.at_bangka_code);
        String code = server.state.codes.get("13900001111/bind");
        EditText entered = bind.findViewById(R.id.at_bangka_yanzhengma);
        entered.setText(code);
        tap(bind, R.id.at_next); // the box unticked: nothing is sent
        assertFalse(bind.isFinishing());
        ((CheckBox) bind.findViewById(R.id.at_bangka_chebox)).setChecked(true);
        // The wrong code is chosen to differ from whatever code the server sent.
        entered.setText(code.equals("000000") ? "111111" : "000000");
        tap(bind, R.id.at_next);
        assertEquals("验证码有误，请重新输入", toast());
        assertFalse(bind.isFinishing());
        // None of the attempts bound a card.
        assertTrue(user.bankCards.isEmpty());
    }

    // Borrowing: the plan dialog's rows, no application before the contracts are agreed, a wrong code
    @Test
    public void planAndWrongCode() {
        AT_JieKuan_Activity borrow = borrow(ICBC);
        tap(borrow, R.id.atjiekuan_jihua_ll);
        RecyclerView plan = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.at_btm_dialog));
        // One row per month of the default 12-month term.
        assertEquals(12, plan.getAdapter().getItemCount());
        View row = plan.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("12期", text(row, R.id.at_dialog_qi));
        assertEquals("1375.21元", text(row, R.id.at_dialog_money));
        // The last instalment's sum, with its split into principal and interest.
        assertEquals("含本金1354.89元  利息20.32元", text(row, R.id.at_dialog_text));
        tap(borrow, R.id.at_main_huankuan);
        // With the box unticked, no code is requested.
        assertNull(server.state.codes.get(user.phone + "/loan"));
        ((CheckBox) borrow.findViewById(R.id.at_bangka_chebox)).setChecked(true);
        tap(borrow, R.id.at_main_huankuan);
        enter(server.state.codes.get(user.phone + "/loan").equals("000000") ? "111111" : "000000");
        assertEquals("验证码有误，请重新输入", toast());
        assertFalse(borrow.isFinishing());
        // A wrong code creates no loan and leaves the screen open.
        assertTrue(server.state.part(LoanApi.Loans.class).loans.isEmpty());
    }

    // The check answering no repayment method: the borrow screen opens and the trial says what is missing
    @Test
    public void noRepaymentMethod() {
        // With no repayment methods from the server, the borrow screen still opens.
        server.state.part(LoanApi.Loans.class).methods.clear();
        AT_JieKuan_Activity borrow = borrow(ICBC);
        assertEquals("请选择还款方式", toast());
        assertFalse(borrow.isFinishing());
    }

    // The loan record: none (from the My tab); an overdue loan with its penalty; a wrong repay code
    @Test
    public void recordChecks() {
        credit(ICBC);
        MainActivity main = launch();
        // click only idles while switching to the My tab, and the record is then opened from that
        // tab.
        click(main, R.id.at_my_rl);
        main.at_my_fragment.getView().findViewById(R.id.at_my_jilu).performClick();
        AT_My_JieKuan_Activity record = next(AT_My_JieKuan_Activity.class);
        settle();
        // There are no loans yet, so the empty-list view shows.
        assertEquals(View.VISIBLE, record.findViewById(R.id.at_myjk_nolist).getVisibility());
        LoanApi.Loan loan = lend(user, ICBC, LocalDate.of(2026, 1, 5), LocalDateTime.of(2026, 1, 5, 12, 0));
        // shift moves the server's clock to ten days past the first instalment's due date, one
        // month after the start, so the loan is overdue when the record reloads.
        server.state.part(LoanApi.Loans.class).shift = Duration.between(LocalDateTime.now(), LocalDateTime.of(2026, 2, 15, 12, 0)); // 10 days late
        // A fresh record screen, so the new loan and the shifted clock are read.
        record = start(AT_My_JieKuan_Activity.class, new Intent());
        settle();
        assertEquals("已逾期", text(record, R.id.at_myjk_status));
        assertEquals(View.VISIBLE, record.findViewById(R.id.at_huankuan_all_faxi).getVisibility());
        assertEquals("75.22元", text(record, R.id.at_all_interest)); // the first two instalments' interest
        assertEquals("5.15元", text(record, R.id.at_all_inpenalty));
        // The total is 3000 principal plus 75.22 interest plus 5.15 penalty.
        assertEquals("3,080.37元", text(record, R.id.at_all_totalAmount));
        tap(record, R.id.at_myjk_all);
        enter(server.state.codes.get(user.phone + "/repay").equals("000000") ? "111111" : "000000");
        // A wrong code leaves the loan open and starts no result screen.
        assertFalse(loan.settled);
        nothingStarted();
    }
}
