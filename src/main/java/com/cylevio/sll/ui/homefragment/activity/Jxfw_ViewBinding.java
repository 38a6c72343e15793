/*
 * Connects Jxfw to its layout. For the back image and each of the fourteen tiles it finds the view
 * by id and casts it into the matching field on the activity. It also sets a debouncing click
 * listener that forwards the tap to onViewClicked. Each view is kept in a private field so unbind
 * can later remove its listener. unbind may succeed once; after that target is null and another
 * call throws.
 */
package com.cylevio.sll.ui.homefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Jxfw_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This also serves as the flag that makes a second unbind throw.
   */
  private Jxfw target;

  /**
   * Kept apart from the activity's fields so the listeners can still be removed after those fields
   * are set to null.
   */
  private View backView;
  private View btn01View;
  private View btn02View;
  private View btn03View;
  private View btn04View;
  private View btn05View;
  private View btn06View;
  private View btn07View;
  private View btn08View;
  private View btn09View;
  private View btn10View;
  private View btn11View;
  private View btn12View;
  private View btn13View;
  private View btn14View;

  /**
   * Binds an activity by using its window's decor view as the root. This works only after
   * setContentView has put the layout into the window.
   */
  @UiThread
  public Jxfw_ViewBinding(Jxfw target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source must contain all fifteen ids. A missing id makes findRequiredView throw, with the
   * given text naming the field and the method.
   */
  @UiThread
  public Jxfw_ViewBinding(final Jxfw target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps, so a missing view and a view of the wrong type fail with
    // different messages, each naming the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further taps until it is re-enabled, so a quick double tap
    // usually calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the switch in onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // Each block below repeats the same find, cast, keep and listen steps for one tile, from
    // btn_01 to btn_14.
    view = Utils.findRequiredView(source, R.id.btn_01, "field 'btn01' and method 'onViewClicked'");
    target.btn01 = Utils.castView(view, R.id.btn_01, "field 'btn01'", LinearLayout.class);
    btn01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_02, "field 'btn02' and method 'onViewClicked'");
    target.btn02 = Utils.castView(view, R.id.btn_02, "field 'btn02'", LinearLayout.class);
    btn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_03, "field 'btn03' and method 'onViewClicked'");
    target.btn03 = Utils.castView(view, R.id.btn_03, "field 'btn03'", LinearLayout.class);
    btn03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_04, "field 'btn04' and method 'onViewClicked'");
    target.btn04 = Utils.castView(view, R.id.btn_04, "field 'btn04'", LinearLayout.class);
    btn04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_05, "field 'btn05' and method 'onViewClicked'");
    target.btn05 = Utils.castView(view, R.id.btn_05, "field 'btn05'", LinearLayout.class);
    btn05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_06, "field 'btn06' and method 'onViewClicked'");
    target.btn06 = Utils.castView(view, R.id.btn_06, "field 'btn06'", LinearLayout.class);
    btn06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_07, "field 'btn07' and method 'onViewClicked'");
    target.btn07 = Utils.castView(view, R.id.btn_07, "field 'btn07'", LinearLayout.class);
    btn07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_08, "field 'btn08' and method 'onViewClicked'");
    target.btn08 = Utils.castView(view, R.id.btn_08, "field 'btn08'", LinearLayout.class);
    btn08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_09, "field 'btn09' and method 'onViewClicked'");
    target.btn09 = Utils.castView(view, R.id.btn_09, "field 'btn09'", LinearLayout.class);
    btn09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = Utils.castView(view, R.id.btn_10, "field 'btn10'", LinearLayout.class);
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_11, "field 'btn11' and method 'onViewClicked'");
    target.btn11 = Utils.castView(view, R.id.btn_11, "field 'btn11'", LinearLayout.class);
    btn11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_12, "field 'btn12' and method 'onViewClicked'");
    target.btn12 = Utils.castView(view, R.id.btn_12, "field 'btn12'", LinearLayout.class);
    btn12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_13, "field 'btn13' and method 'onViewClicked'");
    target.btn13 = Utils.castView(view, R.id.btn_13, "field 'btn13'", LinearLayout.class);
    btn13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_14, "field 'btn14' and method 'onViewClicked'");
    target.btn14 = Utils.castView(view, R.id.btn_14, "field 'btn14'", LinearLayout.class);
    btn14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is copied to a local and cleared before anything else. The nulling below still reaches
   * the activity through the local, while a repeat call sees null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    Jxfw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null stops it from holding the layout's views.
    target.back = null;
    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.btn04 = null;
    target.btn05 = null;
    target.btn06 = null;
    target.btn07 = null;
    target.btn08 = null;
    target.btn09 = null;
    target.btn10 = null;
    target.btn11 = null;
    target.btn12 = null;
    target.btn13 = null;
    target.btn14 = null;

    // Each anonymous listener captured target. Removing it breaks the path from the view back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    btn01View.setOnClickListener(null);
    btn01View = null;
    btn02View.setOnClickListener(null);
    btn02View = null;
    btn03View.setOnClickListener(null);
    btn03View = null;
    btn04View.setOnClickListener(null);
    btn04View = null;
    btn05View.setOnClickListener(null);
    btn05View = null;
    btn06View.setOnClickListener(null);
    btn06View = null;
    btn07View.setOnClickListener(null);
    btn07View = null;
    btn08View.setOnClickListener(null);
    btn08View = null;
    btn09View.setOnClickListener(null);
    btn09View = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn11View.setOnClickListener(null);
    btn11View = null;
    btn12View.setOnClickListener(null);
    btn12View = null;
    btn13View.setOnClickListener(null);
    btn13View = null;
    btn14View.setOnClickListener(null);
    btn14View = null;
  }
}
