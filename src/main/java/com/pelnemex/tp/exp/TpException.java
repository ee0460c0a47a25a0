/*
 * Unchecked exception that carries only a message string.
 */
package com.pelnemex.tp.exp;

/**
 * 不需要显示给用户的错误
 */
public class TpException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TpException(String msg) {
        super(msg);
    }
}
