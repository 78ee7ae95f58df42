/*
 * Maps a step code from a server answer to the screen for that step and starts it over the given
 * activity with a slide-in animation. Every call, recognized or not, first stores channelNo into
 * the shared Constant.ChannelNo. Only the download step passes data to its screen: the url and a
 * title.
 */
package com.example.cjn.atwlsh.Utils;

import android.app.Activity;
import android.content.Intent;

import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.Activity.Loan.AT_Loan_Web_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_BangKa_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_FaceID_Ok_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_JDD_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Matching_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_Message_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_PhotoID_Activity;
import com.example.cjn.atwlsh.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.R;

/**
 * Opens the credit-application step the server names in next, and keeps channelNo as the
 * current channel. The codes (the server stand-in answers with all but bankcard, which a server
 * may still send; its agreement step leads to card binding instead):
 * <pre>
 * data      AT_JDD_Message_Activity   personal data form
 * contact   AT_Message_Activity       short contact form
 * idcard    AT_PhotoID_Activity       ID card
 * face      AT_FaceID_Activity        face check
 * match     AT_Matching_Activity      channel matching
 * agreement AT_FaceID_Ok_Activity     agreements, then card binding
 * bankcard  AT_BangKa_Activity        card binding
 * contract  AT_ShouQuan_Web_Activity  authorization contract
 * download  AT_Loan_Web_Activity      the channel's own app, from the download url
 * none      AT_Home_Reject_Activity   no channel: the reject loan market
 * </pre>
 * Any other code opens nothing.
 */
public class AT_Next_ChannelNo {

    public static void Next(Activity activity, String next, String channelNo, String download) {
        // Stored before the switch, so an unrecognized code still changes the current channel.
        Constant.ChannelNo = channelNo;
        Class<?> page;
        // Codes are matched case-sensitively, and switching on a null next throws
        // NullPointerException.
        switch (next) {
            case "data":
                page = AT_JDD_Message_Activity.class;
                break;
            case "contact":
                page = AT_Message_Activity.class;
                break;
            case "idcard":
                page = AT_PhotoID_Activity.class;
                break;
            case "face":
                page = AT_FaceID_Activity.class;
                break;
            case "match":
                page = AT_Matching_Activity.class;
                break;
            case "agreement":
                page = AT_FaceID_Ok_Activity.class;
                break;
            case "bankcard":
                page = AT_BangKa_Activity.class;
                break;
            case "contract":
                page = AT_ShouQuan_Web_Activity.class;
                break;
            case "download":
                page = AT_Loan_Web_Activity.class;
                break;
            case "none":
                page = AT_Home_Reject_Activity.class;
                break;
            default:
                // Unknown codes return silently and leave the user on the current screen.
                return;
        }
        Intent intent = new Intent(activity, page);
        // Only the download page gets extras. For every other step, download is ignored and may be
        // null.
        if (next.equals("download")) {
            intent.putExtra("url", download);
            intent.putExtra("title", "下载");
        }
        activity.startActivity(intent);
        // Must come right after startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }
}
