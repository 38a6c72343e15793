/*
 * Presenter between ZyhsView and ZyhsModel: it starts the equipment query with itself as the
 * callback. It forwards the model's list or error message unchanged to the view kept by
 * BasePresent.
 */
package com.cylevio.sll.ui.homefragment.activity.zyhsmvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.EquipmentBean;

import java.util.List;

public class ZyhsPresent extends BasePresent<ZyhsView, ZyhsModel> implements ZyhsModel.SendToView {

    public ZyhsPresent(ZyhsModel model, ZyhsView view) {
        super(model, view);
    }

    /**
     * Returns at once; the results come back later through sendEquipmentInfo or sendError.
     */
    public void getEquipmentInfo(String areaCode, String terminalName) {
        module.getEquipmentInfo(areaCode, terminalName, this);
    }

    @Override
    public void sendEquipmentInfo(List<EquipmentBean.DataBean.ListBean> list) {
        weakRefView.get().getEquipmentInfo(list);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
