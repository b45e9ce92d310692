// Stand-in for the GDT action SDK (ad tracking): logs each action with its data.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class GDTAction {
    static final String TAG = "GDTAction";

    public static void init(Context context, String setId, String secretKey, String channel) {
        Log.i(TAG, "init setId=" + setId + " secretKey=" + secretKey + " channel=" + channel);
    }

    public static void logAction(String action, JSONObject data) {
        Log.i(TAG, action + " " + data);
    }
}
