/*
 * Wires the settings screen's views into the Setting activity's fields and sends taps on five of
 * them to its click handler. The constructor finds each view in the given root and casts it to the
 * field's type. For each clickable view it also keeps a private reference so unbind can later
 * remove the listener. unbind may run once per binding: it clears the activity's fields and
 * detaches every listener it set.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

public class Setting_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the binding has already
   * been released.
   */
  private Setting target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; the activity's own fields
   * are nulled separately.
   */
  private View personalInfoSettingView;
  private View modifyPwdView;
  private View aboutView;
  private View feedBackView;
  private View logoutView;

  @UiThread
  public Setting_ViewBinding(Setting target) {
    // The one-argument form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_ViewBinding(final Setting target, View source) {
    this.target = target;

    // The required lookups throw when the id is not in the layout, naming the field in the
    // message, so removing a view from the layout fails here at bind time.
    target.ctbv = Utils.findRequiredViewAsType(source, R.id.ctbv, "field 'ctbv'", CustomToolBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_personal_info_setting, "field 'llPersonalInfoSetting' and method 'onViewClicked'");
    target.llPersonalInfoSetting = Utils.castView(view, R.id.ll_personal_info_setting, "field 'llPersonalInfoSetting'", LinearLayout.class);
    personalInfoSettingView = view;
    // Taps go through a debouncing listener, so a quick burst of taps is collapsed before
    // onViewClicked, which tells the rows apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd' and method 'onViewClicked'");
    target.llModifyPwd = Utils.castView(view, R.id.ll_modify_pwd, "field 'llModifyPwd'", LinearLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // 反馈
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedBack, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feedBack, "field 'llFeedBack'", LinearLayout.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The logout button calls the no-argument onViewClicked overload rather than the one
        // taking the tapped view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting target = this.target;
    // A second call throws, so each binding must be paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbv = null;
    target.llPersonalInfoSetting = null;
    target.llModifyPwd = null;
    target.tvAppVersion = null;
    target.llAbout = null;
    target.tvRed = null;
    target.llFeedBack = null;
    target.btnLogout = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
    personalInfoSettingView.setOnClickListener(null);
    personalInfoSettingView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
