/*
 * Callbacks for the ranking screen that receive either the ranking list or an error message.
 */
package com.cylevio.sll.ui.homefragment.activity.pfpmmvp;

import com.cylevio.sll.bean.PfpmBean;

import java.util.List;

public interface PfpmView {
    void getList(List<PfpmBean.DataBean.CommScoreRankEntitiesBean> list);

    void getError(String message);
}
