/*
 * Connects UpdatePasswordActivity to its layout. The constructor finds each annotated view by id
 * under a root view and stores it in the activity's field. It also routes clicks on the back,
 * finish and forget buttons to onViewClicked. unbind reverses this by clearing the activity's view
 * fields and the three listeners, and it may run only once per binding.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View imgTopBackView;
  private View btnSetFinishView;
  private View btnForgetOldPwdView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediUpdateOldPwd = Utils.findRequiredViewAsType(source, R.id.edi_update_old_pwd, "field 'ediUpdateOldPwd'", EditText.class);
    target.ediUpdateNewPwd = Utils.findRequiredViewAsType(source, R.id.edi_update_new_pwd, "field 'ediUpdateNewPwd'", EditText.class);
    target.ediUpdateConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edi_update_confirm_pwd, "field 'ediUpdateConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_finish, "field 'btnSetFinish' and method 'onViewClicked'");
    target.btnSetFinish = Utils.castView(view, R.id.btn_set_finish, "field 'btnSetFinish'", TextView.class);
    btnSetFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_old_pwd, "field 'btnForgetOldPwd' and method 'onViewClicked'");
    target.btnForgetOldPwd = Utils.castView(view, R.id.btn_forget_old_pwd, "field 'btnForgetOldPwd'", TextView.class);
    btnForgetOldPwdView = view;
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
    UpdatePasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediUpdateOldPwd = null;
    target.ediUpdateNewPwd = null;
    target.ediUpdateConfirmPwd = null;
    target.btnSetFinish = null;
    target.btnForgetOldPwd = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    btnSetFinishView.setOnClickListener(null);
    btnSetFinishView = null;
    btnForgetOldPwdView.setOnClickListener(null);
    btnForgetOldPwdView = null;
  }
}
