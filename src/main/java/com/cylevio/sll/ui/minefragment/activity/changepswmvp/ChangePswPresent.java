/*
 * Presenter that starts a password change through ChangePswModel with itself as the callback. It
 * forwards the reply or error unchanged to the ChangePswView held by BasePresent.
 */
package com.cylevio.sll.ui.minefragment.activity.changepswmvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.PasswordBean;

public class ChangePswPresent extends BasePresent<ChangePswView, ChangePswModel> implements ChangePswModel.SendToView {

    public ChangePswPresent(ChangePswModel model, ChangePswView view) {
        super(model, view);
    }

    /**
     * Returns immediately; the outcome arrives through sendChange or sendError.
     */
    public void getChange(String id, String oldPwd, String newPwd) {
        module.getChange(id, oldPwd, newPwd, this);
    }

    @Override
    public void sendChange(PasswordBean passwordBean) {
        weakRefView.get().getChange(passwordBean);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
