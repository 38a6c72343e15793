/*
 * Callbacks that receive the signed-in date list and the sign-in day counts and points data.
 */
package com.cylevio.sll.ui.minefragment.activity.signrecordmvp;

import com.cylevio.sll.bean.SignRecordBean1;
import com.cylevio.sll.bean.SignRecordBean2;

import java.util.List;

public interface SignRecordView {
    void getDate(List<SignRecordBean1.DataBean.ListBean> list);

    void getSignPoints(SignRecordBean2.DataBean dataBean);
}
