/*
 * Connects the web game's JavaScript to the U8Platform channel SDK in both directions. Game calls
 * arrive through the annotated methods, or by name through JSBridge.callPlatform, and become
 * U8Platform calls for login, payment, logout, account switching, role reports and real-name
 * checks. The listener registered in init turns SDK callbacks back into MainActivity.callJS calls.
 * All state is static, so instances created by reflection share it, and init must run before any
 * method that reads context.
 */
package com.raldeto.ixx;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.raldeto.model.PayModel;
import com.raldeto.model.ReportModel;
import com.raldeto.sdk.PayParams;
import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.UserExtraData;
import com.raldeto.sdk.platform.U8ExitListener;
import com.raldeto.sdk.platform.U8InitListener;
import com.raldeto.sdk.platform.U8Platform;
import com.raldeto.sdk.utils.GUtils;
import com.raldeto.sdk.verify.UToken;
import com.raldeto.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GKPlatform {

    /**
     * Set by onForceRelogin and cleared by each login() call; while it is set, a new login or
     * switch result reloads the game instead of being sent to JavaScript.
     */
    public static boolean isForceLogin = false;
    /**
     * JSON of the latest UToken with the device id as extra data; login() replays it once after a
     * forced relogin and then clears it.
     */
    public static String loginResult = null;
    private static Gson gson = new Gson();
    public static MainActivity context = null;

    @JavascriptInterface
    public static void exitGame() {
        context.finish();
        System.exit(0);
    }

    @JavascriptInterface
    public static void exitSdk() {
        // JavaScript receives exitGame only when the SDK's own exit flow reports onGameExit.
        U8Platform.getInstance().exitSDK(new U8ExitListener() {
            @Override
            public void onGameExit() {
                Log.i(CommonUtil.GAME_TAG, "onGameExit...");
                context.callJS("exitGame");
            }
        });
    }

    public static String getChannelKey() {
        String channelKey = CommonUtil.getValueByKey("channelKey");
        String subKey = U8Platform.getInstance().getGameSubKey();
        // a sub key of the form "a_b" overrides the configured channel key
        if(subKey!=null&&!subKey.isEmpty()){
            // Example: "abc_12" is returned whole. "_abc" fails this test, while "abc_" (split
            // drops the empty tail, leaving one part) and "a_b_c" (three parts) fail the length
            // check, so all three fall back to channelKey.
            if(subKey.indexOf("_")>0){
                String[] subkeys = subKey.split("_");
                if(subkeys.length==2){
                    return subKey;
                }
            }
        }
        return channelKey;
    }

    @JavascriptInterface
    public static String getDeviceId() {
        return GUtils.getDeviceID(context);
    }

    public static void init(MainActivity act){
        // context is assigned first because the listener callbacks read it, and initSDK runs only
        // after the listener has been passed to init.
        context = act;
        U8Platform.getInstance().init(act, new U8InitListener() {
            @Override
            public void onCallFuncResult(int type, String data) {
                Log.i(CommonUtil.GAME_TAG, "onCallFuncResult........");
                // Type 27 passes data to realNameVerifyResult untouched; any other type is
                // wrapped, so type 5 with data "ok" reaches onCallFuncResult as
                // {"code":5,"msg":"ok"}. A JSONException while building it is only logged, and
                // nothing is sent.
                switch (type){
                    case 27:
                        context.callJS("realNameVerifyResult",data);
                        break;
                    default:
                        try {
                            JSONObject json = new JSONObject();
                            json.put("code",type);
                            json.put("msg",data);
                            context.callJS("onCallFuncResult",json.toString());
                        } catch (JSONException e) {
                            Log.i(CommonUtil.GAME_TAG, e.getMessage());
                        }
                }
            }

            @Override
            public void onForceRelogin() {
                // Starts a new SDK login through onLogout, then sets isForceLogin so that the next
                // login or switch result reloads the game; login() later replays the stored
                // result.
                onLogout();
                Log.i(CommonUtil.GAME_TAG, "onForceRelogin...");
                isForceLogin = true;
            }

            @Override
            public void onInitResult(int code, String msg) {
                Log.i(CommonUtil.GAME_TAG,"code:"+code+" "+"onInitResult:"+msg);
                // Game data is requested whatever code is reported; the code is only logged.
                context.requestGameData();
            }

            @Override
            public void onLoginResult(int code, UToken token) {
                // The code is not checked. The device id is attached before serialization, so
                // loginResult always carries it. With isForceLogin set, the JSON is only stored
                // and the game reloads, and the next login() call delivers it.
                act.platformLogin();
                token.setExtraData(getDeviceId());
                Log.i(CommonUtil.GAME_TAG,"device_id: "+getDeviceId());
                loginResult  = gson.toJson(token);
                if(isForceLogin){
                    Log.i(CommonUtil.GAME_TAG,"loginResult: isForceLogin" );
                    context.reloadGame();
                }else{
                    context.callJS("loginResult",loginResult);
                    Log.i(CommonUtil.GAME_TAG,"onLoginResult");
                }
            }

            @Override
            public void onLogout() {
                Log.i(CommonUtil.GAME_TAG, "onLogout...");
                U8Platform.getInstance().login(act);
            }

            @Override
            public void onPayResult(int code, String msg) {
                // Payment results are only logged; the game learns of a payment through
                // payCallBack in pay().
                Log.i(CommonUtil.GAME_TAG, "onPayResult..."+code +" "+msg);
            }

            @Override
            public void onProductQueryResult(List<ProductQueryResult> list) {
                Log.i(CommonUtil.GAME_TAG, "onProductQueryResult...");
            }

            @Override
            public void onSwitchAccount(UToken token) {
                // Same handling as onLoginResult, except that platformLogin is not called.
                token.setExtraData(getDeviceId());
                loginResult  = gson.toJson(token);
                if(isForceLogin){
                    Log.i(CommonUtil.GAME_TAG,"onSwitchAccount: isForceLogin" );
                    context.reloadGame();
                }else{
                    context.callJS("loginResult",loginResult);
                    Log.i(CommonUtil.GAME_TAG,"onSwitchAccount");
                }
            }
        });
        U8Platform.getInstance().initSDK(act);
    }

    @JavascriptInterface
    public static void printLog(String msg) {
        Log.i(CommonUtil.GAME_TAG, "printTSLog..." + msg);
    }

    @JavascriptInterface
    public static void reloadGame() {
        Log.i(CommonUtil.GAME_TAG,  "reloadGame...");
        context.reloadGame();
    }

    @JavascriptInterface
    public static void removeLoadingView(){

    }

    @JavascriptInterface
    public void callFunc(String params) {
        Log.i(CommonUtil.GAME_TAG,  "callFunc...");
        // Expects {"methodName":...,"data":{"key":...,"value":...}}, where data is optional and
        // carries exactly one pair, so {"methodName":"m","data":{"key":"k","value":"v"}} calls
        // callFunc("m", {k=v}). Malformed text or a missing methodName, key or value throws
        // JSONException, which is logged, and nothing is called.
        try {
            Map<String, String> args = new HashMap<String, String>();
            JSONObject json = new JSONObject(params);
            String methodName = json.getString("methodName");
            JSONObject data = json.optJSONObject("data");
            if(data!=null){
              args.put(data.getString("key"),data.getString("value"));
            }
            U8Platform.getInstance().callFunc(methodName, args);
        } catch (JSONException e) {
          Log.i(CommonUtil.GAME_TAG,e.getMessage());
        }
    }

    @JavascriptInterface
    public void checkRealName() {
        // The SDK's return value is passed straight to checkRealNameResult in the same call.
        String result =  U8Platform.getInstance().verifyRealName();
        context.callJS("checkRealNameResult",result);
    }

    @JavascriptInterface
    public void initData() {
        Log.i(CommonUtil.GAME_TAG, "initdata.....");
        context.callJS("initData",CommonUtil.getInitDatas());
    }

    @JavascriptInterface
    public void login() {
        Log.i(CommonUtil.GAME_TAG, "login...");
        // loginCallBack is sent first on every call. If a forced relogin left a stored result, it
        // is replayed once and cleared without contacting the SDK; otherwise a new SDK login
        // starts. isForceLogin is cleared on both paths, so later results go straight to
        // JavaScript.
        context.callJS("loginCallBack");
        if(isForceLogin&&loginResult!=null){
            isForceLogin = false;
            context.callJS("loginResult",loginResult);
            Log.i(CommonUtil.GAME_TAG, "onLoginResult");
            loginResult = null;
        }else{
            isForceLogin = false;
            U8Platform.getInstance().login(context);
        }
    }

    @JavascriptInterface
    public void logout() {
        Log.i(CommonUtil.GAME_TAG, "logout...");
        U8Platform.getInstance().logout();
    }

    @JavascriptInterface
    public void openTestGameUrl() {

    }

    @JavascriptInterface
    public void pay(String json) {
        Log.i(CommonUtil.GAME_TAG, "pay..."+json);
        // The game's JSON is copied field by field into PayParams: openId becomes the user id,
        // roleid the player id and amount the post amount. payCallBack is sent as soon as the SDK
        // pay call returns, not when a result is reported.
        PayModel model = gson.fromJson(json,PayModel.class);
        PayParams payParams = new PayParams();
        payParams.setUserId(model.getOpenId());
        payParams.setPlayerId(model.getRoleid());
        payParams.setPlayerName(model.getRoleName());
        payParams.setPlayerLevel(model.getRoleLevel());
        payParams.setServerId(model.getServerId());
        payParams.setServerName(model.getServerName());
        payParams.setProductId(model.getProductId());
        payParams.setProductName(model.getProductName());
        payParams.setProductDesc(model.getProductDesc());
        payParams.setPostAmount(model.getAmount());

        payParams.setTimestamp(model.getTimestamp());
        payParams.setCustom(model.getCustom());
        payParams.setExchange(model.getExchange());

        Log.i(CommonUtil.GAME_TAG, "payParams..."+payParams.getCustom());
        PrintAllFields.printAllFields(payParams);
        U8Platform.getInstance().pay(context, payParams);
        context.callJS("payCallBack");
    }

    @JavascriptInterface
    public void showAccountCenter() {
        Log.i(CommonUtil.GAME_TAG, "showAccountCenter...");
        U8Platform.getInstance().showAccountCenter();
    }

    @JavascriptInterface
    public void showRealNameVerify() {
        Log.i(CommonUtil.GAME_TAG, "showRealNameVerify...");
        Map<String, String> args = new HashMap<String, String>();
        U8Platform.getInstance().callFunc("showRealNameVerifyView", args);
    }

    @JavascriptInterface
    public void submitExtraData(String json) {
        Log.i(CommonUtil.GAME_TAG, "submitExtraData..."+json);
        // submitExtraData maps the game's names onto UserExtraData: submitType becomes the data
        // type, createRoleTime the register time, ext the custom field and money the diamond
        // count, while the other fields keep their names.
        ReportModel reportModel = gson.fromJson(json,ReportModel.class);
        UserExtraData userdata = new UserExtraData();
        userdata.setDataType(reportModel.getSubmitType());
        Log.i(CommonUtil.GAME_TAG, "reportModel.getSubmitType()..."+reportModel.getSubmitType());
        userdata.setRoleID(reportModel.getRoleId());
        userdata.setRoleName(reportModel.getRoleName());
        userdata.setRoleLevel(reportModel.getRoleLevel());
        userdata.setRoleSex(reportModel.getRoleSex());
        userdata.setRoleType(reportModel.getRoleType());
        userdata.setServerID(reportModel.getServerId());
        userdata.setServerName(reportModel.getServerName());
        userdata.setRegistTime(reportModel.getCreateRoleTime());
        userdata.setChangeTime(reportModel.getChangeTime());
        userdata.setCustom(reportModel.getExt());
        userdata.setPartyName(reportModel.getPartyName());
        userdata.setVipLevel(reportModel.getVipLevel());
        userdata.setDiamond(reportModel.getMoney());
        userdata.setMoneyType(reportModel.getMoneyType());

        U8Platform.getInstance().submitExtraData(userdata);
    }

    @JavascriptInterface
    public void switchLogin() {
        Log.i(CommonUtil.GAME_TAG, "switchLogin...");
        U8Platform.getInstance().switchLogin();
    }
}
