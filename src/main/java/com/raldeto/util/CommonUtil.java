/*
 * Reads settings from the shared gameData JSON through org.json's opt methods, so a missing key or
 * unloaded data gives an empty string or false instead of throwing.
 */
package com.raldeto.util;

import com.raldeto.ixx.GKPlatform;

import org.json.JSONObject;

/**
 * The game's data (version data, init data, channel key, channel-exit flag), loaded from the
 * game_data.json asset by MainActivity.requestGameData.
 */
public class CommonUtil {

    public static final String GAME_TAG = "GAME";
    /**
     * Starts empty and is replaced whole when the asset loads.
     */
    public static JSONObject gameData = new JSONObject();

    public static String getValueByKey(String key) {
        return gameData.optString(key);
    }

    public static String getVersionDatas() {
        return getValueByKey("versionDatas");
    }

    public static String getInitDatas() {
        return getValueByKey("initDatas");
    }

    public static String getChannelKey() {
        return GKPlatform.getChannelKey();
    }

    public static String getOs() {
        return "android";
    }

    public static boolean isUseChannelExit() {
        return gameData.optBoolean("useChannelExit");
    }
}
