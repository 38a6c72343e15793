/*
 * ButterKnife view binding for the Home screen. The constructor looks up each required view in the
 * given source view and stores it in the matching Home field. For six clickable views it attaches
 * debounced listeners that all forward the clicked view to Home.onViewClicked, and it keeps those
 * views so unbind can detach the listeners after nulling Home's fields. unbind may run only once,
 * and a second call throws because the target is already cleared.
 */
package com.cylevio.sll.ui.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.youth.banner.Banner;

public class Home_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses it to detect a repeated call.
   */
  private Home target;

  /**
   * This view is held only so unbind can remove its click listener, and the same holds for the
   * other view fields below.
   */
  private View flktView;

  private View yyhsView;

  private View hsznView;

  private View znhsView;

  private View headerView;

  private View sysView;

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source, using the description string in
    // its message, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.flkt, "field 'flkt' and method 'onViewClicked'");
    target.flkt = Utils.castView(view, R.id.flkt, "field 'flkt'", LinearLayout.class);
    flktView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyhs, "field 'yyhs' and method 'onViewClicked'");
    target.yyhs = Utils.castView(view, R.id.yyhs, "field 'yyhs'", LinearLayout.class);
    yyhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hszn, "field 'hszn' and method 'onViewClicked'");
    target.hszn = Utils.castView(view, R.id.hszn, "field 'hszn'", LinearLayout.class);
    hsznView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.znhs, "field 'znhs' and method 'onViewClicked'");
    target.znhs = Utils.castView(view, R.id.znhs, "field 'znhs'", LinearLayout.class);
    znhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three text views have no click handling, so each is found and cast in one step and not
    // kept for unbind.
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.totalPoints, "field 'totalPoints'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys, "field 'sys' and method 'onViewClicked'");
    target.sys = Utils.castView(view, R.id.sys, "field 'sys'", ImageView.class);
    sysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner and scroll view are display-only as well.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so Home keeps no references to views that outlive its layout.
    target.flkt = null;
    target.yyhs = null;
    target.hszn = null;
    target.znhs = null;
    target.totalPoints = null;
    target.times = null;
    target.point = null;
    target.header = null;
    target.sys = null;
    target.banner = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous listeners' references back to the target Home.
    flktView.setOnClickListener(null);
    flktView = null;
    yyhsView.setOnClickListener(null);
    yyhsView = null;
    hsznView.setOnClickListener(null);
    hsznView = null;
    znhsView.setOnClickListener(null);
    znhsView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    sysView.setOnClickListener(null);
    sysView = null;
  }
}
