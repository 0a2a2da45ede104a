/* Stand-in platform server (see PlatformServer): the platform's file upload and image host. */
package com.talrimex.lgtdriver.stubserver;

import com.google.gson.JsonObject;

import static com.talrimex.lgtdriver.stubserver.PlatformServer.Access.OPEN;

/**
 * Uploads (HttpUrl.hostUpLoadImgUrl and upLoadImage, sent by HttpTool.uploadImg as multipart with
 * part "file", a bearer token that may be empty, and no x-sign) and the display of stored files
 * (HttpUrl.hostDisplayImgUrl + filePath).
 */
final class FileRoutes {

    /** HttpUrl.hostUpLoadImgUrl below the API prefix: answers UpLoadIMGBean (data.filePath). */
    static final String UPLOAD = "lgt-app-oss/oss/upload/file/sampleTwo";
    /** HttpUrl.upLoadImage: answers UpLoadInsurePicBean (data is the path itself). */
    static final String UPLOAD_PLAIN = "lgt-app-oss/oss/upload/file/sample";

    private FileRoutes() {
    }

    static void register(PlatformServer s) {
        // Uploads come before registration too (CreatUserActivity), so no login is needed.
        s.apiUnsigned(UPLOAD, OPEN, r -> {
            String path = keep(r);
            if (path == null) {
                return uploadRefused(r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("filePath", path);
            return Reply.success("上传成功", data);
        });
        s.apiUnsigned(UPLOAD_PLAIN, OPEN, r -> {
            String path = keep(r);
            if (path == null) {
                return uploadRefused(r);
            }
            return Reply.success("上传成功", new com.google.gson.JsonPrimitive(path));
        });
    }

    /** Stores the "file" part; null when there is none or it is empty. */
    private static String keep(Request r) {
        Multipart.Part p = r.file("file");
        if (p == null || p.data.length == 0) {
            return null;
        }
        return r.store().storeFile(p.filename, p.contentType, p.data);
    }

    private static Reply uploadRefused(Request r) {
        String msg = r.file("file") == null ? "没有收到文件（表单字段 file）" : "文件为空";
        JsonObject o = Reply.envelope("error", msg, null);
        o.addProperty("message", msg);
        return Reply.json(o);
    }

    /** The stored file at relPath as an image reply, or null. */
    static Reply display(Store store, String relPath) {
        Store.StoredFile f = store.file(relPath);
        if (f == null) {
            return null;
        }
        return Reply.bytes(sniff(f), f.data);
    }

    /** The type from the bytes (the app labels every upload image/png, even its .jpg files). */
    private static String sniff(Store.StoredFile f) {
        byte[] d = f.data;
        if (d.length > 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "image/gif";
        }
        if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F' && d[8] == 'W') {
            return "image/webp";
        }
        if (d.length > 4 && d[0] == '%' && d[1] == 'P' && d[2] == 'D' && d[3] == 'F') {
            return "application/pdf";
        }
        return f.contentType != null ? f.contentType : "application/octet-stream";
    }
}
