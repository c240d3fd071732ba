/*
 * Attaches UploadFileActivity's five views to its fields and routes taps on the back icon, the
 * top-right toggle and the upload button to its onClick. unbind reverses this once: it clears the
 * fields and listeners and fails if called again.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f080245;

  private View view7f080633;

  private View view7f080101;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  @UiThread
  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFileActivity_ViewBinding(final UploadFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    // DebouncingOnClickListener passes on only one of several rapid taps, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onClick'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view7f080633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recUploadFile = Utils.findRequiredViewAsType(source, R.id.rec_upload_file, "field 'recUploadFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_file_upload, "field 'btnUploadFileUpload' and method 'onClick'");
    target.btnUploadFileUpload = Utils.castView(view, R.id.btn_upload_file_upload, "field 'btnUploadFileUpload'", Button.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFileActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recUploadFile = null;
    target.btnUploadFileUpload = null;

    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f080633.setOnClickListener(null);
    view7f080633 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
  }
}
