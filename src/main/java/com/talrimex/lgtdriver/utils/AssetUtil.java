/*
 * Loads the bundled city.json asset, parses it with Gson into an AreaBean and returns its data
 * list. Any exception while reading or parsing is printed and yields null. Both streams are closed
 * in the finally block whether or not parsing succeeded.
 */
package com.talrimex.lgtdriver.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.bean.AreaBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class AssetUtil {

    public static List<AreaBean.Data> getProvinceList(Context activity) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = activity.getAssets().open("city.json");
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies the asset in 4096-byte chunks until read returns -1, so a file of any length
            // is gathered whole before it is decoded.
            while ((len =  is.read(buffer)) != -1){
                bos.write(buffer,0,len);
            }
            String jsonString = new String(bos.toByteArray());
            Gson gson = new Gson();
            return gson.fromJson(jsonString,AreaBean.class).getData();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                Log.e("zzz","getStates", e);
            }
        }
        return null;
    }
}
