/*
 * Sends HTTP requests with OkHttp, blocking the calling thread, and returns each response body as
 * a string. Most methods append a relative link to HttpUrl.hostUrl and add a Bearer token read
 * from preferences, an x-sign header from RSAUtilPro.getJson(link), both, or neither, depending on
 * the variant. Failures pass through judgeNetError, which posts a String event on EventBus; most
 * methods then return "", while some JSON methods rethrow. Per-call clients share the host-keyed
 * cookieStore, and form POSTs made for an Activity or Fragment are recorded in callsMap. The
 * remaining helpers turn EntryParameter lists into form bodies, multipart bodies, query strings
 * and an MD5 signature.
 */
package com.talrimex.lgtdriver.net;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talrimex.lgtdriver.R;
import com.talrimex.lgtdriver.bean.BaseBean;
import com.talrimex.lgtdriver.bean.EntryParameter;
import com.talrimex.lgtdriver.utils.LogUtils;
import com.talrimex.lgtdriver.utils.PreferenceUtils;
import com.talrimex.lgtdriver.utils.PublicApplication;
import com.talrimex.lgtdriver.utils.RSAUtilPro;
import com.talrimex.lgtdriver.utils.StrUtils;
import com.talrimex.lgtdriver.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HttpTool {
    private static final String TAG = "HttpTool";
    /**
     * Cookie store keyed by host name, written and read by the CookieJar built inside each request
     * method, so a cookie set on one method's response is sent by any later method's client to the
     * same host. Only get and put are overridden, and only to make them synchronized; other
     * HashMap operations are not. Each save replaces the host's whole list instead of merging, so
     * a response that sets one cookie drops the other cookies stored for that host.
     */
    private static final HashMap<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>() {
        @Override
        public synchronized List<Cookie> put(String key, List<Cookie> value) {
            return super.put(key, value);
        }

        @Override
        public synchronized List<Cookie> get(Object key) {
            return super.get(key);
        }
    };
    /**
     * Public and mutable; when true, it enables the TAG log lines and the parse-error log in
     * getresponse. The LogUtils.LogE calls tagged "ZZZ" or "zzz" run whatever its value, including
     * those that print full response bodies.
     */
    public static Boolean isDebug = true;
    /**
     * Content type for the JSON bodies built in postJson, postOCRJson, postJsonNoToken,
     * postJsonOther and postJsonGetCode.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Maps an Activity class to the Calls started for it by the form POST methods through putCall.
     * The ConcurrentHashMap keeps the map itself thread safe, while the LinkedList values depend
     * on putCall being synchronized.
     */
    private static Map<Class<?>, List<Call>> callsMap = new ConcurrentHashMap<>();
    /**
     * Declared as image/png but also attached to the ".jpg" part in uploadImg and to the file part
     * in getImageBody, so the server is sent this type whatever the file holds.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Shared client used by postJson, postOCRJson, postFormData, postByFormData, postJsonOther,
     * postJsonGetCode and uploadImg. It has no cookie jar, so those requests neither send nor
     * store cookies from cookieStore. It waits up to 120 seconds to connect and 120 seconds
     * between reads; the other methods build a new client per call with their own timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(120, TimeUnit.SECONDS).
            readTimeout(120, TimeUnit.SECONDS).build();

    private Context mContext;

    // A result code of "1" clears the stored preferences and reports a network error
    private static String getresponse(String link, String result) throws Exception {
        try {
            // The body must parse as a BaseBean with a non-null code. An empty or null result
            // makes Gson return null and the chained getCode throw, and malformed JSON throws as
            // well; both land in the catch below, so the caller gets "" instead of the original
            // text.
            String code = new Gson().fromJson(result, BaseBean.class).getCode();
            if (code.equals("1")) {
                PreferenceUtils.removeAll();
                EventBus.getDefault().post("neterror");
            }
            // Any code other than "1" returns the body unchanged. The clear-and-notify step runs
            // before this return, so the caller still receives the body after the preferences are
            // wiped.
            return result;
        } catch (Exception e) {
            if (isDebug) {
                LogUtils.LogE(TAG, "getresponseerror: " + e.getMessage());
            }
            return "";
        }
    }

    /**
     * Posts requestBody to an absolute URL and returns the raw body text, with no token, no x-sign
     * and no EventBus event on failure. Connect and write wait up to 10 seconds and read up to
     * 120. The status is not checked, so an error page comes back as if it were a result.
     * IOException and its subclasses give ""; any other exception propagates through the throws
     * clause.
     */
    public static String getLatestVersionByPgy(RequestBody requestBody, String link_url) throws Exception {
        try {
            // Per-call CookieJar backed by the static cookieStore; the same anonymous class recurs
            // in the methods below, so their clients differ in timeouts but share cookies per
            // host. When no cookies are stored it returns an empty list, not null.
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(120, TimeUnit.SECONDS).build();

            Request request = new Request.Builder()
                    .url(link_url)
                    .post(requestBody).build();
            StringBuilder message = new StringBuilder();
            // For a form body, the fields are decoded into a "name=value&..." string for the debug
            // log, and the trailing "&" is removed only when at least one field was appended. The
            // one-argument URLDecoder.decode uses the platform default charset.
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
                if (isDebug) {
                    LogUtils.LogE(TAG, "RequestParams:"+message.toString());
                }
            }
            // execute() blocks until the response headers arrive or a timeout fires. On Android, a
            // call from the main thread throws NetworkOnMainThreadException, which is a
            // RuntimeException rather than an IOException and so escapes the catches below.
            Response response = client.newCall(request).execute();
            // string() reads the whole body into memory and closes it, which also frees the
            // connection for reuse.
            return response.body().string();
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Login-style form POST: the relative link is appended to hostUrl, x-sign is computed from the
     * link, there is no Authorization header, and timeouts are 10/10/30 seconds. Unlike the form
     * methods below, it catches every Exception, so a failure in the signing helper or a runtime
     * error also ends in judgeNetError and "".
     */
    public static String okPostLogin(RequestBody requestBody, String link,Object object) throws Exception {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            // Plain concatenation with no separator added, so the slash between host and path must
            // come from hostUrl or from link.
            String link_url = HttpUrl.hostUrl+link;
            if (isDebug) {
                LogUtils.LogE(TAG, "okPost:url=" + link_url);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS).build();

            Request request = new Request.Builder()
                    .url(link_url)
                    .addHeader("x-sign",RSAUtilPro.getJson(link))
                    .post(requestBody).build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
            }
            Call call = client.newCall(request);
            // Registering before execute() puts the Call in callsMap while it runs, keyed by the
            // caller's Activity class. When object is neither an Activity nor a Fragment, getTag
            // returns null and nothing is recorded.
            putCall(getTag(object), call);
            Response response = call.execute();
            // Any HTTP status reaches this line; only transport failures reach the catch. A 401
            // reply body is therefore returned as text here instead of producing the "pwd_change"
            // event.
            String result =   response.body().string();
            LogUtils.LogE("ZZZ","request:+:"+link+"***result::"+result);
            return result;
        } catch (Exception e) {
            Log.e("zzz","err:::"+e.getMessage());
            // The exception message is what gets classified: a message without "Unable to resolve
            // host" or code=400/401 posts "server_error", and so does a null message.
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Classifies an error text by substring and posts exactly one String event on the default
     * EventBus; subscribers decide what each event means. It neither throws nor returns a value,
     * and callers still return or throw on their own afterwards.
     */
    private static void judgeNetError(String errResult){
        if(!TextUtils.isEmpty(errResult)){
            // This substring appears in the UnknownHostException messages produced on Android when
            // a DNS lookup fails, and it maps to "neterror".
            if(errResult.contains("Unable to resolve host")){
                EventBus.getDefault().post("neterror");
            }else if(errResult.contains("code=400") || errResult.contains("code=401")){
                LogUtils.LogE("AAA","changeeeeed22222");
                EventBus.getDefault().post("pwd_change");
            }else{
                EventBus.getDefault().post("server_error");
            }

        }else{
            // Reached for a null or empty text, for example an exception without a message.
            EventBus.getDefault().post("server_error");
        }

    }

    /**
     * Authenticated form POST with both the Bearer token and x-sign, 60-second connect, write and
     * read timeouts, and the Call recorded through putCall. Only IOException and its subclasses
     * are caught, so Resources.NotFoundException from the token lookup, or any other runtime
     * error, propagates to the caller.
     */
    public static String okPostForm(RequestBody requestBody, String link, Object object) throws Exception {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            String link_url = HttpUrl.hostUrl+link;
            LogUtils.LogE("ZZZ","posturl::"+link_url);
            if (isDebug) {
                LogUtils.LogE(TAG, "okPost:url=" + link_url);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(60, TimeUnit.SECONDS).
                    writeTimeout(60, TimeUnit.SECONDS).
                    readTimeout(60, TimeUnit.SECONDS).build();

            Request request = new Request.Builder().url(link_url).
                    addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .addHeader("x-sign",RSAUtilPro.getJson(link)).
                    post(requestBody).build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
            }
            Call call = client.newCall(request);
            putCall(getTag(object), call);
            Response response = call.execute();
           // The status is not checked, so non-2xx bodies are returned as results, just as in
           // okPostLogin.
           String result =  response.body().string();
            LogUtils.LogE("ZZZ","formpost return::::"+result);
            return result;
        } catch (SocketTimeoutException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Form POST to an absolute requestURL with an "APPCODE <code>" Authorization header and no
     * x-sign, using 60-second timeouts and recorded through putCall. IO failures go through
     * judgeNetError like the backend calls, so a failure of this external URL posts the same
     * events.
     */
    public static String okPostOCRForm(RequestBody requestBody, String requestURL,String APPCODE, Object object) throws Exception {
        try {
            LogUtils.LogE("ZZZ","posturl::"+requestURL);
            if (isDebug) {
                LogUtils.LogE(TAG, "okPost:url=" + requestURL);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(60, TimeUnit.SECONDS).
                    writeTimeout(60, TimeUnit.SECONDS).
                    readTimeout(60, TimeUnit.SECONDS).build();

            Request request = new Request.Builder().url(requestURL)
                    .addHeader("Authorization","APPCODE "+APPCODE).
                            post(requestBody).build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
            }
            Call call = client.newCall(request);
            putCall(getTag(object), call);
            Response response = call.execute();
            return response.body().string();
        } catch (SocketTimeoutException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Same flow as okPostForm, but without the Authorization header and with the shorter
     * 10/10/30-second timeouts that okPostLogin uses; only IOException and its subclasses are
     * caught.
     */
    public static String okPostFormNoToken(RequestBody requestBody, String link, Object object) throws Exception {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            String link_url = HttpUrl.hostUrl+link;
            LogUtils.LogE("ZZZ","posturl::"+link_url);
            if (isDebug) {
                LogUtils.LogE(TAG, "okPost:url=" + link_url);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS).build();

            Request request = new Request.Builder().url(link_url)
                    .addHeader("x-sign",RSAUtilPro.getJson(link)).
                            post(requestBody).build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
            }
            Call call = client.newCall(request);
            putCall(getTag(object), call);
            Response response = call.execute();
            return response.body().string();
        } catch (SocketTimeoutException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Form POST with token and x-sign.
     */
    public static String okPost(RequestBody requestBody, String link, Object object) throws Exception {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
               String link_url = HttpUrl.hostUrl+link;
            if (isDebug) {
                LogUtils.LogE(TAG, "okPost:url=" + link_url);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient.Builder builder  = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS);
            // retryOnConnectionFailure(false) stops OkHttp from resending the request on its own
            // after a connection failure or a stale pooled connection, so the POST is attempted
            // once and such failures reach the catches below as IOException.
            OkHttpClient client = builder.retryOnConnectionFailure(false).build();

            Request request = new Request.Builder()
                    .url(link_url)
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .addHeader("x-sign",RSAUtilPro.getJson(link)).
                            post(requestBody).build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
            }
            Call call = client.newCall(request);
            putCall(getTag(object), call);
            Response response = call.execute();
            String result =   response.body().string();
            // Logged whatever the value of isDebug, with the full response body.
            LogUtils.LogE("ZZZ",link_url+":::returnresult::"+result);
            return result;
        }  catch (SocketTimeoutException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            judgeNetError(e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * JSON POST with both headers through the shared 120-second client. Unlike the form methods,
     * it checks the status and treats a non-2xx reply as an error.
     */
    public static String postJson(String link, String requestjson) throws IOException {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            String link_url = HttpUrl.hostUrl+link;
            LogUtils.LogE("ZZZ","requestURL::"+link_url+"****requestjson::"+requestjson);
            RequestBody body = RequestBody.create(JSON, requestjson);
            Request request = new Request.Builder()
                    .url(link_url)
                    .post(body)
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .addHeader("x-sign",RSAUtilPro.getJson(link))
                    .build();
            Response response = client.newCall(request).execute();
             // judgeNetError receives the response text, so 400 and 401 post "pwd_change" and
             // other codes post "server_error". The IOException thrown next is caught by the
             // handler below, so judgeNetError runs a second time on "Unexpected code
             // Response{...}" and posts the same event again. The caller then receives "", not the
             // exception, despite the throws clause.
             if (!response.isSuccessful()){
                 LogUtils.LogE("ZZZ","Unexpected code::"+response);
                 judgeNetError(response.toString());
                 response.close();
                 throw new IOException("Unexpected code " + response.toString());
            }
             String result =   response.body().string();
            LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
             return result;
        }catch (Resources.NotFoundException e){
            judgeNetError(e.getMessage());
            return "";
        }catch (IOException e){
            judgeNetError(e.getMessage());
            return "";
        }

    }

    /**
     * JSON POST to a fixed address passed through HttpUrl.local, with an APPCODE Authorization
     * header and no token or x-sign. It uses the shared client and the same status and error
     * handling as postJson, so a failed status also ends as "" after two judgeNetError calls.
     */
    public static String postOCRJson(String requestjson) throws IOException {
        try {
            String link_url = HttpUrl.local("https://api07.aliyun.venuscn.com/ocr/driving-license");
            LogUtils.LogE("ZZZ","requestURL::"+link_url+"****requestjson::"+requestjson);
            RequestBody body = RequestBody.create(JSON, requestjson);
            Request request = new Request.Builder()
                    .url(link_url)
                    .post(body)
                    .addHeader("Authorization","APPCODE "+"YOUR_APPCODE")
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()){
                LogUtils.LogE("ZZZ","Unexpected code::"+response);
                judgeNetError(response.toString());
                response.close();
                throw new IOException("Unexpected code " + response.toString());
            }
            String result =   response.body().string();
            LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
            return result;
        }catch (Resources.NotFoundException e){
            judgeNetError(e.getMessage());
            return "";
        }catch (IOException e){
            judgeNetError(e.getMessage());
            return "";
        }

    }

    /**
     * Form POST whose only field is "id", holding the requestjson argument as its value whatever
     * that contains. It sends the Bearer header but no x-sign. Status handling matches postJson: a
     * non-2xx reply posts an event, and the IOException thrown is caught below, so the caller gets
     * "".
     */
    public static String postFormData(String link,String requestjson) throws IOException {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            String link_url = HttpUrl.hostUrl+link;
            FormBody formbody = new FormBody.Builder()
                    .add("id", requestjson)
                    .build();
            Request request = new Request.Builder()
                    .url(link_url)
                    .post(formbody)
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()){
                LogUtils.LogE("ZZZ","Unexpected code::"+response);
                judgeNetError(response.toString());
                response.close();
                throw new IOException("Unexpected code " + response.toString());
            }
            String result =  response.body().string();
            LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
            return result;
        }catch (Resources.NotFoundException e){
            judgeNetError(e.getMessage());
            return "";
        }catch (IOException e){
            judgeNetError(e.getMessage());
            return "";
        }
    }

    /**
     * Like postFormData, but the single field's name comes from the caller and the x-sign header
     * is added.
     */
    public static String postByFormData(String link,String key,String value) throws IOException {
        try {
            HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
            String link_url = HttpUrl.hostUrl+link;
            FormBody formbody = new FormBody.Builder()
                    .add(key, value)
                    .build();
            Request request = new Request.Builder()
                    .url(link_url)
                    .post(formbody)
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .addHeader("x-sign",RSAUtilPro.getJson(link))
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()){
                LogUtils.LogE("ZZZ","Unexpected code::"+response);
                judgeNetError(response.toString());
                response.close();
                throw new IOException("Unexpected code " + response.toString());
            }
            String result =  response.body().string();
            LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
            return result;
        }catch (Resources.NotFoundException e){
            judgeNetError(e.getMessage());
            return "";
        }catch (IOException e){
            judgeNetError(e.getMessage());
            return "";
        }
    }

    /**
     * JSON POST with x-sign but no token, on a new client with 60-second connect and read timeouts
     * and no cookie jar. There is no try block here, so the IOException from a failed status,
     * transport errors and exceptions from the signing helper all reach the caller.
     */
    public static String postJsonNoToken(String link, String requestjson) throws IOException {

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).
                readTimeout(60, TimeUnit.SECONDS).build();
        HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
        String link_url = HttpUrl.hostUrl+link;
        LogUtils.LogE("ZZZ","requestURL::"+link_url+"****requestjson::"+requestjson);
        RequestBody body = RequestBody.create(JSON, requestjson);
        Request request = new Request.Builder()
                .url(link_url)
                .post(body)
                .addHeader("x-sign",RSAUtilPro.getJson(link))
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()){
            LogUtils.LogE("ZZZ","Unexpected code::"+response);
            // A failed status is shown to the user as a toast of the raw response text before it
            // is classified and thrown, so the caller gets both the toast and the exception.
            ToastUtil.showToast(response.toString());
            judgeNetError(response.toString());
            response.close();
            throw new IOException("Unexpected code " + response.toString());
        }
        String result =   response.body().string();
        LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
        return result;
    }

    /**
     * JSON POST with the Bearer token but no x-sign, on the shared client. Like postJsonNoToken,
     * it shows a toast, posts an event and throws on a failed status, and lets transport errors
     * and resource lookup failures propagate.
     */
    public static String postJsonOther(String link,String requestjson) throws IOException {
        LogUtils.LogE("ZZZ","requestjson::"+link+" ***** "+requestjson);
        HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
        String link_url = HttpUrl.hostUrl+link;

        RequestBody body = RequestBody.create(JSON, requestjson);
        Request request = new Request.Builder()
                .url(link_url)
                .post(body)
                .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful())  {
            ToastUtil.showToast(response.toString());
            judgeNetError(response.toString());
            response.close();
            throw new IOException("Unexpected code " + response.toString());
        }
        String result =  response.body().string();
        LogUtils.LogE("ZZZ",link_url+":::return result::"+result);
        return result;
    }

    /**
     * No token and no x-sign; the body is returned directly.
     */
    public static String postJsonGetCode(String link, String requestjson) throws IOException {

        HttpUrl urlData = com.talrimex.lgtdriver.utils.PublicApplication.urlData;
        String link_url = HttpUrl.hostUrl+link;
        LogUtils.LogE("ZZZ","requestjson::"+link_url+" ***** "+requestjson);
        RequestBody body = RequestBody.create(JSON, requestjson);
        Request request = new Request.Builder()
                .url(link_url)
                .post(body)
                .build();
        // The shared client has no cookie jar, so no cookies from cookieStore are attached here.
        Response response = client.newCall(request).execute();
        // A failed status posts an event and throws to the caller without a toast; the message
        // embeds the Response's toString.
        if (!response.isSuccessful())  {
            judgeNetError(response.toString());
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * Gives the key used for callsMap: an Activity maps to its own class and an
     * android.app.Fragment to its host Activity's class, so calls from a screen and from its
     * fragments share one list. Any other object, including null, yields null.
     */
    private static Class<?> getTag(Object object){
        Class<?> activity = null;
        if(object instanceof Activity){
            activity = ((Activity) object).getClass();
        }
        if(object instanceof Fragment){
            // The Fragment must be attached to an Activity when the request starts, because the
            // host Activity's class is read here.
            activity = ((Fragment) object).getActivity().getClass();
        }
        return activity;
    }
    /**
     * Synchronized on the class so that creating a list and appending to the unsynchronized
     * LinkedList cannot interleave across threads. A null tag is ignored.
     */
    private static synchronized void putCall(Class<?> tag,Call call){
        if(tag == null){
            return;
        }
        // The first call for a class creates a one-element list and stores it; later calls append.
        // Three posts from one Activity therefore give a list of three Calls in start order.
        List<Call> calls = callsMap.get(tag);
        if(calls == null){
            calls = new LinkedList<>();
            calls.add(call);
            callsMap.put(tag,calls);
        }else{
            calls.add(call);
        }
    }

    /**
     * Multipart upload of one file to an absolute URL with the Bearer token, through the shared
     * 120-second client. The part is named "file", and its file name is the current millisecond
     * count followed by ".jpg". The status is not checked, and any exception inside the try,
     * including a missing token resource, returns "".
     */
    public static String uploadImg(String link_url,File file){
        // This runs before the try, so a null file throws to the caller instead of producing "".
        LogUtils.LogE("zzz","request_uploadimg_url:::"+link_url+"*****"+file.length());
        try {
            MultipartBody.Builder mbody =new MultipartBody.Builder().setType(MultipartBody.FORM);
            mbody.addFormDataPart("file",System.currentTimeMillis()+".jpg",RequestBody.create(MEDIA_TYPE_PNG, file));
            RequestBody body =mbody.build();
            Request request = new Request.Builder()
                    .url(link_url)
                    .post(body)
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .build();
            Response response = client.newCall(request).execute();
            String result =   response.body().string();
            LogUtils.LogE("ZZZ","uploadIMgreturn:::"+result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.LogE("ZZZ","uploadIMgerroraa:::"+e.getMessage());
            return "";
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.LogE("ZZZ","uploadIMgerrorbb:::"+e.getMessage());
            return "";
        }
    }

    /**
     * Builds the request signature. It sorts the list in place by lower-cased name, joins every
     * name=value pair with no separator, appends the value of the "token" parameter, lower-cases
     * the whole string and returns StrUtils.md5 of it. The caller's list stays reordered
     * afterwards. Example: [b=2, A=1, token=x] sorts to [A=1, b=2, token=x] and gives
     * "A=1b=2token=x" plus "x", which is hashed as "a=1b=2token=xx".
     */
    public static String getSign(List<EntryParameter> list) {
        // Bubble sort: each outer pass moves the largest remaining name to the end. A swap happens
        // only when judgeSize says the left name must move, so names that are equal after
        // lower-casing, or that are prefixes of one another, keep their arrival order.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                String left = list.get(j).getName().toLowerCase();
                String right = list.get(j+1).getName().toLowerCase();
                boolean b = judgeSize(left, right);
                if (b) {
                    EntryParameter entryParameter = list.get(j);
                    list.set(j,list.get(j+1));
                    list.set(j+1,entryParameter);
                }
            }
        }
        // name stays empty when no parameter is named exactly "token", a case-sensitive test
        // unlike the sort, and the hash input is then just the pairs. If several parameters are
        // named "token", the last one in sorted order wins.
        String name = "";
        String parametersAll = "";
        for (int i = 0; i < list.size(); i++) {
                parametersAll += list.get(i).getName() + "=" + list.get(i).getValue();
                if (list.get(i).getName().equals("token")) {
                    name = list.get(i).getValue();
                }
        }
        return StrUtils.md5((parametersAll + name).toLowerCase());

    }

    /**
     * True only when left must move after right, and the first differing character decides. When
     * one name is a prefix of the other it returns false in both directions, so "ab" and "abc" stay
     * in whatever order they arrived. Example: ("b","a") is true, while ("abc","ab") and ("ab","abc")
     * are both false.
     */
    private static boolean judgeSize(String left, String right) {
        // Comparison runs only as far as the shorter name; the prefix case falls through to the
        // final return.
        int length = 0;
        if (left.length() <= right.length()) {
            length = left.length();
        }else{
            length = right.length();
        }
        for (int j = 0; j < length; j++) {
            // Characters compare by UTF-16 code unit. For lower-cased ASCII names this gives plain
            // alphabetical order, with digits sorting before letters and "_" sorting before
            // lowercase letters.
            char c = left.toCharArray()[j];
            char b = right.toCharArray()[j];
            if (c > b){
                return true;
            }else if (c < b){
                return false;
            }
        }
        return false;
    }

    /**
     * Form body built from the list in its current order, logging each pair. It adds no "sign"
     * field and does not call getSign.
     */
    public static RequestBody getSignBody(List<EntryParameter> list) {
        FormBody.Builder builder = new FormBody.Builder();
        for(int i = 0; i < list.size(); i++) {
            builder.add(list.get(i).getName(),list.get(i).getValue());
            LogUtils.LogE("ZZZ","form_posturl::key::"+list.get(i).getName()+"***value::"+list.get(i).getValue());
        }
        return builder.build();
    }


    /**
     * Multipart body: one text part per entry in the list's original order, then "sign" from
     * getSign, then the file part. getSign reorders the list only after the text parts were added,
     * so the parts keep the caller's order while the list the caller holds comes back sorted.
     */
    public static RequestBody getImageBody(List<EntryParameter> list, File file) {
        MultipartBody.Builder mbody =new MultipartBody.Builder().setType(MultipartBody.FORM);
        for(int i = 0; i < list.size(); i++) {
            mbody.addFormDataPart(list.get(i).getName(),list.get(i).getValue());
        }
        mbody.addFormDataPart("sign",getSign(list));
        // The file part uses the file's own name and the image/png type.
        mbody.addFormDataPart("file",file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        return mbody.build();
    }

    public static RequestBody onlyFile(File file) {
        return RequestBody.create(MediaType.parse("File/*"), file);
    }

    /**
     * Same as getSignBody without the logging; FormBody.Builder percent-encodes names and values.
     */
    public static RequestBody getBody(List<EntryParameter> list) {
        FormBody.Builder builder = new FormBody.Builder();
        for(int i = 0; i < list.size(); i++) {
            builder.add(list.get(i).getName(),list.get(i).getValue());
        }
        return builder.build();
    }

    /**
     * Builds a query string in list order, with "?" before the first pair and "&" before each
     * later one: [a=1, b=2] gives "?a=1&b=2", and an empty list gives "". Names and values are not
     * URL-encoded, so a value containing "&", "=" or a space has to be encoded beforehand. httpGet
     * appends its parameter argument to the path unchanged, which matches this format.
     */
    public static String getGetBody(List<EntryParameter> list) {
        String parameter = "";
        for(int i = 0; i < list.size(); i++) {
            if (i == 0){
                parameter += "?" + list.get(i).getName() +"="+ list.get(i).getValue();
            }else{
                parameter += "&" + list.get(i).getName() +"="+ list.get(i).getValue();
            }
        }
        return parameter;
    }

    /**
     * GET to api_base_url + link with no Authorization or x-sign and 10/10/30-second timeouts;
     * cookies for the host come from cookieStore. The status is not checked, and IO failures
     * return "" without posting any EventBus event, unlike httpGet.
     */
    public static String okFIRGet(String link,String api_base_url)throws Exception{
        try{
            String linkurl = api_base_url+link;
            // Logged whatever the value of isDebug.
            LogUtils.LogE("AAA", "okGet: url:"+linkurl);
            if (isDebug) {
                LogUtils.LogE(TAG, "okGet: url:"+linkurl);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS).build();

            Request request = new Request.Builder()
                    .url(linkurl)
                    .get()
                    .build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
                if (isDebug) {
                    LogUtils.LogE(TAG, "RequestParams:"+message.toString());
                }
            }

            Response response = client.newCall(request).execute();
            return response.body().string();

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return "";
        } catch (InterruptedIOException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Authenticated GET to hostUrl + link + parameter. x-sign is computed from link alone, so the
     * query string is not part of the signature. IO failures are classified by judgeNetError and
     * return ""; a missing token resource is not an IOException and propagates.
     */
    public static String httpGet(String link, String parameter){
        try {
            String url = HttpUrl.hostUrl+link+parameter;
            if (isDebug) {
                LogUtils.LogE(TAG, "okGet: url:"+url);
            }
            CookieJar cookieJar = new CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<Cookie> cookies) {
                    cookieStore.put(url.host(), cookies);
                }

                @Override
                public List<Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<Cookie> cookies = cookieStore.get(url.host());
                    return cookies != null ? cookies : new ArrayList<>();
                }
            };

            OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(10, TimeUnit.SECONDS).
                    writeTimeout(10, TimeUnit.SECONDS).
                    readTimeout(30, TimeUnit.SECONDS).build();

            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("Authorization","Bearer "+PreferenceUtils.getString(PublicApplication.getContext().getResources().getString(R.string.token_key_name),""))
                    .addHeader("x-sign",RSAUtilPro.getJson(link))
                    .build();
            StringBuilder message = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody params = (FormBody) request.body();
                for (int i = 0; i < params.size(); i++) {
                    message.append(URLDecoder.decode(params.encodedName(i)) + "=" + URLDecoder.decode(params.encodedValue(i)) + "&");
                }
                if (message.length() > 0) {
                    message.delete(message.length() - 1, message.length());
                }
                if (isDebug) {
                    LogUtils.LogE(TAG, "RequestParams:"+message.toString());
                }
            }

            Response response = client.newCall(request).execute();
           String result =  response.body().string();
           LogUtils.LogE("zzz","okGet: url:"+result);
            return result;

        } catch (SocketTimeoutException e) {
            judgeNetError(e.getMessage());
            return "";
        } catch (InterruptedIOException e) {
            judgeNetError(e.getMessage());
            return "";
        } catch (IOException e) {
            judgeNetError(e.getMessage());
            return "";
        }
    }



//    调用post方法，以form表单形式传参
    public static String doPostWithForm(Map<String, String> formareas, String url) throws IOException {

    // POSTs the map as a form to an absolute URL with a new client using 30-second connect, read
    // and write timeouts, no headers and no cookie jar. Fields follow the map's iteration order,
    // which for a HashMap is not insertion order.
    OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30,TimeUnit.SECONDS).writeTimeout(30,TimeUnit.SECONDS).build();
        //组装post参数
        FormBody.Builder builder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> entries = formareas.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            String key = entry.getKey();
            String value = entry.getValue();
            LogUtils.LogE("zzz","key:::"+key+"****value"+value);
            builder.add(key,value);
        }

        FormBody body =builder.build();
        //请求体：请求的地址、post的请求体
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = client.newCall(request);
        // Try-with-resources closes the Response once the body has been read. The status is not
        // checked, so non-2xx bodies are returned as results.
        try (Response response = call.execute()){
            //响应
          String result =  response.body().string();
            LogUtils.LogE("zzz","response::"+result);
            return result;
        } catch (IOException e) {
            LogUtils.LogE("zzz","response failllll::"+e.getMessage());
           // The failure is wrapped in a new IOException with the original as its cause and
           // rethrown, and no EventBus event is posted.
           throw new IOException(e);
        }
    }



}
