// Stand-in for the union SDK's log helper.
package com.solvivik.union.sdk.project_util.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
