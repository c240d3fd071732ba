/*
 * ButterKnife binding for the fragment's list view: the constructor looks the view up by id and
 * stores it in the fragment field, and unbind clears that field.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderUseOrderFragment_ViewBinding implements Unbinder {
  private MyOrderUseOrderFragment target;

  @UiThread
  public MyOrderUseOrderFragment_ViewBinding(MyOrderUseOrderFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not an XRecyclerView.
    target.xRecyclerFinishOrder = Utils.findRequiredViewAsType(source, R.id.XRecycler_finish_order, "field 'xRecyclerFinishOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderUseOrderFragment target = this.target;
    // A second unbind fails here because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerFinishOrder = null;
  }
}
