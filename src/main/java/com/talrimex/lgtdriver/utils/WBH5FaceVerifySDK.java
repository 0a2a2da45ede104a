package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * STAND-IN for the identity service's H5 face-verification helper (the vendor's WebView glue for
 * its liveness page). It is no part of that service: it recognises the verification page's
 * requests (camera/microphone permission, a video file chooser), keeps the WebView's upload
 * callbacks, and records the video with the system camera. Only the members FaceRecActivity
 * calls are here.
 */
public class WBH5FaceVerifySDK {

    /** Request code of the video capture started by the recordVideo methods. */
    public static final int VIDEO_REQUEST = 0x11;

    private static WBH5FaceVerifySDK instance;

    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /** Host of the face page that the face screen was opened with. */
    private String pageHost;

    public static synchronized WBH5FaceVerifySDK getInstance() {
        if (instance == null) {
            instance = new WBH5FaceVerifySDK();
        }
        return instance;
    }

    public void setPageUrl(String url) {
        pageHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /**
     * Whether a page origin belongs to the face-verification service: the host of the configured
     * H5 address (urlData.h5live), or of the face page that the screen loaded.
     */
    public boolean isTencentH5FaceVerify(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        String h5 = PublicApplication.urlData == null ? null : PublicApplication.urlData.h5live;
        String host = h5 == null ? null : Uri.parse(h5).getHost();
        String originHost = Uri.parse(origin).getHost();
        if (host != null && host.equalsIgnoreCase(originHost)) {
            return true;
        }
        return pageHost != null && pageHost.equalsIgnoreCase(originHost);
    }

    /** Whether a file chooser asks for a video (the liveness recording). */
    public boolean isTencentH5FaceVerify(WebView webView, WebChromeClient.FileChooserParams params, String acceptType) {
        if (acceptType != null && acceptType.contains("video")) {
            return true;
        }
        if (params != null && params.getAcceptTypes() != null) {
            for (String type : params.getAcceptTypes()) {
                if (type != null && type.contains("video")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.mUploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        this.mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    /** Records the video for an old-style chooser; false if the type is not a video. */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        mUploadMessage = uploadMsg;
        return startRecording(activity);
    }

    /** Records the video for a chooser; false if it does not ask for a video. */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams params) {
        if (!isTencentH5FaceVerify(webView, params, null)) {
            return false;
        }
        mUploadCallbackAboveL = filePathCallback;
        return startRecording(activity);
    }

    private boolean startRecording(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            activity.startActivityForResult(intent, VIDEO_REQUEST);
            return true;
        } catch (ActivityNotFoundException e) {
            answer(null);
            return false;
        }
    }

    /** Answers the pending chooser (null = nothing chosen). */
    private void answer(Uri uri) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
    }
}
