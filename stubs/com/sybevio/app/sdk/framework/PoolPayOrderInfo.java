// Stand-in for the pool SDK's order info, made by the order server.
package com.sybevio.app.sdk.framework;

public class PoolPayOrderInfo {
    private final String productId;
    private final String roleID;
    private final String queryId;

    PoolPayOrderInfo(String productId, String roleID, String queryId) {
        this.productId = productId;
        this.roleID = roleID;
        this.queryId = queryId;
    }

    public String getProductId() {
        return productId;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getQueryId() {
        return queryId;
    }
}
