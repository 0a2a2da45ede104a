/*
 * Stand-in for the Tencent HuiYan face SDK (com.tencent.could.huiyansdk.api.CreateFaceIdToken):
 * an identity service the project has no licence for. Supplies the customer's face-id token.
 */
package com.tencent.could.huiyansdk.api;

public interface CreateFaceIdToken {
    String getCustomerFaceIdToken();
}
