// Stand-in for the union SDK's statistics plug-in interface.
package com.solvivik.union.sdk.service_manager.plugin_interface;

import android.content.Context;

import org.json.JSONObject;

public interface IStatistics {
    void init(Context context);

    void reportRole(int type, JSONObject jsonData);

    void userReg(JSONObject jsonData);

    void userLogin(JSONObject jsonData);

    void startPay(JSONObject jsonData);

    void endPay(boolean payState, JSONObject jsonData);

    void openApp(JSONObject jsonData);

    boolean isSupportMethod(String key);
}
