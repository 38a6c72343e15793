/*
 * Shows a one-column list of news entries fetched through HomePresent with the keyword "垃圾分类".
 * Only entries with a picture are kept. Tapping an entry opens WebActivity with that entry's url.
 * The activity implements HomeView to receive results and errors, and FlzsAdapter.SetOnClick to
 * receive item taps. The presenter is disposed in onDestroy.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylevio.sll.R;
import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;
import com.cylevio.sll.global.adapter.FlzsAdapter;
import com.cylevio.sll.ui.homefragment.HomeModel;
import com.cylevio.sll.ui.homefragment.HomePresent;
import com.cylevio.sll.ui.homefragment.HomeView;
import com.cylevio.sll.ui.minefragment.activity.binduser.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class Flzs extends AppCompatActivity implements HomeView,FlzsAdapter.SetOnClick {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.back)
    ImageView back;
    private List<HomeNewsList.ResultBean.ListBean> list;
    private FlzsAdapter flzsAdapter;
    private HomePresent homePresent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flzs);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The presenter reports through getNewsList or getError on this activity. getNewsList
        // appends to list and refreshes flzsAdapter, which are both created just below.
        homePresent = new HomePresent(new HomeModel(), this);
        homePresent.getNewsList("垃圾分类");
        list = new ArrayList<>();
        flzsAdapter = new FlzsAdapter(Flzs.this,list);
        // Registers this activity as the adapter's tap callback, which lands in setOnClick.
        flzsAdapter.setSc(this);
        rv.setAdapter(flzsAdapter);
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        rv.addItemDecoration(new DividerItemDecoration(Flzs.this, DividerItemDecoration.VERTICAL));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getBanner(HomeBanner homeBanner) {

    }

    @Override
    public void getNewsList(List<HomeNewsList.ResultBean.ListBean> listBeans) {
        for (int i = 0; i < listBeans.size(); i++) {
            // Entries with a null picture are skipped; an empty picture string is still kept.
            if (listBeans.get(i).getPic()!=null) {
                list.add(listBeans.get(i));
            }
        }
        flzsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's pending work when the screen closes.
        homePresent.dispose();
    }

    @Override
    public void getError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setOnClick(int i) {
        Intent intent = new Intent(Flzs.this, WebActivity.class);
        intent.putExtra("url",list.get(i).getUrl());
        startActivity(intent);
    }
}
