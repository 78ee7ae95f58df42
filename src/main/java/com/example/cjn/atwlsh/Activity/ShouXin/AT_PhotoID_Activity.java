/*
 * Runs the ID-card verification step. It gets the camera permission, then opens the ID-card
 * scanner activity: first for the front of the card, and for the back only after the front has
 * been recognised. Each captured image is sent to the server for OCR, and the results fill four
 * editable fields and two validity-date labels. Text watchers recompute the submit-button state,
 * and submit posts the form, stores the returned identity and hands off to AT_Next_ChannelNo. The
 * public flags and entry fields hold the state shared between the scanner callbacks, the network
 * callbacks and the click handler.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.cjn.atwlsh.Activity.Home.AT_Home_Reject_Activity;
import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Base.BaseActivity;
import com.example.cjn.atwlsh.Constant;
import com.example.cjn.atwlsh.Entry.AT_Loan_Entry;
import com.example.cjn.atwlsh.Entry.AT_PhotoID_Img_Entry;
import com.example.cjn.atwlsh.Entry.AT_PhotoID_Next_Entry;
import com.example.cjn.atwlsh.Entry.At_PhotoID_Img_Entry2;
import com.example.cjn.atwlsh.MainActivity;
import com.example.cjn.atwlsh.OKHttpUtils.CallBackUtil;
import com.example.cjn.atwlsh.OKHttpUtils.ErrorBean;
import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.Utils.AT_Next_ChannelNo;
import com.example.cjn.atwlsh.Utils.AT_Toast;
import com.example.cjn.atwlsh.Utils.GlideRoundTransform;
import com.example.cjn.atwlsh.Utils.LogE;
import com.example.cjn.atwlsh.Utils.Utils;
import com.example.cjn.atwlsh.View.AT_SX_Back_Dialog;
import com.example.cjn.atwlsh.View.CENTER_Dialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Describe: 身份证认证
 */
public class AT_PhotoID_Activity extends BaseActivity {
    /**
     * Points at the instance most recently set up in initView, so code that holds no reference can
     * still reach this screen.
     */
    public static AT_PhotoID_Activity at_photoID_activity = null;
    @BindView(R.id.at_title_tv)
    TextView at_title_tv;
    @BindView(R.id.at_photo_name_edtext)//姓名
            EditText at_photo_name_edtext;
    @BindView(R.id.at_photo_name_img)
    ImageView at_photo_name_img;
    @BindView(R.id.at_photo_coard_edtext)//身份证号
            EditText at_photo_coard_edtext;
    @BindView(R.id.at_photo_coard_img)
    ImageView at_photo_coard_img;
    @BindView(R.id.at_photo_addss_edtext)//地址
            EditText at_photo_addss_edtext;
    @BindView(R.id.at_photo_addss_img)
    ImageView at_photo_addss_img;
    @BindView(R.id.at_photo_jg_edtext)//签发机关
            EditText at_photo_jg_edtext;
    @BindView(R.id.at_photo_jg_img)
    ImageView at_photo_jg_img;
    @BindView(R.id.at_photoid_tijiao)
    TextView at_photoid_tijiao;//提交
    @BindView(R.id.at_photo_zheng_text1)
    LinearLayout at_photo_zheng_text1;
    @BindView(R.id.at_photo_fan_text1)
    LinearLayout at_photo_fan_text1;
    @BindView(R.id.at_photo_sfz_zheng_img)
    ImageView at_photo_sfz_zheng_img;
    @BindView(R.id.at_photo_sfz_fan_img)
    ImageView at_photo_sfz_fan_img;
    @BindView(R.id.at_photoid_sfz_1)
    RelativeLayout at_photoid_sfz_1;
    @BindView(R.id.at_photoid_sfz_2)
    RelativeLayout at_photoid_sfz_2;
    @BindView(R.id.at_photoid_sfz_img1)
    ImageView at_photoid_sfz_img1;
    @BindView(R.id.at_photoid_sfz_img2)
    ImageView at_photoid_sfz_img2;
    @BindView(R.id.at_photo_confirm_validdate_tv1)//开始日期
            TextView at_photo_confirm_validdate_tv1;
    @BindView(R.id.at_photo_confirm_validdate_tv2)//截止日期
            TextView at_photo_confirm_validdate_tv2;
    /**
     * The two capture tiles get a dark rounded background in Api_ocrCard once OCR for their side
     * succeeds.
     */
    @BindView(R.id.at_photo_img1)
    RelativeLayout at_photo_img1;
    @BindView(R.id.at_photo_img2)
    RelativeLayout at_photo_img2;
    /**
     * Set to true only in the front-side OCR success branch. onclick checks it before it lets the
     * back side be captured, so a back scan always follows a successful front scan.
     */
    public boolean is_zhengfan = false;//图片是否 上传
    /**
     * Recomputed by denglu on every field edit. The submit click does nothing while it is false.
     */
    public boolean is_click = false;//按钮是否可以点击
    /**
     * custName, idCard and address are copied from the front-side OCR entry after each OCR
     * response; the submit request reads the edit texts instead.
     */
    public String custName = "";
    public String idCard = "";
    public String address = "";
    public String issued = "";
    /**
     * Raw validity string from the back-side OCR, expected as two dotted dates joined by a dash,
     * such as "2015.03.01-2035.03.01".
     */
    public String validDate = "";
    /**
     * Per-field validity flags written by the text watchers. denglu requires all four to be true
     * before it enables submit.
     */
    public boolean isName = false;
    public boolean isCoard = false;
    public boolean isAddss = false;
    public boolean isJg = false;
    AT_PhotoID_Next_Entry at_photoID_next_entry = new AT_PhotoID_Next_Entry();
    public boolean isshow = false;
    CENTER_Dialog center_dialog;
    /**
     * Scratch arrays for parsing validDate: temp holds the dash-separated halves and data1 the
     * dotted parts of the start date.
     */
    String temp[] = null;
    String data1[] = null;
    ErrorBean errorBean = new ErrorBean();
    /**
     * Starts as an empty entry and is replaced by the parsed front-side response. The shared tail
     * of Api_ocrCard reads it for both sides.
     */
    AT_PhotoID_Img_Entry at_photoID_img_entry = new AT_PhotoID_Img_Entry();
    At_PhotoID_Img_Entry2 at_photoID_img_entry2 = new At_PhotoID_Img_Entry2();
    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell a front
     * scan from a back scan.
     */
    private final static int FaceOCR_Zheng = 10001;
    private final static int FaceOCR_Fan = 10002;
    /**
     * Created anew on each startGetLicense call and also used by getLicense on its worker thread,
     * so both work on the same manager instance.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;

    /**
     * Prepares the scanner configuration for cardType (1 means the front, any other value the
     * back) and launches the scanner once a license is available. A cached license launches it at
     * once; otherwise a worker thread fetches one first.
     */
    public void startGetLicense(final int cardType) {
        // The orientation and card type must be stored before the scanner activity starts, because
        // that activity reads its settings from Configuration.
        Configuration.setIsVertical(this, true);
        Configuration.setCardType(this, cardType);
        mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        // Starts at 0 so that a Throwable from the cache check falls through to the network-fetch
        // path, just as a missing license does.
        long status = 0;
        try {
            status = mIdCardLicenseManager.checkCachedLicense();
            LogE.LogCs("" + status);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // A positive status means the cached license can be used; for example, with status 0 the
        // else branch starts a thread and calls getLicense.
        if (status > 0) {
            Intent intent = new Intent(AT_PhotoID_Activity.this, IDCardDetectActivity.class);
            if (cardType == 1) {
                AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Zheng);
            } else {
                AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Fan);
            }
        } else {
            // The license is fetched on a separate thread so the network request does not run on
            // the UI thread. Any Throwable is only printed.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        getLicense(cardType);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread from startGetLicense. It registers the shared license manager,
     * requests a license over the network using the device UUID, and then checks the cache again.
     */
    private void getLicense(final int cardType) {
        Manager manager = new Manager(this, true);
        manager.registerLicenseManager(mIdCardLicenseManager);
        final String uuid = Configuration.getUUID(this);
        manager.takeLicenseFromNetwork(mIdCardLicenseManager.getContext(uuid));

        // Only a positive status after the fetch launches the scanner; otherwise the method
        // returns and no scanner opens for this tap.
        long status = mIdCardLicenseManager.checkCachedLicense();
        if (status > 0) {
            // startActivityForResult is posted back to the UI thread because this method runs on
            // the worker thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(AT_PhotoID_Activity.this, IDCardDetectActivity.class);
                    if (cardType == 1) {
                        AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Zheng);
                    } else {
                        AT_PhotoID_Activity.this.startActivityForResult(intent, FaceOCR_Fan);
                    }
                }
            });
        }

    }

    /**
     * Receives the scanner result. For each side it saves the returned JPEG bytes to the cache
     * directory, reads the file back as Base64 and sends it to Api_ocrCard with that side's tag.
     * It also passes the raw bytes on so the preview can be drawn.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogE.LogE("requestCode:   "+requestCode+"       "+"resultCode:   "+resultCode);
        LogE.LogCs("requestCode:   "+requestCode+"       "+"resultCode:   "+resultCode);
        if (requestCode == FaceOCR_Zheng) {
            // A cancel only logs, and the form is left untouched.
            if (resultCode == RESULT_CANCELED) {
                LogE.LogCs("身份证正面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                LogE.LogCs("身份证正面拍照完成");
                // The front scan returns two byte arrays under these extra keys, the card image
                // and a portrait crop. Only the card image is sent for OCR.
                byte[] idcardImgData = data.getByteArrayExtra("idcardimg_bitmap");
                byte[] portraitImgData = data.getByteArrayExtra("portraitimg_bitmap");
                Utils.byte2image(idcardImgData, ocrFilePath("ocr_zheng.jpg"));
                Utils.byte2image(portraitImgData, ocrFilePath("ocr_img.jpg"));
                // The bytes are written to a file and read back, so the Base64 sent is built from
                // the saved file and not from the array in memory.
                String idcardimg_bitmap = Utils.fileToBase64(new File(ocrFilePath("ocr_zheng.jpg")));
                Utils.fileToBase64(new File(ocrFilePath("ocr_img.jpg")));
                // The "id_card" tag selects the front-side branch in Api_ocrCard's success
                // handler.
                Api_ocrCard(idcardimg_bitmap, "id_card", idcardImgData);

            }
        } else if (requestCode == FaceOCR_Fan) {
            // As with the front, a cancelled back scan only logs; the back-side fields keep their
            // earlier values.
            if (resultCode == RESULT_CANCELED) {
                LogE.LogE("身份证反面拍照取消了");
            }
            if (resultCode == RESULT_OK) {
                LogE.LogE("身份证反面拍照完成");
                byte[] idcardImgData = data.getByteArrayExtra("idcardimg_bitmap");
                Utils.byte2image(idcardImgData, ocrFilePath("ocr_fan.jpg"));
                String idcardimg_bitmap = Utils.fileToBase64(new File(ocrFilePath("ocr_fan.jpg")));
                // "id_card_backside" selects the back-side branch that fills the issuing authority
                // and the validity dates.
                Api_ocrCard(idcardimg_bitmap, "id_card_backside", idcardImgData);
            }
        }
    }

    /**
     * Builds a path in the app cache directory. The names are fixed, so each new scan overwrites
     * the previous image for that side.
     */
    private String ocrFilePath(String name) {
        return new File(getCacheDir(), name).getPath();
    }

    @Override
    public int getLayoutId() {
        return R.layout.at_photoid;
    }

    /**
     * Order matters here: the watchers must be attached before OCR results call setText, so that
     * filled fields update the flags and the submit button.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.cffffff)
                .init();
        requestCameraPerm();
        EdText_jianting();
        at_title_tv.setText(R.string.at_photoid);
        // Publishes this instance through the static field once the views are bound.
        at_photoID_activity = this;
        // Confirming the back dialog closes this screen. The same dialog is shown from both the
        // hardware back key and the title back button.
        at_sx_back_dialog.setonItemClick(new AT_SX_Back_Dialog.onItemClick() {
            @Override
            public void onItemClick() {
                at_sx_back_dialog.dismiss();
                finish();
            }
        });
        // Fetches loan-market data up front so that entry is populated before any OCR rejection
        // might need it.
        Api_loanMarket();
    }

    /**
     * On Android 6.0 and later it asks for CAMERA at runtime with request code 100. On older
     * versions the manifest grant is relied on and nothing is asked.
     */
    @SuppressLint("WrongConstant")
    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        }
    }

    /**
     * The permission result is only forwarded to the base class; no follow-up action depends on
     * whether the user granted the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Attaches one watcher to each of the four fields. Each watcher sets its validity flag and the
     * visibility of its clear icon, then calls denglu so the submit button follows the current
     * text.
     */
    public void EdText_jianting() {
        at_photo_name_edtext.addTextChangedListener(new TextWatcher() {//姓名
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty name counts as valid. The clear icon is INVISIBLE rather than GONE
                // when empty, so the layout does not shift.
                if (editable.length() > 0) {
                    isName = true;
                    at_photo_name_img.setVisibility(View.VISIBLE);
                    denglu();
                } else {
                    isName = false;
                    at_photo_name_img.setVisibility(View.INVISIBLE);
                    denglu();
                }

            }
        });
        at_photo_coard_edtext.addTextChangedListener(new TextWatcher() {//身份证号
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    at_photo_coard_img.setVisibility(View.VISIBLE);
                } else {
                    at_photo_coard_img.setVisibility(View.INVISIBLE);
                }
                // The ID number is valid only at exactly 18 characters: 17 typed characters keep
                // submit disabled, the 18th enables it, and a 19th disables it again. The clear
                // icon, by contrast, shows for any non-empty text.
                if (editable.length() == 18) {
                    isCoard = true;
                    denglu();
                } else {
                    isCoard = false;
                    denglu();
                }
            }
        });
        at_photo_addss_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                // Here denglu runs before the icon visibility changes. The two steps are
                // independent, so their order has no effect.
                if (editable.length() > 0) {
                    isAddss = true;
                    denglu();
                    at_photo_addss_img.setVisibility(View.VISIBLE);
                } else {
                    isAddss = false;
                    denglu();
                    at_photo_addss_img.setVisibility(View.INVISIBLE);
                }
            }
        });
        at_photo_jg_edtext.addTextChangedListener(new TextWatcher() {//签发机关
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    isJg = true;
                    denglu();
                    at_photo_jg_img.setVisibility(View.VISIBLE);
                } else {
                    isJg = false;
                    denglu();
                    at_photo_jg_img.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Checks the four flags in order and stops at the first false one, setting is_click to false
     * and the pale background. Only when all four hold does it enable submit and switch to the
     * active background. The validity dates are not part of this check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void denglu() {
        if (!isName) {//姓名
            is_click = false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            return;
        }
        if (!isCoard) {//身份证号
            is_click = false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            return;
        }
        if (!isAddss) {//地址
            is_click = false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            return;
        }
        if (!isJg) {//签发机关
            is_click = false;
            at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cffcd8a_5dp, null));
            return;
        }
        is_click = true;
        at_photoid_tijiao.setBackground(getResources().getDrawable(R.drawable.at_cf7a934_5dp, null));
    }

    /**
     * The back key is consumed on ACTION_DOWN and shows the confirm dialog instead of finishing at
     * once; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                at_sx_back_dialog.show();
                return true;//返回true，拦截源按键的处理
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single ButterKnife click handler for the back button, the two capture tiles, submit and the
     * four clear icons.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.at_title_back, R.id.at_photoid_tijiao, R.id.at_photoid_sfz_1,
            R.id.at_photoid_sfz_2, R.id.at_photo_name_img, R.id.at_photo_coard_img, R.id.at_photo_addss_img, R.id.at_photo_jg_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.at_title_back://返回
                at_sx_back_dialog.show();
                break;
            case R.id.at_photoid_sfz_1:
                startGetLicense(1);
                break;
            case R.id.at_photoid_sfz_2:
                // The back-side capture is refused with a toast until a front-side OCR has
                // succeeded and set is_zhengfan.
                if (is_zhengfan == true) {
                    startGetLicense(2);
                } else {
                    AT_Toast.AT_Toast("请先拍摄身份证正面");
                }
                break;
            case R.id.at_photoid_tijiao://提交
                // Taps on a disabled submit are ignored silently; is_click mirrors the last denglu
                // result.
                if (is_click) {
                    Api_realNameSecond();
                }
                break;
            // Clearing a field through setText("") fires its watcher, which resets the flag and
            // disables submit.
            case R.id.at_photo_name_img:
                at_photo_name_edtext.setText("");
                break;
            case R.id.at_photo_coard_img:
                at_photo_coard_edtext.setText("");
                break;
            case R.id.at_photo_addss_img:
                at_photo_addss_edtext.setText("");
                break;
            case R.id.at_photo_jg_img:
                at_photo_jg_edtext.setText("");
                break;
        }
    }


    /**
     * Posts the edited form to the real-name endpoint. On success it stores the returned ID number
     * and name both in Constant and in shared preferences, records the wait time, routes to the
     * next step with the returned next/channel/download values, and finishes this screen. On a
     * server error it toasts the message.
     */
    public void Api_realNameSecond() {
        ShowLoadDialog();
        HashMap<String, String> map = new HashMap<>();
        // Each request carries a fresh random value under key16, generated anew for every call.
        map.put("key16", Utils.getRandomValue());
        map.put("custName", "" + at_photo_name_edtext.getText().toString().trim());
        map.put("idCard", "" + at_photo_coard_edtext.getText().toString().trim());
        map.put("address", "" + at_photo_addss_edtext.getText().toString().trim());
        map.put("issued", "" + at_photo_jg_edtext.getText().toString().trim());
        // The dates are sent as the label text, so the end date can be the literal "长期" instead of
        // a yyyy-MM-dd date.
        map.put("validDateStart", "" + at_photo_confirm_validdate_tv1.getText().toString());
        map.put("validDateEnd", "" + at_photo_confirm_validdate_tv2.getText().toString());
        OkhttpUtil.okHttpPost("https://loan-api.example/cashLoanApi/certifyThrid/realNameThrid", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                DismissLoadDialog();
                LogE.LogCs("拍完照点击下一步" + response);
                Gson gson = new Gson();
                at_photoID_next_entry = gson.fromJson(response.toString(), AT_PhotoID_Next_Entry.class);
                Constant.at_idCard = at_photoID_next_entry.getData().getIdCard();
                Constant.at_custName = at_photoID_next_entry.getData().getCustName();
                App.editor.putString("idCard", "" + at_photoID_next_entry.getData().getIdCard());
                App.editor.putString("custName", "" + at_photoID_next_entry.getData().getCustName());
                // commit writes the preferences synchronously, so the stored identity is on disk
                // before the next screen starts.
                App.editor.commit();
                Constant.waitTime = "" + at_photoID_next_entry.getData().getWaitTime();
                // Each value is prefixed with "" so that a null getter result is sent on as the
                // string "null" instead of a null reference.
                AT_Next_ChannelNo.Next(AT_PhotoID_Activity.this, "" + at_photoID_next_entry.getData().getNext(), "" + at_photoID_next_entry.getData().getChannelNo(), "" + at_photoID_next_entry.getData().getDownload());
                finish();
            }

            @Override
            public void Errordata(String errorJson) {
                DismissLoadDialog();
                LogE.LogE("请求失败: " + errorJson);
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorJson.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }

    /**
     * The current date picker, a field so that the custom layout's button handlers can call
     * returnData and dismiss on it.
     */
    TimePickerView pvTime;
    /**
     * Numeric parts of the start (data1_*) and end (data2_*) dates, with months counted from 1.
     * 2100/12/31 is the value the code stores for "长期".
     */
    int data1_year, data1_month, data1_date;
    int data2_year, data2_month, data2_date;

    /**
     * Opens a year-month-day wheel for the start date (type 1) or the end date (type 2). The three
     * numbers ending in _zhi and the three ending in _end are 1-based dates used as the initial
     * selection or a range bound, depending on type. A confirmed choice is written to the matching
     * label and date fields.
     */
    @SuppressLint("ResourceAsColor")
    public void TimeDialog(final int type, int year_zhi, int month_zhi, int day_zhi, int year_end, int month_end, int day_end) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        if (type == 1) {
            // Calendar months are zero-based, so 1-based months are shifted down one: month_zhi 3
            // becomes 2, which is March.
            selectedDate.set(year_zhi, month_zhi - 1, day_zhi);
            // The start date can be chosen from 1 January 1900 up to the given end date.
            startDate.set(1900, 0, 1);
            endDate.set(year_end, month_end - 1, day_end);
        }
        if (type == 2) {
            // If the end date is currently "长期", there is no concrete date to preselect, so the
            // wheel keeps today. Either way, the range runs from the start date to 31 December
            // 2100 (month 11 is December).
            if (at_photo_confirm_validdate_tv2.getText().toString().trim().equals("长期")) {
                startDate.set(year_zhi, month_zhi - 1, day_zhi);
                endDate.set(2100, 11, 31);
            } else {
                selectedDate.set(year_end, month_end - 1, day_end);
                startDate.set(year_zhi, month_zhi - 1, day_zhi);
                endDate.set(2100, 11, 31);
            }
        }
        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The local array declared below shadows the field data1 for this callback only;
                // the field keeps whatever the OCR parse stored.
                if (type == 1) {//设置值
                    at_photo_confirm_validdate_tv1.setText(getTime(date));
                    // getTime returns yyyy-MM-dd, so splitting on "-" gives year, month and day;
                    // for example "2015-03-01" gives 2015, 3 and 1.
                    String[] data1 = getTime(date).split("-");
                    data1_year = Integer.parseInt(data1[0]);
                    data1_month = Integer.parseInt(data1[1]);
                    data1_date = Integer.parseInt(data1[2]);
                }
                if (type == 2) {//设置值
                    at_photo_confirm_validdate_tv2.setText(getTime(date));
                    String[] data2 = getTime(date).split("-");
                    data2_year = Integer.parseInt(data2[0]);
                    data2_month = Integer.parseInt(data2[1]);
                    data2_date = Integer.parseInt(data2[2]);
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒  少设置false 的即不显示
                .isDialog(false) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setContentTextSize(18)//滚轮文字大小
                .setDividerColor(0)//分割线的颜色
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies both buttons. The left button is relabelled
                        // by type: "长期" for the end date and "取消" for the start date.
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);//确定
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);//长期或者取消
                        if (type == 2) {
                            iv_cancel.setText("长期");
                        }
                        if (type == 1) {
                            iv_cancel.setText("取消");
                        }
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//确定
                                // returnData triggers onTimeSelect with the wheel's current date,
                                // and only then is the picker dismissed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//长期或者取消
                                // For type 1 this button only closes the picker. For type 2 it
                                // marks the end date as long-term and stores 2100-12-31 as its
                                // numbers.
                                pvTime.dismiss();
                                if (type == 2) {
                                    at_photo_confirm_validdate_tv2.setText("长期");

                                    data2_year = 2100;
                                    data2_month = 12;
                                    data2_date = 31;
                                }
                            }
                        });
                    }
                })
                .build();
        // The bottom-anchored, full-width styling applies only when the picker provides a dialog;
        // if getDialog returns null it is skipped.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Formats a date as yyyy-MM-dd, the same shape the OCR parse writes into the date labels, so
     * both sources produce label text in one format.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 身份证识别
     */
    public void Api_ocrCard(String base, final String side, final byte[] idcardImgData) {
        // Sends one side's Base64 image with its side tag for recognition. On success, the front
        // branch fills name, ID number and address and unlocks the back scan; the back branch
        // fills the issuing authority and the validity dates. On error, the response code selects
        // a rejection, retry, daily-limit or age dialog.
        ShowLoadDialogtext("识别中");
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("image", "" + base);
        map.put("side", "" + side);
        OkhttpUtil.okHttpPost("https://loan-api.example/cashLoanApi/certifyThrid/ocrCardThrid", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                DismissLoadDialog();
            }

            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String response) {
                LogE.LogCs("身份证正面上传成功" + response);
                DismissLoadDialog();
                Gson gson = new Gson();
                // Branches on the side string rather than on the response, so the tag given in
                // onActivityResult decides which entry type the JSON is parsed into.
                if (side.equals("id_card")) {
                    at_photo_zheng_text1.setVisibility(View.VISIBLE);
                    at_photoID_img_entry = gson.fromJson(response.toString(), AT_PhotoID_Img_Entry.class);
                    // Set before the setText calls. The fields' watchers run during setText, and
                    // the back-scan gate becomes open from this point.
                    is_zhengfan = true;
                    at_photo_name_edtext.setText("" + at_photoID_img_entry.getData().getCustName());
                    at_photo_coard_edtext.setText("" + at_photoID_img_entry.getData().getIdCard());
                    at_photo_addss_edtext.setText("" + at_photoID_img_entry.getData().getAddress());
                    // Darkens the front tile and swaps its icon to show that this side has been
                    // captured; the back branch does the same for its own tile.
                    at_photo_img1.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp, null));
                    at_photo_sfz_zheng_img.setImageResource(R.mipmap.at_photoid_wt1);
                    Glide.with(AT_PhotoID_Activity.this)
                            .load(idcardImgData)
                            .transform(new CenterCrop(), new GlideRoundTransform(AT_PhotoID_Activity.this, 6))
                            .into(at_photoid_sfz_img1);
                }
                if (side.equals("id_card_backside")) {
                    at_photo_fan_text1.setVisibility(View.VISIBLE);
                    at_photoID_img_entry2 = gson.fromJson(response.toString(), At_PhotoID_Img_Entry2.class);
                    at_photo_jg_edtext.setText("" + at_photoID_img_entry2.getData().getIssued());
                    validDate = "" + at_photoID_img_entry2.getData().getValidDate();
                    try {
                        // Example: "2015.03.01-2035.03.01" splits on "-" into "2015.03.01" and
                        // "2035.03.01", then each on the escaped dot, so the start label becomes
                        // "2015-03-01" and data1_year is 2015.
                        temp = validDate.split("-");
                        LogE.LogCs("temp" + temp[0] + "    temp    " + temp[1]);
                        data1 = temp[0].split("\\.");
                        data1_year = Integer.parseInt(data1[0]);
                        data1_month = Integer.parseInt(data1[1]);
                        data1_date = Integer.parseInt(data1[2]);

                        at_photo_confirm_validdate_tv1.setText(data1[0] + "-" + data1[1] + "-" + data1[2]);
                        // An end half of "长期" or empty is stored as the long-term sentinel
                        // 2100/12/31 and shown as "长期"; any other end half is parsed like the
                        // start.
                        if (temp[1].equals("长期") || temp[1].equals("")) {
                            at_photo_confirm_validdate_tv2.setText("长期");
                            data2_year = 2100;
                            data2_month = 12;
                            data2_date = 31;
                        } else {
                            String[] data2 = temp[1].split("\\.");
                            data2_year = Integer.parseInt(data2[0]);
                            data2_month = Integer.parseInt(data2[1]);
                            data2_date = Integer.parseInt(data2[2]);
                            at_photo_confirm_validdate_tv2.setText(data2[0] + "-" + data2[1] + "-" + data2[2]);
                        }
                    } catch (Exception e) {

                    }
                    at_photo_img2.setBackground(getResources().getDrawable(R.drawable.at_c000000_50_3dp, null));
                    at_photo_sfz_fan_img.setImageResource(R.mipmap.at_photoid_wt1);
                    Glide.with(AT_PhotoID_Activity.this)
                            .load(idcardImgData)
                            .transform(new CenterCrop(), new GlideRoundTransform(AT_PhotoID_Activity.this, 3))
                            .into(at_photoid_sfz_img2);
                    // issued is copied from the response, not from the edit text, so later edits
                    // to that field are not reflected here.
                    issued = "" + at_photoID_img_entry2.getData().getIssued();
                }
                // This runs after either side's response and reads the front side's entry, which
                // keeps the most recent front-side parse.
                custName = "" + at_photoID_img_entry.getData().getCustName();
                idCard = "" + at_photoID_img_entry.getData().getIdCard();
                address = "" + at_photoID_img_entry.getData().getAddress();
            }

            @Override
            public void Errordata(String errorJson) {
                LogE.LogCs("身份证正面上传失败" + errorJson);
                DismissLoadDialog();
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorJson.toString(), ErrorBean.class);
                // Code 4103 finishes this screen. If Constant.Home_loanMarket is set, the
                // rejection activity opens first with a slide animation; otherwise a rejection
                // dialog is shown.
                if (errorBean.getCode().equals("4103")) {//授信被拒绝
                    if (Constant.Home_loanMarket) {
                        Intent intent = new Intent(AT_PhotoID_Activity.this, AT_Home_Reject_Activity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                        finish();
                    } else {
                        Dialog_ShouXin();
                    }
                } else if (errorBean.getCode().equals("4102")) {
                    // 4102 and any unlisted code show the retry dialog (type 1). 9009 shows the
                    // daily-limit dialog (type 2), which finishes the screen when closed.
                    Dialog_photo(1);
                } else if (errorBean.getCode().equals("9009")) {
                    Dialog_photo(2);
                } else if (errorBean.getCode().equals("9008")) {//未满18岁
                    Dialog_18();
                } else {
                    Dialog_photo(1);
                }
            }
        });
    }

    /**
     * 识别失败提示
     */
    @SuppressLint("WrongConstant")
    public void Dialog_photo(final int type) {
        // Fills the shared error layout with one of two texts. Type 1 asks the user to retake the
        // photo and keeps the screen open; type 2 reports the daily limit and finishes the
        // activity when its button is pressed.
        View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView at_bay_tetle1 = (TextView) view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = (TextView) view.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_tetle3 = (TextView) view.findViewById(R.id.at_bay_tetle3);
        TextView at_bay_btn1 = (TextView) view.findViewById(R.id.at_bay_btn1);
        if (type == 1) {
            at_bay_tetle1.setText(Html.fromHtml(
                    "识别失败，今日共有<font color='#FA9000'>5</font>次机会"
            ));
            at_bay_tetle2.setText("请确保拍摄身份证边框完整、");
            at_bay_tetle3.setText("字体清晰、亮度均匀");
        }
        if (type == 2) {
            at_bay_tetle1.setText(Html.fromHtml(
                    "今日验证失败超过<font color='#FA9000'>5</font>次"
            ));
            at_bay_tetle2.setText("为保护您的账号安全");
            at_bay_tetle3.setText("请明日重新尝试验证");
        }
        // The handler reads center_dialog when the button is clicked, so it dismisses whichever
        // dialog the field holds at that moment.
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                if (type == 2) {
                    finish();
                }
            }
        });
        // Each call builds a new dialog and replaces the field. Outside touches do not close it,
        // but the back key can.
        center_dialog = new CENTER_Dialog(AT_PhotoID_Activity.this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }

    /**
     * 18岁以下提示
     */
    @SuppressLint("WrongConstant")
    public void Dialog_18() {
        // Shows the under-18 notice with the third line hidden. Its button returns to MainActivity
        // and finishes this screen.
        View view = View.inflate(this, R.layout.at_photoid_error, null);
        TextView at_bay_tetle1 = (TextView) view.findViewById(R.id.at_bay_tetle1);
        TextView at_bay_tetle2 = (TextView) view.findViewById(R.id.at_bay_tetle2);
        TextView at_bay_tetle3 = (TextView) view.findViewById(R.id.at_bay_tetle3);
        TextView at_bay_btn1 = (TextView) view.findViewById(R.id.at_bay_btn1);
        at_bay_tetle1.setText(Html.fromHtml(
                "您还未满<font color='#FA9000'>18</font>岁"
        ));
        at_bay_tetle2.setText("根据相关法规要求，平台仅向18岁以上用户提供服务，请确认您的身份信息后再申请");
        at_bay_tetle3.setVisibility(View.GONE);
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(AT_PhotoID_Activity.this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP removes the activities above an existing
                // MainActivity and hands it the intent instead of creating a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_PhotoID_Activity.this);
        center_dialog.setContentView(view);
        // setCancelable(false) also blocks the back key, so the button is the only way out of this
        // dialog.
        center_dialog.setCancelable(false);
        center_dialog.show();
    }

    /**
     * 授信被拒
     */
    public void Dialog_ShouXin() {
        // Shows the credit-rejection layout; its button dismisses the dialog and finishes this
        // screen.
        View view = View.inflate(AT_PhotoID_Activity.this, R.layout.at_home_jujue, null);
        TextView at_bay_btn1 = (TextView) view.findViewById(R.id.at_bay_btn1);
        at_bay_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                center_dialog.dismiss();
                finish();
            }
        });
        center_dialog = new CENTER_Dialog(AT_PhotoID_Activity.this);
        center_dialog.setContentView(view);
        center_dialog.setCanceledOnTouchOutside(false);
        center_dialog.show();
    }


    /**
     * Holds the loan-market response; it stays an empty entry until Api_loanMarket succeeds.
     */
    public AT_Loan_Entry entry = new AT_Loan_Entry();

    /**
     * Requests the loan-market data with type "reject" and parses the reply into entry. A
     * transport failure is ignored, and a server error shows a toast with its message.
     */
    public void Api_loanMarket() {
        HashMap<String, String> map = new HashMap<>();
        map.put("key16", Utils.getRandomValue());
        map.put("type", "reject");
        OkhttpUtil.okHttpPost("https://loan-api.example/cashLoanApi/cashloan/loanMarket", map, new CallBackUtil.CallBackString() {
            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                LogE.LogCs("借款数据" + response);
                Gson gson = new Gson();
                // Replaces entry only on success; after a failure the earlier (initially empty)
                // entry is kept.
                entry = gson.fromJson(response.toString(), AT_Loan_Entry.class);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void Errordata(String errorJson) {
                LogE.LogE("请求失败: " + errorJson);
                Gson gson = new Gson();
                errorBean = gson.fromJson(errorJson.toString(), ErrorBean.class);
                AT_Toast.AT_Toast("" + errorBean.getMsg());
            }
        });
    }
}
