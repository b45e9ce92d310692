// Stand-in for the pool SDK's log helper.
package com.sybevio.app.sdk.framework;

import android.util.Log;

/**
 * Logs info and errors under one tag only after setIsShowLog(true).
 */
public class PoolSdkLog {
    private static final String TAG = "PoolSdk";
    private static boolean isShowLog;

    public static void setIsShowLog(boolean showLog) {
        isShowLog = showLog;
    }

    public static void logInfo(String msg) {
        if (isShowLog) {
            Log.i(TAG, msg);
        }
    }

    public static void logError(String msg) {
        if (isShowLog) {
            Log.e(TAG, msg);
        }
    }
}
