/*
 * Fills the view fields of OrderDetailActivity. The constructor looks up each bound id under a
 * root view and assigns the matching field, and unbind sets the same fields back to null. Unlike
 * the map screen's binding, it sets no click listeners; the activity sets its own in init. The
 * same seventeen fields are bound and then cleared.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.global.CustomStarsChooseView;
import com.cylevio.sll.view.CustomToolBarView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Searches the activity window's decor view, so every id must be in the layout set by
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.ctbv = Utils.findRequiredViewAsType(source, R.id.ctbv, "field 'ctbv'", CustomToolBarView.class);
        target.cscv = Utils.findRequiredViewAsType(source, R.id.cscv, "field 'cscv'", CustomStarsChooseView.class);
        target.tvSatisficing = Utils.findRequiredViewAsType(source, R.id.tvSatisficing, "field 'tvSatisficing'", TextView.class);
        target.etUserFeedBack = Utils.findRequiredViewAsType(source, R.id.etUserFeedBack, "field 'etUserFeedBack'", EditText.class);
        target.tvWorkOlderNum = Utils.findRequiredViewAsType(source, R.id.tvWorkOlderNum, "field 'tvWorkOlderNum'", TextView.class);
        target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tvWorkType, "field 'tvWorkType'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.ivPhoto01 = Utils.findRequiredViewAsType(source, R.id.ivPhoto01, "field 'ivPhoto01'", ImageView.class);
        target.ivPhoto02 = Utils.findRequiredViewAsType(source, R.id.ivPhoto02, "field 'ivPhoto02'", ImageView.class);
        target.ivPhoto03 = Utils.findRequiredViewAsType(source, R.id.ivPhoto03, "field 'ivPhoto03'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
        target.btnOrderCommit = Utils.findRequiredViewAsType(source, R.id.btnOrderCommit, "field 'btnOrderCommit'", Button.class);
        target.llUserFeedBack = Utils.findRequiredViewAsType(source, R.id.llUserFeedBack, "field 'llUserFeedBack'", LinearLayout.class);
        target.llfeedback = Utils.findRequiredViewAsType(source, R.id.llfeedback, "field 'llfeedback'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and the field set to null first, so a second unbind hits the exception.
        // Only the activity's fields are released; the views themselves are not touched.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbv = null;
        target.cscv = null;
        target.tvSatisficing = null;
        target.etUserFeedBack = null;
        target.tvWorkOlderNum = null;
        target.tvWorkType = null;
        target.tvContent = null;
        target.ivPhoto01 = null;
        target.ivPhoto02 = null;
        target.ivPhoto03 = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvFeedBack = null;
        target.btnOrderCommit = null;
        target.llUserFeedBack = null;
        target.llfeedback = null;
    }
}
