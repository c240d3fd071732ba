/*
 * Connects a BindPhoneActivity to the views in its layout and removes that connection later. The
 * constructor looks up each required view by id under the given root, casts it to the declared
 * field type and stores it in the activity. For the four clickable views it also attaches a
 * debounced listener that passes the clicked view to onViewClicked, whose switch on the view id
 * picks the action. unbind clears every stored field, detaches the listeners and can be called
 * only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private BindPhoneActivity target;

  /**
   * The four clickable views are also held here, so unbind can detach their listeners after it has
   * nulled the activity's fields.
   */
  private View imgTopBackView;

  private View btnBindCheckCodeSentView;

  private View btnBindFinishView;

  private View tvBindAreaView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it has in
    // BindPhoneActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // Every clickable view passes itself to onViewClicked, so that method tells them apart only by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvIsBind = Utils.findRequiredViewAsType(source, R.id.tv_is_bind, "field 'tvIsBind'", TextView.class);
    target.ediBindPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edi_bind_phone_number, "field 'ediBindPhoneNumber'", EditText.class);
    target.ediBindCheckCode = Utils.findRequiredViewAsType(source, R.id.edi_bind_check_code, "field 'ediBindCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_check_code_sent, "field 'btnBindCheckCodeSent' and method 'onViewClicked'");
    target.btnBindCheckCodeSent = Utils.castView(view, R.id.btn_bind_check_code_sent, "field 'btnBindCheckCodeSent'", TextView.class);
    btnBindCheckCodeSentView = view;
    // The debounced listener ignores rapid repeat taps, so a quick double press on the send button
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_finish, "field 'btnBindFinish' and method 'onViewClicked'");
    target.btnBindFinish = Utils.castView(view, R.id.btn_bind_finish, "field 'btnBindFinish'", TextView.class);
    btnBindFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_text, "field 'tvBindPhoneText'", TextView.class);
    target.ediBindPhonePwd = Utils.findRequiredViewAsType(source, R.id.edi_bind_phone_pwd, "field 'ediBindPhonePwd'", EditText.class);
    target.linBindPwd = Utils.findRequiredViewAsType(source, R.id.lin_bind_pwd, "field 'linBindPwd'", LinearLayout.class);
    target.ediBindPhoneConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edi_bind_phone_confirm_pwd, "field 'ediBindPhoneConfirmPwd'", EditText.class);
    target.linBindConfirmPwd = Utils.findRequiredViewAsType(source, R.id.lin_bind_confirm_pwd, "field 'linBindConfirmPwd'", LinearLayout.class);
    target.ediBindPhoneInviteNum = Utils.findRequiredViewAsType(source, R.id.edi_bind_phone_invite_num, "field 'ediBindPhoneInviteNum'", EditText.class);
    target.linBindInvite = Utils.findRequiredViewAsType(source, R.id.lin_bind_invite, "field 'linBindInvite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_area, "field 'tvBindArea' and method 'onViewClicked'");
    target.tvBindArea = Utils.castView(view, R.id.tv_bind_area, "field 'tvBindArea'", TextView.class);
    tvBindAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linBindPlace = Utils.findRequiredViewAsType(source, R.id.lin_bind_place, "field 'linBindPlace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds references to the bound views.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvIsBind = null;
    target.ediBindPhoneNumber = null;
    target.ediBindCheckCode = null;
    target.btnBindCheckCodeSent = null;
    target.btnBindFinish = null;
    target.tvBindPhoneText = null;
    target.ediBindPhonePwd = null;
    target.linBindPwd = null;
    target.ediBindPhoneConfirmPwd = null;
    target.linBindConfirmPwd = null;
    target.ediBindPhoneInviteNum = null;
    target.linBindInvite = null;
    target.tvBindArea = null;
    target.linBindPlace = null;

    // Listeners are removed through the references kept here, because the activity's fields have
    // just been set to null.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    btnBindCheckCodeSentView.setOnClickListener(null);
    btnBindCheckCodeSentView = null;
    btnBindFinishView.setOnClickListener(null);
    btnBindFinishView = null;
    tvBindAreaView.setOnClickListener(null);
    tvBindAreaView = null;
  }
}
