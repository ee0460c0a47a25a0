/*
 * Stand-in for the WeChat SDK, which cannot be had here: a request the game sends to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
