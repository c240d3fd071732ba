/*
 * Wires MyReturnActivity's annotated fields and its back-arrow click to views found under a root
 * view, and undoes that wiring in unbind. The one-argument constructor uses the window's decor
 * view as that root, and unbind may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyReturnActivity_ViewBinding implements Unbinder {
  private MyReturnActivity target;

  private View imgTopBackView;

  @UiThread
  public MyReturnActivity_ViewBinding(MyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReturnActivity_ViewBinding(final MyReturnActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from the layout; the view is stored in imgTopBack and
    // also kept in imgTopBackView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener filters out taps that arrive too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.xrecMyReturn = Utils.findRequiredViewAsType(source, R.id.xrec_my_return, "field 'xrecMyReturn'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReturnActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.xrecMyReturn = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
