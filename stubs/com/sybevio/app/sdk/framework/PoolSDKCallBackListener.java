// Stand-in for the pool SDK's status callback.
package com.sybevio.app.sdk.framework;

public interface PoolSDKCallBackListener {
    void poolSdkCallBack(int code, String msg);
}
