/*
 * Bottom-anchored, full-width dialog offering two hotline buttons, which open the phone dialer
 * using each button's text as the number, plus a cancel button. Only the two-argument constructor
 * configures and shows the window; onCreate then inflates the layout and wires the listeners.
 * Releasing the back key, pressing the cancel button and touching outside the decor view all close
 * it through hideDialog.
 */
package com.talrimex.lgtdriver.utils.choosepicture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.talrimex.lgtdriver.R;

/**
 * 联系客服弹窗
 */
public class ContactServiceDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Button btHotline_1, btHotline_2;
    private Button mBtnCancel;


    /**
     * Unlike the themed constructor, this one does not call initDialog, so the window is neither
     * sized nor shown here.
     */
    public ContactServiceDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    public ContactServiceDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        initDialog();
    }

    /**
     * Sets window placement and size, then shows the dialog. Showing triggers onCreate, so the
     * views exist only after this call.
     */
    public void initDialog() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置到屏幕底部
        window.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        //设置弹窗大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Outside touches still close the dialog through onTouchEvent below, which does its own
        // bounds check.
        this.setCanceledOnTouchOutside(false);
        this.show();

    }

    //隐藏弹窗
    private void hideDialog() {
        // cancel also dismisses, after notifying a cancel listener if one is set.
        this.cancel();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_layout);
        initView();
        initListener();
    }

    private void initView() {
        btHotline_1 = findViewById(R.id.bt_hotline1);
        btHotline_2 = findViewById(R.id.bt_hotline2);
        mBtnCancel = findViewById(R.id.btn_cancel);
    }

    private void initListener() {
        // These registrations are replaced by the anonymous listeners set just below, so each of
        // the three buttons ends with its own listener rather than onClick.
        btHotline_1.setOnClickListener(this);
        btHotline_2.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        btHotline_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer prefilled with the trimmed number; the user
                // still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + btHotline_1.getText().toString().trim());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        btHotline_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + btHotline_2.getText().toString().trim());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Acts only on key release, so one back press hides the dialog once; returning
                // false still lets the default back handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    hideDialog();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOutOfBounds(getContext(), event)) {
            hideDialog();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Treats a touch as outside when it lies more than the window touch slop beyond the decor
     * view, in the dialog's own coordinates. With slop 16 and a decor 1080 wide, x = -20 and x =
     * 1100 are outside, while x = 1090 is still inside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }


    /**
     * Each of the three ids just hides the dialog; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_camera) {
            hideDialog();
        } else if (view.getId() == R.id.btn_album) {
            hideDialog();
        } else if (view.getId() == R.id.btn_cancel) {
            hideDialog();
        }
    }
}
