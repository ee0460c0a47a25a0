/*
 * Ad page listener that initBase registers; it stores the proxy and ignores close events.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageListener implements ActivityAdPage.Listener {
    final BaiduOnlineProxy proxy;

    AdPageListener(BaiduOnlineProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onClose() {
    }

}
