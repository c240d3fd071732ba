/*
 * Binds FamilyRelationActivity's RecyclerView and back TextView by id, searching under the
 * window's decor view unless another root is given. unbind() nulls both fields and throws
 * IllegalStateException if it is called again.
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

public class FamilyRelationActivity_ViewBinding implements Unbinder {
  private FamilyRelationActivity target;

  @UiThread
  public FamilyRelationActivity_ViewBinding(FamilyRelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyRelationActivity_ViewBinding(FamilyRelationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so layout
    // mismatches show up at bind time.
    target.relationRecyclerview = Utils.findRequiredViewAsType(source, R.id.relation_recyclerview, "field 'relationRecyclerview'", RecyclerView.class);
    target.pervipBack = Utils.findRequiredViewAsType(source, R.id.pervip_back, "field 'pervipBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyRelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relationRecyclerview = null;
    target.pervipBack = null;
  }
}
