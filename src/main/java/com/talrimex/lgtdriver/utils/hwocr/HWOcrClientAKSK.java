package com.talrimex.lgtdriver.utils.hwocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.talrimex.lgtdriver.net.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Client of the cloud OCR web API, signed with an access key / secret key pair.
 *
 * requestOcrAkskService(path, bitmap, options, callback) POSTs {"image": <Base64 JPEG>, ...options}
 * as JSON to https://ocr.<region>.myhuaweicloud.com<path> (through HttpUrl.local, so the address
 * setting can point it at the server on this machine) and enqueues the call: the callback runs on
 * OkHttp's thread with the service's JSON reply.
 *
 * Signature: X-Sdk-Date is the UTC time (yyyyMMdd'T'HHmmss'Z'); the signed text is
 * "POST\n<path>\n<X-Sdk-Date>"; Authorization is
 * "SDK-HMAC-SHA256 Access=<ak>, SignedHeaders=x-sdk-date, Signature=<hex HMAC-SHA256(sk, text)>".
 */
public class HWOcrClientAKSK {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String ak;
    private final String sk;
    private final String endpoint;
    private final OkHttpClient client;

    public HWOcrClientAKSK(Context context, String ak, String sk, String region) {
        this.ak = ak == null ? "" : ak;
        this.sk = sk == null ? "" : sk;
        this.endpoint = HttpUrl.local("https://ocr." + region + ".myhuaweicloud.com");
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * @throws IllegalArgumentException when there is no picture to send
     */
    public void requestOcrAkskService(String path, Bitmap bitmap, JSONObject options, Callback callback) {
        if (bitmap == null) {
            throw new IllegalArgumentException("no picture to recognise");
        }
        String uri = path.startsWith("/") ? path : "/" + path;

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        JSONObject body = new JSONObject();
        if (options != null) {
            body.putAll(options);
        }
        body.put("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        String signature = hmacSha256Hex(sk, "POST\n" + uri + "\n" + date);

        Request request = new Request.Builder()
                .url(endpoint + uri)
                .addHeader("X-Sdk-Date", date)
                .addHeader("Authorization", "SDK-HMAC-SHA256 Access=" + ak
                        + ", SignedHeaders=x-sdk-date, Signature=" + signature)
                .post(RequestBody.create(JSON, body.toJSONString()))
                .build();
        client.newCall(request).enqueue(callback);
    }

    private static String hmacSha256Hex(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.isEmpty() ? new byte[1] : key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }
}
