/*
 * Binds the six views of ChangePsw to its fields through ButterKnife and sends clicks on the
 * finish button to onViewClicked(). The one-argument constructor binds against the activity's
 * window decor view. The two-argument constructor does the lookups, and any missing view or wrong
 * type makes it throw an IllegalStateException that names the field. unbind clears the fields and
 * the button listener, and it can run only once.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

public class ChangePsw_ViewBinding implements Unbinder {
  private ChangePsw target;

  /**
   * Kept only so that unbind can remove the finish button's click listener.
   */
  private View view2131230865;

  @UiThread
  public ChangePsw_ViewBinding(ChangePsw target) {
    // The decor view is the root of the activity's window, so every view in the content layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePsw_ViewBinding(final ChangePsw target, View source) {
    this.target = target;

    View view;
    target.ctbv = Utils.findRequiredViewAsType(source, R.id.ctbv, "field 'ctbv'", CustomToolBarView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.editTextOldPwd = Utils.findRequiredViewAsType(source, R.id.editTextOldPwd, "field 'editTextOldPwd'", EditText.class);
    target.editTextNewPwd = Utils.findRequiredViewAsType(source, R.id.editTextNewPwd, "field 'editTextNewPwd'", EditText.class);
    target.editTextNewPwdConfirm = Utils.findRequiredViewAsType(source, R.id.editTextNewPwdConfirm, "field 'editTextNewPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    view2131230865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePsw target = this.target;
    // A null target means unbind already ran. Calling it again throws instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbv = null;
    target.textViewPhone = null;
    target.editTextOldPwd = null;
    target.editTextNewPwd = null;
    target.editTextNewPwdConfirm = null;
    target.btnFinish = null;

    // Removing the listener drops the link from the button back to the activity through the
    // anonymous class.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
  }
}
