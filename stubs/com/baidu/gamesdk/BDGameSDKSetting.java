/*
 * Stand-in for Baidu's game SDK, which cannot be had here: the settings passed to init.
 */
package com.baidu.gamesdk;

public class BDGameSDKSetting {

    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }

    private int appID;
    private String appKey;
    private Orientation orientation;

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
