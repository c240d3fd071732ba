/*
 * Connects ShoppingCarActivity's @BindView fields and its onClick handler to the views in a given
 * layout tree, and undoes that in unbind. The constructor looks up each id as a required view and
 * casts it into the matching activity field. For the six clickable views it also keeps a reference
 * and installs a listener that forwards to target.onClick. unbind may run only once after
 * construction; it nulls the fields and removes those listeners.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShoppingCarActivity target;

  /**
   * Each of these fields keeps one clickable view, so unbind can detach its listener.
   */
  private View view2131231276;

  private View view2131232224;

  private View view2131232220;

  private View view2131232249;

  private View view2131230966;

  private View view2131230965;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // ShoppingCarActivity does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, the lookup fails and its error names the field and method
    // from this description.
    view = Utils.findRequiredView(source, R.id.img_shop_car_back, "field 'imgShopCarBack' and method 'onClick'");
    target.imgShopCarBack = Utils.castView(view, R.id.img_shop_car_back, "field 'imgShopCarBack'", ImageView.class);
    view2131231276 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_car_right, "field 'tvShopCarRight' and method 'onClick'");
    target.tvShopCarRight = Utils.castView(view, R.id.tv_shop_car_right, "field 'tvShopCarRight'", TextView.class);
    view2131232224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, with no listener.
    target.xreShopCar = Utils.findRequiredViewAsType(source, R.id.xre_shop_car, "field 'xreShopCar'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_car_all_select, "field 'tvShopCarAllSelect' and method 'onClick'");
    target.tvShopCarAllSelect = Utils.castView(view, R.id.tv_shop_car_all_select, "field 'tvShopCarAllSelect'", TextView.class);
    view2131232220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopCarAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_all_money, "field 'tvShopCarAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_car_commit, "field 'tvShoppingCarCommit' and method 'onClick'");
    target.tvShoppingCarCommit = Utils.castView(view, R.id.tv_shopping_car_commit, "field 'tvShoppingCarCommit'", TextView.class);
    view2131232249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopCarShopSum = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_shop_sum, "field 'tvShopCarShopSum'", TextView.class);
    target.linShopCarControl = Utils.findRequiredViewAsType(source, R.id.lin_shop_car_control, "field 'linShopCarControl'", LinearLayout.class);
    // The delete and collect buttons have no activity field; only their listener is wired, and
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_shop_car_delete, "method 'onClick'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop_car_add_collect, "method 'onClick'");
    view2131230965 = view;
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
    ShoppingCarActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopCarBack = null;
    target.tvShopCarRight = null;
    target.xreShopCar = null;
    target.tvShopCarAllSelect = null;
    target.tvShopCarAllMoney = null;
    target.tvShoppingCarCommit = null;
    target.tvShopCarShopSum = null;
    target.linShopCarControl = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the anonymous listener classes.
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131232224.setOnClickListener(null);
    view2131232224 = null;
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
    view2131232249.setOnClickListener(null);
    view2131232249 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
