// Stand-in for the pool SDK's anti-addiction listener.
package com.sybevio.app.sdk.framework;

public interface PoolSdkAntiAddictionUserInfoListener {
    void onSuccess(int age, int adult, String name);

    void onFail(String msg);

    void onResult(String result);
}
