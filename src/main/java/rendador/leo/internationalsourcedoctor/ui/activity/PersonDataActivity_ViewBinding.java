/*
 * Binds the person-data screen's views onto PersonDataActivity's fields and sends clicks on six of
 * them to the activity's single onViewClicked(View) handler. unbind reverses both steps. Each view
 * is looked up by id and must exist and have the expected type, or the lookup fails at once; the
 * quoted text names the field and method in that error message. Each clickable view is also kept
 * in a field of this class, so unbind can still detach its listener after the activity's own
 * fields have been set to null.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import rendador.leo.internationalsourcedoctor.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity from construction until unbind runs, and null after that, so null marks a
   * binding that has already been cleared.
   */
  private PersonDataActivity target;

  /**
   * This field and the five View fields below are kept only so unbind can remove their click
   * listeners; the activity's typed fields are cleared separately.
   */
  private View imgTopBackView;

  private View relPerTouView;

  private View relPerNickView;

  private View relPerSexView;

  private View relPerPhoneView;

  private View tvPerBindWechatView;

  @UiThread
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used twice, cast into the activity's typed field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view itself, so onViewClicked has to tell the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_per_tou, "field 'relPerTou' and method 'onViewClicked'");
    target.relPerTou = Utils.castView(view, R.id.rel_per_tou, "field 'relPerTou'", RelativeLayout.class);
    relPerTouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerNick = Utils.findRequiredViewAsType(source, R.id.tv_per_nick, "field 'tvPerNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_per_nick, "field 'relPerNick' and method 'onViewClicked'");
    target.relPerNick = Utils.castView(view, R.id.rel_per_nick, "field 'relPerNick'", RelativeLayout.class);
    relPerNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerId = Utils.findRequiredViewAsType(source, R.id.tv_per_id, "field 'tvPerId'", TextView.class);
    target.tvPerSex = Utils.findRequiredViewAsType(source, R.id.tv_per_sex, "field 'tvPerSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_per_sex, "field 'relPerSex' and method 'onViewClicked'");
    target.relPerSex = Utils.castView(view, R.id.rel_per_sex, "field 'relPerSex'", RelativeLayout.class);
    relPerSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerPhone = Utils.findRequiredViewAsType(source, R.id.tv_per_phone, "field 'tvPerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_per_phone, "field 'relPerPhone' and method 'onViewClicked'");
    target.relPerPhone = Utils.castView(view, R.id.rel_per_phone, "field 'relPerPhone'", RelativeLayout.class);
    relPerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPerTou = Utils.findRequiredViewAsType(source, R.id.img_per_tou, "field 'imgPerTou'", CircleImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    // The bind-WeChat text is both a bound field and one of the six click sources.
    view = Utils.findRequiredView(source, R.id.tv_per_bind_wechat, "field 'tvPerBindWechat' and method 'onViewClicked'");
    target.tvPerBindWechat = Utils.castView(view, R.id.tv_per_bind_wechat, "field 'tvPerBindWechat'", TextView.class);
    tvPerBindWechatView = view;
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
    PersonDataActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call is caught by the check above.
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.relPerTou = null;
    target.tvPerNick = null;
    target.relPerNick = null;
    target.tvPerId = null;
    target.tvPerSex = null;
    target.relPerSex = null;
    target.tvPerPhone = null;
    target.relPerPhone = null;
    target.imgPerTou = null;
    target.tvTopRight = null;
    target.tvPerBindWechat = null;

    // These View fields are all non-null at this point because the constructor set each one, so no
    // null checks are needed.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    relPerTouView.setOnClickListener(null);
    relPerTouView = null;
    relPerNickView.setOnClickListener(null);
    relPerNickView = null;
    relPerSexView.setOnClickListener(null);
    relPerSexView = null;
    relPerPhoneView.setOnClickListener(null);
    relPerPhoneView = null;
    tvPerBindWechatView.setOnClickListener(null);
    tvPerBindWechatView = null;
  }
}
