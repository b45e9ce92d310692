// Stand-in for the pool SDK's role data listener.
package com.sybevio.app.sdk.framework;

public interface PoolRoleListener {
    void onRoleDataSuccess(String msg);
}
