/*
 * Stand-in for Baidu's game SDK, which cannot be had here: its floating ad page. No ad is shown;
 * it keeps its listener and the life-cycle calls do nothing.
 */
package com.baidu.gamesdk;

public class ActivityAdPage {

    public interface Listener {
        void onClose();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
