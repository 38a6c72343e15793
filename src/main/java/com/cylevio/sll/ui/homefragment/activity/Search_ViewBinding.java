/*
 * Binds a Search activity's search field, back image, img image and search text by id. Clicks on
 * the search field and the back image go to onViewClicked with the clicked view. unbind may run
 * only once: it clears the four fields and removes both listeners, and it throws
 * IllegalStateException if called again.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Search_ViewBinding implements Unbinder {
  private Search target;

  private View etSearchClick;
  private View backClick;

  @UiThread
  public Search_ViewBinding(Search target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_ViewBinding(final Search target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    // The search field is an EditText that also takes clicks, so the same view is kept in
    // etSearchClick for unbinding; a layout view of any other type fails this cast.
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    Search target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.back = null;
    target.img = null;
    target.search = null;

    etSearchClick.setOnClickListener(null);
    etSearchClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
