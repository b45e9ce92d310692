// Stand-in for the pool SDK's login info, filled by the login check.
package com.sybevio.app.sdk.framework;

public class PoolLoginInfo {
    String token;
    private String timestamp;
    String openId;
    private String custom;
    private String userName;
    String userType;
    String serverSign;

    public void setToken(String token) {
        this.token = token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOpenID() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getServerSign() {
        return serverSign;
    }
}
