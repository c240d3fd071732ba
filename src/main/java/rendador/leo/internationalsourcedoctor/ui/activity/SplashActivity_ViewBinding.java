/*
 * Fills SplashActivity's button and image fields from its layout and clears them again in unbind,
 * which throws if called twice. The skip listener calls the no-argument onViewClicked, so the
 * tapped view is not passed on.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Binds the skip button and the splash image. The skip button routes to onViewClicked.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSplashJumpView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The search starts at the window's decor view, covering all content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_splash_jump, "field 'btnSplashJump' and method 'onViewClicked'");
    target.btnSplashJump = Utils.castView(view, R.id.btn_splash_jump, "field 'btnSplashJump'", Button.class);
    btnSplashJumpView = view;
    // Debounced, so repeated taps made before the main thread catches up run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSplashJump = null;
    target.imgSplash = null;

    // Detaching the listener releases its captured reference to the activity.
    btnSplashJumpView.setOnClickListener(null);
    btnSplashJumpView = null;
  }
}
