/*
 * Connects StoreShopDetailActivity's annotated fields and click method to its views. The
 * constructor looks up each required view by id under the given root, stores it in the activity's
 * field, and gives the back, kefu, collect and buy views a debouncing listener that forwards to
 * the activity's onClick. It keeps its own references to those four clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields and works only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zk.banner.Banner;

import rendador.leo.internationalsourcedoctor.R;

public class StoreShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StoreShopDetailActivity target;

  private View imgShopDetailBackView;

  private View imgShopDetailKefuView;

  private View imgShopDetailCollectView;

  private View tvShopDetailBuyView;

  @UiThread
  public StoreShopDetailActivity_ViewBinding(StoreShopDetailActivity target) {
    // The single-argument form uses the window's decor view as the root, so every bound id must be
    // inside this activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreShopDetailActivity_ViewBinding(final StoreShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.bannerShopDetailImgs = Utils.findRequiredViewAsType(source, R.id.banner_shop_detail_imgs, "field 'bannerShopDetailImgs'", Banner.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in a local so the listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.img_shop_detail_back, "field 'imgShopDetailBack' and method 'onClick'");
    target.imgShopDetailBack = Utils.castView(view, R.id.img_shop_detail_back, "field 'imgShopDetailBack'", ImageView.class);
    imgShopDetailBackView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarShopDetail = Utils.findRequiredViewAsType(source, R.id.appBar_shop_detail, "field 'appBarShopDetail'", AppBarLayout.class);
    target.tvStoreShopDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_money, "field 'tvStoreShopDetailMoney'", TextView.class);
    target.tvStoreShopDetailBeforeMoney = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_before_money, "field 'tvStoreShopDetailBeforeMoney'", TextView.class);
    target.tvStoreShopDetailName = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_name, "field 'tvStoreShopDetailName'", TextView.class);
    target.tvStoreShopDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_address, "field 'tvStoreShopDetailAddress'", TextView.class);
    target.tvStoreShopDetailSellSum = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_sell_sum, "field 'tvStoreShopDetailSellSum'", TextView.class);
    target.tvStoreShopDetailNorms = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_detail_norms, "field 'tvStoreShopDetailNorms'", TextView.class);
    target.linStoreShopDetailNorm = Utils.findRequiredViewAsType(source, R.id.lin_store_shop_detail_norm, "field 'linStoreShopDetailNorm'", LinearLayout.class);
    target.webStoreShopDetail = Utils.findRequiredViewAsType(source, R.id.web_store_shop_detail, "field 'webStoreShopDetail'", WebView.class);
    target.recShopDetail = Utils.findRequiredViewAsType(source, R.id.rec_shop_detail, "field 'recShopDetail'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_shop_detail_kefu, "field 'imgShopDetailKefu' and method 'onClick'");
    target.imgShopDetailKefu = Utils.castView(view, R.id.img_shop_detail_kefu, "field 'imgShopDetailKefu'", ImageView.class);
    imgShopDetailKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_detail_collect, "field 'imgShopDetailCollect' and method 'onClick'");
    target.imgShopDetailCollect = Utils.castView(view, R.id.img_shop_detail_collect, "field 'imgShopDetailCollect'", ImageView.class);
    imgShopDetailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_detail_buy, "field 'tvShopDetailBuy' and method 'onClick'");
    target.tvShopDetailBuy = Utils.castView(view, R.id.tv_shop_detail_buy, "field 'tvShopDetailBuy'", TextView.class);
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
    StoreShopDetailActivity target = this.target;
    // This guard makes unbind single-use: once target is null, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerShopDetailImgs = null;
    target.imgShopDetailBack = null;
    target.appBarShopDetail = null;
    target.tvStoreShopDetailMoney = null;
    target.tvStoreShopDetailBeforeMoney = null;
    target.tvStoreShopDetailName = null;
    target.tvStoreShopDetailAddress = null;
    target.tvStoreShopDetailSellSum = null;
    target.tvStoreShopDetailNorms = null;
    target.linStoreShopDetailNorm = null;
    target.webStoreShopDetail = null;
    target.recShopDetail = null;
    target.imgShopDetailKefu = null;
    target.imgShopDetailCollect = null;
    target.tvShopDetailBuy = null;

    // Listeners are detached after the fields are cleared, so the views stop holding anonymous
    // listeners that refer back to the activity.
    imgShopDetailBackView.setOnClickListener(null);
    imgShopDetailBackView = null;
    imgShopDetailKefuView.setOnClickListener(null);
    imgShopDetailKefuView = null;
    imgShopDetailCollectView.setOnClickListener(null);
    imgShopDetailCollectView = null;
    tvShopDetailBuyView.setOnClickListener(null);
    tvShopDetailBuyView = null;
  }
}
