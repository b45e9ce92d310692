// Stand-in for the U8 SDK's utilities: the device id is the device's Android id.
package com.raldeto.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class GUtils {
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
