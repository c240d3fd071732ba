/*
 * Connects MyOrderAllOrderFragment to its layout by finding the list view by id and storing it in
 * the fragment's XRecyclerAllOrder field, then clearing that field again on unbind.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderAllOrderFragment_ViewBinding implements Unbinder {
  private MyOrderAllOrderFragment target;

  @UiThread
  public MyOrderAllOrderFragment_ViewBinding(MyOrderAllOrderFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or the view is not an XRecyclerView,
    // instead of leaving the field null.
    target.XRecyclerAllOrder = Utils.findRequiredViewAsType(source, R.id.XRecycler_all_order, "field 'XRecyclerAllOrder'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAllOrderFragment target = this.target;
    // Throws if unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerAllOrder = null;
  }
}
