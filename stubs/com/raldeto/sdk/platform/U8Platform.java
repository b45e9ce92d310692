// Stand-in for the U8 platform SDK, a sign-in/billing service: every call answers through the
// listener given to init; login gives a guest token, billing answers unpaid.
package com.raldeto.sdk.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.raldeto.sdk.PayParams;
import com.raldeto.sdk.UserExtraData;
import com.raldeto.sdk.verify.UToken;
import com.solvivik.union.sdk.service_manager.ApplicationCache;

import java.util.Map;
import java.util.UUID;

public class U8Platform {
    private static final String TAG = "U8Platform";
    private static U8Platform instance;
    private U8InitListener listener;

    public static synchronized U8Platform getInstance() {
        if (instance == null) {
            instance = new U8Platform();
        }
        return instance;
    }

    public void init(Activity activity, U8InitListener listener) {
        this.listener = listener;
    }

    public void initSDK(Activity activity) {
        listener.onInitResult(1, "init success");
    }

    public String getGameSubKey() {
        return ApplicationCache.getInstance().getmChannelConfig().getString("U8_SUB_KEY");
    }

    private UToken guestToken() {
        return new UToken("guest_" + UUID.randomUUID().toString().substring(0, 8), UUID.randomUUID().toString().replace("-", ""));
    }

    // The login result arrives later, as from the sign-in service.
    public void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginResult(1, guestToken());
            }
        });
    }

    public void logout() {
        listener.onLogout();
    }

    public void switchLogin() {
        listener.onSwitchAccount(guestToken());
    }

    // A guest account has no real-name record.
    public String verifyRealName() {
        return "{\"realName\":false}";
    }

    public void callFunc(String name, Map<String, String> args) {
        if ("showRealNameVerifyView".equals(name)) {
            listener.onCallFuncResult(27, verifyRealName());
        } else {
            listener.onCallFuncResult(-1, "unsupported function " + name + " " + args);
        }
    }

    public void showAccountCenter() {
        Log.i(TAG, "showAccountCenter");
    }

    public void pay(Activity activity, PayParams params) {
        Log.i(TAG, "pay " + new Gson().toJson(params));
        listener.onPayResult(-1, "unpaid");
    }

    public void submitExtraData(UserExtraData data) {
        Log.i(TAG, "submitExtraData " + new Gson().toJson(data));
    }

    public void exitSDK(U8ExitListener exitListener) {
        exitListener.onGameExit();
    }
}
