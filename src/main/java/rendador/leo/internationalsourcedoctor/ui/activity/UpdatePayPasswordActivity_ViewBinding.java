/*
 * Connects UpdatePayPasswordActivity to its layout. The back arrow and the update button are
 * looked up by id, stored in the activity and wired to onViewClicked, while the title view is
 * stored without a listener. unbind clears these fields and both listeners, and it throws if
 * called a second time.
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

import rendador.leo.internationalsourcedoctor.R;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  private UpdatePayPasswordActivity target;

  /**
   * Only the two clickable views are kept, because unbind must detach their listeners.
   */
  private View imgTopBackView;
  private View btnUpdatePayPwdView;

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(UpdatePayPasswordActivity target) {
    // This searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_pay_pwd, "field 'btnUpdatePayPwd' and method 'onViewClicked'");
    target.btnUpdatePayPwd = Utils.castView(view, R.id.btn_update_pay_pwd, "field 'btnUpdatePayPwd'", TextView.class);
    btnUpdatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title needs only a type-checked lookup and no click handling.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.btnUpdatePayPwd = null;
    target.tvTopTitle = null;

    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    btnUpdatePayPwdView.setOnClickListener(null);
    btnUpdatePayPwdView = null;
  }
}
