// Stand-in for the GDT action SDK's ActionUtils: logs the login action.
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {
    public static void onLogin(String method, boolean isSuccess) {
        Log.i(GDTAction.TAG, "LOGIN method=" + method + " is_success=" + isSuccess);
    }
}
