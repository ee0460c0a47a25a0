/*
 * Single-method callback receiving an integer code, a server object and a message.
 */
package com.pelnemex.tp.face;

public interface ITpCallback {

    public void onCallback(int what, Object server, String msg);
}
