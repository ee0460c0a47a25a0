/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package com.pelnemex.tp.exp;

/**
 * 需要显示错误信息的异常
 */
public class TpShowException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TpShowException(String msg) {
        super(msg);
    }
}
