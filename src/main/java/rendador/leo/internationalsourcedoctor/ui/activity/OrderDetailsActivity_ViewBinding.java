/*
 * Connects OrderDetailsActivity's fields to the views of its layout and routes eight click targets
 * to its onViewClicked. The constructor finds each view by id under the given root, casts it into
 * the matching activity field and, for the clickable ones, attaches a debouncing listener and
 * keeps the view in a field of its own. unbind reverses this by clearing the activity's view
 * fields, detaching every stored listener and dropping the target, and it may be called only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private OrderDetailsActivity target;

  /**
   * The eight View fields below hold the clickable views only so that unbind can detach their
   * listeners; views without a click handler are not kept.
   */
  private View view7f080221;

  private View view7f0800dc;

  private View view7f0800d7;

  private View view7f0800d9;

  private View view7f0800d8;

  private View view7f0800da;

  private View view7f0800db;

  private View view7f0800d6;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is
    // absent, so a layout missing this view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.img_order_detail_back, "field 'imgOrderDetailBack' and method 'onViewClicked'");
    target.imgOrderDetailBack = Utils.castView(view, R.id.img_order_detail_back, "field 'imgOrderDetailBack'", ImageView.class);
    view7f080221 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are looked up and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recOrderDetail = Utils.findRequiredViewAsType(source, R.id.rec_order_detail, "field 'recOrderDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_see_logistics, "field 'btnOrderDetailSeeLogistics' and method 'onViewClicked'");
    target.btnOrderDetailSeeLogistics = Utils.castView(view, R.id.btn_order_detail_see_logistics, "field 'btnOrderDetailSeeLogistics'", Button.class);
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_cancel_order, "field 'btnOrderDetailCancelOrder' and method 'onViewClicked'");
    target.btnOrderDetailCancelOrder = Utils.castView(view, R.id.btn_order_detail_cancel_order, "field 'btnOrderDetailCancelOrder'", Button.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_delete_order, "field 'btnOrderDetailDeleteOrder' and method 'onViewClicked'");
    target.btnOrderDetailDeleteOrder = Utils.castView(view, R.id.btn_order_detail_delete_order, "field 'btnOrderDetailDeleteOrder'", Button.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_confirm_receive, "field 'btnOrderDetailConfirmReceive' and method 'onViewClicked'");
    target.btnOrderDetailConfirmReceive = Utils.castView(view, R.id.btn_order_detail_confirm_receive, "field 'btnOrderDetailConfirmReceive'", Button.class);
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_pay, "field 'btnOrderDetailPay' and method 'onViewClicked'");
    target.btnOrderDetailPay = Utils.castView(view, R.id.btn_order_detail_pay, "field 'btnOrderDetailPay'", Button.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The action bar container is bound between the buttons; the order of lookups does not matter
    // as long as every id exists under the root.
    target.linOrderDetail = Utils.findRequiredViewAsType(source, R.id.lin_order_detail, "field 'linOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_detail_pay_again, "field 'btnOrderDetailPayAgain' and method 'onViewClicked'");
    target.btnOrderDetailPayAgain = Utils.castView(view, R.id.btn_order_detail_pay_again, "field 'btnOrderDetailPayAgain'", Button.class);
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_detail_apply_exchange, "field 'btnOrderDetailApplyExchange' and method 'onViewClicked'");
    target.btnOrderDetailApplyExchange = Utils.castView(view, R.id.btn_order_detail_apply_exchange, "field 'btnOrderDetailApplyExchange'", Button.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind hits this check and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind sees null and stops at the
    // check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // itself stays referenced.
    target.imgOrderDetailBack = null;
    target.tvTopTitle = null;
    target.recOrderDetail = null;
    target.btnOrderDetailSeeLogistics = null;
    target.btnOrderDetailCancelOrder = null;
    target.btnOrderDetailDeleteOrder = null;
    target.btnOrderDetailConfirmReceive = null;
    target.btnOrderDetailPay = null;
    target.linOrderDetail = null;
    target.btnOrderDetailPayAgain = null;
    target.btnOrderDetailApplyExchange = null;

    // Each listener holds the target, so detaching it breaks the path from the view back to the
    // activity before the stored view is dropped.
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
  }
}
