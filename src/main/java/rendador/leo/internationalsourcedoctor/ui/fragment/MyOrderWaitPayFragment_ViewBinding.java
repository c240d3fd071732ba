/*
 * Connects MyOrderWaitPayFragment to its layout. The constructor finds the XRecyclerView with id
 * XRecycler_wait_pay in the inflated view and stores it in the fragment's field, and unbind clears
 * that field.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderWaitPayFragment_ViewBinding implements Unbinder {
  private MyOrderWaitPayFragment target;

  @UiThread
  public MyOrderWaitPayFragment_ViewBinding(MyOrderWaitPayFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this view or the view has another type.
    target.XRecyclerWaitPay = Utils.findRequiredViewAsType(source, R.id.XRecycler_wait_pay, "field 'XRecyclerWaitPay'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderWaitPayFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerWaitPay = null;
  }
}
