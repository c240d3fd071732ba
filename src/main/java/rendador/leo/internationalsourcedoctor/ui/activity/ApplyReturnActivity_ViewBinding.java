/*
 * Wires ApplyReturnActivity's layout to its fields and click handler: the constructor looks up
 * nine views, assigns them to the activity, and routes clicks on the back icon, the status row and
 * the commit button to onViewClicked. References to those three clickable views are kept so unbind
 * can detach their listeners. unbind nulls every bound field and may run once; a second call
 * throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
  private ApplyReturnActivity target;

  /**
   * Each of these three fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f080245;

  private View view7f080391;

  private View view7f08008f;

  /**
   * Uses the window's decor view as the root, so lookups search everything set by setContentView.
   */
  @UiThread
  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // Clicks pass through ButterKnife's debouncing listener, so closely repeated taps are dropped
    // rather than each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_apply_return_choice, "field 'relApplyReturnChoice' and method 'onViewClicked'");
    target.relApplyReturnChoice = Utils.castView(view, R.id.rel_apply_return_choice, "field 'relApplyReturnChoice'", RelativeLayout.class);
    view7f080391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ediApplyReturnReason = Utils.findRequiredViewAsType(source, R.id.edi_apply_return_reason, "field 'ediApplyReturnReason'", EditText.class);
    target.tvApplyReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney'", TextView.class);
    target.recApplyReturn = Utils.findRequiredViewAsType(source, R.id.rec_apply_return, "field 'recApplyReturn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_return_commit, "field 'btnApplyReturnCommit' and method 'onViewClicked'");
    target.btnApplyReturnCommit = Utils.castView(view, R.id.btn_apply_return_commit, "field 'btnApplyReturnCommit'", Button.class);
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvApplyReturnChoice = Utils.findRequiredViewAsType(source, R.id.tv_apply_return_choice, "field 'tvApplyReturnChoice'", TextView.class);
    target.recApplyReturnShops = Utils.findRequiredViewAsType(source, R.id.rec_apply_return_shops, "field 'recApplyReturnShops'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.relApplyReturnChoice = null;
    target.ediApplyReturnReason = null;
    target.tvApplyReturnMoney = null;
    target.recApplyReturn = null;
    target.btnApplyReturnCommit = null;
    target.tvApplyReturnChoice = null;
    target.recApplyReturnShops = null;

    // Removing the listeners stops these views from reaching the activity through their click
    // handlers.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080391.setOnClickListener(null);
    view7f080391 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
  }
}
