/*
 * Binds SwitchCashActivity's views for ButterKnife. The constructor finds each view by id in the
 * source view, casts it into the activity's field and gives the five clickable ones a debouncing
 * listener. Those five are the back arrow, the three pay-method rows and the buy button. Each
 * listener calls target.onClick, which tells them apart by view id. unbind nulls every bound
 * field, removes the five listeners and drops the binding's own references. A second call throws
 * because target is already null.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SwitchCashActivity_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until unbind. Its null value is what marks the bindings as cleared.
   */
  private SwitchCashActivity target;

  /**
   * References to the clickable views, kept only so that unbind can remove their listeners.
   */
  private View imgTopBackBound;

  private View wechatCashBound;

  private View airpayCashBound;

  private View yveCashBound;

  private View buyBound;

  @UiThread
  public SwitchCashActivity_ViewBinding(SwitchCashActivity target) {
    // Given only the activity, the view lookup starts at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCashActivity_ViewBinding(final SwitchCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and onClick in that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackBound = view;
    // Repeat taps that come before the previous click is handled are dropped. A quick double press
    // of the buy button therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up, cast and stored.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvSwitchCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_switch_cash_money, "field 'tvSwitchCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_cash_wechat_cash, "field 'tvSwitchCashWechatCash' and method 'onClick'");
    target.tvSwitchCashWechatCash = Utils.castView(view, R.id.tv_switch_cash_wechat_cash, "field 'tvSwitchCashWechatCash'", TextView.class);
    wechatCashBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_cash_airpay_cash, "field 'tvSwitchCashAirpayCash' and method 'onClick'");
    target.tvSwitchCashAirpayCash = Utils.castView(view, R.id.tv_switch_cash_airpay_cash, "field 'tvSwitchCashAirpayCash'", TextView.class);
    airpayCashBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_cash_yve_cash, "field 'tvSwitchCashYveCash' and method 'onClick'");
    target.tvSwitchCashYveCash = Utils.castView(view, R.id.tv_switch_cash_yve_cash, "field 'tvSwitchCashYveCash'", TextView.class);
    yveCashBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_cash_buy, "field 'btnSwitchCashBuy' and method 'onClick'");
    target.btnSwitchCashBuy = Utils.castView(view, R.id.btn_switch_cash_buy, "field 'btnSwitchCashBuy'", Button.class);
    buyBound = view;
    // The buy button's clicks go to onClick too, where the selected state picks the pay path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCashActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvSwitchCashMoney = null;
    target.tvSwitchCashWechatCash = null;
    target.tvSwitchCashAirpayCash = null;
    target.tvSwitchCashYveCash = null;
    target.btnSwitchCashBuy = null;

    // Listeners are removed so that the views stop referencing the anonymous classes, which hold
    // the activity.
    imgTopBackBound.setOnClickListener(null);
    imgTopBackBound = null;
    wechatCashBound.setOnClickListener(null);
    wechatCashBound = null;
    airpayCashBound.setOnClickListener(null);
    airpayCashBound = null;
    yveCashBound.setOnClickListener(null);
    yveCashBound = null;
    buyBound.setOnClickListener(null);
    buyBound = null;
  }
}
