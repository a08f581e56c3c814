/*
 * Reports success with a code, or failure with a code and message.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.listener;

public interface OnOFFListener {
    void onOffSuccess(int code);
    void onOffFail(int code, String msg);
}
