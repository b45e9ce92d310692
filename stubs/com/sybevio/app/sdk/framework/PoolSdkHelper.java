// Stand-in for the pool SDK's entry point: loads the channel proxy by class name and hands each
// call and listener on to it.
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Map;

/**
 * Loads the channel proxy by reflection when the class initializes, and throws
 * IllegalStateException if it cannot. It then hands calls and listeners on to that proxy, mostly
 * passing the activity saved by init, so init must run first. login wraps the listener so the
 * login's open ID is stored on the proxy as sdkUserId. Some calls stay local: trackEvent only
 * logs, exitGame calls onExitGame at once, submitRoleData reports success right after the proxy
 * call, paymentSuccess removes comma-separated ids from PoolPayCreateOrder.ORDERS, and
 * setUserIDInfo derives the age from the ID's birth date. hasFunction gives false and callFunc
 * logs when reflection fails.
 */
public class PoolSdkHelper {
    public static boolean hasInit = false;
    private static final PoolProxy proxy = loadChannel();
    private static Activity activity;

    private static PoolProxy loadChannel() {
        try {
            return (PoolProxy) Class.forName("com.sybevio.app.sdk.PoolProxyChannel").getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no channel proxy", e);
        }
    }

    public static void init(Activity act, PoolSDKCallBackListener listener, Bundle savedInstanceState) {
        activity = act;
        proxy.callBackListener = listener;
        proxy.getChannelParams();
        proxy.onCreate(act);
    }

    public static void setPayListener(PoolPayListener listener) {
        proxy.payListenter = listener;
    }

    public static void setLogoutCallback(PoolLogoutListener listener) {
        proxy.logoutListener = listener;
    }

    public static void trackEvent(Context context, String event, Map<String, Object> values) {
        PoolSdkLog.logInfo("trackEvent " + event + " " + values);
    }

    // The user id that the login check accepts is the one that orders are made for.
    public static void login(String custom, final PoolLoginListener listener) {
        proxy.loginListener = new PoolLoginListener() {
            @Override
            public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {
                proxy.sdkUserId = poolLoginInfo.getOpenID();
                listener.onLoginSuccess(poolLoginInfo);
            }

            @Override
            public void onLoginFailed(String errorMsg) {
                listener.onLoginFailed(errorMsg);
            }
        };
        proxy.login(activity, custom);
    }

    public static boolean hasLogout() {
        return proxy.hasLogout();
    }

    public static void logout(Activity act) {
        proxy.logout(act);
    }

    public static boolean hasSwitchAccount() {
        return proxy.hasSwitchAccount();
    }

    public static void switchAccount(Activity act) {
        proxy.switchAccount(act);
    }

    public static void pay(PoolPayInfo poolPayInfo, PoolPayListener listener) {
        proxy.payListenter = listener;
        proxy.pay(activity, poolPayInfo);
    }

    public static void paymentSuccess(Activity act, String orderIds) {
        for (String orderId : orderIds.split(",")) {
            PoolPayCreateOrder.ORDERS.remove(orderId);
        }
    }

    public static void submitRoleData(PoolRoleInfo roleInfo, PoolRoleListener listener) {
        proxy.submitRoleData(activity, roleInfo);
        listener.onRoleDataSuccess("callType " + roleInfo.getCallType());
    }

    public static void openChannelCenter() {
        proxy.openChannelCenter(activity);
    }

    public static void openForum() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PoolSdkConfig.getConfigByKey("forumurl"))));
    }

    public static boolean hasExitDialog() {
        return proxy.hasExitDialog();
    }

    public static void showExitDialog(PoolExitDialogListener listener) {
        proxy.exitDialogListener = listener;
        proxy.showExitDialog(activity);
    }

    public static void exitGame(PoolExitListener listener) {
        listener.onExitGame();
    }

    // Anti-addiction: the age comes from the birth date (digits 7 to 14) of an 18-character ID number.
    public static void setUserIDInfo(String name, String idNumber, PoolSdkAntiAddictionUserInfoListener listener) {
        String result;
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            result = "{\"error\":\"invalid id number\"}";
            listener.onFail("invalid id number");
        } else {
            Calendar now = Calendar.getInstance();
            int today = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            int age = (today - Integer.parseInt(idNumber.substring(6, 14))) / 10000;
            result = "{\"age\":" + age + ",\"adult\":" + (age >= 18) + "}";
            listener.onSuccess(age, age >= 18 ? 1 : 0, name);
        }
        PoolSdkLog.logInfo("setUserIDInfo " + result);
        listener.onResult(result);
    }

    // Extra channel functions are the proxy's public methods, found by name.
    public static boolean hasFunction(String name) {
        try {
            return (Boolean) proxy.getClass().getMethod(name).invoke(proxy);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static void callFunc(String name, Map<Object, Object> args) {
        try {
            proxy.getClass().getMethod(name, Map.class).invoke(proxy, args);
        } catch (ReflectiveOperationException e) {
            PoolSdkLog.logError("callFunc " + name + ": " + e);
        }
    }

    public static void onStart() {
        proxy.onStart(activity);
    }

    public static void onRestart() {
        proxy.onRestart(activity);
    }

    public static void onResume() {
        proxy.onResume(activity);
    }

    public static void onPause() {
        proxy.onPause(activity);
    }

    public static void onStop() {
        proxy.onStop(activity);
    }

    public static void onDestroy() {
        proxy.onDestroy(activity);
    }

    public static void onNewIntent(Intent intent) {
        proxy.onNewIntent(activity, intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        proxy.onConfigurationChanged(newConfig);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        proxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void onSaveInstanceState(Bundle outState) {
        proxy.onSaveInstanceState(outState);
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
        proxy.onRestoreInstanceState(savedInstanceState);
    }

    public static void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        proxy.onWindowAttributesChanged(params);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        proxy.onWindowFocusChanged(hasFocus);
    }
}
