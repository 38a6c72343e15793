/*
 * Binds Rmzn's back image by id and routes its debounced clicks to onViewClicked, which takes no
 * argument here. unbind may run once: it clears the field and detaches the listener, and a second
 * call throws IllegalStateException.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Rmzn_ViewBinding implements Unbinder {
  private Rmzn target;

  private View backClick;

  @UiThread
  public Rmzn_ViewBinding(Rmzn target) {
    // Views are looked up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Rmzn_ViewBinding(final Rmzn target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Rmzn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
