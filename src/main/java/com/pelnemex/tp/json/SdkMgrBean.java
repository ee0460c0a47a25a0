/*
 * Holds SDK and game configuration: names, version, image and page URLs, QQ client details, game
 * and channel ids, a list of ad image URLs, and many on/off switches stored as strings. The only
 * constructor takes 27 positional arguments and fills every field except errcode, message and
 * switchVer, which stay null, null and 0 until their setters run. The class never interprets the
 * switch strings; what counts as on is left to callers. Getters and setters read and write the
 * fields directly.
 */
package com.pelnemex.tp.json;

import java.util.List;

public class SdkMgrBean {
    // errcode:返回码
    private String errcode;
    // message:返回码说明
    private String message;

    //支付开关
    private String isOpenPay;
    //登录开关
    private String isOpenLogin;
    //游戏说明信息
    private String gameInformation;


    //支付宝支付开关
    private String isOpenAlipay;
    //微信支付开关
    private String isOpenWxPay;
    //银行支付开关
    private String isOpenBankPay;
    //虚拟卡支付开关
    private String isOpenVirCardPay;
    //是否开启实名制
    private String isOpenRealName;

    /**
     * Like errcode and message, this is not a constructor argument, so it reads 0 unless
     * setSwitchVer is called.
     */
    private int    switchVer;
    private String sdkName;

    private String sdkFullName;

    private String sdkFloatCircleImgUrl;

    private String sdkUserCenterIconRedUrl;

    private String sdkUserCenterIconGrayUrl;

    private String sdkParentsUrl;

    private String sdkVersion;

    private String qqEdirectUrl;

    private String qqClientId;

    private String gameId;

    private String chId;

    //是否开启qq登录
    private String isOpenQQLogin;
    //是否开启wx登录
    private String isOpenWXLogin;
    //是否开启游客登录
    private String isOpenVisitorLogin;
    //左侧菜单开关，下面的类似
    private String isOpenLeftMenu1;
    private String isOpenLeftMenu2;
    private String isOpenLeftMenu3;
    private String isOpenLeftMenu4;
    //游戏广告图片URL
    private List<String> ADImgUrls;

    /**
     * Because a constructor is declared, Java adds no no-argument one, so every instance needs all
     * 27 values. All but the last are Strings, so swapping two still compiles; the order is the
     * two SDK names, four URLs, version, qqEdirectUrl, qqClientId, game and channel ids, three
     * login switches, four left menu switches, pay and login switches, the five payment and
     * real-name switches, game information, then the ad list.
     */
    public SdkMgrBean(String sdkName, String sdkFullName,
                      String sdkFloatCircleImgUrl, String sdkUserCenterIconRedUrl,
                      String sdkUserCenterIconGrayUrl, String sdkParentsUrl,
                      String sdkVersion, String qqEdirectUrl, String qqClientId,
                      String gameId, String chId, String isOpenQQLogin, String isOpenWXLogin,
                      String isOpenVisitorLogin, String isOpenLeftMenu1, String isOpenLeftMenu2, String isOpenLeftMenu3, String isOpenLeftMenu4,String isOpenPay, String isOpenLogin,String isOpenAlipay, String isOpenWxPay, String isOpenBankPay,
                      String isOpenVirCardPay, String isOpenRealName,String gameInformation, List<String> ADImgUrls) {
        // The explicit super() reaches Object, so all state comes from the assignments below.
        super();
        this.sdkName = sdkName;
        this.sdkFullName = sdkFullName;
        this.sdkFloatCircleImgUrl = sdkFloatCircleImgUrl;
        this.sdkUserCenterIconRedUrl = sdkUserCenterIconRedUrl;
        this.sdkUserCenterIconGrayUrl = sdkUserCenterIconGrayUrl;
        this.sdkParentsUrl = sdkParentsUrl;
        this.sdkVersion = sdkVersion;
        this.qqEdirectUrl = qqEdirectUrl;
        this.qqClientId = qqClientId;
        this.gameId = gameId;
        this.chId = chId;
        this.isOpenQQLogin = isOpenQQLogin;
        this.isOpenWXLogin = isOpenWXLogin;
        this.isOpenVisitorLogin = isOpenVisitorLogin;
        this.isOpenLeftMenu1 = isOpenLeftMenu1;
        this.isOpenLeftMenu2 = isOpenLeftMenu2;
        this.isOpenLeftMenu3 = isOpenLeftMenu3;
        this.isOpenLeftMenu4 = isOpenLeftMenu4;
        this.isOpenAlipay=isOpenAlipay;
        this.isOpenWxPay=isOpenWxPay;
        this.isOpenBankPay=isOpenBankPay;
        this.isOpenVirCardPay=isOpenVirCardPay;
        this.isOpenRealName=isOpenRealName;
        this.isOpenPay=isOpenPay;
        this.isOpenLogin=isOpenLogin;
        this.gameInformation=gameInformation;
        // The list reference is kept, not copied, so later changes to the caller's list show
        // through getADImgUrls; a null list is stored as null.
        this.ADImgUrls = ADImgUrls;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object's list.
     */
    public List<String> getADImgUrls() {
        return ADImgUrls;
    }

    public String getChId() {
        return chId;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameInformation() {
        return gameInformation;
    }

    /**
     * The switch getters return the raw strings from the constructor or setters, with no parsing
     * or defaults.
     */
    public String getIsOpenAlipay() {
        return isOpenAlipay;
    }

    public String getIsOpenBankPay() {
        return isOpenBankPay;
    }

    /**
     * The four left menu switches are independent strings; each getter returns only its own field.
     */
    public String getIsOpenLeftMenu1() {
        return isOpenLeftMenu1;
    }

    public String getIsOpenLeftMenu2() {
        return isOpenLeftMenu2;
    }

    public String getIsOpenLeftMenu3() {
        return isOpenLeftMenu3;
    }

    public String getIsOpenLeftMenu4() {
        return isOpenLeftMenu4;
    }

    public String getIsOpenLogin() {
        return isOpenLogin;
    }

    public String getIsOpenPay() {
        return isOpenPay;
    }

    public String getIsOpenQQLogin() {
        return isOpenQQLogin;
    }

    public String getIsOpenRealName() {
        return isOpenRealName;
    }

    public String getIsOpenVirCardPay() {
        return isOpenVirCardPay;
    }

    public String getIsOpenVisitorLogin() {
        return isOpenVisitorLogin;
    }

    public String getIsOpenWXLogin() {
        return isOpenWXLogin;
    }

    public String getIsOpenWxPay() {
        return isOpenWxPay;
    }

    /**
     * Null unless setMessage ran; the constructor leaves it unset.
     */
    public String getMessage() {
        return message;
    }

    public String getQqClientId() {
        return qqClientId;
    }

    public String getQqEdirectUrl() {
        return qqEdirectUrl;
    }

    public String getSdkFloatCircleImgUrl() {
        return sdkFloatCircleImgUrl;
    }

    public String getSdkFullName() {
        return sdkFullName;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkParentsUrl() {
        return sdkParentsUrl;
    }

    public String getSdkUserCenterIconGrayUrl() {
        return sdkUserCenterIconGrayUrl;
    }

    public String getSdkUserCenterIconRedUrl() {
        return sdkUserCenterIconRedUrl;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The only int field, so it can never be null and defaults to 0.
     */
    public int getSwitchVer() {
        return switchVer;
    }

    /**
     * Stores the given list reference; passing null makes getADImgUrls return null.
     */
    public void setADImgUrls(List<String> aDImgUrls) {
        this.ADImgUrls = aDImgUrls;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    /**
     * The constructor never sets errcode, so this is the only way to give it a value.
     */
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameInformation(String gameInformation) {
        this.gameInformation = gameInformation;
    }

    public void setIsOpenAlipay(String isOpenAlipay) {
        this.isOpenAlipay = isOpenAlipay;
    }

    public void setIsOpenBankPay(String isOpenBankPay) {
        this.isOpenBankPay = isOpenBankPay;
    }

    public void setIsOpenLeftMenu1(String isOpenLeftMenu1) {
        this.isOpenLeftMenu1 = isOpenLeftMenu1;
    }

    public void setIsOpenLeftMenu2(String isOpenLeftMenu2) {
        this.isOpenLeftMenu2 = isOpenLeftMenu2;
    }

    public void setIsOpenLeftMenu3(String isOpenLeftMenu3) {
        this.isOpenLeftMenu3 = isOpenLeftMenu3;
    }

    public void setIsOpenLeftMenu4(String isOpenLeftMenu4) {
        this.isOpenLeftMenu4 = isOpenLeftMenu4;
    }

    /**
     * The overall login and pay switches are kept separately from the per-method switches; the
     * class keeps no link between them.
     */
    public void setIsOpenLogin(String isOpenLogin) {
        this.isOpenLogin = isOpenLogin;
    }

    public void setIsOpenPay(String isOpenPay) {
        this.isOpenPay = isOpenPay;
    }

    public void setIsOpenQQLogin(String isOpenQQLogin) {
        this.isOpenQQLogin = isOpenQQLogin;
    }

    public void setIsOpenRealName(String isOpenRealName) {
        this.isOpenRealName = isOpenRealName;
    }

    public void setIsOpenVirCardPay(String isOpenVirCardPay) {
        this.isOpenVirCardPay = isOpenVirCardPay;
    }

    public void setIsOpenVisitorLogin(String isOpenVisitorLogin) {
        this.isOpenVisitorLogin = isOpenVisitorLogin;
    }

    public void setIsOpenWXLogin(String isOpenWXLogin) {
        this.isOpenWXLogin = isOpenWXLogin;
    }

    public void setIsOpenWxPay(String isOpenWxPay) {
        this.isOpenWxPay = isOpenWxPay;
    }

    /**
     * Like setErrcode, the only writer of message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setQqClientId(String qqClientId) {
        this.qqClientId = qqClientId;
    }

    public void setQqEdirectUrl(String qqEdirectUrl) {
        this.qqEdirectUrl = qqEdirectUrl;
    }

    public void setSdkFloatCircleImgUrl(String sdkFloatCircleImgUrl) {
        this.sdkFloatCircleImgUrl = sdkFloatCircleImgUrl;
    }

    public void setSdkFullName(String sdkFullName) {
        this.sdkFullName = sdkFullName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setSdkParentsUrl(String sdkParentsUrl) {
        this.sdkParentsUrl = sdkParentsUrl;
    }

    public void setSdkUserCenterIconGrayUrl(String sdkUserCenterIconGrayUrl) {
        this.sdkUserCenterIconGrayUrl = sdkUserCenterIconGrayUrl;
    }

    public void setSdkUserCenterIconRedUrl(String sdkUserCenterIconRedUrl) {
        this.sdkUserCenterIconRedUrl = sdkUserCenterIconRedUrl;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * The only writer of switchVer; any int, including a negative one, is stored.
     */
    public void setSwitchVer(int switchVer) {
        this.switchVer = switchVer;
    }

    @Override
    public String toString() {
        // Prints names, version, ids, switchVer and every switch except the four left menu ones;
        // URLs, the QQ client id, game information, the ad list, errcode and message are left out.
        return "SdkMgrBean [sdkName=" + sdkName + ", sdkFullName=" + sdkFullName + ", sdkVersion=" + sdkVersion
                + ", gameId=" + gameId + ", chId=" + chId + ", isOpenQQLogin=" + isOpenQQLogin
                + ", isOpenWXLogin=" + isOpenWXLogin + ", isOpenVisitorLogin=" + isOpenVisitorLogin
                + ", isOpenPay=" + isOpenPay + ", isOpenLogin=" + isOpenLogin + ", isOpenAlipay=" + isOpenAlipay
                + ", isOpenWxPay=" + isOpenWxPay + ", isOpenBankPay=" + isOpenBankPay
                + ", isOpenVirCardPay=" + isOpenVirCardPay + ", isOpenRealName=" + isOpenRealName
                + ", switchVer=" + switchVer + "]";
    }

}
