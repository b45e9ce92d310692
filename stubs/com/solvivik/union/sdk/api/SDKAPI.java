// Stand-in for the union SDK's API, a channel sign-in/billing service: each call answers through its
// own callback with its channel code (1 init, 2 login, 3 pay, 4 logout, 5 exit, 7 real name, 8 role);
// login gives a guest account and billing answers unpaid.
package com.solvivik.union.sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.solvivik.union.sdk.project_util.base_interface.CallBackListener;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.solvivik.union.sdk.service_manager.module_account.model.UserExtraData;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;

import java.util.UUID;

public class SDKAPI {
    private static final String TAG = "SDKAPI";
    private static SDKAPI mInstence;
    private CallBackListener<String> globalCallBack;
    private String userId;
    private String birthday;

    public static synchronized SDKAPI getmInstence() {
        if (mInstence == null) {
            mInstence = new SDKAPI();
        }
        return mInstence;
    }

    public void setGlobalCallBackLister(CallBackListener<String> callBack) {
        globalCallBack = callBack;
    }

    public void init(Activity activity, Bundle savedInstanceState, CallBackListener<String> callBack) {
        callBack.onCallBack(1, true, "", 0, "init success");
    }

    public void login(Activity activity, CallBackListener<String> callBack) {
        if (userId == null) {
            userId = "guest_" + UUID.randomUUID().toString().substring(0, 8);
        }
        String sign = UUID.randomUUID().toString().replace("-", "");
        callBack.onCallBack(2, true, "{\"userId\":\"" + userId + "\",\"sign\":\"" + sign + "\"}", 0, "login success");
    }

    public void logout(Activity activity, CallBackListener<String> callBack) {
        callBack.onCallBack(4, true, "", 0, "logout success");
    }

    public void onPay(Activity activity, PayInfo payInfo, CallBackListener<String> callBack) {
        ApplicationCache.getInstance().setGamePayInfo(payInfo);
        callBack.onCallBack(3, false, "", 0, "unpaid");
    }

    public void exit(Activity activity, CallBackListener<String> callBack) {
        callBack.onCallBack(5, true, "", 0, "exit");
    }

    public void submitExtraData(UserExtraData extraData, CallBackListener<String> callBack) {
        Log.i(TAG, "submitExtraData " + new Gson().toJson(extraData));
        callBack.onCallBack(8, true, "", 0, "submit success");
    }

    // Asks for an ID number; its birthday digits make the real-name result raised on the global callback.
    public void realNameRegister(Activity activity) {
        final EditText idNumber = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("实名认证").setView(idNumber)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = idNumber.getText().toString();
                        if (id.matches("\\d{17}[\\dXx]")) {
                            birthday = id.substring(6, 14);
                            globalCallBack.onCallBack(7, true, "{\"birthday\":\"" + birthday + "\"}", 0, "real name success");
                        } else {
                            globalCallBack.onCallBack(7, false, "", 0, "invalid id number");
                        }
                    }
                }).show();
    }

    public String getBirthday() {
        return birthday;
    }

    public void showService(Activity activity) {
        Log.i(TAG, "showService");
    }

    public void showUserCenter(Activity activity) {
        Log.i(TAG, "showUserCenter");
    }

    public void showBindPage(Activity activity) {
        Log.i(TAG, "showBindPage");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
