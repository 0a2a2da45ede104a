/*
 * Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.OcrResponseResult): a licence
 * recognition's answer as JSON, {"words_result": {"<field>": {"words": "..."}, ...}}.
 */
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {

    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
