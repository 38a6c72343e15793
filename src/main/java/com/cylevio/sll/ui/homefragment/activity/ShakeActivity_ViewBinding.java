/*
 * ButterKnife binding for ShakeActivity that looks up the back button, shake image and change text
 * and stores each in the activity's field. Back clicks go through a debounced listener to
 * onViewClicked. unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  private ShakeActivity target;

  private View backView;

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // Convenience form that uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(final ShakeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The image and text are display-only, so only the back view is kept for detaching.
    target.imageViewShake = Utils.findRequiredViewAsType(source, R.id.imageViewShake, "field 'imageViewShake'", ImageView.class);
    target.textViewChanges = Utils.findRequiredViewAsType(source, R.id.textViewChanges, "field 'textViewChanges'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imageViewShake = null;
    target.textViewChanges = null;

    // Detaching the listener drops its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
