// Stand-in for the pool SDK's order creation listener.
package com.sybevio.app.sdk.framework;

public interface PoolPayOrderListener {
    void onCreateOrderFailed(String errMsg);

    void onCreateOrderSuccess(PoolPayOrderInfo poolPayOrderInfo);
}
