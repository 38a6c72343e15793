/*
 * Presenter that starts either sign-in query on SignRecordModel with itself as the callback. It
 * forwards each result unchanged to the SignRecordView held by BasePresent.
 */
package com.cylevio.sll.ui.minefragment.activity.signrecordmvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.SignRecordBean1;
import com.cylevio.sll.bean.SignRecordBean2;

import java.util.List;

public class SignRecordPresent extends BasePresent<SignRecordView, SignRecordModel> implements SignRecordModel.SendToView {

    public SignRecordPresent(SignRecordModel model, SignRecordView view) {
        super(model, view);
    }

    public void getDate(String id) {
        module.getDate(id, this);
    }

    /**
     * Independent of getDate; calling both issues two requests whose results may come back in
     * either order.
     */
    public void getSignPoints(String id) {
        module.getSignPoints(id, this);
    }

    @Override
    public void sendDate(List<SignRecordBean1.DataBean.ListBean> list) {
        weakRefView.get().getDate(list);
    }

    @Override
    public void sendSignPoints(SignRecordBean2.DataBean dataBean) {
        weakRefView.get().getSignPoints(dataBean);
    }
}
