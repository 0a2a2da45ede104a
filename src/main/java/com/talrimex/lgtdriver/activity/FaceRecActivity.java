/*
 * Loads a face verification web page in a WebView and lets it use the camera. onCreate reads the
 * page address from the intent extra named by MY_URL, gives it to WBH5FaceVerifySDK and configures
 * the WebView. When a page the SDK recognises asks for device resources, the request is granted.
 * When such a page opens a file chooser the SDK recognises, the SDK starts a video recording, and
 * onActivityResult hands the video back to the page's callback. Leaving by the back area or the
 * back key sets result code 48 for the caller.
 */
package com.talrimex.lgtdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.base.BaseActivity;
import com.talrimex.lgtdriver.utils.ScreenManager;
import com.talrimex.lgtdriver.utils.ToastUtil;
import com.talrimex.lgtdriver.utils.WBH5FaceVerifySDK;

public class FaceRecActivity extends BaseActivity {
    /**
     * Extra key under which the starting Intent must put the page address; if the extra is
     * missing, loadUrl stays null.
     */
    public static final String MY_URL = "url";
    TextView tvTitle;
    TextView tvBack;
    WebView wvMyWv;
    private Activity activity;
    private String loadUrl;
    ProgressBar progressBar;//加载网页的进度条


    /**
     * These fields carry state from the chrome client's callbacks to enterTrtcFaceVerify,
     * enterOldModeFaceVerify and onActivityResult.
     */
    private PermissionRequest mRequest;
    private String mAcceptType;
    private ValueCallback<Uri> mUploadMsg; //点击H5中上传控件回调消息
    private ValueCallback<Uri[]> mFilePathCallback; //点击H5中上传控件回调消息
    private WebChromeClient.FileChooserParams mFileChooserParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(this);
        activity = this;
        setContentView(R.layout.activity_face_rec_layout);
        initView();
        // initView must run first, because that is where loadUrl is read from the intent.
        init(loadUrl);
    }

    private void initView() {
        loadUrl = getIntent().getStringExtra(MY_URL);
        tvTitle.setText("");
        tvBack.setText("返回");
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            // Both ways out set 48, so the caller sees the same code whether the user taps back or
            // presses the back key.
            setResult(48);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(48);
        super.onBackPressed();
        finish();
    }

    private void init(String loadUrl) {
        WBH5FaceVerifySDK.getInstance().setPageUrl(loadUrl);
        // The suffix is added to the default user agent before loadUrl, so the first request
        // already carries it.
        wvMyWv.getSettings().setUserAgentString(wvMyWv.getSettings().getUserAgentString() + ";kyc/h5face;kyc/2.0");
        wvMyWv.loadUrl(loadUrl);
        wvMyWv.getSettings().setDefaultTextEncodingName("utf-8");
        wvMyWv.getSettings().setJavaScriptEnabled(true);
        wvMyWv.getSettings().setAllowFileAccess(true);
        wvMyWv.getSettings().setSupportZoom(true);
        wvMyWv.getSettings().setBuiltInZoomControls(true);//设置内置的缩放控件。
        wvMyWv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // -1 is the value of WebSettings.LOAD_DEFAULT.
        wvMyWv.getSettings().setCacheMode(-1);
        wvMyWv.getSettings().setDomStorageEnabled(true); //设置webview存储
        wvMyWv.getSettings().setDatabaseEnabled(true);
        // This plain client is replaced by the one set below, which is the one the WebView uses.
        wvMyWv.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wvMyWv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists from API 21 on, hence the version check; compatibility mode
        // lets some http content load inside an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvMyWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);//设置进度条
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Requests from origins the SDK does not recognise are left unanswered here,
                // neither granted nor denied.
                if (request != null && request.getOrigin() != null &&
                        WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(request.getOrigin().toString())) {
                    mRequest = request;
                    enterTrtcFaceVerify();
                }
            }

            //处理对活体检测方法的回调
            public void enterTrtcFaceVerify() {

                if (Build.VERSION.SDK_INT >= 21) {
                    if (mRequest != null && mRequest.getOrigin() != null) {
                        if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(mRequest.getOrigin().toString())) {
                            // Grants every resource the page asked for.
                            mRequest.grant(mRequest.getResources());
                            mRequest.getOrigin();
                        }
                    } else if (mRequest == null && null != wvMyWv && wvMyWv.canGoBack()) {
                        wvMyWv.goBack();
                    }
                } else {
                    ToastUtil.showToast("当前手机版本不支持人脸识别！");
                }
            }

            // 老的摄像头录制视频回调逻辑
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(null, null, acceptType)) {
                    mUploadMsg = valueCallback;
                    mAcceptType = acceptType;
                    WBH5FaceVerifySDK.getInstance().setmUploadMessage(valueCallback);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true makes this code responsible for answering valueCallback; false
                // leaves the chooser to the WebView's default handling.
                if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(webView, fileChooserParams, null)) {
                    // wvMyWv is pointed at the WebView that raised the chooser.
                    wvMyWv = webView;
                    mFilePathCallback = valueCallback;
                    mFileChooserParams = fileChooserParams;
                    WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(valueCallback);
                    // Answered in onActivityResult, or at once when no camera app records video.
                    enterOldModeFaceVerify(false);
                    return true;
                }
                return false;
            }

            // below picks the SDK recording routine for older or newer platforms; the result is
            // true only when the SDK reports that the recording started.
            public boolean enterOldModeFaceVerify(boolean below) {
                if (below) {
                    if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(mUploadMsg, mAcceptType, activity)) {
                        return true;
                    }
                } else {
                    if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(wvMyWv, mFilePathCallback, activity, mFileChooserParams)) {
                        return true;
                    }
                }
                return false;
            }
        });

        wvMyWv.setWebViewClient(new WebViewClient() {
            //在跳转链接时强制在当前webview中加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this WebView rather than handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The toast appears only when an address was given; the platform's own error
                // handling still runs.
                if (loadUrl != null) {
                    ToastUtil.showToast("加载失败，请稍后再试!");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to super.
        if (requestCode != WBH5FaceVerifySDK.VIDEO_REQUEST) {
            return;
        }
        // The recorded video goes back to the page's chooser; a cancelled recording answers null.
        Uri video = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (mFilePathCallback != null) {
            // The callback is cleared after it is answered, so it is not answered twice.
            mFilePathCallback.onReceiveValue(video == null ? null : new Uri[]{video});
            mFilePathCallback = null;
        }
    }

}
