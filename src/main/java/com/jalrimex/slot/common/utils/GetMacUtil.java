package com.jalrimex.slot.common.utils;

import android.content.Context;

public class GetMacUtil {
    /**
     * The WLAN (or eth0) address the kernel reports, else the one Wi-Fi reports.
     */
    public static String getMac(Context context) {
        String mac = WlanMacInfoUtils.getMac();
        if (StringUtils.isEmpty(mac)) {
            mac = WlanMacInfoUtils.getMacFromWifi(context);
        }
        return mac;
    }
}
