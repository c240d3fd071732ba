/*
 * Connects SetPasswordActivity's fields to the back image, title, both password boxes and the
 * finish button found under the source view. It fails with an error naming the field if any id is
 * missing. The back image and the finish button each get a debounced listener that passes the
 * clicked view to onClick, which tells them apart by id. unbind nulls the fields, detaches both
 * listeners, and throws if the binding was already cleared.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  /**
   * Stored so unbind can remove the back image's listener after the activity's imgTopBack field is
   * nulled.
   */
  private View view7f080245;

  /**
   * Stored for the same reason as view7f080245, but for the finish button's listener.
   */
  private View view7f0800f1;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view7f080245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick switch on the view's id. Both listeners share that single
        // handler.
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediSetPwd = Utils.findRequiredViewAsType(source, R.id.edi_set_pwd, "field 'ediSetPwd'", EditText.class);
    target.ediConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edi_confirm_pwd, "field 'ediConfirmPwd'", EditText.class);
    // Reuses the local view variable for the finish button; view7f080245 already holds the back
    // image.
    view = Utils.findRequiredView(source, R.id.btn_set_finish, "field 'btnSetFinish' and method 'onClick'");
    target.btnSetFinish = Utils.castView(view, R.id.btn_set_finish, "field 'btnSetFinish'", TextView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediSetPwd = null;
    target.ediConfirmPwd = null;
    target.btnSetFinish = null;

    // Both listeners are detached through the stored views, because the matching activity fields
    // are already null.
    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
  }
}
