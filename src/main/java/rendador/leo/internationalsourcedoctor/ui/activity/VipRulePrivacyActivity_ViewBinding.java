/*
 * Binds the two text views of VipRulePrivacyActivity's layout by id into its fields and clears
 * them on unbind. No listeners are attached here, because the activity sets its own back click.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class VipRulePrivacyActivity_ViewBinding implements Unbinder {
  private VipRulePrivacyActivity target;

  @UiThread
  public VipRulePrivacyActivity_ViewBinding(VipRulePrivacyActivity target) {
    // Looks views up under the window's decor view, so setContentView must run first, as it does
    // before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRulePrivacyActivity_ViewBinding(VipRulePrivacyActivity target, View source) {
    this.target = target;

    target.tvRuleVipBack = Utils.findRequiredViewAsType(source, R.id.tv_rule_vip_back, "field 'tvRuleVipBack'", TextView.class);
    target.tvVipRuleText = Utils.findRequiredViewAsType(source, R.id.tv_vip_rule_text, "field 'tvVipRuleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRulePrivacyActivity target = this.target;
    // Fails fast if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRuleVipBack = null;
    target.tvVipRuleText = null;
  }
}
