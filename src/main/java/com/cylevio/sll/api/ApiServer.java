/*
 * Declares the Retrofit endpoints the app calls, together with the base URLs they are resolved
 * against. Each string constant is a base URL that ends in "/", and each method's relative path in
 * @GET or @POST is appended to the base URL of whatever Retrofit instance the interface is bound
 * to. Bodies sent as Map or RequestBody go through that instance's converter. Every call returns
 * an RxJava Observable, so nothing is sent until a subscriber arrives.
 */
package com.cylevio.sll.api;

import com.cylevio.sll.bean.EquipmentBean;
import com.cylevio.sll.bean.ExchangeData;
import com.cylevio.sll.bean.FltfBean;
import com.cylevio.sll.bean.HomeBanner;
import com.cylevio.sll.bean.HomeNewsList;
import com.cylevio.sll.bean.Jfdh1;
import com.cylevio.sll.bean.LearnVideoBean;
import com.cylevio.sll.bean.LoginData;
import com.cylevio.sll.bean.LuckyBagData;
import com.cylevio.sll.bean.PasswordBean;
import com.cylevio.sll.bean.PeopleManageBean;
import com.cylevio.sll.bean.PfpmBean;
import com.cylevio.sll.bean.RegisterData;
import com.cylevio.sll.bean.RegisterGetMessage;
import com.cylevio.sll.bean.ShakeData;
import com.cylevio.sll.bean.SignRecordBean1;
import com.cylevio.sll.bean.SignRecordBean2;
import com.cylevio.sll.bean.ThrowTypeBean;
import com.cylevio.sll.bean.UpdateTokenBean;
import com.cylevio.sll.bean.UserData;
import com.cylevio.sll.bean.UserSign;
import com.cylevio.sll.bean.ZyhsRecordBean;
import com.cylevio.sll.bean.ZytfBean;
import com.cylevio.sll.bean.isBindBean;
import com.cylevio.sll.bean.userTrueNameBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiServer {
    /**
     * Host shared by every service URL except the news one; the port and the path prefix select
     * the backend service.
     */
    String base = "recycle-api.example"; // 基地址
    String login = "https://" + base + ":9094/api/1.0/auth/";//登录
    String rankList="https://"+base+":9099/api/1.0/classificationranking/";//排放排名
    String addResident="https://"+base+":9098/api/1.0/platformresidentquarters/";//更新居民小区
    String Jfdh1="https://"+base+":9099/api/1.0/goods/";//积分兑换
    String fltf="https://"+base+":9099/api/1.0/recyclableclassinfo/";//分类投放
    /**
     * Token refresh reuses the login base, so getUpdateToken's "token" path resolves under the
     * same auth/ prefix as "login".
     */
    String getToken=login;//更新token
    /**
     * zyhsRecord and zytf hold the same URL; getZyhsList ("list") and getZytf ("appThrow") differ
     * only by relative path.
     */
    String zyhsRecord="https://"+base+":9096/api/1.0/hardwaregarbagethrowrecordinfo/";//资源回收记录
    String zytf="https://"+base+":9096/api/1.0/hardwaregarbagethrowrecordinfo/";//资源投放
    String Shake="https://"+base+":9099/api/1.0/";//摇一摇
    /**
     * register, userInfo and forgetPassword are the same URL, so getRegister, getUserData,
     * saveUserData and forgetPassword all share the user/ prefix.
     */
    String register = "https://" + base + ":9098/api/1.0/user/";//注册
    String registerMessageCode = "https://" + base + ":9098/api/1.0/verify/code/";//注册获取验证码
    String equipmentInfo = "https://" + base + ":9096/api/1.0/terminal/";//个人设备管理
    String exchangeUrl = "https://" + base + ":9099/api/1.0/project/concerns/user/";//关注物品兑换
    /**
     * The only base URL not built from base; getHomeList's relative paths resolve against it.
     */
    String homeNews = "https://api.jisuapi.com/news/";//头条信息
    String homeBanner = "https://" + base + ":9099/api/1.0/basicinfo/";//首页Banner
    String luckyBagDetailsUrl = "https://" + base + ":9094/point/api/1.0/customeraccountdetail/";//幸运红包
    String isBind = "https://" + base + ":9098/api/1.0/residentappeal/";//判断用户绑定小区
    String userInfo = "https://" + base + ":9098/api/1.0/user/";//用户个人信息
    /**
     * userSign and signPoints are identical strings; the endpoint is chosen only by the method's
     * relative path.
     */
    String userSign = "https://" + base + ":9098/api/1.0/usersigninfo/";//用户基本签到获取
    String signPoints = "https://" + base + ":9098/api/1.0/usersigninfo/";//用户积分获取
    /**
     * signDate and Shake stop at the version root, so paths such as "usersigninfo" or "phoneshake"
     * sit directly after api/1.0/.
     */
    String signDate = "https://" + base + ":9098/api/1.0/";//签到记录获取
    String peopleManage = "https://" + base + ":9094/project/api/1.0/peoplemanage/";//公共设备管理
    String throwType = "https://" + base + ":9094/project/api/1.0/recyclableclassinfo/";//投放类型获取
    String forgetPassword = "https://" + base + ":9098/api/1.0/user/";//忘记密码
    String learnVideo = "https://" + base + ":9094/project/api/1.0/study/";//学习视频

    /**
     * The id argument is substituted into the {id} path segment; with isBind as the base, id "abc"
     * gives the residentappeal/abc path.
     */
    @Headers("Content-Type:application/json")
    @POST("{id}")
    Observable<isBindBean> getIsBind(@Path("id") String id);


    /**
     * Only the caller-built RequestBody is sent; it must already hold the JSON the server expects.
     */
    @Headers("Content-Type:application/json")
    @POST("updateResidentQuarters")
    Observable<userTrueNameBean> addResident(@Body RequestBody addRequest);//更新居民小区

    @Headers("Content-Type:application/json")
    @POST("type")
    Observable<Jfdh1> getJfdh1(@Body RequestBody type);//积分兑换

    @Headers("Content-Type:application/json")
    @POST("useType")
    Observable<FltfBean> getFltf(@Body Map<String, String> type);//分类投放

    @Headers("Content-Type:application/json")
    @POST("rankList")
    Observable<PfpmBean> getRankList(@Body RequestBody type);//排放排名

    /**
     * The map is serialized as the JSON body by the Retrofit instance's converter.
     */
    @Headers("Content-Type:application/json")
    @POST("token")
    Observable<UpdateTokenBean> getUpdateToken(@Body Map<String, String> verifyCode);//更新token

    @Headers("Content-Type:application/json")
    @POST("login")
    Observable<LoginData> getLogin(@Body Map<String, String> verifyCode);//登录

    @Headers("Content-Type:application/json")
    @POST("changepassword")
    Observable<PasswordBean> changePassword(@Body RequestBody submitChangePasswordRequest);//修改密码

    @Headers("Content-Type:application/json")
    @POST("retrieveassword")
    Observable<PasswordBean> forgetPassword(@Body Map<String, String> submitChangePasswordRequest);//忘记密码

    @Headers("Content-Type:application/json")
    @POST("send")
    Observable<RegisterGetMessage> getRegisterMessageCode(@Body Map<String, String> verifyCode);//获取注册验证码

    /**
     * "list" is used by four methods; which list comes back depends entirely on the base URL the
     * interface is bound to.
     */
    @Headers("Content-Type:application/json")
    @POST("list")
    Observable<EquipmentBean> getEquipmentInfo(@Body Map<String, String> verifyCode);//获取设备列表

    @Headers("Content-Type:application/json")
    @POST("register")
    Observable<RegisterData> getRegister(@Body Map<String, String> registerData);//注册

    @Headers("Content-Type:application/json")
    @POST("convenience")
    Observable<PeopleManageBean> getPeopleManage(@Body Map<String, String> verifyCode);//获取公共设备

    @Headers("Content-Type:application/json")
    @POST("list")
    Observable<ExchangeData> getExchange(@Body RequestBody type);//兑换

    @Headers("Content-Type:application/json")
    @POST("plate")
    Observable<HomeBanner> getHomeBanner(@Body Map<String, String> verifyCode);//获取首页Banner

    /**
     * Has no fixed Content-Type header, so the caller's header map plus the RequestBody's own
     * media type decide the request headers.
     */
    @POST("getAccountDetail")
    Observable<LuckyBagData> getLuckyBagDetails(@HeaderMap Map<String, String> headers, @Body RequestBody request);//幸运红包明细

    @Headers("Content-Type:application/json")
    @POST("usersigninfo")
    Observable<SignRecordBean1> getSignDate(@Body Map<String, String> userSignRequest);//基本签到

    @Headers("Content-Type:application/json")
    @POST("list")
    Observable<SignRecordBean2> getSignPoints(@Body RequestBody signPointsRequest);//积分签到

    /**
     * Like getLuckyBagDetails, headers come only from the caller's map, here with a map body
     * serialized by the converter.
     */
    @POST("useType")
    Observable<ThrowTypeBean> getThrowType(@HeaderMap Map<String, String> headers, @Body Map<String, String> verifyCode);//投放类型获取
    @POST("appThrow")
    Observable<ZytfBean> getZytf(@HeaderMap Map<String, String> headers, @Body RequestBody zyhsFullSendThrow);//资源投放

    @Headers("Content-Type:application/json")
    @POST("phoneshake")
    Observable<ShakeData> getShake(@Body RequestBody verifyCode);//摇一摇

    @Headers("Content-Type:application/json")
    @POST("userSign")
    Observable<UserSign> getUserSign(@Body RequestBody type);//获取用户签到信息

    /**
     * Wrapping in Response gives the subscriber the status code and headers, and non-2xx replies
     * arrive as values instead of errors.
     */
    @Headers("Content-Type:application/json")
    @POST("userInfo")
    Observable<Response<UserData>> getUserData(@Body RequestBody type);//获取用户基本信息

    /**
     * Every query parameter is fixed in the annotation: the first 40 items from offset 0 of one
     * channel.
     */
    @GET("get?channel=头条&start=0&num=40&appkey=YOUR_APP_KEY")
    Observable<HomeNewsList> getHomeList();//获取头条新闻

    /**
     * Overload on the "search" path whose query string is built entirely from the map's entries.
     */
    @GET("search")
    Observable<HomeNewsList> getHomeList(@QueryMap Map<String, String> pageInfo);//搜索新闻
    @Headers("Content-Type:application/json")
    @POST("modifyaccount")
    Observable<UserData> saveUserData(@Body RequestBody type);//保存用户信息
    @Headers("Content-Type:application/json")
    @POST("list")
    Observable<ZyhsRecordBean> getZyhsList(@Body RequestBody zyhsRecordRequest);//资源回收记录
    /**
     * Headers come from the caller's map, and the request map becomes the body.
     */
    @POST("newPageList")
    Observable<LearnVideoBean> getLearnVideo(@HeaderMap Map<String, String> headers, @Body Map<String, String> request);//学习视频列表
}
