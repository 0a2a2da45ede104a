/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR): recognition is handed on to Debian's
 * tesseract (packages tesseract-ocr and tesseract-ocr-chi-sim), run as a process on the image
 * file with "-l chi_sim+eng" on a background thread; CardTextParser picks the fields from the
 * recognised label/value lines. Callbacks run on the main thread; when tesseract cannot be run
 * or fails, onError(OCRError). The command can be changed with the system property
 * "lgt.tesseract" (default "tesseract").
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class OCR {

    private static final long TIMEOUT_SECONDS = 120;
    private static OCR instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        final boolean front = !IDCardParams.ID_CARD_SIDE_BACK.equals(params.getIdCardSide());
        run(params.getImageFile(), listener, text -> {
            if (front) {
                Map<String, String> f = CardTextParser.idCardFront(text);
                return new IDCardResult(IDCardParams.ID_CARD_SIDE_FRONT, new Word(f.get("name")),
                        new Word(f.get("idNumber")), new Word(f.get("address")), null, null, text);
            }
            Map<String, String> f = CardTextParser.idCardBack(text);
            return new IDCardResult(IDCardParams.ID_CARD_SIDE_BACK, null, null, null,
                    new Word(f.get("signDate")), new Word(f.get("expiryDate")), text);
        });
    }

    /** JSON: words_result.{name, licenseNo, carType, valueDate, endDate}.words */
    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        run(params.getImageFile(), listener,
                text -> new OcrResponseResult(toJson(CardTextParser.drivingLicense(text))));
    }

    /** JSON: words_result.{vehicleNo, carType, clsbdh, registerDate, passDate}.words */
    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        run(params.getImageFile(), listener,
                text -> new OcrResponseResult(toJson(CardTextParser.vehicleLicense(text))));
    }

    private static String toJson(Map<String, String> fields) {
        JsonObject words = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            JsonObject w = new JsonObject();
            w.addProperty("words", e.getValue());
            words.add(e.getKey(), w);
        }
        JsonObject root = new JsonObject();
        root.addProperty("log_id", System.currentTimeMillis());
        root.addProperty("words_result_num", fields.size());
        root.add("words_result", words);
        return root.toString();
    }

    private interface Picker<T> {
        T pick(String text);
    }

    private <T> void run(File image, OnResultListener<T> listener, Picker<T> picker) {
        Thread worker = new Thread(() -> {
            try {
                T result = picker.pick(recognise(image));
                main.post(() -> listener.onResult(result));
            } catch (OCRError e) {
                main.post(() -> listener.onError(e));
            } catch (RuntimeException e) {
                OCRError error = new OCRError(OCRError.RECOGNIZER_ERROR, String.valueOf(e), e);
                main.post(() -> listener.onError(error));
            }
        }, "ocr-tesseract");
        worker.setDaemon(true);
        worker.start();
    }

    /** The text tesseract reads from the image. */
    static String recognise(File image) throws OCRError {
        if (image == null || !image.isFile() || !image.canRead()) {
            throw new OCRError(OCRError.IMAGE_FILE_ERROR, "image file not readable: " + image);
        }
        String command = System.getProperty("lgt.tesseract", "tesseract");
        ProcessBuilder pb = new ProcessBuilder(command, image.getAbsolutePath(), "stdout",
                "-l", "chi_sim+eng");
        pb.environment().put("OMP_THREAD_LIMIT", "1");
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        try {
            Process p = pb.start();
            byte[] out = readAll(p.getInputStream());
            if (!p.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new OCRError(OCRError.RECOGNIZER_ERROR, "tesseract timed out");
            }
            if (p.exitValue() != 0) {
                throw new OCRError(OCRError.RECOGNIZER_ERROR, "tesseract exited with " + p.exitValue());
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new OCRError(OCRError.RECOGNIZER_ERROR, "cannot run tesseract: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new OCRError(OCRError.RECOGNIZER_ERROR, "interrupted", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
