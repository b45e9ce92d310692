// Stand-in for the pool SDK's exit listener.
package com.sybevio.app.sdk.framework;

public interface PoolExitListener {
    void onExitGame();
}
