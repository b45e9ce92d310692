/*
 * Holds one pay request as Gson fills it. There are no setters, so Gson writes the private fields
 * by reflection, and each JSON key must match a field name exactly.
 */
package com.raldeto.model;

/**
 * The page's pay request, read by Gson from its JSON.
 */
public class PayModel {

    private String openId;
    /**
     * All lowercase, so the page's key must be "roleid", not "roleId".
     */
    private String roleid;
    private String roleName;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Keys left out keep Java defaults: null for the strings, and 0 for amount, roleLevel and
     * exchange.
     */
    private int amount;
    private String timestamp;
    private String custom;
    private int exchange;

    public String getOpenId() {
        return openId;
    }

    public String getRoleid() {
        return roleid;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getAmount() {
        return amount;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getCustom() {
        return custom;
    }

    public int getExchange() {
        return exchange;
    }
}
