/*
 * Process-wide holder for the account of the current user, created lazily by get.
 */
package com.cylevio.sll.bean;

// 当前登录用户
public class UserMsgInfo {
    private static UserMsgInfo mInstance;
    /**
     * Stays null until setAccount is called, and is lost when the process ends.
     */
    private String account;

    public static UserMsgInfo get() {
        if (mInstance == null) {
            mInstance = new UserMsgInfo();
        }
        return mInstance;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
