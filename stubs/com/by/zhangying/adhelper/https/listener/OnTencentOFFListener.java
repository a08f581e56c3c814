// Stand-in for the ad SDK's OnTencentOFFListener, which cannot be had here. It shows no ads; it is
// the callback of ADRequestManager.requestTencentOFF.
package com.by.zhangying.adhelper.https.listener;

public interface OnTencentOFFListener {
    void onTencentOffSuccess(int code);

    void onTencentOffFail(int code, String msg);
}
