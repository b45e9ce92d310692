/*
 * Forwards game events to the GDT action-reporting library and logs each call through LogUtils.
 * Registration, order placement and app start pass the caller's JSON straight to
 * GDTAction.logAction under a fixed action name. Login ignores its JSON and reports only a fixed
 * "account" method with success true. The purchase report also ignores its JSON and builds its own
 * payload from the PayInfo cached in ApplicationCache. Role reports and init do nothing beyond
 * logging, and isSupportMethod reports no method as supported.
 */
package com.solvivik.unionsdk.unionsdk_guangdiantong_ad;

import android.app.Activity;
import android.content.Context;

import com.solvivik.union.sdk.project_util.utils.LogUtils;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;
import com.solvivik.union.sdk.service_manager.plugin_interface.IStatistics;
import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import org.json.JSONException;
import org.json.JSONObject;

public class GuangDianTongAdStatistics implements IStatistics {

    private static final String TAG = "GuangDianTongAdStatistics";
    /**
     * Activity handed to the constructor; no method in this class reads it afterwards.
     */
    private Activity mContext;

    public GuangDianTongAdStatistics(Activity context){
        this.mContext = context;
        // init has an empty body, so construction only stores the activity.
        init(context);
    }

    /**
     * 游戏数据收集初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 游戏角色数据统计（仅记录日志）
     *
     * @param type
     * @param jsonData
     */
    @Override
    public void reportRole(int type, JSONObject jsonData) {
        LogUtils.e(TAG, "-----reportRole-----");
    }

    /**
     * 注册事件统计
     */
    @Override
    public void userReg(JSONObject jsonData) {
        LogUtils.e(TAG, "-----userReg-----");
        GDTAction.logAction("REGISTER", jsonData);

    }

    /**
     * 登录事件统计
     *
     * @param jsonData
     */
    @Override
    public void userLogin(JSONObject jsonData) {
        LogUtils.e(TAG, "-----userLogin-----");
        // The jsonData argument is not used; every login is reported the same way, as method
        // "account" with success true.
        ActionUtils.onLogin("account", true);
    }

    /**
     * 下单事件
     *
     * @param jsonData
     */
    @Override
    public void startPay(JSONObject jsonData) {
        LogUtils.e(TAG, "-----startPay-----");
        GDTAction.logAction("COMPLETE_ORDER", jsonData);
    }

    /**
     * 支付完成事件
     *
     * @param payState
     * @param jsonData
     */
    @Override
    public void endPay(boolean payState, JSONObject jsonData) {
        LogUtils.e(TAG, "-----endPay-----");
        // The purchase payload comes from this cached object rather than from jsonData, so payInfo
        // must be non-null here, because every field below is read from it.
        PayInfo payInfo = ApplicationCache.getInstance().getGamePayInfo();
        JSONObject thisOrderJsonData = new JSONObject();
        try {
            thisOrderJsonData.putOpt("content_type", "jinbi"); // 内容类型
            thisOrderJsonData.putOpt("content_name", payInfo.getProductName()); // 商品名称
            thisOrderJsonData.putOpt("content_id", payInfo.getProductId()); // 商品id
            thisOrderJsonData.putOpt("content_number", payInfo.getBuyNum()); // 购买商品数量
            thisOrderJsonData.putOpt("payment_channel", payInfo.getPayFlag()); // 购买渠道
            thisOrderJsonData.putOpt("real_currency_type", "RMB"); // 支付货币
            // payState is passed through as given, so failed payments are also sent under the
            // PURCHASE action, with is_success false.
            thisOrderJsonData.putOpt("is_success", payState); // 购买结果,true或者false
            // getMoney() must hold a whole-number string: "600" becomes the Integer 600, while a
            // non-numeric value makes Integer.valueOf throw NumberFormatException, which is not a
            // JSONException.
            thisOrderJsonData.putOpt("value", Integer.valueOf(payInfo.getMoney()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also runs after a JSONException, sending only the fields added before the failing put.
        GDTAction.logAction("PURCHASE", thisOrderJsonData);
    }

    /**
     * 启动应用事件统计
     *
     * @param jsonData
     */
    @Override
    public void openApp(JSONObject jsonData) {
        LogUtils.e(TAG, "-----openApp-----");
        GDTAction.logAction("START_APP", jsonData);
    }

    /**
     * 是否支持此接口
     *
     * @param key
     * @return
     */
    @Override
    public boolean isSupportMethod(String key) {
        // Returns false for any key, including null.
        return false;
    }
}
