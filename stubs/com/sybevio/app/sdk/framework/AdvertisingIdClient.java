// Stand-in for Google Play services' advertising id client: one random id per run.
package com.sybevio.app.sdk.framework;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info info = new Info(UUID.randomUUID().toString());

    /**
     * Unlike Google Play services, which keeps the id until the user resets it and throws if
     * called on the main thread, this stub gives a new random id each process, on any thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return info;
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
