/*
 * Binds HealthMyTestActivity's views to its fields and sends back-image clicks to its onClick. The
 * constructor looks up six views by id under the source view and fails if any is missing or of the
 * wrong type; only the back image gets a debouncing click listener. unbind nulls those fields,
 * removes the listener, and may be called only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class HealthMyTestActivity_ViewBinding implements Unbinder {
  private HealthMyTestActivity target;

  /**
   * Only the back image is stored, because it is the only view with a listener that unbind must
   * remove.
   */
  private View view7f0801bd;

  @UiThread
  public HealthMyTestActivity_ViewBinding(HealthMyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMyTestActivity_ViewBinding(final HealthMyTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments here, so the clicked view is dropped.
        target.onClick();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvMyTestNum = Utils.findRequiredViewAsType(source, R.id.tv_my_test_num, "field 'tvMyTestNum'", TextView.class);
    target.seekBarMyTestPro = Utils.findRequiredViewAsType(source, R.id.seekBar_my_test_pro, "field 'seekBarMyTestPro'", SeekBar.class);
    target.tvMyTestDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_test_desc, "field 'tvMyTestDesc'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMyTestActivity target = this.target;
    // A second unbind finds target already null and throws before touching the cleared
    // view7f0801bd.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvMyTestNum = null;
    target.seekBarMyTestPro = null;
    target.tvMyTestDesc = null;
    target.tv = null;

    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
  }
}
