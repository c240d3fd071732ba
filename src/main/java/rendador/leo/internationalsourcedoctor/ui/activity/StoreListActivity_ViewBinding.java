/*
 * Binds StoreListActivity's views for ButterKnife. The constructor looks up each view by id in the
 * source view, casts it and writes it into the activity's fields. The two clickable views keep
 * references so their listeners can be removed later. unbind clears the activity's fields and
 * detaches the listeners. It works once only: a second call finds target null and throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Binds StoreListActivity's views; the back button and the search button route to
 * target.onViewClicked, which tells them apart by id.
 */
public class StoreListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. The null is what marks the bindings as cleared.
   */
  private StoreListActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View imgTopBackClick;

  private View tvStoreListSearchClick;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Called with an activity alone, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClick = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, and then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediStoreListSearch = Utils.findRequiredViewAsType(source, R.id.edi_store_list_search, "field 'ediStoreListSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_store_list_search, "field 'tvStoreListSearch' and method 'onViewClicked'");
    target.tvStoreListSearch = Utils.castView(view, R.id.tv_store_list_search, "field 'tvStoreListSearch'", TextView.class);
    tvStoreListSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recStoreListCategory = Utils.findRequiredViewAsType(source, R.id.rec_store_list_category, "field 'recStoreListCategory'", RecyclerView.class);
    target.recStoreList = Utils.findRequiredViewAsType(source, R.id.rec_store_list, "field 'recStoreList'", XRecyclerView.class);
    target.recStoreListSearch = Utils.findRequiredViewAsType(source, R.id.rec_store_list_search, "field 'recStoreListSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields on an activity that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediStoreListSearch = null;
    target.tvStoreListSearch = null;
    target.recStoreListCategory = null;
    target.recStoreList = null;
    target.recStoreListSearch = null;

    // Listeners are removed so that the views no longer hold this binding's anonymous classes,
    // which reference the activity.
    imgTopBackClick.setOnClickListener(null);
    imgTopBackClick = null;
    tvStoreListSearchClick.setOnClickListener(null);
    tvStoreListSearchClick = null;
  }
}
