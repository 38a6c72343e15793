/*
 * Callbacks that receive a successful password-change reply or an error message.
 */
package com.cylevio.sll.ui.minefragment.activity.changepswmvp;

import com.cylevio.sll.bean.PasswordBean;

public interface ChangePswView {
    void getChange(PasswordBean bean);

    void getError(String message);
}
