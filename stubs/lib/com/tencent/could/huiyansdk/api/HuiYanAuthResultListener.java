/*
 * Stand-in for the Tencent HuiYan face SDK
 * (com.tencent.could.huiyansdk.api.HuiYanAuthResultListener): an identity service the project
 * has no licence for. The result of a face check.
 */
package com.tencent.could.huiyansdk.api;

public interface HuiYanAuthResultListener {
    void onSuccess(String orderId);

    void onFail(int errorCode, String errorMsg, String orderId);
}
