/*
 * Stand-in for the location reporting SDK (com.hdgq.locationlib.listener.OnResultListener), a
 * regulator's service. Result of auth, start, stop, pause and restart.
 */
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg);
}
