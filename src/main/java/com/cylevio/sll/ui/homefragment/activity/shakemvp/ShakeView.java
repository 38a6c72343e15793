/*
 * Callbacks through which ShakePresent delivers a loaded ShakeData or an error message.
 */
package com.cylevio.sll.ui.homefragment.activity.shakemvp;

import com.cylevio.sll.bean.ShakeData;

public interface ShakeView {
    void getShakeData(ShakeData data);

    void getError(String data);
}
