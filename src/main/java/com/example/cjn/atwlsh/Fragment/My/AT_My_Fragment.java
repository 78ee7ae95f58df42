/*
 * Shows the user's profile page: a masked phone number, a date string, an avatar loaded from a
 * locally stored file path, and a credit panel (at_my_kall) whose visibility depends on
 * Constant.HomeShow and on a server refresh. initView styles the status bar, fills the text,
 * measures the panel and issues the first Api_refresh. onResume and onHiddenChanged repeat that
 * refresh when the page comes back, and the onlyone flag skips a second call on the first onResume
 * after initView. Api_refresh either hides the panel or, for credit status "common", reveals it
 * with a height animation and fills in the amounts. Clicks on the menu rows go through onclick,
 * which opens other activities.
 */
package com.example.cjn.atwlsh.Fragment.My;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.HuanKuan.AT_My_JieKuan_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_About_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_Help_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_More_Activity;
import com.example.cjn.atwlsh.Activity.My.AT_My_News_Activity;
import com.example.cjn.atwlsh.Activity.Order.AT_Order_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseFragment;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Home_Entry;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.StringUtil;
import com.example.cjn.atwlsh.Utils.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

public class AT_My_Fragment extends BaseFragment {
    @BindView(R.id.at_my_userimg)
    ImageView at_my_userimg;
    @BindView(R.id.at_my_userphone)
    TextView at_my_userphone;
    @BindView(R.id.at_my_time)
    TextView at_my_time;
    @BindView(R.id.at_my_kall)
    RelativeLayout at_my_kall;
    @BindView(R.id.at_my_allmoney)
    TextView at_my_allmoney;
    @BindView(R.id.at_my_money)
    TextView at_my_money;
    @BindView(R.id.text111)
    TextView text111;

    /**
     * True from initView until the next onResume clears it.
     */
    public boolean onlyone = false;


    public static AT_My_Fragment newInstance() {
        AT_My_Fragment fragment = new AT_My_Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(getActivity()).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();

        onlyone = true;
        //手机号
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder str = new StringBuilder(App.settings.getString("phone", ""));
            // Overwrites the characters at indexes 3 to 6 with four asterisks, e.g. "12345678901"
            // becomes "123****8901".
            str.replace(3, 7, "****");
            at_my_userphone.setText(""+str.toString());
        }

        at_my_time.setText("" + Utils.dataTime());

        if (Constant.HomeShow) {
            // UNSPECIFIED specs let the panel report its natural, unconstrained size before
            // layout, so the height is known even though the panel may be shown later.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            at_my_kall.measure(w, h);
            // Stored as the target height of the open animation. If HomeShow was false when the
            // view was created, animateOPen measures it instead.
            height = at_my_kall.getMeasuredHeight();
            Api_refresh();

        } else {
            // With HomeShow off, no refresh is sent and the panel takes no space.
            at_my_kall.setVisibility(View.GONE);
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.at_title_right_img, R.id.at_my_order, R.id.at_my_help, R.id.at_my_about, R.id.at_my_more
            , R.id.at_my_userimg, R.id.at_my_jilu, R.id.at_my_kefu})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_right_img:
                //跳转我的消息
                Bundle mBundle = new Bundle();
                // The bundle is empty, so the news activity receives no extra values.
                Intent intent = new Intent(getActivity(), AT_My_News_Activity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
                // The slide transition must follow startActivity to apply to that launch.
                getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                break;
            case R.id.at_my_order:
                //我的订单
                AT_Order_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_help:
                //帮助中心
                AT_Help_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_about:
                //关于
                AT_About_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_more:
                //更多
                AT_More_Activity.newInstance(getActivity());
                break;
            case R.id.at_my_jilu:
                //还款记录
                startActivity(new Intent(getActivity(), AT_My_JieKuan_Activity.class));
                getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_from_left);
                break;
            case R.id.at_my_kefu:
                //客服按钮
                gzh_dialog.show();
                break;
        }
    }

    /**
     * 当activity关闭后，重新返回本页。
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The avatar path is stored under a key equal to the saved phone number, so each phone
        // number keeps its own image.
        String path = App.settings.getString(App.settings.getString("phone", ""), "");
        LogE.LogCs("图片地址" + path);
        //手机号
        if (!App.settings.getString("phone", "").equals("")) {
            StringBuilder str = new StringBuilder(App.settings.getString("phone", ""));
            str.replace(3, 7, "****");
            at_my_userphone.setText("" + str.toString());
        }
        // Skips the refresh on the resume that follows initView, which already called Api_refresh.
        // Every later resume, such as returning from an opened activity, checks HomeShow again and
        // either refreshes or hides the panel.
        if (onlyone) {
            onlyone = false;
        } else {
            LogE.LogCs("onResume.HomeShow:  " + Constant.HomeShow);
            LogE.LogCs("onResume.CreditStatus:  " + Constant.CreditStatus);
            if (Constant.HomeShow) {
                Api_refresh();
            } else {
                at_my_kall.setVisibility(View.GONE);
            }
        }

        at_my_time.setText("" + Utils.dataTime());
        //设置头像
        if (!path.equals("")) {
            File fil = new File(path);
            GlideRoundTransform roundedCorners = new GlideRoundTransform(getActivity(), 5);
            Glide.with(getActivity()).load(fil)
                    .error(R.mipmap.ic_launcher)
                    .transform(new CenterCrop(), roundedCorners)
                    .into(at_my_userimg);
        }
    }

    /**
     * Holds the last parsed refresh response. It starts as an empty instance and is replaced on
     * each successful response.
     */
    AT_Home_Entry at_home_entry = new AT_Home_Entry();

    public void Api_refresh() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Each request carries a freshly generated random value under key16.
        params.put("key16", Utils.getRandomValue());
        OkhttpUtil.okHttpPost("https://api.example/loanApi/customer/refresh", params, new CallBackUtil.CallBackString() {

            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure closes the loading dialog and hides the credit panel.
                DismissLoadDialog();
                at_my_kall.setVisibility(View.GONE);
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("我的页面请求：" + response);
                Gson gson = new Gson();
                at_home_entry = gson.fromJson(response.toString(), AT_Home_Entry.class);
                // Only the status "common" shows the panel; any other status hides it.
                if (at_home_entry.getData().getCreditInfo().getCreditStatus().equals("common")) {

                    // Animates only if the panel is currently hidden, so repeated refreshes leave
                    // a visible panel as it is.
                    ObjectfeiruAnimator();

                    String money;
                    // A null or empty usable amount is shown as the formatted form of "0.00".
                    if (at_home_entry.getData().getCreditInfo().getUsableAmount() != null
                            && !at_home_entry.getData().getCreditInfo().getUsableAmount().equals("")) {
                        money = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getUsableAmount());
                    } else {
                        money = StringUtil.num2thousand00("0.00");
                    }
                    at_my_money.setText("" + money);
                    // The total credit amount goes through the same thousands formatter.
                    String allmoney = StringUtil.num2thousand00(at_home_entry.getData().getCreditInfo().getCreditAmount());
                    at_my_allmoney.setText("" + allmoney);

                } else {
                    at_my_kall.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String Stata) {
                // A data error also hides the panel, but unlike onFailure it does not dismiss the
                // loading dialog.
                at_my_kall.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param hidden Fragment中的onHiddenChanged
     *               方法比较智能,它帮我们内部实现了当Fragment在hide/show之间变化的时候,回调这个方法,
     *               我们只需要找到对应发生变化的时机去做对应的业务就可以了
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the page becomes visible. It applies the same status-bar style as
        // initView and then refreshes or hides the panel by HomeShow.
        if (!hidden) {
            ImmersionBar.with(getActivity())
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.cffffff)
                    .init();
            // Writes the same shared value that lazyLoad sets.
            Constant.at_top = 2;
            if (Constant.HomeShow) {
                Api_refresh();
            } else {
                at_my_kall.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Constant.at_top = 2;
    }

    @SuppressLint("WrongConstant")
    private void ObjectfeiruAnimator() {
        // The GONE check keeps the open animation from restarting on a panel that is already
        // shown.
        if (at_my_kall.getVisibility() == View.GONE) {
            at_my_kall.setVisibility(View.VISIBLE);
            animateOPen(at_my_kall);
        }

    }


    /**
     * A value of 0 means not yet measured; animateOPen measures and caches it on first use.
     */
    public int height = 0;

    @SuppressLint("WrongConstant")
    private void animateOPen(View view) {
        // Grows the panel from 0 to the height measured in initView (or here, the first time, when
        // initView did not) over 260 ms, starting slow and speeding up.
        if (height == 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            height = view.getMeasuredHeight();
        }
        ValueAnimator animator = createDropAnimator(view, 0, height);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(260).start();
    }

    /**
     * Shrinks the view from 800 to 0 pixels over 1000 ms, slowing toward the end. It sets GONE
     * only when the animation ends, so the view stays in the layout while it collapses.
     */
    private void animateClose(final View view) {
        ValueAnimator animator = createDropAnimator(view, 800, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view.setVisibility(View.GONE);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1000).start();
    }

    /**
     * Each frame writes the animated int into the view's layout height, and setLayoutParams
     * triggers a new layout. For 0 to 300, the height steps through intermediate values until it
     * reaches 300.
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


}
