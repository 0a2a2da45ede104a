/*
 * Builds a contact sheet from an activity, a theme, a name and a number. It fills the two text
 * views, using fallback labels when either value is empty, and wires the call and cancel buttons.
 * It then pins the window to the bottom at full width and shows it unless the activity is
 * finishing. Both buttons dismiss the sheet first; when no number was given, the call button shows
 * a toast instead of dialing.
 */
package com.talrimex.lgtdriver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrimex.lgtdriver.R;

/**
 * A bottom sheet naming a contact and their number; "拨打" opens the dialer with the number filled
 * in (no call is placed without the user). Shown as soon as it is constructed.
 */
public class DialDialog extends Dialog {

    public DialDialog(final Activity activity, int themeResId, String contactName, final String phone) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_utils_dial);
        TextView tvName = findViewById(R.id.tv_utils_dial_name);
        TextView tvPhone = findViewById(R.id.tv_utils_dial_phone);
        // Empty or null values get fixed placeholder labels so the sheet never shows blank lines.
        tvName.setText(TextUtils.isEmpty(contactName) ? "联系人" : contactName);
        tvPhone.setText(TextUtils.isEmpty(phone) ? "暂无联系电话" : phone);
        findViewById(R.id.tv_utils_dial_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("暂无联系电话");
                    return;
                }
                try {
                    // ACTION_DIAL only opens the dialer, so no call permission is needed.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast("未找到拨号应用");
                }
            }
        });
        findViewById(R.id.tv_utils_dial_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getWindow() may return null, and in that case the bottom placement and width are
        // skipped.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The changed attributes take effect only once they are written back with
            // setAttributes.
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        // When the activity is finishing, the dialog is still built but never shown.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
