// Stand-in for the union SDK's result callback.
package com.solvivik.union.sdk.project_util.base_interface;

public interface CallBackListener<T> {
    void onCallBack(int channel, boolean isSuccess, T data, int status, String callBackMsg);
}
