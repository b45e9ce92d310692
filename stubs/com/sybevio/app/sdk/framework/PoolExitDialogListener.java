// Stand-in for the pool SDK's exit dialog listener.
package com.sybevio.app.sdk.framework;

public interface PoolExitDialogListener {
    void onDialogResult(int type, String msg);
}
