/*
 * Presenter that forwards fetch requests to MineModel and passes the model's callbacks on to the
 * MineView held by BasePresent. Each callback reads the view through weakRefView.get() and calls
 * the matching MineView method.
 */
package com.cylevio.sll.ui.minefragment;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.UserData;

public class MinePresent extends BasePresent<MineView,MineModel> implements MineModel.SendToView {

    public MinePresent(MineModel model, MineView view) {
        super(model, view);
    }

    public void getUser(String id){
        module.getUserData(id,this);
    }

    public void getSign(String id){
        module.getUserSign(id,this);
    }

    @Override
    public void sendData(UserData userData){
        weakRefView.get().getData(userData);
    }

    @Override
    public void getUserSign(String message) {
        weakRefView.get().getUserSign(message);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
