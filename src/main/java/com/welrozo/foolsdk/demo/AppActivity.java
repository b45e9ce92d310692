/*
 * Drives a demo screen for the pool SDK. Its buttons call login, payment, role-data submission,
 * logout, account switching, the channel center, the forum and identity-info upload, and each
 * callback's text is shown in a message view. Lifecycle, configuration, intent, key, window and
 * permission events are passed to PoolSdkHelper after the framework's super call. The SDK is
 * initialised in onCreate, or on API 23+ (with a target of 23+) from onRequestPermissionsResult
 * using the saved bundle. An init-success callback schedules login, and a successful login submits
 * role data.
 */
package com.welrozo.foolsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sybevio.app.sdk.framework.AdvertisingIdClient;
import com.sybevio.app.sdk.framework.PoolExitDialogListener;
import com.sybevio.app.sdk.framework.PoolExitListener;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolLoginListener;
import com.sybevio.app.sdk.framework.PoolLogoutListener;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolPayOrderConfirmHandler;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolRoleListener;
import com.sybevio.app.sdk.framework.PoolSDKCallBackListener;
import com.sybevio.app.sdk.framework.PoolSdkAntiAddictionUserInfoListener;
import com.sybevio.app.sdk.framework.PoolSdkConfig;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Activity implements View.OnClickListener {
    /**
     * Set to this in onCreate before init runs, so upTx can reach runOnUiThread from any SDK
     * callback that arrives after init.
     */
    private Activity mContext;

    private Button btLogin;
    private Button btEnterGame;
    private Button btPay;
    private Button btLogout;
    private Button btSubRoleInfo;
    private Button btOpenChannel;
    private Button btSwitchAcc;
    private Button btOpenBbs;
    /**
     * The ya-prefixed buttons are assigned only in initLoginView and initGameView, and no click
     * listener is set on them here.
     */
    private Button yaChannelCenter;
    private Button btVerifyName;
    private Button yaSwitchAccountBt;
    private Button yaSubmitRoleDataBt;
    private Button yaEnterGameBt;
    private Button yaForumBt;
    private Button yaPayBt;
    private Button yaLoginBt;
    private Button yaLogoutBt;

    /**
     * txMsg holds only the latest text passed to upTx, since each call replaces the previous one;
     * txSdkMsg shows the config values read in onCreate.
     */
    private TextView txMsg;
    private TextView txSdkMsg;
    // Payment result callback; on success the order ids are reported back to the SDK
    private PoolPayListener mPoolPayListener = new PoolPayListener() {

        // Expects data as a JSON array of objects that each carry an orderId.
        @Override
        public void onPaySuccess(String data) {
            // Null or empty data is logged and the method returns before paymentSuccess or upTx.
            if (null == data || data.length() <= 0) {
                PoolSdkLog.logError("paysuccess data error :" + data);
                return;
            }

            try {
                PoolSdkLog.logInfo("paySuccess:" + data);
                // Order ids are joined with commas: [{"orderId":"a"},{"orderId":"b"}] gives "a,b",
                // and a one-element array gives just "a".
                JSONArray ja = new JSONArray(data);
                StringBuilder sb = new StringBuilder();
                int size = ja.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    sb.append(jo.getString("orderId"));
                    if (i != size - 1) {
                        sb.append(",");
                    }
                }
                PoolSdkHelper.paymentSuccess(AppActivity.this, sb.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            upTx("支付成功回调：" + data);
        }

        @Override
        public void onPayFailed(String code, String errorMsg) {
            System.out.println("支付失败回调：" + code + "; errorMsg：" + errorMsg);
            upTx("支付失败回调：" + code + "; errorMsg：" + errorMsg);
        }
    };

    /**
     * Keeps onCreate's bundle so onRequestPermissionsResult can pass the same state to init later.
     */
    private Bundle saveBundle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        PoolSdkHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the fields filled in initView, so only those
        // nine views lead anywhere.
        if (v == btLogin) {
            login();
        } else if (v == btEnterGame) {
            submitRoleData(3, "1");
        } else if (v == btPay) {
            pay();
        } else if (v == btLogout) {
            logout();
        } else if (v == btSubRoleInfo) {
            // The field is incremented before submitting, so with the start value of 12 the first
            // press sends level 13, the next 14, and so on.
            roleLevel++;
            submitRoleData(roleLevel, "3");
        } else if (v == btOpenChannel) {
            channelCenter();
        } else if (v == btSwitchAcc) {
            switchAccount();
        } else if (v == btOpenBbs) {
            openForum();
        } else if (v == btVerifyName) {
            // Supplies sample identity data; of the three callbacks, only onResult does anything
            // (it logs the result).
            PoolSdkHelper.setUserIDInfo("赵示例", "110101199001010015", new PoolSdkAntiAddictionUserInfoListener() {
                @Override
                public void onSuccess(int age, int adult, String name) {

                }

                @Override
                public void onFail(String msg) {

                }

                @Override
                public void onResult(String result) {
                    PoolSdkLog.logError("游戏获取实名结果：" + result);
                }
            });
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PoolSdkHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveBundle = savedInstanceState;

        // The advertising id lookup runs on a background thread; any exception it throws is only
        // printed, so onCreate carries on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("谷歌ADID", "ADID:" + AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.this).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The layout is found by name at runtime, and it must be set before initView, whose
        // findViewById calls search this content.
        setContentView(getResources().getIdentifier("public_sdk_self_test", "layout", getPackageName()));
        mContext = this;
        initView();
        PoolSdkLog.setIsShowLog(true);
        // On API 23+ the SDK is initialised once the permission request has been answered
        if (getApplicationInfo().targetSdkVersion < 23 || Build.VERSION.SDK_INT < 23) {
            // Below API 23, or when targeting below 23, permissions are granted at install time,
            // so init runs at once.
            init(savedInstanceState);
        } else {
            // Request code 1; the answer arrives in onRequestPermissionsResult, which calls init.
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }

        // Config is read after init has run or been deferred; txSdkMsg then displays four of its
        // keys.
        PoolSdkConfig.readPoolSdkConfigData(this);

        txSdkMsg.setText("sdksimplename:" + PoolSdkConfig.getConfigByKey("sdksimplename") + "\n" +
                "sdkversioncode:" + PoolSdkConfig.getConfigByKey("sdkversioncode") + "\n" +
                "gamesimplename:" + PoolSdkConfig.getConfigByKey("gamesimplename") + "\n" +
                "logincheckurl:" + PoolSdkConfig.getConfigByKey("logincheckurl"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PoolSdkHelper.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is handled here; returning false without calling super
        // stops the default back handling for that event.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Uses the channel's own exit dialog when the SDK reports one, otherwise the game's
            // dialog in showGameExitTips.
            if (PoolSdkHelper.hasExitDialog()) {
                PoolSdkHelper.showExitDialog(new PoolExitDialogListener() {

                    @Override
                    public void onDialogResult(int type, String msg) {
                        switch (type) {
                            // Type 1 confirms exit: the activity finishes and the process is
                            // ended. Type -1 only logs, and any other type is ignored.
                            case 1:
                                PoolSdkLog.logInfo("游戏调用自己退出逻辑");
                                finish();
                                System.exit(0);
                                break;
                            case -1:
                                PoolSdkLog.logInfo("收到取消退出回调");
                                break;
                        }
                    }
                });

            } else {
                showGameExitTips();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PoolSdkHelper.onNewIntent(intent);
    }


    /**
     * General SDK status callback.
     */
    private PoolSDKCallBackListener mPoolSdkListener = new PoolSDKCallBackListener() {
        @Override
        public void poolSdkCallBack(int code, String msg) {

            // Every code is logged and shown before the switch; codes with no case, or with an
            // empty case, stop here.
            PoolSdkLog.logInfo("poolSdkCallBack：code：" + code + "，msg：" + msg);

            upTx("poolSdkCallBack：code：" + code + "，msg：" + msg);

            switch (code) {
                case -11:
                    break;
                case 11: // initialisation succeeded
                    PoolSdkLog.logInfo("游戏中收到初始化成功回调");

                    // new Handler() binds to the calling thread's Looper, so this callback must
                    // arrive on a thread that has one; login runs 1000 ms later.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            login();
                        }
                    }, 1000);

                    break;
                case 1000:
                case 1001:
                    break;
                // Handles the channel-not-exist anti-addiction code by supplying sample identity
                // data through setUserIDInfo.
                case 1007: // POOLSDK_ANTIADDICTION_CHANNEL_NOTEXIST
                    PoolSdkLog.logError("游戏收到回调 POOLSDK_ANTIADDICTION_CHANNEL_NOTEXIST：" + msg);
                    PoolSdkHelper.setUserIDInfo("钱示例", "110101199001010023", new PoolSdkAntiAddictionUserInfoListener() {
                        @Override
                        public void onSuccess(int age, int adult, String name) {

                        }

                        @Override
                        public void onFail(String msg) {

                        }

                        @Override
                        public void onResult(String result) {

                        }
                    });
                    break;
                case 1009: // POOLSDK_ANTIADDICTION_PAY
                    PoolSdkLog.logError("游戏收到回调 POOLSDK_ANTIADDICTION_PAY：" + msg);
                    break;
                case 1008: // POOLSDK_ANTIADDICTION_EXIT
                    PoolSdkLog.logError("游戏收到回调 POOLSDK_ANTIADDICTION_EXIT：" + msg);
                    // For this anti-addiction exit code, the game's exit dialog is shown.
                    showGameExitTips();

                    break;
                case 1010: // POOLSDK_ANTIADDICTION_CODE
                    PoolSdkLog.logError("游戏收到回调 POOLSDK_ANTIADDICTION_CODE：" + msg);
                    break;
            }
        }
    };

    /**
     * Initialises the SDK and registers the pay and logout callbacks.
     */
    private void init(Bundle savedInstanceState) {
        // Registers mPoolSdkListener, whose code 11 starts the login chain. The pay listener and
        // logout callback are set right after init.
        PoolSdkHelper.init(AppActivity.this, mPoolSdkListener, savedInstanceState);
        PoolSdkHelper.setPayListener(mPoolPayListener);

        PoolSdkHelper.setLogoutCallback(new PoolLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                PoolSdkLog.logInfo("游戏中收到logoutSuccess回调");
                // After logout succeeds, the login flow starts again at once.
                login();
            }
        });

        // Sends a loading-completed event with no extra parameters.
        PoolSdkHelper.trackEvent(getApplicationContext(), "af_loading_completed", null);

    }

    /**
     * Each lifecycle override below calls super first and then the matching PoolSdkHelper method.
     */
    @Override
    public void onPause() {
        super.onPause();
        PoolSdkHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        PoolSdkHelper.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        PoolSdkHelper.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PoolSdkHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PoolSdkHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        PoolSdkHelper.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        PoolSdkHelper.onRestart();
    }


    /**
     * Login result callback.
     */
    private PoolLoginListener mPoolLoginListener = new PoolLoginListener() {

        @Override
        public void onLoginSuccess(PoolLoginInfo poolLoginInfo) {
            // The four login fields are only printed and shown; none of them is stored.
            String userType = poolLoginInfo.getUserType();
            String timestamp = poolLoginInfo.getTimestamp();
            String serverSign = poolLoginInfo.getServerSign();
            String openId = poolLoginInfo.getOpenID();
            System.out.println("登录成功回调：" + "userType = " + userType + "; timestamp = " + timestamp + "; serverSign = " + serverSign
                    + "; openId = " + openId);
            upTx("登录成功回调：" + "userType = " + userType + "; timestamp = " + timestamp + "; serverSign = " + serverSign
                    + "; openId = " + openId);

            // Each successful login submits role data at level 1 with event name "2".
            submitRoleData(1, "2");
        }

        @Override
        public void onLoginFailed(String errorMsg) {
            System.out.println("登录失败回调 ："+errorMsg);
            upTx("登录失败回调 ："+errorMsg);
        }
    };

    /**
     * Start value for the btSubRoleInfo counter; inside submitRoleData a parameter of the same
     * name hides this field.
     */
    private int roleLevel = 12;


    /**
     * Submits sample role data to the SDK.
     */
    private void submitRoleData(int roleLevel, String event_name) {
        // All values are fixed samples except the level argument and the change time.
        PoolRoleInfo poolRoleInfo = new PoolRoleInfo();
        poolRoleInfo.setRoleID("123456");
        poolRoleInfo.setRoleLevel(roleLevel + "");
        poolRoleInfo.setRoleSex("0");
        poolRoleInfo.setRoleName("我是角色名");
        poolRoleInfo.setServerID("1209");
        poolRoleInfo.setServerName("我是服务器名");
        poolRoleInfo.setCustom("角色创建时间");
        // Creation time in seconds
        poolRoleInfo.setRoleCTime(1509331962L);
        poolRoleInfo.setPartyName("公会名称");
        poolRoleInfo.setRoleType("狂战");
        // Dividing milliseconds by 1000 gives seconds, the same unit as the creation time above.
        poolRoleInfo.setRoleChangeTime(System.currentTimeMillis() / 1000);
        poolRoleInfo.setVipLevel("10");
        poolRoleInfo.setDiamond("1000");
        poolRoleInfo.setMoneyType("金币");
        poolRoleInfo.setCallType("1");

        upTx("提交角色数据：" + poolRoleInfo.verboseInfo());
        // Only the success callback is given, and it just prints the message.
        PoolSdkHelper.submitRoleData(poolRoleInfo, new PoolRoleListener() {
            @Override
            public void onRoleDataSuccess(String msg) {
                System.out.println("提交角色数据成功：" + msg);
            }
        });

        // event_name is used only for logging here; "1", sent by btEnterGame, logs one extra line.
        PoolSdkLog.logError("FFFFFFFFFFFFF" + event_name);
        if (event_name.equals("1")) {
            PoolSdkLog.logError("EEEEEEEEEEEE");
        }

    }

    /**
     * Starts the SDK login and the pending-order confirmation.
     */
    private void login() {
        PoolSdkLog.logError("调用login");
        String customParam = "登录自定义字段";
        // The outcome arrives through mPoolLoginListener.
        PoolSdkHelper.login(customParam, mPoolLoginListener);

        // Each login call also starts order confirmation, passing the same pay listener that pay
        // uses.
        PoolPayOrderConfirmHandler.getInstance(AppActivity.this, 2000, 1000).startOrderConfirmOp(mPoolPayListener);
    }

    private void logout() {
        // Skipped when the channel reports no logout support; a successful logout then reaches the
        // callback set in init.
        if (PoolSdkHelper.hasLogout()) {
            PoolSdkHelper.logout(AppActivity.this);
        }
    }

    private void switchAccount() {
        // Skipped when the channel reports no account switching.
        if (PoolSdkHelper.hasSwitchAccount()) {
            PoolSdkHelper.switchAccount(AppActivity.this);
        }
    }

    /**
     * Starts a sample payment.
     */
    private void pay() {
        // Amount and exchange are passed as strings; the listener is the same one that order
        // confirmation uses.
        PoolPayInfo poolPayInfo = new PoolPayInfo();
        poolPayInfo.setAmount("10");
        poolPayInfo.setServerID("1209");
        poolPayInfo.setServerName("我是服务器名");
        poolPayInfo.setRoleID("123456");
        poolPayInfo.setRoleName("我是角色名");
        poolPayInfo.setRoleLevel("10");
        poolPayInfo.setProductID("1");
        poolPayInfo.setProductName("金币");
        poolPayInfo.setProductDesc("购买金币");
        poolPayInfo.setExchange("100");
        poolPayInfo.setCustom("我是自定义参数");

        PoolSdkHelper.pay(poolPayInfo, mPoolPayListener);
    }

    private void queryWithProducts() {
        // Optional channel functions are checked by name with hasFunction before callFunc, and the
        // parameters go in an untyped map.
        if (PoolSdkHelper.hasFunction("hasQueryWithProducts")) {

            String productId1 = "";
            String productId2 = "";

            Map<Object, Object> paramsMap = new HashMap<Object, Object>();
            paramsMap.put("productId1", productId1);
            paramsMap.put("productId2", productId2);

            PoolSdkHelper.callFunc("queryWithProducts", paramsMap);
        }
    }

    private void channelCenter() {
        PoolSdkHelper.openChannelCenter();
    }

    private void assistantCenter() {
        // The check name hasAssistantCenter differs from the called name openAssistantCenter; both
        // are needed.
        if (PoolSdkHelper.hasFunction("hasAssistantCenter")) {
            PoolSdkHelper.callFunc("openAssistantCenter", new HashMap<Object, Object>());
        }
    }

    /**
     * The icon is found by name, and a name that does not resolve gives 0.
     */
    private void showGameExitTips() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppActivity.this);
        builder.setIcon(getResIdByName("ic_dialog_alert", "drawable"));
        builder.setTitle("提示");
        builder.setMessage("是否退出游戏?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // The activity finishes only when the SDK calls onExitGame, not on the button
                // press itself.
                PoolSdkHelper.exitGame(new PoolExitListener() {
                    public void onExitGame() {
                        finish();
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    private void initView() {
        // Each name must exist as an id in the inflated layout, because the listeners below are
        // set with no null check.
        btLogin = findViewById(getResIdByName("pb_bt_login", "id"));
        btEnterGame = findViewById(getResIdByName("pb_bt_entergame", "id"));
        btPay = findViewById(getResIdByName("pb_bt_pay", "id"));
        btLogout = findViewById(getResIdByName("pb_bt_logout", "id"));
        btSubRoleInfo = findViewById(getResIdByName("pb_bt_subrole", "id"));
        btOpenChannel = findViewById(getResIdByName("pb_bt_openchannel", "id"));
        btSwitchAcc = findViewById(getResIdByName("pb_bt_switchacc", "id"));
        btOpenBbs = findViewById(getResIdByName("pb_bt_openbbs", "id"));
        btVerifyName = findViewById(getResIdByName("pb_bt_verifyname", "id"));
        txMsg = findViewById(getResIdByName("tx_msg", "id"));
        txSdkMsg = findViewById(getResIdByName("tx_sdk_msg", "id"));

        // All nine buttons share this activity's onClick, which tells them apart by reference.
        btLogin.setOnClickListener(this);
        btEnterGame.setOnClickListener(this);
        btPay.setOnClickListener(this);
        btLogout.setOnClickListener(this);
        btSubRoleInfo.setOnClickListener(this);
        btOpenChannel.setOnClickListener(this);
        btSwitchAcc.setOnClickListener(this);
        btOpenBbs.setOnClickListener(this);
        btVerifyName.setOnClickListener(this);

    }

    private void initLoginView() {
        // Sets only the button labels; no click listener is set here.
        yaLoginBt = findViewById(getResIdByName("ya_login_bt", "id"));
        yaLoginBt.setText("登录");
        yaEnterGameBt = findViewById(getResIdByName("ya_enter_game_bt", "id"));
        yaEnterGameBt.setText("进入游戏");
    }

    private void initGameView() {
        yaPayBt = findViewById(getResIdByName("ya_pay_bt", "id"));
        yaPayBt.setText("支付");
        yaSubmitRoleDataBt = findViewById(getResIdByName("ya_submit_role_data_bt", "id"));
        yaSubmitRoleDataBt.setText("提交角色数据");
        yaChannelCenter = findViewById(getResIdByName("ya_channel_center", "id"));
        yaChannelCenter.setText("渠道中心");
        yaSwitchAccountBt = findViewById(getResIdByName("ya_switch_account_bt", "id"));
        yaSwitchAccountBt.setText("切换账号");
        // Logs the found views, so a null lookup shows up in the log.
        PoolSdkLog.logError(yaPayBt + "yachannel:" + yaChannelCenter);

        yaLogoutBt = findViewById(getResIdByName("logout_bt", "id"));
        yaForumBt = findViewById(getResIdByName("forum_bt", "id"));
    }

    /**
     * Looks up a resource id by name.
     *
     * @param name
     *            resource name
     * @param type
     *            resource type, e.g. "id" or "drawable"
     * @return the resource id, or 0 if not found
     */
    private int getResIdByName(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    private void expansionInterface() {

    }

    /**
     * Empty handler; the ya buttons' clicks do nothing through it.
     */
    public void yaOnClick(View v) {
    }

    private void openForum() {

        // Unlike logout and switchAccount, there is no capability check before this call.
        PoolSdkHelper.openForum();

    }

    private void upTx(final String tx) {
        // Posts to the UI thread so a callback on any thread can update txMsg safely.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txMsg.setText(tx);
            }

        });
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // Forwarded after super, as with the other window events.
        PoolSdkHelper.onWindowAttributesChanged(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        PoolSdkHelper.onWindowFocusChanged(hasFocus);
    }

    /**
     * Forwards the permission result to the SDK and then initialises it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PoolSdkLog.logInfo("app onRequestPermissionsResult");
        PoolSdkHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs whatever grantResults contains and for any requestCode, so the SDK starts even
        // when a permission is denied.
        init(saveBundle);
    }


}
