/*
 * Binds CircleHeathFragment's list field to the view found in the source layout. unbind sets it
 * back to null, so the fragment's null checks can see a destroyed view; a second unbind throws.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class CircleHeathFragment_ViewBinding implements Unbinder {
  private CircleHeathFragment target;

  @UiThread
  public CircleHeathFragment_ViewBinding(CircleHeathFragment target, View source) {
    this.target = target;

    target.xreCircleHealth = Utils.findRequiredViewAsType(source, R.id.xre_circle_health, "field 'xreCircleHealth'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHeathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xreCircleHealth = null;
  }
}
