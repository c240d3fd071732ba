/*
 * Binds SelectBankActivity's back image, title and bank list to its fields, looking each one up in
 * the given view tree and failing if any id is missing. The back image's debounced listener runs
 * both onViewClicked methods: first the one taking the clicked view, then the one without. unbind
 * clears the fields, detaches that listener, and throws if it is called twice.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  private View view7f080245;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Searches from the window's decor view so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(final SelectBankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack', method 'onViewClicked', and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked back image, so the id check in onViewClicked(View) passes and finish
        // is requested before the no-argument handler runs.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recSelectBank = Utils.findRequiredViewAsType(source, R.id.rec_select_bank, "field 'recSelectBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.recSelectBank = null;

    // The stored view is needed here because the activity's imgTopBack field was already set to
    // null.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
  }
}
