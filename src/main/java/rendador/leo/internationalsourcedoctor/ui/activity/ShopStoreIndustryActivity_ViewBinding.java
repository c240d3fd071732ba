/*
 * Finds ShopStoreIndustryActivity's six annotated views by id, writes them into its fields, and
 * gives three of them a click listener that calls onViewClicked with the clicked view, which then
 * branches on its id. The one-argument constructor searches the window's decor view. unbind nulls
 * every field and listener it set; a second call throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class ShopStoreIndustryActivity_ViewBinding implements Unbinder {
  private ShopStoreIndustryActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can detach its listener.
   */
  private View view7f080245;

  private View view7f080612;

  private View view7f080614;

  @UiThread
  public ShopStoreIndustryActivity_ViewBinding(ShopStoreIndustryActivity target) {
    // Relies on setContentView having already filled the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStoreIndustryActivity_ViewBinding(final ShopStoreIndustryActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the plain view is also needed for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    // Title, right label and name are only looked up and type-checked; they get no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvStoreIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_store_industry_name, "field 'tvStoreIndustryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_industry_industry, "field 'tvStoreIndustryIndustry' and method 'onViewClicked'");
    target.tvStoreIndustryIndustry = Utils.castView(view, R.id.tv_store_industry_industry, "field 'tvStoreIndustryIndustry'", TextView.class);
    view7f080612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_industry_other, "field 'tvStoreIndustryOther' and method 'onViewClicked'");
    target.tvStoreIndustryOther = Utils.castView(view, R.id.tv_store_industry_other, "field 'tvStoreIndustryOther'", TextView.class);
    view7f080614 = view;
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
    ShopStoreIndustryActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvStoreIndustryName = null;
    target.tvStoreIndustryIndustry = null;
    target.tvStoreIndustryOther = null;

    // Each listener is detached before its field is cleared, so none of the three views keeps the
    // activity reachable.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080612.setOnClickListener(null);
    view7f080612 = null;
    view7f080614.setOnClickListener(null);
    view7f080614 = null;
  }
}
