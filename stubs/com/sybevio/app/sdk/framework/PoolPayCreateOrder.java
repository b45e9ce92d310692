// Stand-in for the game's order server: makes an order for a logged-in user and a whole amount.
package com.sybevio.app.sdk.framework;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PoolPayCreateOrder {
    // Order id -> paid. Billing answers unpaid, so only a test marks an order paid; the game's
    // paymentSuccess removes it once confirmed.
    public static final Map<String, Boolean> ORDERS = Collections.synchronizedMap(new LinkedHashMap<String, Boolean>());
    private final PoolPayInfo payInfo;
    private final String sdkUserId;
    private final String url;

    public PoolPayCreateOrder(PoolPayInfo payInfo, String sdkUserId, String url) {
        this.payInfo = payInfo;
        this.sdkUserId = sdkUserId;
        this.url = url;
    }

    public void createOrder(Activity activity, PoolPayOrderListener listener) {
        PoolSdkLog.logInfo("create order " + url + " user=" + sdkUserId + " amount=" + payInfo.amount);
        if (sdkUserId == null || sdkUserId.isEmpty()) {
            listener.onCreateOrderFailed("no logged-in user");
        } else if (!String.valueOf(payInfo.amount).matches("[1-9]\\d{0,6}")) {
            listener.onCreateOrderFailed("bad amount " + payInfo.amount);
        } else {
            String orderId = UUID.randomUUID().toString().replace("-", "");
            ORDERS.put(orderId, false);
            listener.onCreateOrderSuccess(new PoolPayOrderInfo(payInfo.productID, payInfo.roleID, orderId));
        }
    }
}
