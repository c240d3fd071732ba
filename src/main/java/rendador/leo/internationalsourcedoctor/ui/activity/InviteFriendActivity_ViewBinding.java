/*
 * Wires InviteFriendActivity's annotated fields to its layout views and sends clicks on the back
 * icon, the QR image and the save button to onViewClicked. The clickable views are also kept in
 * fields so that unbind can remove their listeners later. unbind clears every field and can run
 * only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View imgTopBackView;

  private View saveCodeView;

  private View inviteFriendCodeView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type, so both must
    // succeed before the listener is attached.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_invite_friend_code, "field 'imgInviteFriendCode' and method 'onViewClicked'");
    target.imgInviteFriendCode = Utils.castView(view, R.id.img_invite_friend_code, "field 'imgInviteFriendCode'", ImageView.class);
    inviteFriendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friend_save_code, "field 'btnInviteFriendSaveCode' and method 'onViewClicked'");
    target.btnInviteFriendSaveCode = Utils.castView(view, R.id.btn_invite_friend_save_code, "field 'btnInviteFriendSaveCode'", Button.class);
    saveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteFriendInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_invite_code, "field 'tvInviteFriendInviteCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // Nulling the target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.imgInviteFriendCode = null;
    target.btnInviteFriendSaveCode = null;
    target.tvInviteFriendInviteCode = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    saveCodeView.setOnClickListener(null);
    saveCodeView = null;
    inviteFriendCodeView.setOnClickListener(null);
    inviteFriendCodeView = null;
  }
}
