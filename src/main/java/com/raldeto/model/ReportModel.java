/*
 * Holds one role report as Gson fills it, matching JSON keys to the private field names. Keys the
 * page leaves out stay null, or 0 for submitType.
 */
package com.raldeto.model;

/**
 * The page's role report, read by Gson from its JSON.
 */
public class ReportModel {

    /**
     * The only numeric field; GameShellTest shows it reaching the SDK as dataType.
     */
    private int submitType;
    private String roleId;
    private String roleName;
    /**
     * Text, like most fields here; GameShellTest sends "12" and sees "12" reach the SDK.
     */
    private String roleLevel;
    private String roleSex;
    private String roleType;
    private String serverId;
    private String serverName;
    private String createRoleTime;
    private String changeTime;
    private String ext;
    private String partyName;
    private String vipLevel;
    /**
     * GameShellTest shows money reaching the SDK under the key diamond.
     */
    private String money;
    private String moneyType;

    public int getSubmitType() {
        return submitType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleSex() {
        return roleSex;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public String getExt() {
        return ext;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyType() {
        return moneyType;
    }
}
