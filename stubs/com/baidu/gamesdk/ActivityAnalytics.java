/*
 * Stand-in for Baidu's game SDK, which cannot be had here: its per-activity statistics object.
 * Nothing is collected; the life-cycle calls do nothing.
 */
package com.baidu.gamesdk;

public class ActivityAnalytics {

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
