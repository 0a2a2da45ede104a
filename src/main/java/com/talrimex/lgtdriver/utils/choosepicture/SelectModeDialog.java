/*
 * Builds the whole sheet in the constructor: it inflates the layout, wires the four rows, pins the
 * window to the bottom edge at full width, then shows itself unless the activity is finishing.
 * Every row dismisses the sheet before it acts, so the dialog is already closing when the face
 * callback runs or LoginActivity starts.
 */
package com.talrimex.lgtdriver.utils.choosepicture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.activity.LoginActivity;

/**
 * The quick-login screen's "other ways to log in" sheet: face check (handed to the FaceListener),
 * password login or SMS-code login (both open LoginActivity in that mode), and cancel.
 * Shown as soon as it is constructed.
 */
public class SelectModeDialog extends Dialog {

    /**
     * Implemented by the caller to start the face check; the sheet starts nothing itself for that
     * row.
     */
    public interface FaceListener {
        void onFaceAuthClick();
    }

    public SelectModeDialog(final Activity activity, int themeResId, final FaceListener listener) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_utils_select_mode);
        findViewById(R.id.tv_utils_mode_face).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener is allowed, and the face row then only closes the sheet.
                if (listener != null) {
                    listener.onFaceAuthClick();
                }
            }
        });
        findViewById(R.id.tv_utils_mode_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // false puts LoginActivity in password mode; the code row below passes true for
                // SMS-code mode.
                openLogin(activity, false);
            }
        });
        findViewById(R.id.tv_utils_mode_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openLogin(activity, true);
            }
        });
        findViewById(R.id.tv_utils_mode_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // getWindow can return null, and the sheet then keeps the theme's default placement and
        // size.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        setCanceledOnTouchOutside(true);
        // Skipped when the activity is finishing, because a dialog cannot be attached to a window
        // that is going away; the caller then holds a dialog that was never shown.
        if (!activity.isFinishing()) {
            show();
        }
    }

    /**
     * Starts LoginActivity on top of the given activity, with IS_CODE_LOGIN carrying byCode; the
     * current activity is not finished.
     */
    private static void openLogin(Activity activity, boolean byCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(LoginActivity.IS_CODE_LOGIN, byCode);
        activity.startActivity(intent);
    }
}
