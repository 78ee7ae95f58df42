/*
 * Drives the credit application screen by screen under Robolectric, against the in-process server
 * whose state the tests read and change through server.state. Each test uses done(n) to set the
 * user's earlier steps, then opens the step the server routes to with fromHome. It fills that
 * screen's views and then checks three things: the next activity started, the toast or dialog
 * shown, and what the server stored on the user. The helpers dialog, pick, row and region work on
 * the latest dialog through its shadow. Some tests also check shared statics such as Constant and
 * App.settings once a step has run.
 */
package com.example.cjn.atwlsh;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Matching_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ShouXin_OK_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ZhiChiYinHang_Activity;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Base_Message_Fragment;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Contacts_Message_Fragment;
import com.example.cjn.atwlsh.Fragment.ShouXin.AT_JDD_Work_Message_Fragment;
import com.megvii.meglive_sdk.detect.color.FmpColorfulActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import atwlsh.server.CreditApi;
import atwlsh.server.LoanApi;
import atwlsh.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The credit application: each step from the Home tab's main button, and the steps' checks and error codes. */
public class CreditTest extends AppTestBase {
    /**
     * The tests depend on MINOR being refused with the under-18 toast while ADULT passes. ADULT's
     * first twelve digits are what the masked card screen and the contract URLs show.
     */
    private static final String ADULT = "110101199003071233", MINOR = "11010120150307123X";
    /**
     * Every test logs in as this one user. Fields set on it change what the server answers, and
     * assertions read back from it what the app submitted.
     */
    private final User user = new User("13812345678");
    /**
     * fromHome sets this so that again() can tap the same Home button. It is null until then, so
     * again() is only valid after fromHome.
     */
    private View homeButton;

    /**
     * Returns the server's credit state. Tests set ocrTries, waitTime, channels and protocols on
     * it before the app makes its request.
     */
    private CreditApi.Credit credit() {
        return server.state.part(CreditApi.Credit.class);
    }

    /** The user's progress after the first steps (data form, real name, face, match, card). */
    private void done(int steps) {
        // The steps are cumulative: each threshold also applies every earlier one. For example,
        // done(4) sets the data form, real name, face and channel, so the Home button routes to
        // the agreements screen. done(0) leaves the user as new.
        if (steps > 0) {
            // The data-form step is one contact entry plus its certify flag.
            // shortFormAfterARefusalMovesOnToMatching overwrites the flag afterwards to route to
            // the short form instead.
            user.contact.put("workName", "某某科技有限公司");
            user.contactCertify = "11";
        }
        if (steps > 1) {
            // The face screen masks this name to its last character, which is why it shows "*三".
            user.custName = "张三";
            user.idCard = ADULT;
            user.realCertify = "11";
        }
        if (steps > 2) {
            user.faceCertify = "11";
        }
        if (steps > 3) {
            // matchingAsksAgainUntilAChannelTakesTheUser expects the server to assign this same
            // channel value.
            user.channelNo = "acetech";
        }
        if (steps > 4) {
            user.bankcardCertify = "11";
        }
    }

    /** Logged in (as the login leaves it), location known: the Home tab's main button opens the step the server names. */
    private <T extends Activity> T fromHome(Class<T> step) {
        // Login, location and the camera grant must all happen before launch() so the first Home
        // load and the first tap see them. Only then is the button tapped.
        loggedIn(user);
        located();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // launch() returns the MainActivity. The Home fragment's main button is kept in homeButton
        // for later taps.
        homeButton = launch().at_home_fragment.getView().findViewById(R.id.at_home_btn1_btn);
        homeButton.performClick(); // the location is read
        // The first tap only reads and reports the location. Settling lets that report finish, so
        // the tap inside again() routes to a step instead of reading the location again.
        settle();
        return again(step);
    }

    /** The main button again (the Home card as last loaded). */
    private <T extends Activity> T again(Class<T> step) {
        // No refresh happens here, so the button routes by the Home card as it was last loaded.
        // Changes made on the server since then only matter to the step screen itself.
        homeButton.performClick();
        settle();
        // The first settle lets the tap's request finish so that the step has been started. The
        // second settle lets the new screen's own requests answer before the caller reads it.
        T screen = next(step);
        settle();
        return screen;
    }

    /**
     * Casting to TextView covers EditText too. setText fires the views' text watchers, which is
     * how the form ticks below become visible.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Every text of a view tree, joined. */
    private static String texts(View view) {
        // Walks the tree depth-first. A ViewGroup returns its children's texts in order, a
        // TextView leaf returns its text followed by "|", and any other leaf returns "". For
        // example, a title "A" over a button "B" gives "A|B|". Buttons are TextViews, so their
        // labels are included.
        if (view instanceof ViewGroup) {
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
            return all.toString();
        }
        return view instanceof TextView ? ((TextView) view).getText() + "|" : "";
    }

    /** The dialog shown last, checked to be showing with the text. */
    private static Dialog dialog(String text) {
        // getLatestDialog keeps returning the last dialog even after it has been dismissed, hence
        // the isShowing check. If no dialog was ever shown it returns null and the next line
        // throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String all = texts(dialog.getWindow().getDecorView());
        // The joined texts are used as the failure message, so a miss shows everything the dialog
        // held.
        assertTrue(all, all.contains(text));
        return dialog;
    }

    /** Taps a row of a list (scrolled to and laid out first). */
    private static void row(RecyclerView list, int position) {
        // Scrolling and laying out first make the row's view holder exist.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // click would then throw.
        list.scrollToPosition(position);
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The list is laid out again and the main looper drained, so the work the click posted
        // (selection, closing the picker) has run before the caller asserts.
        laidOut(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the bottom picker shown last. */
    private static void pick(String title, int position) {
        // Finds the picker by its title, taps the row inside its at_btm_dialog list, and checks
        // that choosing a row closes the picker.
        Dialog dialog = dialog(title);
        row(dialog.findViewById(R.id.at_btm_dialog), position);
        assertFalse(dialog.isShowing());
    }

    /** Confirms the region picker shown last at its first region (北京市北京市东城区). */
    private static void region() {
        ((ViewGroup) dialog("所在地区").findViewById(R.id.apvAddress)).getChildAt(1).performClick();
    }

    /**
     * Finds the page by fragment type among the attached fragments, not by ViewPager position. If
     * no fragment of that type is attached it throws an AssertionError naming the type.
     */
    private static View page(AT_JDD_Message_Activity form, Class<? extends Fragment> type) {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Returns the pager's current page: 0 is the base page, 1 the contacts page and 2 the work
     * page, as the tests below use them.
     */
    private static int tab(AT_JDD_Message_Activity form) {
        return ((ViewPager) form.findViewById(R.id.at_order_vp)).getCurrentItem();
    }

    /**
     * The fixed row positions decide the codes asserted later. For example, row 1 of the
     * marital-status picker is stored as maritalStatus "20", and row 4 of the residence picker as
     * liveState "5". The address and QQ fields are typed last; once they are in, the base page's
     * tick shows.
     */
    private static void base(AT_JDD_Message_Activity form) {
        View base = page(form, AT_JDD_Base_Message_Fragment.class);
        tap(base, R.id.at_jdd_message_hunyin_click);
        pick("请选择婚姻状况", 1);
        tap(base, R.id.at_jdd_message_xueli_click);
        pick("请选择最高学历", 1);
        tap(base, R.id.at_jdd_message_xuewei_click);
        pick("请选择最高学位", 2);
        tap(base, R.id.at_jdd_message_juzhu_click);
        pick("请选择居住情况", 4);
        tap(base, R.id.at_jdd_message_adderss_click);
        region();
        // The address text joins the three region names of the first entry the region picker
        // offers.
        assertEquals("北京市北京市东城区", text(base, R.id.at_jdd_message_adderss_text));
        type(base, R.id.at_message_work_alladd, "朝阳路100号");
        type(base, R.id.at_message_work_qq, "10001");
    }

    /**
     * Each page's tick appears once its fields are complete, and the next button moves to the
     * following tab. On the last tab the button reads "提交" and sends every field in one request.
     * The server then holds 25 contact entries and routes to the ID photo step.
     */
    @Test
    public void dataFormSubmitsItsFieldsAndMovesOn() {
        AT_JDD_Message_Activity form = fromHome(AT_JDD_Message_Activity.class);
        // The tick starts hidden and shows only once the whole base page is filled.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.at_jdd_ok1).getVisibility());
        base(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.at_jdd_ok1).getVisibility());
        click(form, R.id.at_order_xq_next);
        assertEquals(1, tab(form));
        View contacts = page(form, AT_JDD_Contacts_Message_Fragment.class);
        type(contacts, R.id.at_message_home_name, "张父");
        type(contacts, R.id.at_message_home_phone, "13900000001");
        // Row 2 of the relation list is stored as contactRelation "3".
        row(contacts.findViewById(R.id.at_jdd_recy1), 2);
        type(contacts, R.id.at_message_friend_name, "李友");
        type(contacts, R.id.at_message_friend_phone, "13900000002");
        assertEquals(View.VISIBLE, form.findViewById(R.id.at_jdd_ok2).getVisibility());
        click(form, R.id.at_order_xq_next);
        assertEquals(2, tab(form));
        assertEquals("提交", text(form, R.id.at_order_xq_next));
        View work = page(form, AT_JDD_Work_Message_Fragment.class);
        tap(work, R.id.at_jdd_work_hangye);
        // Row 6 of the industry picker is stored as jobCode "I".
        pick("请选择您的行业", 6);
        type(work, R.id.at_jdd_work_dw_name, "某某科技有限公司");
        type(work, R.id.at_jdd_work_dw_phone, "010-88886666");
        // Tapping the entry date opens a date picker. tv_finish confirms it at its initial day,
        // which is stored as today's entryTime.
        tap(work, R.id.at_jdd_work_ruzhi_time);
        click(form, R.id.tv_finish);
        tap(work, R.id.at_jdd_work_zhiwu);
        pick("请选择您的职务", 2);
        tap(work, R.id.at_jdd_work_adderss);
        region();
        type(work, R.id.at_message_work_alladd, "中关村大街1号");
        assertEquals(View.VISIBLE, form.findViewById(R.id.at_jdd_ok3).getVisibility());
        click(form, R.id.at_order_xq_next);
        settle();
        assertEquals("提交成功", toast());
        next(AT_PhotoID_Activity.class);
        // 25 is the number of keys the form sends. Adding or removing a field changes this count.
        assertEquals(25, user.contact.size());
        assertEquals("20", user.contact.get("maritalStatus"));
        assertEquals("5", user.contact.get("liveState"));
        assertEquals("3", user.contact.get("contactRelation"));
        assertEquals("5", user.contact.get("contactRelationTwo"));
        assertEquals("I", user.contact.get("jobCode"));
        assertEquals("110101", user.contact.get("workArea"));
        assertEquals(LocalDate.now().toString(), user.contact.get("entryTime"));
        assertEquals("10001", user.contact.get("qq"));
    }

    /**
     * A submit from the last tab runs the checks page by page, shows the first failure's toast and
     * jumps to that page's tab. Nothing reaches the server, so the contact map stays empty. With
     * every field empty, the first failure is the marital status on tab 0. With the base page
     * filled and a seven-digit home phone, the failure moves to tab 1.
     */
    @Test
    public void dataFormShowsTheFirstFailingCheckOnItsTab() {
        AT_JDD_Message_Activity form = fromHome(AT_JDD_Message_Activity.class);
        ((ViewGroup) form.findViewById(R.id.at_order_title)).getChildAt(2).performClick(); // the tab
        // Draining the looper lets the pager switch to the tapped tab before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab(form));
        click(form, R.id.at_order_xq_next);
        assertEquals("请选择婚姻状况", toast());
        assertEquals(0, tab(form));
        base(form);
        View contacts = page(form, AT_JDD_Contacts_Message_Fragment.class);
        type(contacts, R.id.at_message_home_name, "张父");
        // Seven digits is too short for a phone number, so this check fails and keeps the contacts
        // tick hidden.
        type(contacts, R.id.at_message_home_phone, "1390000");
        ((ViewGroup) form.findViewById(R.id.at_order_title)).getChildAt(2).performClick(); // the tab
        shadowOf(Looper.getMainLooper()).idle();
        click(form, R.id.at_order_xq_next);
        assertEquals("家庭联系人手机号输入有误，请重新输入", toast());
        assertEquals(1, tab(form));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.at_jdd_ok2).getVisibility());
        assertTrue(user.contact.isEmpty());
    }

    /**
     * With the other steps done and contactCertify set to "00", the server routes to the
     * single-page short form. Its checks run in order: the empty form fails on the industry first,
     * and a seven-digit contact phone fails on the phone. A valid submit sets contactCertify to
     * "11" and opens matching.
     */
    @Test
    public void shortFormAfterARefusalMovesOnToMatching() {
        done(3);
        user.contactCertify = "00";
        AT_Message_Activity form = fromHome(AT_Message_Activity.class);
        click(form, R.id.at_next);
        assertEquals("请选择您的行业", toast());
        click(form, R.id.at_message_work_click);
        pick("请选择您的行业", 0);
        type(form.getWindow().getDecorView(), R.id.atmessage_work_name, "某某科技有限公司");
        click(form, R.id.at_message_work_address_rl);
        region();
        type(form.getWindow().getDecorView(), R.id.at_message_work_alladd, "中关村大街1号");
        click(form, R.id.at_message_home_address_rl);
        region();
        type(form.getWindow().getDecorView(), R.id.at_message_home_alladd, "朝阳路100号");
        type(form.getWindow().getDecorView(), R.id.at_message_lxr_name, "张父");
        click(form, R.id.at_message_gx_rl);
        // Row 1 of the relation picker is stored as contactRelation "2", and row 0 of the industry
        // picker above as jobCode "A".
        pick("请选择联系人关系", 1);
        type(form.getWindow().getDecorView(), R.id.at_message_photo, "1390000");
        click(form, R.id.at_next);
        assertEquals("联系人手机号输入有误，请重新输入", toast());
        type(form.getWindow().getDecorView(), R.id.at_message_photo, "13900000001");
        click(form, R.id.at_next);
        settle();
        next(AT_Matching_Activity.class);
        assertEquals("11", user.contactCertify);
        assertEquals("2", user.contact.get("contactRelation"));
        assertEquals("A", user.contact.get("jobCode"));
    }

    /** A card image as the detect activity hands it back. */
    private static Intent scan(int width, int height) throws IOException {
        // Builds the Intent the detector would hand back, with the same PNG under both extras. A
        // width of 0 writes nothing, so both byte arrays are empty; that is the "no image" case
        // answered with 4102. A 400×250 image is landscape and is accepted, while 250×400 is
        // portrait and gets 4102.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        if (width > 0) {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        }
        return new Intent().putExtra("idcardimg_bitmap", png.toByteArray()).putExtra("portraitimg_bitmap", png.toByteArray());
    }

    /**
     * Delivers the result straight to onActivityResult without running any detector, then settles
     * so the upload's reply is handled.
     */
    private static void scan(AT_PhotoID_Activity photo, int requestCode, Intent result) {
        photo.onActivityResult(requestCode, Activity.RESULT_OK, result);
        settle();
    }

    /**
     * 10001 and 10002 are the request codes of the two sides; after both scans each side's label
     * is visible. The issuer field is left empty so that callers decide whether to fill it.
     */
    private static void identity(AT_PhotoID_Activity photo, String idCard) throws IOException {
        scan(photo, 10001, scan(400, 250));
        scan(photo, 10002, scan(400, 250));
        type(photo.getWindow().getDecorView(), R.id.at_photo_name_edtext, "张三");
        type(photo.getWindow().getDecorView(), R.id.at_photo_coard_edtext, idCard);
        type(photo.getWindow().getDecorView(), R.id.at_photo_addss_edtext, "北京市东城区某街1号");
    }

    /**
     * Tapping the back side before the front only shows a toast. The front button's licence check
     * is refused, so no detector opens. After both scans and the fields, a submit without the
     * issuer starts nothing. With the issuer filled, the face step opens, the ID and name are
     * saved in App.settings, and the shared Constant.waitTime holds "15".
     */
    @Test
    public void idCardAndRealNameMoveOnToTheFace() throws Exception {
        done(1);
        AT_PhotoID_Activity photo = fromHome(AT_PhotoID_Activity.class);
        click(photo, R.id.at_photoid_sfz_2);
        assertEquals("请先拍摄身份证正面", toast());
        click(photo, R.id.at_photoid_sfz_1);
        Thread.sleep(300); // the licence fetch's worker thread: nothing to wait for when it refuses
        shadowOf(Looper.getMainLooper()).idle();
        nothingStarted(); // the licence check refuses: the app opens no detector
        identity(photo, ADULT);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.at_photo_zheng_text1).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.at_photo_fan_text1).getVisibility());
        click(photo, R.id.at_photoid_tijiao); // no issuer yet
        settle();
        nothingStarted();
        type(photo.getWindow().getDecorView(), R.id.at_photo_jg_edtext, "北京市公安局东城分局");
        click(photo, R.id.at_photoid_tijiao);
        settle();
        next(AT_FaceID_Activity.class);
        assertEquals(ADULT, App.settings.getString("idCard", ""));
        assertEquals("张三", App.settings.getString("custName", ""));
        assertEquals("15", Constant.waitTime);
    }

    /**
     * The products list is emptied so that no reject market replaces the dialogs being checked,
     * and each part reopens the screen from Home. First, with ocrTries at 2, two failed scans show
     * the retry dialog and the next scan gets 9009, which finishes the screen. Second, the MINOR
     * ID gets the age toast and then 9008. Third, a refusal window makes the scan answer 4103.
     */
    @Test
    public void idCardErrorCodesShowTheirDialogs() throws Exception {
        done(1);
        // Starting the count at 2 is what makes the third scan below get 9009 rather than a
        // result.
        credit().ocrTries = 2;
        server.state.part(LoanApi.Loans.class).products.clear(); // no reject market: the dialogs
        AT_PhotoID_Activity photo = fromHome(AT_PhotoID_Activity.class);
        scan(photo, 10001, scan(0, 0)); // no image: 4102
        tap(dialog("识别失败，今日共有5次机会").getWindow().getDecorView(), R.id.at_bay_btn1);
        scan(photo, 10001, scan(250, 400)); // portrait: 4102
        scan(photo, 10001, scan(400, 250)); // 9009
        tap(dialog("今日验证失败超过5次").getWindow().getDecorView(), R.id.at_bay_btn1);
        assertTrue(photo.isFinishing());

        // Resetting the count lets the reopened screen scan again without hitting 9009.
        credit().ocrTries = 5;
        photo = again(AT_PhotoID_Activity.class);
        identity(photo, MINOR);
        type(photo.getWindow().getDecorView(), R.id.at_photo_jg_edtext, "北京市公安局东城分局");
        click(photo, R.id.at_photoid_tijiao);
        settle();
        assertEquals("您还未满18岁，平台仅向18岁以上用户提供服务", toast());
        scan(photo, 10001, scan(400, 250)); // 9008
        tap(dialog("根据相关法规要求").getWindow().getDecorView(), R.id.at_bay_btn1);
        // The 9008 dialog's button returns to MainActivity with CLEAR_TOP and SINGLE_TOP, which
        // clears the step screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, started(MainActivity.class).getFlags());

        // A refusal window a minute ahead makes the server answer the next scan with 4103.
        user.refusedUntil = System.currentTimeMillis() + 60000;
        photo = again(AT_PhotoID_Activity.class);
        scan(photo, 10001, scan(400, 250)); // 4103
        tap(dialog("您的授信申请未通过").getWindow().getDecorView(), R.id.at_bay_btn1);
        assertTrue(photo.isFinishing());
    }

    /**
     * The start button does nothing until the box is ticked. Once ticked, it starts the detector
     * for a result. The test runs that detector activity itself for five seconds of looper time
     * until it finishes on its own, then hands its result code and intent back with receiveResult.
     * The server marks the face step and matching opens.
     */
    @Test
    public void faceCheckMovesOnToMatching() {
        done(2);
        AT_FaceID_Activity face = fromHome(AT_FaceID_Activity.class);
        assertEquals("请确保是*三本人操作", text(face, R.id.at_face_name));
        click(face, R.id.at_login);
        nothingStarted(); // the box is unticked
        click(face, R.id.at_login_chebox);
        click(face, R.id.at_login);
        ShadowActivity.IntentForResult check = shadowOf(face).getNextStartedActivityForResult();
        FmpColorfulActivity live = start(FmpColorfulActivity.class, check.intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(live.isFinishing());
        shadowOf(face).receiveResult(check.intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        settle();
        next(AT_Matching_Activity.class);
        assertEquals("11", user.faceCertify);
    }

    /**
     * With waitTime "1" the matching screen asks again after a short wait until the server assigns
     * a channel. The agreements screen then opens, and the static Constant.ChannelNo holds the
     * same channel.
     */
    @Test
    public void matchingAsksAgainUntilAChannelTakesTheUser() {
        done(3);
        credit().waitTime = "1";
        fromHome(AT_Matching_Activity.class);
        next(AT_FaceID_Ok_Activity.class);
        assertEquals("acetech", user.channelNo);
        assertEquals("acetech", Constant.ChannelNo);
    }

    /**
     * With waitTime "0" every answer is handled at once. No channels gives 4008, whose dialog
     * button finishes the screen. With one channel the first answer is "none", then a refusal
     * 9008. Once refusedUntil is cleared the answer is 4102, which finishes straight away because
     * the data form is due. With the form certified and a new channel put first, the answer is
     * 4010, which opens that channel's download URL in the loan web view.
     */
    @Test
    public void matchingAnswersAsTheCodeSays() {
        done(3);
        credit().waitTime = "0";
        credit().channels.clear();
        server.state.part(LoanApi.Loans.class).products.clear(); // no reject market: the dialogs
        AT_Matching_Activity match = fromHome(AT_Matching_Activity.class); // 4008
        tap(dialog("暂未为您匹配到合适的资金渠道").getWindow().getDecorView(), R.id.at_bay_btn1);
        assertTrue(match.isFinishing());
        credit().channels.add(new CreditApi.Channel("partner", "https://partner.example/download", 56, 60));
        match = again(AT_Matching_Activity.class); // none
        dialog("暂未为您匹配到合适的资金渠道");
        // This dialog closes itself when its countdown ends and finishes the screen, so the test
        // waits for that instead of tapping.
        waitFor(match::isFinishing); // the dialog's countdown
        again(AT_Matching_Activity.class); // refused: 9008
        dialog("您暂不符合申请条件");
        user.refusedUntil = 0;
        assertTrue(again(AT_Matching_Activity.class).isFinishing()); // 4102: the data form is due again
        user.contactCertify = "11";
        credit().channels.add(0, new CreditApi.Channel("partner", "https://partner.example/download", 18, 60));
        again(AT_Matching_Activity.class); // 4010
        assertEquals("https://partner.example/download", started(AT_Loan_Web_Activity.class).getStringExtra("url"));
    }

    /**
     * Each of the three rows in the agreement dialog opens a web page whose URL carries the user's
     * name, ID type and ADULT's number. The start button ignores taps until the box is ticked, and
     * ticking it also changes the button's background. The stored ID is then cleared and the
     * bankcard protocol removed from the server: the card screen still opens, but it shows only
     * the mask and its agreement link opens nothing.
     */
    @Test
    public void agreementsOpenTheContractsThenCardBinding() {
        done(4);
        AT_FaceID_Ok_Activity ok = fromHome(AT_FaceID_Ok_Activity.class);
        int[] rows = {R.id.at_ht_1, R.id.at_ht_2, R.id.at_ht_3};
        String[] titles = {"《百信银行征信授权查询书》", "《个人信息查询及使用授权书》", "《个人授信借款合同》"};
        for (int i = 0; i < 3; i++) {
            click(ok, R.id.at_faceid_ok_xieyi);
            // The dialog is opened afresh on every pass and its i-th row tapped, so rows[i] and
            // titles[i] must stay in the same order.
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows[i]);
            Intent web = started(AT_Web_Activity.class);
            assertEquals(titles[i], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("url").contains("customer_name=张三&customer_idcard_type=身份证&customer_idcard_no=" + ADULT));
        }
        click(ok, R.id.at_login);
        nothingStarted();
        click(ok, R.id.at_login_chebox);
        // The ticked state is read from the resource the button's background was created from.
        assertEquals(R.drawable.at_cfaa93a_5dp, shadowOf(ok.findViewById(R.id.at_login).getBackground()).getCreatedFromResId());
        App.editor.putString("idCard", "").commit(); // no ID stored, and the contracts not loaded
        credit().protocols.remove("bankcard");
        click(ok, R.id.at_login);
        AT_BangKa_Activity card = next(AT_BangKa_Activity.class);
        settle();
        // The ID mask keeps all but the last six characters and appends six stars. An 18-character
        // ID shows its first 12; the empty stored ID leaves only "******".
        assertEquals("******", text(card, R.id.at_bangka_cord));
        click(card, R.id.at_xieyi_tv1);
        nothingStarted();
    }

    /**
     * The name shows as its last character behind a star, and the ID's last six are replaced by
     * stars. Row 1 of the agreement list opens the deduction agreement, and the supported-banks
     * screen lists six banks with their limits. The code button checks the card number, then the
     * phone. After a code is sent, submitting still needs the box ticked. Binding stores the card
     * and opens the signing web screen.
     */
    @Test
    public void cardBindingMovesOnToTheContract() {
        done(4);
        AT_FaceID_Ok_Activity ok = fromHome(AT_FaceID_Ok_Activity.class);
        click(ok, R.id.at_login_chebox);
        click(ok, R.id.at_login);
        AT_BangKa_Activity card = next(AT_BangKa_Activity.class);
        settle();
        assertEquals("*三", text(card, R.id.at_bangka_name));
        assertEquals("110101199003******", text(card, R.id.at_bangka_cord));
        click(card, R.id.at_xieyi_tv1);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.at_btm_dialog), 1);
        assertEquals("《委托扣款授权书》", started(AT_Web_Activity.class).getStringExtra("title"));
        click(card, R.id.at_zhichi_yinhang);
        AT_ZhiChiYinHang_Activity banks = next(AT_ZhiChiYinHang_Activity.class);
        settle();
        RecyclerView list = banks.findViewById(R.id.at_order_jelu_reyc);
        row(list, 0);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("中国工商银行", text(list.getChildAt(0), R.id.at_bankname));
        assertEquals("单笔5万元", text(list.getChildAt(0), R.id.at_singlelimit));

        click(card, R.id.at_bangka_code);
        assertEquals("请输入银行卡号", toast());
        type(card.getWindow().getDecorView(), R.id.at_bangka_kahao, "6222020200001234562");
        click(card, R.id.at_bangka_code);
        // The checks run in order, so the card number typed above moves the failure on to the
        // empty phone.
        assertEquals("请输入正确的手机号", toast());
        type(card.getWindow().getDecorView(), R.id.at_bangka_photo, "13812345679");
        click(card, R.id.at_bangka_code);
        settle();
        // The code request has succeeded once the button switches to its seconds countdown.
        waitFor(() -> text(card, R.id.at_bangka_code).endsWith("s后重新获取"));
        // server.state.codes keys each issued code by phone and purpose, so the test types exactly
        // the code the server sent for binding.
        type(card.getWindow().getDecorView(), R.id.at_bangka_yanzhengma, server.state.codes.get("13812345679/bind"));
        click(card, R.id.at_next); // the box unticked: nothing is sent
        settle();
        nothingStarted();
        click(card, R.id.at_bangka_chebox);
        click(card, R.id.at_next);
        settle();
        next(AT_ShouQuan_Web_Activity.class);
        assertEquals("6222020200001234562", user.bankCards.get(0).get("bankcardNo"));
    }

    /**
     * The web view loads the contract page with the customer name in its query. The next button
     * counts down, and a tap while it still reads "5秒" sends nothing, so creditStatus stays empty.
     * Once it reads "下一步" the credit is granted and the success screen opens. Going back from it
     * returns to MainActivity, whose Home card now offers a loan, and the server's status is
     * "common".
     */
    @Test
    public void contractGrantsTheCredit() {
        done(5);
        AT_ShouQuan_Web_Activity sign = fromHome(AT_ShouQuan_Web_Activity.class);
        assertTrue(shadowOf((WebView) sign.findViewById(R.id.at_web)).getLastLoadedUrl().contains("CCS_our3.html?customer_name=张三"));
        waitFor(() -> text(sign, R.id.at_next).equals("5秒"));
        click(sign, R.id.at_next); // still counting down
        settle();
        assertEquals("", user.creditStatus);
        waitFor(() -> text(sign, R.id.at_next).equals("下一步"));
        click(sign, R.id.at_next);
        settle();
        AT_ShouXin_OK_Activity ok = next(AT_ShouXin_OK_Activity.class);
        click(ok, R.id.at_wxok_back);
        MainActivity main = next(MainActivity.class);
        settle();
        assertEquals("立即借款", text(main.at_home_fragment.getView(), R.id.at_home_btn1_text1));
        assertEquals("common", user.creditStatus);
    }

    /**
     * The back arrow opens the leave-confirmation dialog, and its cancel button keeps the form
     * open. The hardware back key opens the same dialog, and its confirm button finishes the form.
     */
    @Test
    public void leavingAStepAsksFirst() {
        AT_JDD_Message_Activity form = fromHome(AT_JDD_Message_Activity.class);
        click(form, R.id.at_title_back);
        tap(dialog("信息尚未提交，确定要离开吗？").getWindow().getDecorView(), R.id.at_sx_back_qx);
        assertFalse(form.isFinishing());
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(dialog("信息尚未提交，确定要离开吗？").getWindow().getDecorView(), R.id.at_sx_back_qd);
        assertTrue(form.isFinishing());
    }
}
