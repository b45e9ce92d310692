// Stand-in for the pool SDK's order confirmation: after a delay, and then every period while the
// activity lives, reports paid orders that the game has not confirmed yet.
package com.sybevio.app.sdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoolPayOrderConfirmHandler {
    private static PoolPayOrderConfirmHandler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private int delay;
    private int period;
    private PoolPayListener listener;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            JSONArray paid = new JSONArray();
            synchronized (PoolPayCreateOrder.ORDERS) {
                for (Map.Entry<String, Boolean> order : PoolPayCreateOrder.ORDERS.entrySet()) {
                    if (order.getValue()) {
                        paid.put(new JSONObject(Collections.singletonMap("orderId", order.getKey())));
                    }
                }
            }
            if (paid.length() > 0) {
                listener.onPaySuccess(paid.toString());
            }
            if (!activity.isFinishing()) {
                handler.postDelayed(this, period);
            }
        }
    };

    public static synchronized PoolPayOrderConfirmHandler getInstance(Activity activity, int delay, int period) {
        if (instance == null) {
            instance = new PoolPayOrderConfirmHandler();
        }
        instance.activity = activity;
        instance.delay = delay;
        instance.period = period;
        return instance;
    }

    public void startOrderConfirmOp(PoolPayListener listener) {
        this.listener = listener;
        handler.removeCallbacks(check);
        handler.postDelayed(check, delay);
    }
}
