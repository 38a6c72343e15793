/*
 * Presenter linking FltfModel to FltfView, where getHttp starts the request. Results are reshaped
 * into a list of QR code strings before they reach the view held in BasePresent's weak reference.
 */
package com.cylevio.sll.ui.homefragment.activity.fltf_mvp;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.FltfBean;

import java.util.ArrayList;

public class FltfPresent extends BasePresent<FltfView, FltfModel> implements FltfModel.SendToView {

    public FltfPresent(FltfModel model, FltfView view) {
        super(model, view);
    }

    public void getHttp() {
        module.getFltf(this);
    }

    //按厨余、其他、有害的顺序取出二维码内容
    @Override
    public void sendFltf(FltfBean fltfBean) {
        // The list holds one entry per data item, in the order the server sent them.
        ArrayList<String> qrCodes = new ArrayList<>();
        for (FltfBean.DataBean dataBean : fltfBean.getData()) {
            qrCodes.add(dataBean.getQrCode());
        }
        weakRefView.get().getImage(qrCodes);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }
}
