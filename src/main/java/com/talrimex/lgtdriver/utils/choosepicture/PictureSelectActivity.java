package com.talrimex.lgtdriver.utils.choosepicture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talrimex.lgtdriver.utils.ToastUtil;

/**
 * PictureSelector's screen: no view of its own. It opens the system picker (ACTION_PICK, image/*)
 * and hands the answer back to its caller as RESULT_OK with the picked picture's local path under
 * "image_Path", or RESULT_CANCELED without data when nothing was picked.
 * Declared in the manifest as .utils.choosepicture.PictureSelectActivity.
 */
public class PictureSelectActivity extends Activity {

    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可选择图片的应用");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = ImageUtils.getImagePathFromUri(this, data.getData());
        }
        if (TextUtils.isEmpty(path)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_PATH, path));
        }
        finish();
    }
}
