/*
 * Drives the home screen: it binds the layout's views, asks for coarse location, sets up a static
 * map preview, and, when the network is up, asks HomePresent for the banner. Results come back
 * through the HomeView callbacks. A successful getBanner fills and starts the carousel and then
 * requests the news list, whose items that have a picture are added to list. The MapView must
 * receive each fragment lifecycle call (create, resume, pause, save, destroy). onDestroyView
 * cancels pending requests before it unbinds the views. Tiles open feature screens, the header
 * opens the drawer, and the scan button is gated on camera permission.
 */
package com.cylevio.sll.ui.homefragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.cylevio.sll.R;
import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;
import com.cylevio.sll.global.App;
import com.cylevio.sll.global.WebActivity;
import com.cylevio.sll.ui.MipcaActivityCapture;
import com.cylevio.sll.ui.homefragment.activity.Flkt;
import com.cylevio.sll.ui.homefragment.activity.Fltf;
import com.cylevio.sll.ui.homefragment.activity.MapActivity;
import com.cylevio.sll.ui.homefragment.activity.Rmzn;
import com.cylevio.sll.ui.homefragment.activity.Zyhs;
import com.cylevio.sll.utils.BaiduUtil2;
import com.cylevio.sll.utils.DialogUtil;
import com.cylevio.sll.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Home extends Fragment implements HomeView {
    /**
     * Request code for the coarse-location request; onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;

    private FragmentActivity mContext;
    public SetHeader sh;//侧滑传给侧滑
    /**
     * Only news items with a non-null picture are added, in getNewsList; nothing in this class
     * clears it, so every response appends to it.
     */
    private List<HomeNewsList.ResultBean.ListBean> list;
    /**
     * Created in onCreateView with a fresh HomeModel and this fragment as the view, so responses
     * come back through the HomeView methods below.
     */
    private HomePresent homePresent;

    @BindView(R.id.flkt)
    LinearLayout flkt;
    @BindView(R.id.yyhs)
    LinearLayout yyhs;
    @BindView(R.id.hszn)
    LinearLayout hszn;
    @BindView(R.id.znhs)
    LinearLayout znhs;
    @BindView(R.id.totalPoints)
    TextView totalPoints;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.header)
    ImageView header;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbind in onDestroyView releases the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.sys)
    ImageView sys;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    private MapView mMapView;

    /**
     * Cached map controller; onDestroyView sets it to null so the next initMap takes the map from
     * the new MapView instead of the destroyed one.
     */
    private AMap aMap;

    /**
     * Call this only after onCreateView has bound the views; before that, header, point, times and
     * totalPoints are null and setHeader receives nulls.
     */
    public void setSh(SetHeader sh) {
        this.sh = sh;
        sh.setHeader(header, point, times, totalPoints);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come first, because every @BindView field is null until this call.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // The permission request is asynchronous, so the map below may start before the user
        // answers.
        requestPermission();
        mMapView = view.findViewById(R.id.map);
        // MapView.onCreate must receive the saved state before getMap is used, which is why it
        // runs before initMap.
        mMapView.onCreate(savedInstanceState);
        initMap(mMapView);
        homePresent = new HomePresent(new HomeModel(), this);
        // A new list for each created view, so items from an earlier view are not kept.
        list=new ArrayList<>();

        // The news list is only requested after a successful banner response, so with no network
        // neither of them loads.
        if (Utils.isNetworkAvailable(mContext)) {
            homePresent.getBanner();
        } else {
            showCustomToast("网络异常");
        }
        return view;
    }

    private void initMap(MapView mapView){
        // Reuses the controller if the fragment still holds one; otherwise it is taken from the
        // given view.
        if (aMap == null){
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates use an interval of 2000, with location type 1 on the next line.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        // Starts at zoom level 15.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(15);
        aMap.moveCamera(cu);
        UiSettings uiSettings = aMap.getUiSettings();
        // With gestures and zoom buttons turned off the map is a static preview; the only way to
        // interact is a tap, which opens MapActivity.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                startActivity(new Intent(mContext, MapActivity.class));
            }
        });
    }

    /**
     * ButterKnife sends clicks from all six bound views here; the view id selects the action.
     */
    @OnClick({R.id.flkt, R.id.header, R.id.yyhs, R.id.hszn, R.id.znhs, R.id.sys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header:
                // The drawer belongs to the host activity's layout, so this needs an activity
                // whose layout has drawer_layout.
                DrawerLayout dl = mContext.findViewById(R.id.drawer_layout);
                dl.openDrawer(Gravity.START);
                break;
            case R.id.flkt:
                startActivity(new Intent(mContext, Flkt.class));
                break;
            case R.id.yyhs:
                startActivity(new Intent(mContext, Fltf.class));
                break;
            case R.id.hszn:
                startActivity(new Intent(mContext, Rmzn.class));
                break;
            case R.id.znhs:
                startActivity(new Intent(mContext, Zyhs.class));
                break;
            case R.id.sys:
                // The scanner is not opened directly; permission() first decides between the
                // scanner, a system request and a settings dialog.
                permission();
                break;
            default:
                break;
        }
    }

    /**
     * 针对6.0需要用户确认的权限
     */
    @TargetApi(23)
    private void requestPermission() {
        // Before API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT >= 23) {
            //缺少权限时请求权限
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                // The rationale toast only appears after the user has already refused once; the
                // request below is made either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(mContext, "需要获取位置权限", Toast.LENGTH_SHORT).show();
                }
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_ACCESS_COARSE_LOCATION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ACCESS_COARSE_LOCATION:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Kept as a field so a leftover dialog can be dismissed once camera permission has been
     * granted.
     */
    private Dialog permissionsDialog;

    private void permission() {
        // Three paths: if permission is missing and was refused before, a dialog points to the
        // app's settings; if it is missing and not refused before, the system prompt is shown; if
        // it is granted, the scanner opens.
        if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,Manifest.permission.CAMERA)) {
                permissionsDialog = DialogUtil.getPermissionsDialog(mContext, "“扫一扫”功能需要开启相机权限才能正常使用，请设置“相机”权限", "去设置", "取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI holding this app's package name opens this app's own
                        // details screen.
                        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                        startActivity(intent);
                    }
                });
                permissionsDialog.show();
            } else {
                ActivityCompat.requestPermissions(mContext,new String[]{Manifest.permission.CAMERA},36865);
            }
        } else {
            if (permissionsDialog != null && permissionsDialog.isShowing()) {
                permissionsDialog.dismiss();
            }
            // The scanner is started for a result with request code 1. That value is the same as
            // the location request code, but it travels on the activity-result path, not the
            // permission path.
            Intent intent = new Intent(mContext, MipcaActivityCapture.class);
            intent.putExtra("whichjump", "whichjump");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Starts a BaiduUtil2 location run with the application context. Success only logs the street
     * and description, and errors are ignored.
     */
    public void getLocation() {
        BaiduUtil2.get(App.getInstance()).start(new BaiduUtil2.onLocationCompleteListener() {
            @Override
            public void onStart() {
                Log.e("-- 百度地图start", "== ");
            }

            @Override
            public void onLocationSuccess(String strLocation, String strLocationDes) {
                Log.e("-- 百度地图获取到的街道", "== " + strLocation);
                Log.e("-- 百度地图获取到的位置描述", "== " + strLocationDes);
            }

            @Override
            public void onError(String errorCode) {
            }
        });
    }

    private void showCustomToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getBanner(final HomeBanner homeBanner) {
        // The carousel is only set up when the message equals the server's success text; any other
        // message does nothing, with no toast.
        if (homeBanner.getMessage().equals("成功响应")) {
            // The images are the banner beans themselves, so the loader gets each ListBean as its
            // path argument, which is why the cast below is needed.
            banner.setImages(homeBanner.getData().getList());
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    final HomeBanner.DataBean.ListBean item = (HomeBanner.DataBean.ListBean) path;
                    Glide.with(mContext).load(item.getImageUrl()).into(imageView);
                    // A click listener is added each time an image is loaded; it opens WebActivity
                    // with that item's ad URL and a fixed title.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("http_url", item.getAdUrl());
                            intent.putExtra("title","示例回收");
                            startActivity(intent);
                        }
                    });
                }
            });
            // Chaining the request here means the news list is only fetched after a successful
            // banner response.
            homePresent.getNewsList();
            // The carousel moves every 3000 ms once started; start() comes after the images and
            // loader have been set.
            banner.setDelayTime(3000);
            banner.isAutoPlay(true);
            banner.start();
        }
    }

    @Override
    public void getNewsList(List<HomeNewsList.ResultBean.ListBean> list) {
        // The parameter shadows the field, so filtered items go into this.list; items with a null
        // picture are dropped.
        for(int i=0;i<list.size();i++){
            if (list.get(i).getPic()!=null){
                this.list.add(list.get(i));
            }
        }
    }


    @Override
    public void getError(String message) {
        showCustomToast(message);
    }

    /**
     * Lets a holder of the fragment fill the header image and the three text views itself, through
     * setSh.
     */
    public interface SetHeader {
        void setHeader(ImageView imageView, TextView point, TextView times, TextView totalPoints);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are cancelled before the views are unbound, so a late response cannot
        // reach a banner that has already been unbound.
        homePresent.dispose();
        mMapView.onDestroy();
        aMap = null;
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在fragment执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在fragment执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在fragment执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
}
