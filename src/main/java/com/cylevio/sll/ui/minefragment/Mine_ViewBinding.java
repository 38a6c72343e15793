/*
 * Wires the views of a Mine screen to its fields and its click handler through ButterKnife. The
 * constructor looks up each view in the given source view, casts it to the declared type and
 * stores it in the matching Mine field. Nine of these views also get a listener that sends every
 * click to the single onViewClicked(View) method, which tells them apart by the view passed in.
 * unbind reverses all of this: it clears the fields and the listeners, and it may be called only
 * once.
 */
package com.cylevio.sll.ui.minefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;

public class Mine_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private Mine target;

  /**
   * Each of these View fields keeps one clickable view so that unbind can later detach its
   * listener. Mine does not read them.
   */
  private View view2131230867;

  private View view2131231401;

  private View view2131231061;

  private View view2131231042;

  private View view2131230975;

  private View view2131231402;

  private View view2131230801;

  private View view2131231519;

  private View view2131231073;

  @UiThread
  public Mine_ViewBinding(Mine target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw View just long enough to cast it, store it
    // in a field and attach its listener.
    View view;
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jifen, "field 'btnJifen' and method 'onViewClicked'");
    target.btnJifen = Utils.castView(view, R.id.btn_jifen, "field 'btnJifen'", LinearLayout.class);
    view2131230867 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same handler and pass the clicked view, so the handler can
        // switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onViewClicked'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", ImageView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nickname, like the other TextViews here, is looked up without a click listener.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fudai, "field 'fudai' and method 'onViewClicked'");
    target.fudai = Utils.castView(view, R.id.fudai, "field 'fudai'", RelativeLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dingdan, "field 'dingdan' and method 'onViewClicked'");
    target.dingdan = Utils.castView(view, R.id.dingdan, "field 'dingdan'", RelativeLayout.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qudai, "field 'qudai' and method 'onViewClicked'");
    target.qudai = Utils.castView(view, R.id.qudai, "field 'qudai'", RelativeLayout.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindUser, "field 'bindUser' and method 'onViewClicked'");
    target.bindUser = Utils.castView(view, R.id.bindUser, "field 'bindUser'", RelativeLayout.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQiandao = Utils.findRequiredViewAsType(source, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
    target.userLv = Utils.findRequiredViewAsType(source, R.id.user_lv, "field 'userLv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huanbaobi, "field 'huanbaobi' and method 'onViewClicked'");
    target.huanbaobi = Utils.castView(view, R.id.huanbaobi, "field 'huanbaobi'", RelativeLayout.class);
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHuanbaobi = Utils.findRequiredViewAsType(source, R.id.tv_huanbaobi, "field 'tvHuanbaobi'", TextView.class);
    target.tvFudai = Utils.findRequiredViewAsType(source, R.id.tv_fudai, "field 'tvFudai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mine target = this.target;
    // A second call to unbind fails here instead of clearing fields on a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    // Nulling the Mine fields means Mine no longer holds references to these views once it is
    // unbound.
    target.tvJifen = null;
    target.btnJifen = null;
    target.qiandao = null;
    target.headIcon = null;
    target.nickname = null;
    target.fudai = null;
    target.dingdan = null;
    target.qudai = null;
    target.bindUser = null;
    target.setting = null;
    target.tvQiandao = null;
    target.userLv = null;
    target.huanbaobi = null;
    target.tvHuanbaobi = null;
    target.tvFudai = null;

    // Each anonymous listener refers to the target, so removing the listener breaks the link from
    // the view back to Mine. The saved field is then cleared as well.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
  }
}
