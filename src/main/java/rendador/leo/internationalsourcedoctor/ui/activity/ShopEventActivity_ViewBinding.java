/*
 * Binds ShopEventActivity's annotated view fields to views found by id and wires the back arrow's
 * click to onViewClicked; unbind undoes both. The one-argument constructor searches the window's
 * decor view, the two-argument one any given root. Each lookup fails if its id is missing or of
 * the wrong type, naming the field in the message.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class ShopEventActivity_ViewBinding implements Unbinder {
  private ShopEventActivity target;

  /**
   * Held only so unbind can detach the click listener from the back arrow.
   */
  private View view7f080245;

  @UiThread
  public ShopEventActivity_ViewBinding(ShopEventActivity target) {
    // The decor view holds the content only after setContentView has run, so binding must follow
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEventActivity_ViewBinding(final ShopEventActivity target, View source) {
    this.target = target;

    View view;
    target.imgShopEventBg = Utils.findRequiredViewAsType(source, R.id.img_shop_event_bg, "field 'imgShopEventBg'", ImageView.class);
    target.recShopEventHot = Utils.findRequiredViewAsType(source, R.id.rec_shop_event_hot, "field 'recShopEventHot'", RecyclerView.class);
    target.recShopEventMore = Utils.findRequiredViewAsType(source, R.id.rec_shop_event_more, "field 'recShopEventMore'", RecyclerView.class);
    target.recShopEventRule = Utils.findRequiredViewAsType(source, R.id.rec_shop_event_rule, "field 'recShopEventRule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has
    // finished its frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEventActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopEventBg = null;
    target.recShopEventHot = null;
    target.recShopEventMore = null;
    target.recShopEventRule = null;
    target.imgTopBack = null;
    target.lin = null;

    // Clearing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
  }
}
