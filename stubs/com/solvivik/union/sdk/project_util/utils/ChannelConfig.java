// Stand-in for the union SDK's channel config: the values of the channel config file.
package com.solvivik.union.sdk.project_util.utils;

import org.json.JSONObject;

public class ChannelConfig {
    private final JSONObject values;

    public ChannelConfig(JSONObject values) {
        this.values = values;
    }

    public String getString(String key) {
        return values.optString(key, null);
    }
}
