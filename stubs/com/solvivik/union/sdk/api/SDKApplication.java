// Stand-in for the union SDK's application: loads the channel config file and saves the channel id.
package com.solvivik.union.sdk.api;

import android.app.Application;

import com.solvivik.union.sdk.project_util.utils.ChannelConfig;
import com.solvivik.union.sdk.project_util.utils.LogUtils;
import com.solvivik.union.sdk.project_util.utils.SharePreferenceUtils;
import com.solvivik.union.sdk.service_manager.ApplicationCache;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class SDKApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open("union_channel_config.json")) {
            ChannelConfig config = new ChannelConfig(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            ApplicationCache.getInstance().setmChannelConfig(config);
            SharePreferenceUtils.putString(this, "mChannelId", config.getString("channelId"));
        } catch (Exception e) {
            LogUtils.e("SDKApplication", "channel config not loaded: " + e);
        }
    }
}
