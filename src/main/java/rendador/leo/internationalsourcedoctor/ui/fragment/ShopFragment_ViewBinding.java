/*
 * Binds the shop fragment's three views and sends clicks on both buttons to ShopFragment.onClick
 * through debounced listeners. It keeps the clickable views so unbind can detach their listeners.
 * Each lookup throws if the id is missing or the view has the wrong type.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvShopRightClick;

  private View imgShopBackClick;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_right, "field 'tvShopRight' and method 'onClick'");
    target.tvShopRight = Utils.castView(view, R.id.tv_shop_right, "field 'tvShopRight'", ImageView.class);
    tvShopRightClick = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xreShop = Utils.findRequiredViewAsType(source, R.id.xre_shop, "field 'xreShop'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_shop_back, "field 'imgShopBack' and method 'onClick'");
    target.imgShopBack = Utils.castView(view, R.id.img_shop_back, "field 'imgShopBack'", ImageView.class);
    imgShopBackClick = view;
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
    ShopFragment target = this.target;
    // A second unbind throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopRight = null;
    target.xreShop = null;
    target.imgShopBack = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    tvShopRightClick.setOnClickListener(null);
    tvShopRightClick = null;
    imgShopBackClick.setOnClickListener(null);
    imgShopBackClick = null;
  }
}
