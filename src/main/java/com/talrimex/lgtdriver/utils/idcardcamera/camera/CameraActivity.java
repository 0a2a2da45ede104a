/*
 * Relays a capture to the system camera app. onCreate picks a target file in the cache and
 * launches the capture intent to write there through a FileProvider URI. onSaveInstanceState keeps
 * that path across recreation, and onActivityResult turns the written file into the reply and
 * finishes.
 */
package com.talrimex.lgtdriver.utils.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the device camera and returns its file as "image_path"; the caller's
 * "take_type" comes back with it.
 */
public class CameraActivity extends Activity {
    private static final int TAKE = 1;
    private File mFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated after the camera was launched, only the saved path is
        // restored, so a second capture is not started for a new file.
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            mFile = new File(savedInstanceState.getString("camera_file"));
            return;
        }
        // System.nanoTime gives each capture its own name, e.g. camera_123456789.jpg. The external
        // cache is used when available, otherwise the internal cache.
        mFile = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "camera_" + System.nanoTime() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFile != null) {
            outState.putString("camera_file", mFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with a missing or empty file is answered as cancelled, because File.length
        // is 0 in both cases. Callers therefore only receive a path to picture data.
        if (resultCode == RESULT_OK && mFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("image_path", mFile.getAbsolutePath());
            result.putExtra("take_type", getIntent().getIntExtra("take_type", 0));
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
