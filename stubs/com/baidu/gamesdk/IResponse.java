/*
 * Stand-in for Baidu's game SDK, which cannot be had here: the callback through which the
 * SDK answers init, login, pay and its listeners.
 */
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
