/*
 * ButterKnife binding for Flzs that finds the required RecyclerView and back image. Back clicks go
 * through a debounced listener to Flzs.onViewClicked. unbind nulls both fields and detaches the
 * listener, and it may run only once.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Flzs_ViewBinding implements Unbinder {
  private Flzs target;

  private View backView;

  @UiThread
  public Flzs_ViewBinding(Flzs target) {
    // This binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Flzs_ViewBinding(final Flzs target, View source) {
    this.target = target;

    View view;
    // rv is display-only, so it is not kept for unbind.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Flzs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
