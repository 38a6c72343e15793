/*
 * Presenter that relays a shake-data request for an id to ShakeModel, then passes the model's
 * success or error callback on to the ShakeView held by BasePresent.
 */
package com.cylevio.sll.ui.homefragment.activity.shakemvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.ShakeData;

public class ShakePresent extends BasePresent<ShakeView, ShakeModel> implements ShakeModel.SendToView {

    public ShakePresent(ShakeModel model, ShakeView view) {
        super(model, view);
    }

    public void getShakeData(String id) {
        module.getShakeData(id, this);
    }

    @Override
    public void sendShakeData(ShakeData shakeData) {
        weakRefView.get().getShakeData(shakeData);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
