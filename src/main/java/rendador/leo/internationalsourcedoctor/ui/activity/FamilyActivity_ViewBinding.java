/*
 * Binds four of FamilyActivity's views under a root view and routes back-image clicks to its
 * onClick. tvTopRight gets no listener here because the activity sets its own in initView. unbind
 * nulls the fields, detaches the one listener and throws if called again.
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

public class FamilyActivity_ViewBinding implements Unbinder {
  private FamilyActivity target;

  private View view7f090206;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Uses the window's decor view as the root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f090206 = view;
    // The listener is debounced, so a fast double tap calls onBackPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recFamily = Utils.findRequiredViewAsType(source, R.id.rec_family, "field 'recFamily'", XRecyclerView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.recFamily = null;
    target.tvTopRight = null;

    // Removes the view's link to the listener, which holds the activity.
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
  }
}
