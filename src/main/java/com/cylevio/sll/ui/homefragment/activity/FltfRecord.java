/*
 * Fetches a list of records for the stored user and shows those that carry an operation time.
 * onCreate wires an XRecyclerView to an adapter over the shared list and calls getList only when
 * the network is available. getList posts a JSON body to a Retrofit service and appends the
 * filtered entries on the main thread. The subscription is kept so onDestroy can dispose it.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.ZyhsRecordBean;
import com.cylevio.sll.global.adapter.ZyhsRecordAdapter;
import com.cylevio.sll.utils.Utils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FltfRecord extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xrv)
    XRecyclerView rv;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    /**
     * The same list instance is handed to the adapter, so appending here plus notifyDataSetChanged
     * refreshes the screen.
     */
    private List<ZyhsRecordBean.DataBean.ListBean> list;
    private ZyhsRecordAdapter zyhsRecordAdapter;
    private Disposable disposable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fltf_record);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        // The final argument 1 is passed through to ZyhsRecordAdapter as given.
        zyhsRecordAdapter = new ZyhsRecordAdapter(this,list,1);
        rv.setAdapter(zyhsRecordAdapter);
        // A span count of 1 gives a single-column list.
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        if (Utils.isNetworkAvailable(FltfRecord.this)) {
            getList();
        } else {
            Toast.makeText(this, "网络出错啦", Toast.LENGTH_SHORT).show();
        }
    }

    private void getList() {
        // Builds the body {"user":{"id":...},"terminalType":"3"}. If no id is stored, an empty
        // string is sent.
        Map<String, Object> map = new HashMap<>();
        Map<String,String> userMap = new HashMap<>();
        SharedPreferences sharedPreferences = getSharedPreferences("UserState", MODE_PRIVATE);
        userMap.put("id",sharedPreferences.getString("id",""));
        map.put("user",userMap);
        map.put("terminalType","3");
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(map));
        // The request runs on a new thread and results are delivered on the main thread, so onNext
        // can touch views directly.
        Utils.getRetrofit("https://api.example:9096/api/1.0/hardwaregarbagethrowrecordinfo/").getZyhsList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZyhsRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ZyhsRecordBean value) {
                        // Only code "10000" takes the success path; any other code shows the
                        // server's message and adds nothing.
                        if (value.getCode().equals("10000")) {
                            List<ZyhsRecordBean.DataBean.ListBean> list = value.getData().getList();
                            for (int i = 0; i < list.size(); i++) {
                                // Entries whose operation time is null or empty are dropped.
                                if (list.get(i).getOpeTime()!=null&&!list.get(i).getOpeTime().equals("")) {
                                    FltfRecord.this.list.add(list.get(i));
                                    // The no-data image is hidden only once at least one entry is
                                    // kept; if none qualify it stays visible.
                                    imgNodata.setVisibility(View.GONE);
                                }
                            }
                            zyhsRecordAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(FltfRecord.this, value.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(FltfRecord.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request that is still pending when the screen closes. It is null if the
        // subscription never started.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
