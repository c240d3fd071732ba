/*
 * Connects RegisterActivity's layout views to its fields. It routes clicks on the send-code
 * button, the area label, the next button and the back image to its onViewClicked. The constructor
 * looks up each view under the given root and fails if one is absent or of the wrong type. unbind
 * clears the fields and listeners and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners. The back image has no
   * field on the activity, so backClick is its only reference here.
   */
  private View checkCodeSentClick;
  private View areaClick;
  private View nextClick;
  private View backClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edi_register_phone_number, "field 'ediRegisterPhoneNumber'", EditText.class);
    target.ediRegisterCheckCode = Utils.findRequiredViewAsType(source, R.id.edi_register_check_code, "field 'ediRegisterCheckCode'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_register_check_code_sent, "field 'btnRegisterCheckCodeSent' and method 'onViewClicked'");
    target.btnRegisterCheckCodeSent = Utils.castView(view, R.id.btn_register_check_code_sent, "field 'btnRegisterCheckCodeSent'", TextView.class);
    checkCodeSentClick = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_area, "field 'tvRegisterArea' and method 'onViewClicked'");
    target.tvRegisterArea = Utils.castView(view, R.id.tv_register_area, "field 'tvRegisterArea'", TextView.class);
    areaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediRegisterInviteNum = Utils.findRequiredViewAsType(source, R.id.edi_register_invite_num, "field 'ediRegisterInviteNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_next, "field 'btnRegisterNext' and method 'onViewClicked'");
    target.btnRegisterNext = Utils.castView(view, R.id.btn_register_next, "field 'btnRegisterNext'", TextView.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.img_top_back, "method 'onViewClicked'");
    backClick = view;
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
    RegisterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released, so the activity's code must not touch them
    // after this.
    target.tvTopTitle = null;
    target.ediRegisterPhoneNumber = null;
    target.ediRegisterCheckCode = null;
    target.btnRegisterCheckCodeSent = null;
    target.tvRegisterArea = null;
    target.ediRegisterInviteNum = null;
    target.btnRegisterNext = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach the activity.
    checkCodeSentClick.setOnClickListener(null);
    checkCodeSentClick = null;
    areaClick.setOnClickListener(null);
    areaClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
