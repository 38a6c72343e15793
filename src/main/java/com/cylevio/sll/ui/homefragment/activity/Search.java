/*
 * News search screen. Tapping the search box trims its text and, when that text is non-empty, asks
 * HomePresent for matching news. Results come back through the HomeView callbacks and show the hit
 * count and the first hit's picture. Errors appear as toasts, and the presenter is disposed in
 * onDestroy.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;
import com.cylevio.sll.ui.homefragment.HomeModel;
import com.cylevio.sll.ui.homefragment.HomePresent;
import com.cylevio.sll.ui.homefragment.HomeView;

import java.util.List;

/**
 * 搜索资讯
 */
public class Search extends AppCompatActivity implements HomeView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.search)
    TextView search;
    private HomePresent homePresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // This flag requests dark status-bar icons and only takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // The presenter is created after binding and reports back to this activity through
        // HomeView.
        homePresent = new HomePresent(new HomeModel(), this);
    }

    @OnClick({R.id.et_search, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search runs when the edit text itself is clicked, because it is the bound click
            // target.
            case R.id.et_search:
                String keyword = etSearch.getText().toString().trim();
                if (keyword.isEmpty()) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    homePresent.getNewsList(keyword);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void getBanner(HomeBanner homeBanner) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        homePresent.dispose();
    }

    @Override
    public void getError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getNewsList(List<HomeNewsList.ResultBean.ListBean> list) {
        // For example, three results show "找到3条" and load the first result's picture, while with
        // none, img keeps whatever it showed before.
        search.setText("找到" + list.size() + "条");
        if (list.size() > 0) {
            Glide.with(this).load(list.get(0).getPic()).into(img);
        }
    }
}
