/*
 * Connects a Pfpm activity to its layout. It finds each required view by id and stores it in the
 * activity's fields. The back, month, year, last and next views get click listeners that all
 * forward to onViewClicked with the clicked view. unbind reverses this exactly once, clearing the
 * fields and detaching the listeners.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Pfpm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private Pfpm target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields have been cleared.
   */
  private View backClick;
  private View monthClick;
  private View yearClick;
  private View lastClick;
  private View nextClick;

  @UiThread
  public Pfpm_ViewBinding(Pfpm target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout, and setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pfpm_ViewBinding(final Pfpm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView fails if the view is not an ImageView, so a layout mismatch shows up at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one is
    // handled, and it passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", RadioButton.class);
    monthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", RadioButton.class);
    yearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so they are bound by type alone.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", ImageView.class);
    lastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Pfpm target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.month = null;
    target.year = null;
    target.tvDate = null;
    target.location = null;
    target.rv = null;
    target.background = null;
    target.last = null;
    target.next = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    monthClick.setOnClickListener(null);
    monthClick = null;
    yearClick.setOnClickListener(null);
    yearClick = null;
    lastClick.setOnClickListener(null);
    lastClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
  }
}
