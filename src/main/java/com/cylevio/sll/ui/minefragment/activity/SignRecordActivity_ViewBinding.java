/*
 * Binds the check-in record screen's views into SignRecordActivity's fields and sends back-button
 * taps to its onViewClicked. Only the back view gets a listener, so only it is kept in a field
 * here. unbind nulls the activity's fields, removes that listener, and throws if it is called a
 * second time.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.utils.calendar.SignDate;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  private View backView;

  @UiThread
  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view and switches on its id, so the same method can
        // serve more views.
        target.onViewClicked(p0);
      }
    });
    target.textViewRule1 = Utils.findRequiredViewAsType(source, R.id.textViewRule1, "field 'textViewRule1'", TextView.class);
    target.textViewRule2 = Utils.findRequiredViewAsType(source, R.id.textViewRule2, "field 'textViewRule2'", TextView.class);
    target.textViewMyScore = Utils.findRequiredViewAsType(source, R.id.textViewMyScore, "field 'textViewMyScore'", TextView.class);
    target.textViewContinuation = Utils.findRequiredViewAsType(source, R.id.textViewContinuation, "field 'textViewContinuation'", TextView.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'textViewTotal'", TextView.class);
    target.signDate = Utils.findRequiredViewAsType(source, R.id.signDate, "field 'signDate'", SignDate.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.textViewRule1 = null;
    target.textViewRule2 = null;
    target.textViewMyScore = null;
    target.textViewContinuation = null;
    target.textViewTotal = null;
    target.signDate = null;

    // Detaching releases the listener, which holds the activity through the captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
