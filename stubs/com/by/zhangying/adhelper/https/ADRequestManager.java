// Stand-in for the ad SDK's ADRequestManager, which cannot be had here. It shows no ads and asks no
// server for the ad switches: there is none, so each request answers its listener's failure
// callback at once.
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;
import com.xiaomi.fytmu.phone.tvassistant.ad.listener.OnOFFListener;

public class ADRequestManager {
    public static final int NO_SERVER = -1;
    private static final String NO_SERVER_MSG = "no ad server in this build";
    private static final ADRequestManager instance = new ADRequestManager();

    public static ADRequestManager getInstance() {
        return instance;
    }

    public void requestOFF(OnOFFListener listener, String appId) {
        listener.onOffFail(NO_SERVER, NO_SERVER_MSG);
    }

    public void requestTencentOFF(OnTencentOFFListener listener, String appId) {
        listener.onTencentOffFail(NO_SERVER, NO_SERVER_MSG);
    }
}
