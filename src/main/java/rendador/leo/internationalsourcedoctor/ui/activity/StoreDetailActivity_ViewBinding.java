/*
 * Connects StoreDetailActivity's view fields to the views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id and stores it in the activity; for the five
 * clickable views it also keeps a reference and sets a debouncing listener that forwards to
 * target.onClick. unbind reverses this, clearing the activity's fields and the listeners, and may
 * run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private StoreDetailActivity target;

  /**
   * The five click targets are kept so unbind can remove their listeners.
   */
  private View backView;

  private View industryView;

  private View allView;

  private View sellSumView;

  private View moneyView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // With only the activity given, lookups search its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.imgStoreDetailBg = Utils.findRequiredViewAsType(source, R.id.img_store_detail_bg, "field 'imgStoreDetailBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_store_detail_back, "field 'imgShopDetailBack' and method 'onClick'");
    target.imgShopDetailBack = Utils.castView(view, R.id.img_store_detail_back, "field 'imgShopDetailBack'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated clicks, then hands the view to onClick, which
    // chooses behaviour by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgStoreDetailHead = Utils.findRequiredViewAsType(source, R.id.img_store_detail_head, "field 'imgStoreDetailHead'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.tvStoreDetailName = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_name, "field 'tvStoreDetailName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_detail_industry, "field 'tvStoreDetailIndustry' and method 'onClick'");
    target.tvStoreDetailIndustry = Utils.castView(view, R.id.tv_store_detail_industry, "field 'tvStoreDetailIndustry'", TextView.class);
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStoreDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_introduce, "field 'tvStoreDetailIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_store_shop_all, "field 'btnStoreShopAll' and method 'onClick'");
    target.btnStoreShopAll = Utils.castView(view, R.id.btn_store_shop_all, "field 'btnStoreShopAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_shop_sell_sum, "field 'btnStoreShopSellSum' and method 'onClick'");
    target.btnStoreShopSellSum = Utils.castView(view, R.id.btn_store_shop_sell_sum, "field 'btnStoreShopSellSum'", TextView.class);
    sellSumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_store_shop_money, "field 'btnStoreShopMoney' and method 'onClick'");
    target.btnStoreShopMoney = Utils.castView(view, R.id.btn_store_shop_money, "field 'btnStoreShopMoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The grid and empty-text view get no listeners; the activity drives them itself.
    target.recStoreShop = Utils.findRequiredViewAsType(source, R.id.rec_store_shop, "field 'recStoreShop'", XRecyclerView.class);
    target.tvStoreShopEmpty = Utils.findRequiredViewAsType(source, R.id.tv_store_shop_empty, "field 'tvStoreShopEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgStoreDetailBg = null;
    target.imgShopDetailBack = null;
    target.imgStoreDetailHead = null;
    target.card = null;
    target.tvStoreDetailName = null;
    target.tvStoreDetailIndustry = null;
    target.tvStoreDetailIntroduce = null;
    target.btnStoreShopAll = null;
    target.btnStoreShopSellSum = null;
    target.btnStoreShopMoney = null;
    target.recStoreShop = null;
    target.tvStoreShopEmpty = null;

    // The anonymous listeners capture target, so removing them breaks the link from the views back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    allView.setOnClickListener(null);
    allView = null;
    sellSumView.setOnClickListener(null);
    sellSumView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}
