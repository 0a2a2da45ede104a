/*
 * Gives the app's activities shared lifecycle handling and helpers. Views are bound in
 * setContentView, and ButterKnife is unbound in onDestroy. The EventBus subscription lasts only
 * from onResume to onPause, so only the activity in front reacts to a network event. That activity
 * closes the loading dialog and then either shows a toast or resets to the login screen, using
 * both intent flags and ScreenManager. The remaining methods wrap intents, permissions, popups and
 * text or date formatting for subclasses.
 */
package com.talrimex.lgtdriver.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.LoginActivity;
import com.talrimex.lgtdriver.activity.UpLoadLicenseActivity;
import com.talrimex.lgtdriver.utils.MyPopupWindow;
import com.talrimex.lgtdriver.utils.MyProgressDialog;
import com.talrimex.lgtdriver.utils.PopwindowUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.TextFormatUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of every screen: binds the views of the content view, keeps the subscriptions, shows the
 * loading dialog, and receives HttpTool's network events while it is in front.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * These three flags are static, so one value is shared by all activity instances. Nothing in
     * this class reads or writes them.
     */
    public static boolean isShowMe = false;
    public static boolean isShowOrder = false;
    public static boolean isShowHallOrder = false;

    /**
     * Subclasses add their Rx subscriptions here. onDestroy clears it, which disposes any still
     * running so their callbacks do not reach a destroyed screen.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected Gson gson = new Gson();
    /**
     * Created on the first showDialog and reused after that. Until then it is null, which is why
     * dismissDialog checks it.
     */
    private MyProgressDialog mDialog;
    /**
     * Set only when setContentView(int) runs, so onDestroy checks it for null before unbinding.
     */
    private Unbinder mUnbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after the layout is inflated means subclass @BindView fields are ready as
        // soon as setContentView returns.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering on pause keeps background activities from also toasting or redirecting for
        // the same event.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it is not left attached to a window that is going away.
        dismissDialog();
        mCompositeDisposable.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ScreenManager.getScreenManager().popActivity(this);
        super.onDestroy();
    }

    /**
     * HttpTool's events: "neterror" after a reply that ended the session (the store is already
     * cleared) or when the host can't be resolved; "pwd_change" when the server refused the
     * credentials (400/401); "server_error" for any other failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(String event) {
        // Any network outcome ends the current wait, so the dialog closes first. A string not in
        // the switch does nothing more.
        dismissDialog();
        switch (event) {
            case "neterror":
                // An empty stored token means the session has ended and the user must log in
                // again. While a token remains, the failure is only reported as a connection
                // problem.
                if (TextUtils.isEmpty(PreferenceUtils.getString(getString(R.string.token_key_name), ""))) {
                    backToLogin("登录已失效，请重新登录");
                } else {
                    ToastUtil.showToast("网络连接失败，请检查网络");
                }
                break;
            case "pwd_change":
                PreferenceUtils.removeAll();
                backToLogin("账号信息已变更，请重新登录");
                break;
            case "server_error":
                ToastUtil.showToast("服务器繁忙，请稍后重试");
                break;
        }
    }

    private void backToLogin(String msg) {
        ToastUtil.showToast(msg);
        // The login screen only shows the toast, so it is never started on top of itself.
        if (this instanceof LoginActivity) {
            return;
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes the old
        // task's activities, so Back cannot return to a signed-out screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // ScreenManager's own record is trimmed to the login class as well, and then this activity
        // finishes.
        ScreenManager.getScreenManager().RemoveAllExceptedOne(LoginActivity.class);
        finish();
    }

    public void showDialog() {
        // A finishing activity cannot host a new dialog window, so the call does nothing.
        if (isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new MyProgressDialog(this, R.style.loading_dialog);
        }
        // Repeated calls while the dialog is up do nothing, so overlapping requests share one
        // dialog.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void showLoginDialog() {
        showDialog();
        mDialog.setStr("登录中...");
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startResultActivity(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the document capture hub for a type (23 ID card, 25 driving licence, 28 vehicle
     * licence, 31 road transport permit); its result comes back under requestCode.
     */
    public void openUpLoadLicenseActivity(int type, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(UpLoadLicenseActivity.UP_LOAD_TYPE, type);
        // The request code is also passed as the "activity_code_flag" extra, so the opened screen
        // can read which code it answers to.
        bundle.putInt("activity_code_flag", requestCode);
        startResultActivity(UpLoadLicenseActivity.class, bundle, requestCode);
    }

    public void initOCRCamPermissions() {
        // Asks for the camera and both storage permissions in one request under code 100. The
        // answer arrives in the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    public void openAlbumActivity(int requestCode) {
        // The picked image comes back through onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    public void againAlbumPop(boolean isFront) {
        // isFront selects the front or back wording in the message.
        PopwindowUtils.showSinglePopWindow(this, "您选择的" + (isFront ? "正面" : "反面") + "图片识别失败，请重新选择");
    }

    public void againCameraPop(int requestCode, String key) {
        PopwindowUtils.showSinglePopWindow(this, "您拍摄的图片识别失败，请重新拍摄");
    }

    public void showMissingPermissionDialog() {
        // Only the single-button callback acts: it opens this app's page in system settings so the
        // user can grant the permissions. The other callbacks are empty.
        new MyPopupWindow(this, "提示", "当前应用缺少必要权限，请在设置中打开所需权限", "去设置", new MyPopupWindow.PopListener() {
            @Override
            public void onSingleOkClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI names this app to the application details screen.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }

            @Override
            public void onDoubleCancelClick() {
            }

            @Override
            public void onDoubleOkClick() {
            }

            @Override
            public void onThirdClick() {
            }
        });
    }

    public void showSoftInputFromWindow(Activity activity, EditText editText, boolean isHide) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isHide) {
            // Hiding uses the field's window token. Showing requests focus first, because the
            // keyboard attaches to the focused view.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    public String getViewText(TextView view) {
        // The text is trimmed, so etIsBlank treats a field holding only spaces as empty.
        return view.getText().toString().trim();
    }

    public boolean etIsBlank(EditText et) {
        return TextUtils.isEmpty(getViewText(et));
    }

    public String formatText(String text) {
        return TextFormatUtils.formatText(text);
    }

    public String formatDecPoint(EditText et, String value, boolean isTwoWeiDec) {
        return TextFormatUtils.parseDecPoint(et, value, isTwoWeiDec);
    }

    public String isNull(String s) {
        // Turns null into an empty string so views show nothing rather than "null".
        return s == null ? "" : s;
    }

    /** The stored path of an image: the display host is taken off a full address. */
    public String formatImgUrl(String url) {
        // With host H, H followed by "a/b.jpg" becomes "a/b.jpg", while a path without that prefix
        // is returned unchanged. A null url gives "".
        String host = PublicApplication.urlData.hostDisplayImgUrl;
        if (url == null) {
            return "";
        }
        return url.startsWith(host) ? url.substring(host.length()) : url;
    }

    public String formatDateLong(long time) {
        // Takes epoch milliseconds and formats with second precision.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /** A time given as epoch millis becomes "yyyy-MM-dd HH:mm:ss"; other text stays. */
    public String formatDateStr(String date) {
        // Ten or more digits only, so "1600000000000" is formatted, "2020-01-31" fails the pattern
        // and is returned as it is, and null gives "".
        if (date != null && date.matches("\\d{10,}")) {
            return formatDateLong(Long.parseLong(date));
        }
        return isNull(date);
    }

    /** An OCR date such as 20200131 becomes 2020-01-31; "长期" and other text stay. */
    public String formatOCRShowDate(String date) {
        // Exactly eight digits are needed, so a seven- or nine-digit value falls through
        // unchanged.
        if (date != null && date.matches("\\d{8}")) {
            return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
        }
        return isNull(date);
    }

    public String getTime(Date date) {
        // Minute precision only, unlike formatDateLong.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
