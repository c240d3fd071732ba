/*
 * Connects ResetPasswordActivity's layout views to its fields. It sends clicks on the back image,
 * the send-code button and the finish button to its onViewClicked. Each required view is looked up
 * under the given root and cast to its field type, and the lookup fails on a missing id or a wrong
 * type. unbind reverses all of it, once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can detach these three click listeners.
   */
  private View backClick;
  private View checkCodeSentClick;
  private View finishClick;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Lookups search the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    backClick = view;
    // Debouncing ignores a click that arrives right after the previous one, which keeps a double
    // tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edi_reset_phone_number, "field 'ediResetPhoneNumber'", EditText.class);
    target.ediResetCheckCode = Utils.findRequiredViewAsType(source, R.id.edi_reset_check_code, "field 'ediResetCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_check_code_sent, "field 'btnResetCheckCodeSent' and method 'onViewClicked'");
    target.btnResetCheckCodeSent = Utils.castView(view, R.id.btn_reset_check_code_sent, "field 'btnResetCheckCodeSent'", TextView.class);
    checkCodeSentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click binding use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.ediResetNewPwd = Utils.findRequiredViewAsType(source, R.id.edi_reset_new_pwd, "field 'ediResetNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_finish, "field 'btnResetFinish' and method 'onViewClicked'");
    target.btnResetFinish = Utils.castView(view, R.id.btn_reset_finish, "field 'btnResetFinish'", TextView.class);
    finishClick = view;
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
    ResetPasswordActivity target = this.target;
    // target doubles as the bound flag, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediResetPhoneNumber = null;
    target.ediResetCheckCode = null;
    target.btnResetCheckCodeSent = null;
    target.ediResetNewPwd = null;
    target.btnResetFinish = null;

    // Removing the listeners keeps these views from calling the activity after unbind.
    backClick.setOnClickListener(null);
    backClick = null;
    checkCodeSentClick.setOnClickListener(null);
    checkCodeSentClick = null;
    finishClick.setOnClickListener(null);
    finishClick = null;
  }
}
