// Stand-in for the union SDK's cache of the channel config and the last pay info.
package com.solvivik.union.sdk.service_manager;

import com.solvivik.union.sdk.project_util.utils.ChannelConfig;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;

public class ApplicationCache {
    private static final ApplicationCache instance = new ApplicationCache();
    private ChannelConfig mChannelConfig;
    private PayInfo gamePayInfo;

    public static ApplicationCache getInstance() {
        return instance;
    }

    public ChannelConfig getmChannelConfig() {
        return mChannelConfig;
    }

    public void setmChannelConfig(ChannelConfig channelConfig) {
        this.mChannelConfig = channelConfig;
    }

    public PayInfo getGamePayInfo() {
        return gamePayInfo;
    }

    public void setGamePayInfo(PayInfo payInfo) {
        this.gamePayInfo = payInfo;
    }
}
