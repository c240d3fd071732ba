/*
 * Finds each StoreActivity view by id in the window's content and stores it in the matching
 * activity field, throwing with the field's name when an id is missing. The activity binds only
 * after setContentView, so all these ids exist when this runs. Two views get click listeners, and
 * each is also kept in a private field because unbind nulls the activity's fields before it
 * detaches those listeners. unbind works once: it clears target first and throws on any later
 * call.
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

import com.youth.banner.Banner;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Binds StoreActivity's views; the back button and the phone route to target.onViewClicked,
 * which tells them apart by id.
 */
public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  private View imgTopBackClick;

  /**
   * The second clickable view; its listener leads to the same method as the back arrow's.
   */
  private View tvStorePhoneClick;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // The decor view is the root of the search, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClick = view;
    // Debounced: a second tap before the main thread has handled the first is dropped, so a quick
    // double tap does not close the screen or open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.bannerStore = Utils.findRequiredViewAsType(source, R.id.banner_store, "field 'bannerStore'", Banner.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast, kept and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_store_phone, "field 'tvStorePhone' and method 'onViewClicked'");
    target.tvStorePhone = Utils.castView(view, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    tvStorePhoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recStoreShops = Utils.findRequiredViewAsType(source, R.id.rec_store_shops, "field 'recStoreShops'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // If target is already null, the binding was cleared before and this call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.bannerStore = null;
    target.tvStoreName = null;
    target.tvStoreTime = null;
    target.tvStoreAddress = null;
    target.tvStoreDistance = null;
    target.tvStorePhone = null;
    target.recStoreShops = null;

    // Removing both listeners drops their captured activity reference. The View fields are nulled
    // only afterwards, because they are still needed here.
    imgTopBackClick.setOnClickListener(null);
    imgTopBackClick = null;
    tvStorePhoneClick.setOnClickListener(null);
    tvStorePhoneClick = null;
  }
}
