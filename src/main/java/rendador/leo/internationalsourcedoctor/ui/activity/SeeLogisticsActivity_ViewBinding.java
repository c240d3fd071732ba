/*
 * Wires a SeeLogisticsActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and gives the back image a debounced click listener that
 * calls onViewClicked. unbind undoes all of this once. The binding must be built on the UI thread
 * before the activity touches those fields.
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

public class SeeLogisticsActivity_ViewBinding implements Unbinder {
  private SeeLogisticsActivity target;

  /**
   * Keeps the back image so unbind can still detach its click listener after the activity's field
   * has been nulled.
   */
  private View view7f080245;

  @UiThread
  public SeeLogisticsActivity_ViewBinding(SeeLogisticsActivity target) {
    // The window's decor view is the search root, so any view in the activity's content hierarchy
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeLogisticsActivity_ViewBinding(final SeeLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent, so a
    // layout without the back image breaks binding at once.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.recSeeLogistics = Utils.findRequiredViewAsType(source, R.id.rec_see_logistics, "field 'recSeeLogistics'", RecyclerView.class);
    target.seelogisticsTip = Utils.findRequiredViewAsType(source, R.id.seelogistics_tip, "field 'seelogisticsTip'", TextView.class);
    target.recSeeLogisticsShops = Utils.findRequiredViewAsType(source, R.id.rec_see_logistics_shops, "field 'recSeeLogisticsShops'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeLogisticsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.recSeeLogistics = null;
    target.seelogisticsTip = null;
    target.recSeeLogisticsShops = null;

    // The listener is removed from the stored view itself, because the activity's imgTopBack
    // reference was cleared above.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
  }
}
