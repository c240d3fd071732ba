/*
 * Wires RechargeResultActivity's seven annotated fields to views in its layout, and routes clicks
 * on the back button and the finish button to onViewClicked. Each view is found by id under a root
 * view and cast to its field's type. The two clickable views are also kept in fields of this
 * binding, so unbind can clear the target's fields and detach both listeners. unbind works only
 * once per binding.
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

public class RechargeResultActivity_ViewBinding implements Unbinder {
  private RechargeResultActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the next field does the same for
   * the finish button.
   */
  private View view7f080245;

  private View view7f0805a8;

  @UiThread
  public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
    // Uses the window's decor view as the lookup root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeResultActivity_ViewBinding(final RechargeResultActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is not found, and castView
    // throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // The debouncing listener lets a fast double tap reach onViewClicked only once, so finish or
    // onBackPressed is not triggered twice by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvRechargeResultBankcard = Utils.findRequiredViewAsType(source, R.id.tv_recharge_result_bankcard, "field 'tvRechargeResultBankcard'", TextView.class);
    target.tvRechargeResultMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_result_money_sum, "field 'tvRechargeResultMoneySum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_result_finish, "field 'tvRechargeResultFinish' and method 'onViewClicked'");
    target.tvRechargeResultFinish = Utils.castView(view, R.id.tv_recharge_result_finish, "field 'tvRechargeResultFinish'", TextView.class);
    view7f0805a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_result_status, "field 'tvResultStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeResultActivity target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvRechargeResultBankcard = null;
    target.tvRechargeResultMoneySum = null;
    target.tvRechargeResultFinish = null;
    target.tvResultStatus = null;
    target.tvDesc = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f0805a8.setOnClickListener(null);
    view7f0805a8 = null;
  }
}
