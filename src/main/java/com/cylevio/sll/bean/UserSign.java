package com.cylevio.sll.bean;

/**
 * Gson target for a sign-in response that carries only code and message.
 */
public class UserSign {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
