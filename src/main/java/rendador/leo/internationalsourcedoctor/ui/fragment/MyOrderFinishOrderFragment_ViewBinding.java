/*
 * Connects MyOrderFinishOrderFragment to its layout by looking up the list view by id and storing
 * it in xRecyclerFinishOrder, then clearing it on unbind.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderFinishOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFinishOrderFragment target;

  @UiThread
  public MyOrderFinishOrderFragment_ViewBinding(MyOrderFinishOrderFragment target, View source) {
    this.target = target;

    // Throws at once if the view is missing from the layout or is not an XRecyclerView.
    target.xRecyclerFinishOrder = Utils.findRequiredViewAsType(source, R.id.XRecycler_finish_order, "field 'xRecyclerFinishOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFinishOrderFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerFinishOrder = null;
  }
}
