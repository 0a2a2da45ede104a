/*
 * Opens the full-screen image viewer for one picture or for a list of pictures. Each path is
 * joined to the display host (urlData.hostDisplayImgUrl) before it goes to ImagePreview, and an
 * empty input shows a toast instead.
 */
package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.text.TextUtils;

import cc.shinichi.library.ImagePreview;

import java.util.ArrayList;
import java.util.List;

public class MyImageUtils {
    public static void showBigImage(Context context, String previewurl){
        LogUtils.LogE("ZZZ","previewurl::" + previewurl);
        // A literal "null" string counts as no picture, as it does in GlideUtils.loadUrl.
        if(TextUtils.isEmpty(previewurl) || previewurl.equals("null")){
            ToastUtil.showToast("当前无图片！");
            return;
        }
        ImagePreview.getInstance()
                .setContext(context)
                .setEnableDragClose(true) //是否支持向下滑动关闭界面
                .setEnableUpDragClose(true) //是否支持向上滑动关闭
                .setImage(PublicApplication.urlData.hostDisplayImgUrl + previewurl)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .start();
    }

    public static void showBigImageList(final Context context, List<String> previewUlrList, int index){
        if (previewUlrList == null || previewUlrList.size() ==0){
            ToastUtil.showToast("当前无图片！");
            return;
        }

        List<String> ImageUrlList = new ArrayList<>();

        for (int i = 0; i <previewUlrList.size(); i++){
            String previewurl = previewUlrList.get(i);
            ImageUrlList.add(PublicApplication.urlData.hostDisplayImgUrl + previewurl);
        }

        // index picks the entry of the list that the viewer opens on.
        ImagePreview
                .getInstance()
                .setContext(context)
                .setEnableDragClose(true) //是否支持向下滑动关闭界面
                .setEnableUpDragClose(true) //是否支持向上滑动关闭
                .setImageList(ImageUrlList)
                .setIndex(index)
                .start();
    }
}
