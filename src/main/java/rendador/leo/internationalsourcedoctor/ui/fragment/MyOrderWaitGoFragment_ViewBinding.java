/*
 * ButterKnife binding for the fragment's list view: the constructor looks it up by id into the
 * fragment field, and unbind clears that field.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyOrderWaitGoFragment_ViewBinding implements Unbinder {
  private MyOrderWaitGoFragment target;

  @UiThread
  public MyOrderWaitGoFragment_ViewBinding(MyOrderWaitGoFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an XRecyclerView.
    target.XRecyclerWaitGo = Utils.findRequiredViewAsType(source, R.id.XRecycler_wait_go, "field 'XRecyclerWaitGo'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderWaitGoFragment target = this.target;
    // A second unbind fails here since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.XRecyclerWaitGo = null;
  }
}
