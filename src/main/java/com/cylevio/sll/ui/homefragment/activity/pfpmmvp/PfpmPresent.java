/*
 * Presenter that passes ranking queries from the PfpmView screen to PfpmModel. It relays the
 * model's list or error message unchanged to the view kept in BasePresent's weak reference.
 */
package com.cylevio.sll.ui.homefragment.activity.pfpmmvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.PfpmBean;

import java.util.List;

public class PfpmPresent extends BasePresent<PfpmView, PfpmModel> implements PfpmModel.SendToView {

    public PfpmPresent(PfpmModel model, PfpmView view) {
        super(model, view);
    }

    /**
     * The arguments are forwarded in the same order the model expects.
     */
    public void getList(String date, String areaCode, String areaName, String account) {
        module.getList(date, areaCode, areaName, account, this);
    }

    @Override
    public void sendList(List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list) {
        weakRefView.get().getList(list);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
