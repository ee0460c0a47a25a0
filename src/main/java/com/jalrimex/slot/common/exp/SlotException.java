/*
 * Unchecked application exception carrying only a detail message.
 */
package com.jalrimex.slot.common.exp;

/**
 * 应用异常
 * 
 */
public class SlotException extends RuntimeException{
	private static final long serialVersionUID = 1L;
	
	public SlotException(String detailMessage){
		super(detailMessage);
	}
}
