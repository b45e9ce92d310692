// Stand-in for the U8 SDK's login token.
package com.raldeto.sdk.verify;

public class UToken {
    private boolean suc;
    private String userID;
    private String token;
    private String extraData;

    public UToken(String userID, String token) {
        this.suc = true;
        this.userID = userID;
        this.token = token;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
