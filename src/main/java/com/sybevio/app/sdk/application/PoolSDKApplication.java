/*
 * Application entry point that adds nothing to SDKApplication's own onCreate.
 */
package com.sybevio.app.sdk.application;

import com.solvivik.union.sdk.api.SDKApplication;

public class PoolSDKApplication extends SDKApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
