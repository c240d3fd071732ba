/*
 * Binds the views of VipConfirmAddressActivity's layout into its fields and sends clicks on four
 * of them to one handler, then undoes both in unbind. The constructor looks up each required id
 * under the given root and casts it into the matching field. For the back image, the add button,
 * the address row and the confirm button, it also stores the view and attaches a debouncing
 * listener that calls target.onViewClicked with the clicked view, so the activity must tell the
 * four apart by id. unbind runs once, after binding.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class VipConfirmAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VipConfirmAddressActivity target;

  /**
   * This and the three view fields below keep the clickable views apart from the activity's
   * fields, so unbind can still remove their listeners after those fields are nulled.
   */
  private View imgTopBackView;

  private View btnConfirmAddressOrderAddView;

  private View linConfirmAddressOrderAddressView;

  private View btnConfirmAddressConfirmView;

  @UiThread
  public VipConfirmAddressActivity_ViewBinding(VipConfirmAddressActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run and
    // every id must exist in that content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipConfirmAddressActivity_ViewBinding(final VipConfirmAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message thrown when the id is missing
    // or the view is not the requested class.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other debounced click is
    // pending, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_address_order_add, "field 'btnConfirmAddressOrderAdd' and method 'onViewClicked'");
    target.btnConfirmAddressOrderAdd = Utils.castView(view, R.id.btn_confirm_address_order_add, "field 'btnConfirmAddressOrderAdd'", Button.class);
    btnConfirmAddressOrderAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three text views and the title get no listener, so they have no stored view and unbind
    // only clears their fields.
    target.tvConfirmAddressOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_address_order_user_name, "field 'tvConfirmAddressOrderUserName'", TextView.class);
    target.tvConfirmAddressOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_address_order_user_phone, "field 'tvConfirmAddressOrderUserPhone'", TextView.class);
    target.tvConfirmAddressOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_address_order_address, "field 'tvConfirmAddressOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_confirm_address_order_address, "field 'linConfirmAddressOrderAddress' and method 'onViewClicked'");
    target.linConfirmAddressOrderAddress = Utils.castView(view, R.id.lin_confirm_address_order_address, "field 'linConfirmAddressOrderAddress'", LinearLayout.class);
    linConfirmAddressOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_address_confirm, "field 'btnConfirmAddressConfirm' and method 'onViewClicked'");
    target.btnConfirmAddressConfirm = Utils.castView(view, R.id.btn_confirm_address_confirm, "field 'btnConfirmAddressConfirm'", Button.class);
    btnConfirmAddressConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipConfirmAddressActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.btnConfirmAddressOrderAdd = null;
    target.tvConfirmAddressOrderUserName = null;
    target.tvConfirmAddressOrderUserPhone = null;
    target.tvConfirmAddressOrderAddress = null;
    target.linConfirmAddressOrderAddress = null;
    target.btnConfirmAddressConfirm = null;
    target.tvTopTitle = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, which would
    // otherwise stay reachable through the views.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    btnConfirmAddressOrderAddView.setOnClickListener(null);
    btnConfirmAddressOrderAddView = null;
    linConfirmAddressOrderAddressView.setOnClickListener(null);
    linConfirmAddressOrderAddressView = null;
    btnConfirmAddressConfirmView.setOnClickListener(null);
    btnConfirmAddressConfirmView = null;
  }
}
