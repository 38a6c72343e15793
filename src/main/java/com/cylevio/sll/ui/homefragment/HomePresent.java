/*
 * Connects HomeModel to HomeView. View-side calls go to the model with this presenter as the
 * SendToView callback, and model results go to the view held in BasePresent's weakRefView.
 * Requests the model has not answered yet are cancelled through dispose(), which Home calls in
 * onDestroyView.
 */
package com.cylevio.sll.ui.homefragment;

import com.cylevio.sll.base.BasePresent;
import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;

import java.util.List;

public class HomePresent extends BasePresent<HomeView, HomeModel> implements HomeModel.SendToView {
    public HomePresent(HomeModel module, HomeView view) {
        super(module, view);
    }

    public void getBanner() {
        // A banner request is skipped when there is no model.
        if (module !=null){
            module.getBanner(this);
        }
    }

    @Override
    public void sendBanner(HomeBanner homeBanner) {
        if (weakRefView != null) {
            weakRefView.get().getBanner(homeBanner);
        }
    }

    public void getNewsList(){
        module.getNewsList(this);
    }

    public void getNewsList(String keyword){
        module.getNewsList(keyword,this);
    }

    @Override
    public void sendNewsList(List<HomeNewsList.ResultBean.ListBean> list) {
        weakRefView.get().getNewsList(list);
    }

    @Override
    public void sendError(String message) {
        weakRefView.get().getError(message);
    }

    /**
     * Cancels every pending model request at once, because they share one CompositeDisposable.
     */
    public void dispose() {
        module.dispose();
    }
}
