// Stand-in for the pool SDK's channel base class: the listeners and hooks that a channel proxy uses.
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class PoolProxy {
    public PoolSDKCallBackListener callBackListener;
    public PoolLoginListener loginListener;
    public PoolPayListener payListenter;
    public PoolLogoutListener logoutListener;
    public PoolExitDialogListener exitDialogListener;
    public String loginCustomString;
    public String sdkUserId;

    public PoolLoginInfo createLoginInfo() {
        return new PoolLoginInfo();
    }

    public String createPayCreateOrderUrl() {
        return PoolSdkConfig.getConfigByKey("paycreateorderurl");
    }

    public abstract void getChannelParams();

    public abstract boolean hasChannelCenter(Activity mainActivity);

    public abstract boolean hasExitDialog();

    public abstract boolean hasLogout();

    public abstract boolean hasSwitchAccount();

    public abstract void login(Activity activity, String custom);

    public abstract void logout(Activity activity);

    public abstract void switchAccount(Activity activity);

    public abstract void pay(Activity activity, PoolPayInfo poolPayInfo);

    public abstract void submitRoleData(Activity activity, PoolRoleInfo roleInfo);

    public abstract void openChannelCenter(Activity mainActivity);

    public abstract void showExitDialog(Activity mainActivity);

    public abstract String verifyRealName(Activity activity);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
