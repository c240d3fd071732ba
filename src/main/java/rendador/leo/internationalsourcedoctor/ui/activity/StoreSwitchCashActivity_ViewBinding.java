/*
 * Binds StoreSwitchCashActivity's views by id and routes their clicks to its onClick. The
 * constructor finds each required view under source and stores it in the activity's field. For the
 * back icon, the two payment rows and the buy button, it also keeps the view here and attaches a
 * DebouncingOnClickListener. unbind reverses all of this and can run only once.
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

public class StoreSwitchCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private StoreSwitchCashActivity target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View imgTopBackView;

  private View tvStoreSwitchCashWechatCashView;

  private View tvStoreSwitchCashAirpayCashView;

  private View btnStoreSwitchCashBuyView;

  @UiThread
  public StoreSwitchCashActivity_ViewBinding(StoreSwitchCashActivity target) {
    // Uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSwitchCashActivity_ViewBinding(final StoreSwitchCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title, right-hand text and amount views only get fields; they have no click handler.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvStoreSwitchCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_switch_cash_money, "field 'tvStoreSwitchCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_switch_cash_wechat_cash, "field 'tvStoreSwitchCashWechatCash' and method 'onClick'");
    target.tvStoreSwitchCashWechatCash = Utils.castView(view, R.id.tv_store_switch_cash_wechat_cash, "field 'tvStoreSwitchCashWechatCash'", TextView.class);
    tvStoreSwitchCashWechatCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_switch_cash_airpay_cash, "field 'tvStoreSwitchCashAirpayCash' and method 'onClick'");
    target.tvStoreSwitchCashAirpayCash = Utils.castView(view, R.id.tv_store_switch_cash_airpay_cash, "field 'tvStoreSwitchCashAirpayCash'", TextView.class);
    tvStoreSwitchCashAirpayCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_switch_cash_buy, "field 'btnStoreSwitchCashBuy' and method 'onClick'");
    target.btnStoreSwitchCashBuy = Utils.castView(view, R.id.btn_store_switch_cash_buy, "field 'btnStoreSwitchCashBuy'", Button.class);
    btnStoreSwitchCashBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSwitchCashActivity target = this.target;
    // A second unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvStoreSwitchCashMoney = null;
    target.tvStoreSwitchCashWechatCash = null;
    target.tvStoreSwitchCashAirpayCash = null;
    target.btnStoreSwitchCashBuy = null;

    // Removing the listeners stops the views from keeping a reference to the target.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    tvStoreSwitchCashWechatCashView.setOnClickListener(null);
    tvStoreSwitchCashWechatCashView = null;
    tvStoreSwitchCashAirpayCashView.setOnClickListener(null);
    tvStoreSwitchCashAirpayCashView = null;
    btnStoreSwitchCashBuyView.setOnClickListener(null);
    btnStoreSwitchCashBuyView = null;
  }
}
