/*
 * Stand-in for Baidu's game SDK, which cannot be had here: told when the player leaves the game
 * through the SDK's exit call.
 */
package com.baidu.gamesdk;

public interface OnGameExitListener {
    void onGameExit();
}
