/*
 * Unchecked exception with a message; catching SlotException does not catch it.
 */
package com.jalrimex.slot.common.exp;

/**
 * 显示异常
 * 
 */
public class SlotShowException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	public SlotShowException(String detailMessage){
		super(detailMessage);
	}

}
