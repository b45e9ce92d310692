/*
 * Sets up the application on top of U8Application, then starts the GDT action library. It passes
 * the set id and secret key read from the cached channel config, and the channel id stored in
 * shared preferences under "mChannelId".
 */
package com.solvivik.unionsdk.unionsdk_guangdiantong_ad;

import com.solvivik.union.sdk.project_util.utils.ChannelConfig;
import com.solvivik.union.sdk.project_util.utils.SharePreferenceUtils;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.raldeto.sdk.U8Application;
import com.qq.gdt.action.GDTAction;

public class PluginApplication extends U8Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //初始化广点通参数
        ChannelConfig channelInfo = ApplicationCache.getInstance().getmChannelConfig();
        String guangdiantong_set_id = channelInfo.getString("GDT_SET_ID");
        String guangdiantong_secret_key = channelInfo.getString("GDT_SECRET_KEY");
        String channel = SharePreferenceUtils.getString(getApplicationContext(),"mChannelId");
        GDTAction.init(this, guangdiantong_set_id, guangdiantong_secret_key, channel);
    }
}
