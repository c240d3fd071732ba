/*
 * Connects StoreConfirmOrderActivity's annotated fields to the views in a layout. It also makes
 * the back image and the commit button clickable, and unbind undoes this. Both clickable views
 * send their clicks to the single onViewClicked(View) method, which tells them apart by id. Each
 * of the two clickable views is also stored in a private field, so unbind can remove its listener.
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

public class StoreConfirmOrderActivity_ViewBinding implements Unbinder {
  private StoreConfirmOrderActivity target;

  /**
   * Back image reference, kept only so unbind can clear its click listener.
   */
  private View view7f080245;

  /**
   * Commit button reference, kept only so unbind can clear its click listener.
   */
  private View view7f080606;

  @UiThread
  public StoreConfirmOrderActivity_ViewBinding(StoreConfirmOrderActivity target) {
    // Searches the window's decor view as the root, so this works only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreConfirmOrderActivity_ViewBinding(final StoreConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing. castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // Debounced clicks pass the clicked view itself, so onViewClicked can switch on its id to tell
    // back from commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each findRequiredViewAsType call both requires the id in the layout and casts the view to
    // the declared type. A missing or differently typed view fails here, during binding, not later
    // when the field is used.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.imgStoreConfirmOrderShopItemImg = Utils.findRequiredViewAsType(source, R.id.img_store_confirm_order_shop_item_img, "field 'imgStoreConfirmOrderShopItemImg'", ImageView.class);
    target.tvStoreConfirmOrderItemName = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_item_name, "field 'tvStoreConfirmOrderItemName'", TextView.class);
    target.tvStoreConfirmOrderItemNorms = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_item_norms, "field 'tvStoreConfirmOrderItemNorms'", TextView.class);
    target.tvStoreConfirmOrderShopItemMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_shop_item_money, "field 'tvStoreConfirmOrderShopItemMoney'", TextView.class);
    target.tvStoreConfirmOrderItemSum = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_item_sum, "field 'tvStoreConfirmOrderItemSum'", TextView.class);
    target.tvStoreConfirmOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_total_money, "field 'tvStoreConfirmOrderTotalMoney'", TextView.class);
    target.tvStoreConfirmOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_money, "field 'tvStoreConfirmOrderMoney'", TextView.class);
    // The commit view is looked up as a plain view first, because it is both a field and a click
    // source, and then cast to Button.
    view = Utils.findRequiredView(source, R.id.tv_store_confirm_order_commit_order, "field 'tvStoreConfirmOrderCommitOrder' and method 'onViewClicked'");
    target.tvStoreConfirmOrderCommitOrder = Utils.castView(view, R.id.tv_store_confirm_order_commit_order, "field 'tvStoreConfirmOrderCommitOrder'", Button.class);
    view7f080606 = view;
    // Same routing as the back image: the activity method handles both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The store name view is bound last but has no listener, so it needs no stored reference.
    target.tvStoreConfirmOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_confirm_order_store_name, "field 'tvStoreConfirmOrderStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreConfirmOrderActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity's views are not used after unbinding.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.imgStoreConfirmOrderShopItemImg = null;
    target.tvStoreConfirmOrderItemName = null;
    target.tvStoreConfirmOrderItemNorms = null;
    target.tvStoreConfirmOrderShopItemMoney = null;
    target.tvStoreConfirmOrderItemSum = null;
    target.tvStoreConfirmOrderTotalMoney = null;
    target.tvStoreConfirmOrderMoney = null;
    target.tvStoreConfirmOrderCommitOrder = null;
    target.tvStoreConfirmOrderStoreName = null;

    // Removing both listeners drops the references from the views to the activity before the
    // stored references are cleared.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080606.setOnClickListener(null);
    view7f080606 = null;
  }
}
