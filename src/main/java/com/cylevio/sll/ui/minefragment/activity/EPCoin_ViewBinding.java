/*
 * ButterKnife binding for EPCoin. The constructor looks up each required view in the source
 * hierarchy, casts it into the matching EPCoin field, and routes clicks on the two record buttons
 * to EPCoin.onViewClicked; unbind reverses all of this. The two button views are kept in fields
 * only so their listeners can be removed later.
 */
package com.cylevio.sll.ui.minefragment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylevio.sll.R;
import com.cylevio.sll.view.CustomToolBarView;

public class EPCoin_ViewBinding implements Unbinder {
  private EPCoin target;

  private View btnRecordGiftView;

  private View btnRecordCoinView;

  @UiThread
  public EPCoin_ViewBinding(EPCoin target) {
    // The activity's decor view is used as the root, so setContentView must have run before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EPCoin_ViewBinding(final EPCoin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.ctbv = Utils.findRequiredViewAsType(source, R.id.ctbv, "field 'ctbv'", CustomToolBarView.class);
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    target.imageViewQRCode = Utils.findRequiredViewAsType(source, R.id.imageViewQRCode, "field 'imageViewQRCode'", ImageView.class);
    target.textViewSerialNumber = Utils.findRequiredViewAsType(source, R.id.textViewSerialNumber, "field 'textViewSerialNumber'", TextView.class);
    target.tvShowMessage = Utils.findRequiredViewAsType(source, R.id.tvShowMessage, "field 'tvShowMessage'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_record_gift, "field 'btnRecordGift' and method 'onViewClicked'");
    target.btnRecordGift = Utils.castView(view, R.id.btn_record_gift, "field 'btnRecordGift'", TextView.class);
    btnRecordGiftView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_coin, "field 'btnRecordCoin' and method 'onViewClicked'");
    target.btnRecordCoin = Utils.castView(view, R.id.btn_record_coin, "field 'btnRecordCoin'", TextView.class);
    btnRecordCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeaderView = Utils.findRequiredViewAsType(source, R.id.rlHeaderView, "field 'rlHeaderView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPCoin target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbv = null;
    target.tvCoins = null;
    target.imageViewQRCode = null;
    target.textViewSerialNumber = null;
    target.tvShowMessage = null;
    target.btnRecordGift = null;
    target.btnRecordCoin = null;
    target.rlHeaderView = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous listener classes.
    btnRecordGiftView.setOnClickListener(null);
    btnRecordGiftView = null;
    btnRecordCoinView.setOnClickListener(null);
    btnRecordCoinView = null;
  }
}
