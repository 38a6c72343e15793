/*
 * Receives profile data, a sign message or error text from MinePresent.
 */
package com.cylevio.sll.ui.minefragment;

import com.cylevio.sll.bean.UserData;

public interface MineView {
    void getData(UserData userData);

    void getUserSign(String message);

    void getError(String message);
}
