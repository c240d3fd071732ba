/*
 * Binds HealthMyTestListActivity's back image, title and refreshable list to its fields and
 * forwards debounced back-image clicks to onClick. unbind clears those three fields and the
 * listener, and throws if the bindings are already cleared.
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

public class HealthMyTestListActivity_ViewBinding implements Unbinder {
  private HealthMyTestListActivity target;

  /**
   * Held only so unbind can detach the back image's click listener.
   */
  private View view7f0801bd;

  @UiThread
  public HealthMyTestListActivity_ViewBinding(HealthMyTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMyTestListActivity_ViewBinding(final HealthMyTestListActivity target, View source) {
    // Stored first; unbind uses it as the marker that the bindings are still live.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The found view must be an XRecyclerView, not just a RecyclerView, since the activity calls
    // its refresh methods.
    target.recHealTestList = Utils.findRequiredViewAsType(source, R.id.rec_heal_test_list, "field 'recHealTestList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMyTestListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.recHealTestList = null;

    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
  }
}
