/*
 * Sends messages to Logcat at error level, skipped when the private isDebug flag is false.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

import android.util.Log;

public class Logger {
    private static boolean isDebug = true;

    /** * 在console 输出日志 */
    public static void outPut(String TAG,String msg) {    

        if (!isDebug)
        return;
        Log.e(TAG,msg);

    }
}
