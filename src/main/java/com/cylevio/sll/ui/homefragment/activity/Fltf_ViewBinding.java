/*
 * Binds Fltf's back button, record text, three radio buttons and pager from a root view. Each of
 * the five clickable views gets a debounced listener that passes the clicked view to
 * onViewClicked(View), which chooses its action by id. The views are also kept in their own
 * fields, so unbind can remove the listeners after the activity fields have been nulled. The pager
 * is bound without a listener.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Fltf_ViewBinding implements Unbinder {
  private Fltf target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View backView;

  private View recordView;

  private View kitchenView;

  private View otherView;

  private View harmfuView;

  @UiThread
  public Fltf_ViewBinding(Fltf target) {
    // Roots the lookup at the decor view, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fltf_ViewBinding(final Fltf target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on because the single handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kitchen, "field 'kitchen' and method 'onViewClicked'");
    target.kitchen = Utils.castView(view, R.id.kitchen, "field 'kitchen'", RadioButton.class);
    kitchenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", RadioButton.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.harmfu, "field 'harmfu' and method 'onViewClicked'");
    target.harmfu = Utils.castView(view, R.id.harmfu, "field 'harmfu'", RadioButton.class);
    harmfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only assigned; page changes are handled by the listener the activity adds in initViewPage.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fltf target = this.target;
    // Guards against a double unbind; target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.record = null;
    target.kitchen = null;
    target.other = null;
    target.harmfu = null;
    target.vp = null;

    // Each listener is removed and the reference dropped, so the views no longer hold the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    kitchenView.setOnClickListener(null);
    kitchenView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    harmfuView.setOnClickListener(null);
    harmfuView = null;
  }
}
