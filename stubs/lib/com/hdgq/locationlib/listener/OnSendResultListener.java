/*
 * Stand-in for the location reporting SDK (com.hdgq.locationlib.listener.OnSendResultListener),
 * a regulator's service. Result of send.
 */
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list);
}
