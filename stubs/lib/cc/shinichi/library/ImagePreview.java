/*
 * Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview), which no registry serves.
 * Only the members the app calls: a singleton builder whose start() opens
 * cc.shinichi.library.view.ImagePreviewActivity with the image list and the index.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreview {

    /** How the original image is loaded; this stand-in always loads the URL given. */
    public enum LoadStrategy {
        Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    /** One image; resets the index to 0 (so does setImageList). */
    public ImagePreview setImage(String image) {
        this.images = new ArrayList<>(Collections.singletonList(image));
        this.index = 0;
        return this;
    }

    public ImagePreview setImageList(List<String> images) {
        this.images = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        this.index = 0;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public void start() {
        if (context == null) {
            throw new IllegalStateException("ImagePreview: setContext must be called before start");
        }
        if (images.isEmpty()) {
            throw new IllegalStateException("ImagePreview: no image set");
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(images));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // do not keep the caller's Context beyond this call
        context = null;
    }
}
