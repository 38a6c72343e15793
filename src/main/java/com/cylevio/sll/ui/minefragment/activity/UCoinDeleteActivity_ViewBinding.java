/*
 * Binds nine views of the deduction screen into UCoinDeleteActivity's fields. The activity sets
 * its own click listeners in initView, so there are no listeners to keep or remove here. unbind
 * only nulls those fields and throws if the binding was already cleared.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

public class UCoinDeleteActivity_ViewBinding implements Unbinder {
  private UCoinDeleteActivity target;

  @UiThread
  public UCoinDeleteActivity_ViewBinding(UCoinDeleteActivity target) {
    // Searches from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCoinDeleteActivity_ViewBinding(UCoinDeleteActivity target, View source) {
    this.target = target;

    // Throws when the id is missing from the layout or the view is not of the requested class,
    // naming the field in the message.
    target.ctbv = Utils.findRequiredViewAsType(source, R.id.ctbv, "field 'ctbv'", CustomToolBarView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserHasNum = Utils.findRequiredViewAsType(source, R.id.tvUserHasNum, "field 'tvUserHasNum'", TextView.class);
    target.llMambers = Utils.findRequiredViewAsType(source, R.id.llMambers, "field 'llMambers'", LinearLayout.class);
    target.tvDeleteNumTitle = Utils.findRequiredViewAsType(source, R.id.tvDeleteNumTitle, "field 'tvDeleteNumTitle'", TextView.class);
    target.etDeleteNum = Utils.findRequiredViewAsType(source, R.id.etDeleteNum, "field 'etDeleteNum'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.llAffirm = Utils.findRequiredViewAsType(source, R.id.llAffirm, "field 'llAffirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCoinDeleteActivity target = this.target;
    // target is nulled right after this check, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbv = null;
    target.tvTotalNum = null;
    target.tvUserName = null;
    target.tvUserHasNum = null;
    target.llMambers = null;
    target.tvDeleteNumTitle = null;
    target.etDeleteNum = null;
    target.etRemarks = null;
    target.llAffirm = null;
  }
}
