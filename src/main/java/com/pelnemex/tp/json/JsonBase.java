/*
 * Base holder for an errcode and message string pair; both start null and change only through the
 * setters.
 */
package com.pelnemex.tp.json;

/**
 * json 父类
 *
 */
public class JsonBase {
    private String errcode;
    private String message;

    public JsonBase() {
    }

    public String getErrcode() {
        return errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
