/*
 * Wraps one game callback so results can be forwarded without null checks at each call site; a
 * proxy built with null silently drops every result.
 */
package com.pelnemex.tp.mgr;

import com.pelnemex.tp.face.ITpCallback;

/**
 * Holds the callback that the game gave for one kind of call and hands it each result.
 */
public class CallbackProxy implements ITpCallback {
    private final ITpCallback callback;

    public CallbackProxy(ITpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCallback(int what, Object server, String msg) {
        if (callback != null) {
            callback.onCallback(what, server, msg);
        }
    }
}
