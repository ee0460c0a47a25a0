/*
 * Single-method callback receiving an integer state, result object and message.
 */
package com.jalrimex.slot.common.face;

/**
 * 回调函数
 *  
 */
public interface ISlotCallback { 
	public void onCallback(int state, Object ob, String msg);
}
