/*
 * Callbacks that Home implements; the presenter calls them on the main thread, since the model
 * observes there.
 */
package com.cylevio.sll.ui.homefragment;

import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;

import java.util.List;

public interface HomeView {
    void getBanner(HomeBanner homeBanner);
    void getNewsList(List<HomeNewsList.ResultBean.ListBean> list);
    void getError(String message);
}
