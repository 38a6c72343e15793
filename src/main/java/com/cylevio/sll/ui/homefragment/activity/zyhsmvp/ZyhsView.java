/*
 * Callbacks the recycling-equipment screen implements: the terminal list, an error message, and a
 * list of throw-type entries.
 */
package com.cylevio.sll.ui.homefragment.activity.zyhsmvp;

import com.cylevio.sll.bean.EquipmentBean;
import com.cylevio.sll.bean.ThrowTypeBean;

import java.util.List;

public interface ZyhsView {
    void getEquipmentInfo(List<EquipmentBean.DataBean.ListBean> list);

    void getError(String error);

    void getThrowType(List<ThrowTypeBean.DataBean> list);
}
