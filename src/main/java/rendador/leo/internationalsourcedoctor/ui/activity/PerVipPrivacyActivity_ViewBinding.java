/*
 * Fills the back button and agreement text fields of PerVipPrivacyActivity from their layout ids,
 * and unbind sets them back to null.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class PerVipPrivacyActivity_ViewBinding implements Unbinder {
  private PerVipPrivacyActivity target;

  @UiThread
  public PerVipPrivacyActivity_ViewBinding(PerVipPrivacyActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerVipPrivacyActivity_ViewBinding(PerVipPrivacyActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the given class, and fails with a
    // message naming the field otherwise.
    target.pervipBack = Utils.findRequiredViewAsType(source, R.id.pervip_back, "field 'pervipBack'", TextView.class);
    target.pervipprivacyText = Utils.findRequiredViewAsType(source, R.id.pervipprivacy_text, "field 'pervipprivacyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerVipPrivacyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pervipBack = null;
    target.pervipprivacyText = null;
  }
}
