/*
 * Binds ConfirmOrderActivity's annotated view fields to views found by id under a source view, and
 * wires five clickable views to the activity's onClick. The one-argument constructor searches the
 * window's decor view. Each lookup is required and typed, so a missing id or a wrong view class
 * fails during binding with a message that names the field. unbind reverses all of this: it nulls
 * every field, detaches the five listeners, and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

/**
 * The five View fields keep the clickable views so unbind can detach their listeners without
 * looking them up again.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private ConfirmOrderActivity target;

  private View imgTopBackView;

  private View commitOrderView;

  private View linConfirmOrderAddressView;

  private View btnConfirmOrderAddressView;

  private View integralView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binding against the decor view searches the whole window, so the layout must already be set;
    // the activity binds right after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Views that both fill a field and take a click are found untyped first, then cast for the
    // field and kept for unbind. Each gets a listener that forwards the clicked view, so onClick
    // can switch on its id.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvConfirmOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_user_name, "field 'tvConfirmOrderUserName'", TextView.class);
    target.tvConfirmOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_user_phone, "field 'tvConfirmOrderUserPhone'", TextView.class);
    target.tvConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address, "field 'tvConfirmOrderAddress'", TextView.class);
    target.tvConfirmOrderKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_kuaidi, "field 'tvConfirmOrderKuaidi'", TextView.class);
    target.tvConfirmOrderJifen = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_jifen, "field 'tvConfirmOrderJifen'", TextView.class);
    target.tvConfirmOrderGoMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_go_money, "field 'tvConfirmOrderGoMoney'", TextView.class);
    target.tvConfirmOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total_money, "field 'tvConfirmOrderTotalMoney'", TextView.class);
    target.ediConfirmOrderTalkUs = Utils.findRequiredViewAsType(source, R.id.edi_confirm_order_talk_us, "field 'ediConfirmOrderTalkUs'", EditText.class);
    target.tvConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_money, "field 'tvConfirmOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_commit_order, "field 'tvConfirmOrderCommitOrder' and method 'onClick'");
    target.tvConfirmOrderCommitOrder = Utils.castView(view, R.id.tv_confirm_order_commit_order, "field 'tvConfirmOrderCommitOrder'", Button.class);
    commitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_confirm_order_address, "field 'linConfirmOrderAddress' and method 'onClick'");
    target.linConfirmOrderAddress = Utils.castView(view, R.id.lin_confirm_order_address, "field 'linConfirmOrderAddress'", LinearLayout.class);
    linConfirmOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_order_address, "field 'btnConfirmOrderAddress' and method 'onClick'");
    target.btnConfirmOrderAddress = Utils.castView(view, R.id.btn_confirm_order_address, "field 'btnConfirmOrderAddress'", Button.class);
    btnConfirmOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recConfirmOrder = Utils.findRequiredViewAsType(source, R.id.rec_confirm_order, "field 'recConfirmOrder'", RecyclerView.class);
    // The points checkbox is held as a TextView; the activity shows its ticked state through the
    // background image.
    view = Utils.findRequiredView(source, R.id.integral, "field 'integralview' and method 'onClick'");
    target.integralview = Utils.castView(view, R.id.integral, "field 'integralview'", TextView.class);
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.relJifen = Utils.findRequiredViewAsType(source, R.id.rel_jifen, "field 'relJifen'", RelativeLayout.class);
    target.tvConfirmOrderDis = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_dis, "field 'tvConfirmOrderDis'", TextView.class);
    target.tvConfirmOrderDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_dis_price, "field 'tvConfirmOrderDisPrice'", TextView.class);
    target.relConfirmOrderDis = Utils.findRequiredViewAsType(source, R.id.rel_confirm_order_dis, "field 'relConfirmOrderDis'", RelativeLayout.class);
    target.relConfirmOrderDisPrice = Utils.findRequiredViewAsType(source, R.id.rel_confirm_order_dis_price, "field 'relConfirmOrderDisPrice'", RelativeLayout.class);
    target.relGoMoney = Utils.findRequiredViewAsType(source, R.id.rel_go_money, "field 'relGoMoney'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding views after unbind; any later
    // use of these fields sees null.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvConfirmOrderUserName = null;
    target.tvConfirmOrderUserPhone = null;
    target.tvConfirmOrderAddress = null;
    target.tvConfirmOrderKuaidi = null;
    target.tvConfirmOrderJifen = null;
    target.tvConfirmOrderGoMoney = null;
    target.tvConfirmOrderTotalMoney = null;
    target.ediConfirmOrderTalkUs = null;
    target.tvConfirmOrderMoney = null;
    target.tvConfirmOrderCommitOrder = null;
    target.linConfirmOrderAddress = null;
    target.btnConfirmOrderAddress = null;
    target.recConfirmOrder = null;
    target.integralview = null;
    target.llIntegral = null;
    target.relJifen = null;
    target.tvConfirmOrderDis = null;
    target.tvConfirmOrderDisPrice = null;
    target.relConfirmOrderDis = null;
    target.relConfirmOrderDisPrice = null;
    target.relGoMoney = null;

    // Each listener is removed so the views can no longer call into the activity, and then the
    // stored reference is dropped.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    linConfirmOrderAddressView.setOnClickListener(null);
    linConfirmOrderAddressView = null;
    btnConfirmOrderAddressView.setOnClickListener(null);
    btnConfirmOrderAddressView = null;
    integralView.setOnClickListener(null);
    integralView = null;
  }
}
