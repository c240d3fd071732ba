/*
 * Fills the two view fields of PerVipActivity from their layout ids, and unbind sets them back to
 * null.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class PerVipActivity_ViewBinding implements Unbinder {
  private PerVipActivity target;

  @UiThread
  public PerVipActivity_ViewBinding(PerVipActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerVipActivity_ViewBinding(PerVipActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the given class, and fails with a
    // message naming the field otherwise.
    target.pervipBack = Utils.findRequiredViewAsType(source, R.id.pervip_back, "field 'pervipBack'", TextView.class);
    target.pervipRecyclerview = Utils.findRequiredViewAsType(source, R.id.pervip_recyclerview, "field 'pervipRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerVipActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pervipBack = null;
    target.pervipRecyclerview = null;
  }
}
