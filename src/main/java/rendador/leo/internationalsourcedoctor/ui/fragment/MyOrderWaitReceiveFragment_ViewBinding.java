/*
 * Connects MyOrderWaitReceiveFragment to its layout. The constructor finds XRecycler_wait_receive
 * in the inflated view and stores it as the fragment's list, and unbind clears it once.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderWaitReceiveFragment_ViewBinding implements Unbinder {
  private MyOrderWaitReceiveFragment target;

  @UiThread
  public MyOrderWaitReceiveFragment_ViewBinding(MyOrderWaitReceiveFragment target, View source) {
    this.target = target;

    // Fails at bind time when the layout lacks this id or its view is not an XRecyclerView.
    target.XRecyclerWaitReceive = Utils.findRequiredViewAsType(source, R.id.XRecycler_wait_receive, "field 'XRecyclerWaitReceive'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderWaitReceiveFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerWaitReceive = null;
  }
}
