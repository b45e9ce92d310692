// Stand-in for the pool SDK's config: the key=value file poolsdk.properties in the app's assets.
package com.sybevio.app.sdk.framework;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * readPoolSdkConfigData loads the asset as UTF-8 into shared Properties; missing keys give null.
 */
public class PoolSdkConfig {
    private static final Properties config = new Properties();

    public static void readPoolSdkConfigData(Context context) {
        try (InputStream in = context.getAssets().open("poolsdk.properties")) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            PoolSdkLog.logError("poolsdk.properties not read: " + e);
        }
    }

    public static String getConfigByKey(String key) {
        return config.getProperty(key);
    }
}
