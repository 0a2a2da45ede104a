/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.exception.OCRError): recognition here is
 * handed on to Debian's tesseract. The error codes are this stand-in's own.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The image file is missing or unreadable. */
    public static final int IMAGE_FILE_ERROR = 216201;
    /** The recogniser could not be run or failed. */
    public static final int RECOGNIZER_ERROR = 282000;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
