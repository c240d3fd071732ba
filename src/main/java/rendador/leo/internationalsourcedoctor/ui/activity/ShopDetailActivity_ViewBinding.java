/*
 * Connects ShopDetailActivity's views by id. The banner and the RecyclerView are stored only as
 * fields, the collect image as a field with a click listener, and five more views only get
 * listeners. Every listener forwards to the activity's onClick, which must tell the views apart by
 * itself. unbind clears the three fields and the six listeners once and throws if called again.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.banner.Banner;

import rendador.leo.internationalsourcedoctor.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Of these six views only imgShopDetailCollect is also an activity field; the other five are
   * held here solely so unbind can remove their listeners.
   */
  private View imgShopDetailCollectView;

  private View imgShopDetailBackView;

  private View imgShopDetailKefuView;

  private View imgShopDetailShopCarView;

  private View tvShopDetailAddCarView;

  private View tvShopDetailBuyView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; these two get no click listener, so no
    // private view field is kept for them.
    target.bannerShopDetailImgs = Utils.findRequiredViewAsType(source, R.id.banner_shop_detail_imgs, "field 'bannerShopDetailImgs'", Banner.class);
    target.recShopDetail = Utils.findRequiredViewAsType(source, R.id.rec_shop_detail, "field 'recShopDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_shop_detail_collect, "field 'imgShopDetailCollect' and method 'onClick'");
    target.imgShopDetailCollect = Utils.castView(view, R.id.img_shop_detail_collect, "field 'imgShopDetailCollect'", ImageView.class);
    imgShopDetailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_shop_detail_back, "method 'onClick'");
    imgShopDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_detail_kefu, "method 'onClick'");
    imgShopDetailKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_detail_shop_car, "method 'onClick'");
    imgShopDetailShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail_add_car, "method 'onClick'");
    tvShopDetailAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail_buy, "method 'onClick'");
    tvShopDetailBuyView = view;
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
    ShopDetailActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are nulled; the listener-only views were never stored in the
    // activity.
    target.bannerShopDetailImgs = null;
    target.recShopDetail = null;
    target.imgShopDetailCollect = null;

    // Each listener captures target, so removing it stops these views from keeping the activity
    // alive.
    imgShopDetailCollectView.setOnClickListener(null);
    imgShopDetailCollectView = null;
    imgShopDetailBackView.setOnClickListener(null);
    imgShopDetailBackView = null;
    imgShopDetailKefuView.setOnClickListener(null);
    imgShopDetailKefuView = null;
    imgShopDetailShopCarView.setOnClickListener(null);
    imgShopDetailShopCarView = null;
    tvShopDetailAddCarView.setOnClickListener(null);
    tvShopDetailAddCarView = null;
    tvShopDetailBuyView.setOnClickListener(null);
    tvShopDetailBuyView = null;
  }
}
