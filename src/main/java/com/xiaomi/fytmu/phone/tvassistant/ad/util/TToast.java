/*
 * Shows messages through one static Toast built from the application context and reused, so a new
 * message replaces the text on screen instead of queuing another toast.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast，避免重复点击按钮造成Toast 显示时间过长.
 */
public class TToast {
    private static Toast sToast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int length) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(length);
            // String.valueOf turns a null msg into the text "null".
            toast.setText(String.valueOf(msg));
            toast.show();
        } else {
            Log.i(TToast.class.getSimpleName(), "toast msg: " + msg);
        }
    }

    private static Toast getToast(Context context) {
        // A null context falls back to the cached Toast, which may be null; show then only logs
        // the message.
        if (context == null) {
            return sToast;
        }

        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        return sToast;
    }

    /**
     * Toast 置空
     */
    public static void reset() {
        // The next show with a non-null context builds a fresh Toast.
        sToast = null;
    }

}
