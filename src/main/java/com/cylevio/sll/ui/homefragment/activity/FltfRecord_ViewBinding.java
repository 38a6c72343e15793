/*
 * Finds FltfRecord's back button, list and no-data image under a root view and stores them in its
 * fields. Back clicks are routed to onViewClicked. unbind clears the fields and the listener, and
 * may run only once.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FltfRecord_ViewBinding implements Unbinder {
  private FltfRecord target;

  private View backView;

  @UiThread
  public FltfRecord_ViewBinding(FltfRecord target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FltfRecord_ViewBinding(final FltfRecord target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'rv'", XRecyclerView.class);
    target.imgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'imgNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FltfRecord target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rv = null;
    target.imgNodata = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
