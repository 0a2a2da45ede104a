/*
 * Wraps one PopupWindow that is built once from a builder's view and size. The builder collects
 * the settings, and create() supplies an empty View when none was set, then constructs the window.
 * After that the wrapper can only show it, dismiss it, or hand out the underlying window.
 */
package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down popup holding a caller's view:
 * new CustomPopWindow.PopupWindowBuilder(ctx).setView(v).size(w, h).create().showAsDropDown(anchor, x, y).
 * A tap outside or the back key closes it.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // The last argument, true, makes the window focusable, which lets it receive the back key.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        // A background is set so that outside touches are delivered for dismissal; being
        // transparent, it leaves the content's own look unchanged.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Does nothing when the window is not showing, so calling it twice or before showing does not
     * fail.
     */
    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        /**
         * Both dimensions default to wrap-content when size() is never called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            if (contentView == null) {
                // An empty View is used so that the window is never given null content.
                contentView = new View(context);
            }
            return new CustomPopWindow(this);
        }
    }
}
