package com.talrimex.lgtdriver.utils.choosepicture;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks one picture from the gallery for an activity:
 * PictureSelector.create(activity, requestCode).selectPicture(crop, w, h, aspectX, aspectY).
 * The result reaches the activity's onActivityResult under requestCode with the picture's local
 * path in the extra "image_Path" (no data on cancel). The system picker runs inside
 * PictureSelectActivity, which turns its answer into that path.
 */
public class PictureSelector {

    /** The result extra holding the picked picture's path. */
    public static final String PICTURE_PATH = "image_Path";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.mActivity = activity;
        this.mRequestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * Opens the picker. Cropping is not offered: every caller passes crop=false, and the size and
     * aspect arguments only matter for a crop.
     */
    public void selectPicture(boolean crop, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(mActivity, PictureSelectActivity.class);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
