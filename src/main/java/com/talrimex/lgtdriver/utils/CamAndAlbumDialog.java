/*
 * Shows a full-width dialog pinned to the bottom of the screen with camera, album and cancel
 * buttons. The themed constructors size the window and call show, which triggers onCreate to
 * inflate the layout and attach the click and key listeners. The camera and album choices start an
 * activity for result on the host Activity with mCode as the request code, so the result arrives
 * in that Activity's onActivityResult. Either source, cancel, the back key and touches outside the
 * window close the dialog through hideDialog.
 */
package com.talrimex.lgtdriver.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.utils.choosepicture.PermissionUtils;
import com.talrimex.lgtdriver.utils.idcardcamera.camera.CameraActivity;

public class CamAndAlbumDialog extends Dialog {


    private Activity mContext;
    private Button btCam,btAlbum;
    private Button mBtnCancel;
    private int mCode;
    private PopCheckListener listener;

    /**
     * Stores only the Activity and does not call initDialog, so the window keeps its default
     * layout, the dialog is not shown, and mCode stays 0.
     */
    public CamAndAlbumDialog(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Asks PermissionUtils about the storage read and write permissions first. When that returns
     * false, no field is assigned and the dialog is neither laid out nor shown.
     */
    public CamAndAlbumDialog(Activity context, int theme, int code, PopCheckListener listen) {
        super(context, theme);
        if(PermissionUtils.checkPermissionFirst(context,18,new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},1)){
            listener = listen;
            mContext = context;
            mCode = code;
            initDialog();
        }
    }

    /**
     * Skips the permission check and leaves listener null; the click handlers test for null before
     * calling it.
     */
    public CamAndAlbumDialog(Activity context, int theme, int code) {
        super(context, theme);
        mContext = context;
        mCode = code;
        initDialog();
    }

    /**
     * Calls show last, after the window attributes are set, so the dialog appears already full
     * width and wrapped in height at the bottom.
     */
    public void initDialog() {
        Window window = this.getWindow();

        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM|Gravity.RELATIVE_LAYOUT_DIRECTION);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        //点击Dialog外部区域不自动取消，由onTouchEvent处理
        this.setCanceledOnTouchOutside(false);
        this.show();
    }

    /**
     * 隐藏弹窗
     */
    private void hideDialog() {
        this.cancel();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById finds views only in the
        // inflated content.
        setContentView(R.layout.dialog_cam_album_layout);

        initView();
        initListener();
    }

    /**
     * 获取View
     */
    private void initView() {
        btCam = findViewById(R.id.bt_cam);
        btAlbum = findViewById(R.id.bt_album);
        mBtnCancel = findViewById(R.id.btn_cancel);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // The camera button acts only when PermissionUtils.checkPermissionFirst returns true for
        // the camera permission; otherwise the dialog stays open. The listener is told first. Then
        // CameraActivity starts with mCode both as its take_type extra and as the request code.
        btCam.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                //调起相机设置
                if(PermissionUtils.checkPermissionFirst(mContext,18,
                        new String[]{Manifest.permission.CAMERA},1)){
                    if (listener != null) {
                        listener.onCamClick();
                    }
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    intent.putExtra("take_type", mCode);
                    mContext.startActivityForResult(intent,mCode);
                    hideDialog();
                }
            }
        });
        btAlbum.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // The album choice runs no permission check of its own
                                           // and opens the image picker with the same request
                                           // code, mCode.
                                           if (listener != null) {
                                               listener.onAlbumClick();
                                           }
                                           Intent intent = new Intent(Intent.ACTION_PICK,
                                                   MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                           intent.setType("image/*");
                                           mContext.startActivityForResult(intent, mCode);
                                           hideDialog();
                                       }
                                   }
        );
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDialog();
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP closes the dialog once per press rather than on
                    // both the down and up events. Returning false leaves the key to default
                    // handling.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        hideDialog();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 检测触摸点是否在弹窗范围之外
     *
     * @param context
     * @param event
     * @return
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        // Coordinates are relative to the decor view, and slop widens its bounds on every side.
        // With a width of 1080 and a slop of 16, x = 1100 is outside because it exceeds 1096,
        // while x = -10 is inside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Outside touches are handled here because setCanceledOnTouchOutside(false) turned off the
     * built-in handling. The event still goes on to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutOfBounds(getContext(), event)) {
            hideDialog();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Callbacks fire just before the camera or album activity starts. The camera callback fires
     * only after the permission check passes.
     */
    public interface PopCheckListener {
        void onCamClick();
        void onAlbumClick();
    }
}
