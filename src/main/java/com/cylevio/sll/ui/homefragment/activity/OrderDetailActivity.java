/*
 * Shows one work order's details. Depending on showType, it also lets the user rate and comment on
 * the order, or view an earlier rating read-only. The order either arrives serialized in the
 * launching intent or is fetched by id; in the second case, getWorkOrderDetails' success callback
 * fills the views again through inPutView. init reads the extras, fills the views, sets which
 * feedback controls show, and wires the star, submit and photo listeners. The submit button sends
 * the current starNum and feedback text through userWorkOrderComment, and the screen closes when
 * that request succeeds.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylevio.sll.R;
import com.cylevio.sll.api.ApiConfig;
import com.cylevio.sll.api.WorkorderApi;
import com.cylevio.sll.base.BaseLucencyActivity;
import com.cylevio.sll.bean.WorkOrderInfo;
import com.cylevio.sll.global.CustomStarsChooseView;
import com.cylevio.sll.utils.StringUtil;
import com.cylevio.sll.view.CustomToolBarView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseLucencyActivity implements CustomToolBarView.OnGoBackClickListener {
    @BindView(R.id.ctbv)
    CustomToolBarView ctbv;
    @BindView(R.id.cscv)
    CustomStarsChooseView cscv;
    @BindView(R.id.tvSatisficing)
    TextView tvSatisficing;
    @BindView(R.id.etUserFeedBack)
    EditText etUserFeedBack;
    @BindView(R.id.tvWorkOlderNum)
    TextView tvWorkOlderNum;
    @BindView(R.id.tvWorkType)
    TextView tvWorkType;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPhoto01)
    ImageView ivPhoto01;
    @BindView(R.id.ivPhoto02)
    ImageView ivPhoto02;
    @BindView(R.id.ivPhoto03)
    ImageView ivPhoto03;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.btnOrderCommit)
    Button btnOrderCommit;
    @BindView(R.id.llUserFeedBack)
    LinearLayout llUserFeedBack;
    @BindView(R.id.llfeedback)
    LinearLayout llfeedback;

    /**
     * Stays 1 when the intent has no showType extra. Any value other than 1 to 3 skips every
     * visibility change except hiding the submit button.
     */
    int showType = 1;//展示类型：1.正常  2.评价  3.查看评价
    /**
     * Sent as the grade on submit. It starts at 5 and only the rating listener changes it.
     */
    int starNum = 5;//评星

    /**
     * The order being shown. It is null when the intent has neither workOrder nor a fetched
     * result; then inPutView leaves the views alone and submit does nothing.
     */
    WorkOrderInfo.ListBean workInfo;
    /**
     * Photo URLs split from the order's comma-separated image field; inPutView appends to this
     * list.
     */
    List<String> imgs;
    String id;

    /**
     * Passes the order itself as a serializable extra, so the detail screen needs no network
     * request.
     */
    public static void startOrderDetailActivity(Activity activity, int showType, WorkOrderInfo.ListBean workInfo) {
        Intent mIntent = new Intent(activity, OrderDetailActivity.class);
        mIntent.putExtra("showType", showType);
        mIntent.putExtra("workOrder", workInfo);
        activity.startActivity(mIntent);
    }

    /**
     * The caller supplies the intent and its target; this method only adds showType and the order
     * id, and the id makes init fetch the order.
     */
    public static void startOrderDetailActivity(Context context, Intent intent, int showType, String id) {
        intent.putExtra("showType", showType);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        imgs = new ArrayList<>();
        Intent intent = getIntent();
        if (intent.hasExtra("showType")){
            showType = intent.getIntExtra("showType",0);
        }

        if (intent.hasExtra("workOrder")) {
            workInfo = (WorkOrderInfo.ListBean) intent.getSerializableExtra("workOrder");
        }
        // The request is issued before inPutView below runs, and its success callback calls
        // inPutView again with the fetched order.
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
            getWorkOrderDetails(id);
        }
        ctbv.setOnGoBackClickListener(this);
        inPutView(workInfo);

        //评价按钮状态
        btnOrderCommit.setVisibility(View.GONE);
        //隐藏评价信息模板
        switch (showType) {
            // Plain view: both feedback sections hidden.
            case 1:
                llUserFeedBack.setVisibility(View.GONE);
                llfeedback.setVisibility(View.GONE);
                break;
            // Rating mode: the submit button hidden above is turned back on.
            case 2:
                btnOrderCommit.setVisibility(View.VISIBLE);
                break;
            // Read-only review: the stars stop taking clicks and isEdit(false) blocks typing in
            // the feedback box.
            case 3:
                cscv.setClickable(false);
                isEdit(false, etUserFeedBack);
                break;
            default:
                break;
        }


        cscv.setOnRatingChangeListener(new CustomStarsChooseView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Fractional ratings are truncated: 3.5 becomes 3, and the label shows the text
                // for 3.
                starNum = (int) RatingCount;
                showSatisficing(starNum);
            }
        });

        //评价按钮
        btnOrderCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no order loaded there is nothing to comment on, so the click is ignored.
                if (workInfo != null) {
                    userWorkOrderComment(workInfo.getId(), starNum, etUserFeedBack.getText().toString(),
                            workInfo.getEmployeeId());
                }
            }
        });

        //照片点击
        ivPhoto01.setOnClickListener(new ImgClickListener(0));
        ivPhoto02.setOnClickListener(new ImgClickListener(1));
        ivPhoto03.setOnClickListener(new ImgClickListener(2));
    }

    /**
     * 初始化数据
     *
     * @param workInfo
     */
    private void inPutView(WorkOrderInfo.ListBean workInfo) {
        if (workInfo != null) {
            // A grade of 0 is shown as 5 stars with the 满意 label. For example, grade 0 gives 5
            // stars and grade 3 gives 3 stars with 一般.
            cscv.setStar(workInfo.getUserGrade() == 0 ? 5 : workInfo.getUserGrade());
            showSatisficing(workInfo.getUserGrade() == 0 ? 5 : workInfo.getUserGrade());
            etUserFeedBack.setText(TextUtils.isEmpty(workInfo.getUserFeedback()) ? "" : workInfo.getUserFeedback());
            // Empty fields show the 暂无信息 placeholder instead of a blank.
            tvWorkOlderNum.setText(TextUtils.isEmpty(workInfo.getOrderNo()) ? "暂无信息" : workInfo.getOrderNo());
            tvWorkType.setText(TextUtils.isEmpty(workInfo.getTypeName()) ? "暂无信息" : workInfo.getTypeName());
            tvContent.setText(TextUtils.isEmpty(workInfo.getDescription()) ? "暂无信息" : workInfo.getDescription());
            // The comma-separated URL field becomes a list, and its size decides which of the
            // three photo views load an image and show.
            imgs.addAll(StringUtil.getImgsList(workInfo.getUserImgurl(), ","));
            if (imgs.size() == 0) {
                ivPhoto01.setVisibility(View.GONE);
                ivPhoto02.setVisibility(View.GONE);
                ivPhoto03.setVisibility(View.GONE);
            }
            // One to three URLs fill the photo views in order and hide the rest. For example, two
            // URLs load into ivPhoto01 and ivPhoto02 and hide ivPhoto03.
            if (imgs.size() == 1) {
                // thumbnail(0.1f) makes Glide show a tenth-size version while the full image
                // loads.
                Glide.with(this).load(imgs.get(0)).thumbnail(0.1f).into(ivPhoto01);
                ivPhoto01.setVisibility(View.VISIBLE);
                ivPhoto02.setVisibility(View.GONE);
                ivPhoto03.setVisibility(View.GONE);
            }
            if (imgs.size() == 2) {
                Glide.with(this).load(imgs.get(0)).thumbnail(0.1f).into(ivPhoto01);
                Glide.with(this).load(imgs.get(1)).thumbnail(0.1f).into(ivPhoto02);
                ivPhoto01.setVisibility(View.VISIBLE);
                ivPhoto02.setVisibility(View.VISIBLE);
                ivPhoto03.setVisibility(View.GONE);
            }
            if (imgs.size() == 3) {
                Glide.with(this).load(imgs.get(0)).thumbnail(0.1f).into(ivPhoto01);
                Glide.with(this).load(imgs.get(1)).thumbnail(0.1f).into(ivPhoto02);
                Glide.with(this).load(imgs.get(2)).thumbnail(0.1f).into(ivPhoto03);
                ivPhoto01.setVisibility(View.VISIBLE);
                ivPhoto02.setVisibility(View.VISIBLE);
                ivPhoto03.setVisibility(View.VISIBLE);
            }
            tvTime.setText(TextUtils.isEmpty(workInfo.getCreateDate()) ? "暂无信息" : workInfo.getCreateDate());
            tvAddress.setText(TextUtils.isEmpty(workInfo.getUserAddress()) ? "暂无信息" : workInfo.getUserAddress());
            tvPhone.setText(TextUtils.isEmpty(workInfo.getUserPhone()) ? "暂无信息" : workInfo.getUserPhone());
            tvFeedBack.setText(TextUtils.isEmpty(workInfo.getDealFeedback()) ? "暂无信息" : workInfo.getDealFeedback());
        }
    }

    /**
     * 请求网络获取工单数据
     *
     * @param id
     */
    private void getWorkOrderDetails(String id) {
        // On success the fetched order replaces workInfo and refills the views. On failure only a
        // toast appears and the views keep their current content.
        WorkorderApi.get().getUserWorkOrderDetails(this, id, new ApiConfig.ApiRequestListener<WorkOrderInfo.ListBean>() {
            @Override
            public void onSuccess(String message, WorkOrderInfo.ListBean listBean) {
                workInfo = listBean;
                inPutView(workInfo);
            }

            @Override
            public void onFailure(String message) {
                showCustomToast(message);
            }
        });
    }

    /**
     * Shows a loading dialog while the request runs, and both callbacks dismiss it. Success toasts
     * the server message and closes the screen; failure toasts and leaves the screen open so the
     * user can submit again.
     */
    private void userWorkOrderComment(long orderNum, int gradeNum, String commentText, String employeeId) {
        showLoadingDialog();
        WorkorderApi.get().UserWorkOrderComment(this, orderNum, gradeNum, commentText, employeeId, new ApiConfig.ApiRequestListener<String>() {
            @Override
            public void onSuccess(String message, String s) {
                dismissLoadingDialog();
                showCustomToast(message);
                finish();
            }

            @Override
            public void onFailure(String message) {
                dismissLoadingDialog();
                showCustomToast(message);
            }
        });
    }

    /**
     * 顯示滿意度
     *
     * @param num
     */
    private void showSatisficing(int num) {
        // Maps a 1 to 5 star count to its label; any other number leaves the previous text in
        // place.
        switch (num) {
            case 1:
                tvSatisficing.setText("特别差");
                break;
            case 2:
                tvSatisficing.setText("很差");
                break;
            case 3:
                tvSatisficing.setText("一般");
                break;
            case 4:
                tvSatisficing.setText("良好");
                break;
            case 5:
                tvSatisficing.setText("满意");
                break;
            default:
                break;
        }
    }

    @Override
    public void onGoBack(View v) {
        finish();
    }

    /**
     * Toggles whether the feedback box accepts input by swapping its focus flags and its single
     * InputFilter.
     */
    private void isEdit(final boolean isEdit, EditText view) {
        //是否可以编辑
        if (isEdit) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // An InputFilter returning null accepts the change unaltered.
                    return null;
                }
            }});
        } else {
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            view.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Blocks every edit. Typed text, which has a non-empty source, is replaced by
                    // nothing. A deletion, which has an empty source, gets back the text it would
                    // remove: deleting dest positions 2 to 3 returns those same characters.
                    return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
                }
            }});
        }
    }

    /**
     * Holds the index, 0 to 2, of the photo view it was attached to in init.
     */
    class ImgClickListener implements View.OnClickListener {
        private int position;

        public ImgClickListener(int index) {
            position = index;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
