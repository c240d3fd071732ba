/*
 * Binds LoginPrivacyActivity's back arrow, title and text view, and sends back-arrow taps to its
 * onClick(View). Only the back arrow gets a listener, so it is the only view kept in a field for
 * unbind to detach. A second unbind throws because target is already cleared.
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

public class LoginPrivacyActivity_ViewBinding implements Unbinder {
  private LoginPrivacyActivity target;

  private View imgTopBackView;

  @UiThread
  public LoginPrivacyActivity_ViewBinding(LoginPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPrivacyActivity_ViewBinding(final LoginPrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming both the field and onClick, if the layout has no img_top_back.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvLoginPrivacyText = Utils.findRequiredViewAsType(source, R.id.tv_login_privacy_text, "field 'tvLoginPrivacyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvLoginPrivacyText = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
