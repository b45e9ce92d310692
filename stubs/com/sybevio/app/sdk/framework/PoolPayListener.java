// Stand-in for the pool SDK's pay listener.
package com.sybevio.app.sdk.framework;

public interface PoolPayListener {
    void onPaySuccess(String data);

    void onPayFailed(String code, String errorMsg);
}
