// Stand-in for the game's login-check server: accepts a login that has a token and an openId, and signs it.
package com.sybevio.app.sdk.framework;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PoolLoginChecker {
    private final PoolLoginInfo loginInfo;
    private final PoolLoginListener listener;

    public PoolLoginChecker(PoolLoginInfo loginInfo, PoolLoginListener listener) {
        this.loginInfo = loginInfo;
        this.listener = listener;
    }

    public void startCheck() {
        PoolSdkLog.logInfo("login check " + PoolSdkConfig.getConfigByKey("logincheckurl") + " openId=" + loginInfo.openId);
        if (loginInfo.token == null || loginInfo.token.isEmpty() || loginInfo.openId == null || loginInfo.openId.isEmpty()) {
            listener.onLoginFailed("login check failed: no token or openId");
            return;
        }
        loginInfo.userType = "0";
        String signed = loginInfo.openId + loginInfo.getTimestamp() + loginInfo.token;
        loginInfo.serverSign = UUID.nameUUIDFromBytes(signed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        listener.onLoginSuccess(loginInfo);
    }
}
