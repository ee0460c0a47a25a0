/*
 * Stand-in for the WeChat SDK, which cannot be had here: makes the game's IWXAPI, here one that
 * plays the WeChat app on this device (StubWXApi).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context ctx, String appId) {
        return createWXAPI(ctx, appId, false);
    }

    /**
     * checkSignature is ignored in this stub; the WeChat SDK uses it to decide whether to verify
     * the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context ctx, String appId, boolean checkSignature) {
        return new StubWXApi(ctx, appId);
    }
}
