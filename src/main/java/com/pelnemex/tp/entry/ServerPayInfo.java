/*
 * Mutable holder that pairs one UserPayInfo with a free-form string; both fields start null and
 * change only through the setters, which store whatever they are given.
 */
package com.pelnemex.tp.entry;

/**
 * 支付参数
 */
public class ServerPayInfo {
    /**
     * 游戏自行定义的其他参数
     */
    private String           otherParam;
    /**
     * 用户传递的支付参数对象
     */
    private UserPayInfo userPayInfo;

    public ServerPayInfo() {
    }

    public String getOtherParam() {
        return otherParam;
    }

    public UserPayInfo getUserPayInfo() {
        return userPayInfo;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    public void setUserPayInfo(UserPayInfo userPayInfo) {
        this.userPayInfo = userPayInfo;
    }


}
