/*
 * Wires the views of AddOrUpdateAddressActivity for Butterknife. The constructor finds each
 * required view by id, casts it and stores it in the activity's fields. On the five clickable
 * views it sets a debouncing listener that forwards to onViewClicked. unbind undoes all of this
 * once, so the activity's views and listeners can be released.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class AddOrUpdateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; being null then marks the bindings as released.
   */
  private AddOrUpdateAddressActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View imgTopBackClickView;
  private View tvTopRightClickView;
  private View tvAddOrUpdateAddressSetDefaultClickView;
  private View tvAddOrUpdateAddressAreaClickView;
  private View btnAddOrUpdateDeleteAddressClickView;

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(AddOrUpdateAddressActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateAddressActivity_ViewBinding(final AddOrUpdateAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClickView = view;
    // The debouncing listener ignores a second click posted right after the first, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener because onViewClicked does not list it.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediAddOrUpdateAddressPerName = Utils.findRequiredViewAsType(source, R.id.edi_add_or_update_address_per_name, "field 'ediAddOrUpdateAddressPerName'", EditText.class);
    target.ediAddOrUpdateAddressPerPhone = Utils.findRequiredViewAsType(source, R.id.edi_add_or_update_address_per_phone, "field 'ediAddOrUpdateAddressPerPhone'", EditText.class);
    target.ediAddOrUpdateAddressAddressDetail = Utils.findRequiredViewAsType(source, R.id.edi_add_or_update_address_address_detail, "field 'ediAddOrUpdateAddressAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_or_update_address_set_default, "field 'tvAddOrUpdateAddressSetDefault' and method 'onViewClicked'");
    target.tvAddOrUpdateAddressSetDefault = Utils.castView(view, R.id.tv_add_or_update_address_set_default, "field 'tvAddOrUpdateAddressSetDefault'", TextView.class);
    tvAddOrUpdateAddressSetDefaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_or_update_address_area, "field 'tvAddOrUpdateAddressArea' and method 'onViewClicked'");
    target.tvAddOrUpdateAddressArea = Utils.castView(view, R.id.tv_add_or_update_address_area, "field 'tvAddOrUpdateAddressArea'", TextView.class);
    tvAddOrUpdateAddressAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_or_update_delete_address, "field 'btnAddOrUpdateDeleteAddress' and method 'onViewClicked'");
    target.btnAddOrUpdateDeleteAddress = Utils.castView(view, R.id.btn_add_or_update_delete_address, "field 'btnAddOrUpdateDeleteAddress'", Button.class);
    btnAddOrUpdateDeleteAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateAddressActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ediAddOrUpdateAddressPerName = null;
    target.ediAddOrUpdateAddressPerPhone = null;
    target.ediAddOrUpdateAddressAddressDetail = null;
    target.tvAddOrUpdateAddressSetDefault = null;
    target.tvAddOrUpdateAddressArea = null;
    target.btnAddOrUpdateDeleteAddress = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    imgTopBackClickView.setOnClickListener(null);
    imgTopBackClickView = null;
    tvTopRightClickView.setOnClickListener(null);
    tvTopRightClickView = null;
    tvAddOrUpdateAddressSetDefaultClickView.setOnClickListener(null);
    tvAddOrUpdateAddressSetDefaultClickView = null;
    tvAddOrUpdateAddressAreaClickView.setOnClickListener(null);
    tvAddOrUpdateAddressAreaClickView = null;
    btnAddOrUpdateDeleteAddressClickView.setOnClickListener(null);
    btnAddOrUpdateDeleteAddressClickView = null;
  }
}
