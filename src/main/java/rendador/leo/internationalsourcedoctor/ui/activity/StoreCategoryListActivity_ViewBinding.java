/*
 * Connects StoreCategoryListActivity's annotated view fields to the views in a layout. It also
 * sends debounced clicks on the back image to onViewClicked, and unbind later releases all of
 * this.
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

public class StoreCategoryListActivity_ViewBinding implements Unbinder {
  private StoreCategoryListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View view7f08023f;

  @UiThread
  public StoreCategoryListActivity_ViewBinding(StoreCategoryListActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCategoryListActivity_ViewBinding(final StoreCategoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id. The same
    // view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.img_store_category_top_back, "field 'imgStoreCategoryTopBack' and method 'onViewClicked'");
    target.imgStoreCategoryTopBack = Utils.castView(view, R.id.img_store_category_top_back, "field 'imgStoreCategoryTopBack'", ImageView.class);
    view7f08023f = view;
    // The debouncing listener drops clicks that arrive too quickly one after another, so a double
    // tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvStoreCategoryTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_category_top_title, "field 'tvStoreCategoryTopTitle'", TextView.class);
    target.tvStoreCategoryTopRight = Utils.findRequiredViewAsType(source, R.id.tv_store_category_top_right, "field 'tvStoreCategoryTopRight'", ImageView.class);
    target.recStoreCategoryList = Utils.findRequiredViewAsType(source, R.id.rec_store_category_list, "field 'recStoreCategoryList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCategoryListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStoreCategoryTopBack = null;
    target.tvStoreCategoryTopTitle = null;
    target.tvStoreCategoryTopRight = null;
    target.recStoreCategoryList = null;

    // Removing the listener drops its reference to the activity, which could otherwise be kept
    // alive through the view.
    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
  }
}
