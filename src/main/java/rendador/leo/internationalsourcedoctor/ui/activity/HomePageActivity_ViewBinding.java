/*
 * Connects HomePageActivity's annotated fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument form
 * searches whatever root it is given.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup by id throws if the view is missing or has another type, so the layout must
   * contain all six ids.
   */
  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    target.fraHome = Utils.findRequiredViewAsType(source, R.id.fra_home, "field 'fraHome'", FrameLayout.class);
    target.homeFirstPage = Utils.findRequiredViewAsType(source, R.id.home_first_page, "field 'homeFirstPage'", RadioButton.class);
    target.homeShop = Utils.findRequiredViewAsType(source, R.id.home_shop, "field 'homeShop'", RadioButton.class);
    target.homeHealCircle = Utils.findRequiredViewAsType(source, R.id.home_heal_circle, "field 'homeHealCircle'", RadioButton.class);
    target.homeVip = Utils.findRequiredViewAsType(source, R.id.home_vip, "field 'homeVip'", RadioButton.class);
    target.homeRG = Utils.findRequiredViewAsType(source, R.id.home_RG, "field 'homeRG'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    HomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fraHome = null;
    target.homeFirstPage = null;
    target.homeShop = null;
    target.homeHealCircle = null;
    target.homeVip = null;
    target.homeRG = null;
  }
}
