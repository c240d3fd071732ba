/*
 * Connects MyClubActivity's annotated view fields to the views in its layout, and sends taps on
 * the back image to onViewClicked. The one-argument constructor searches the activity's decor
 * view. The two-argument one looks up each id under the given root and fails with a message naming
 * the field when a view is missing or has the wrong type. unbind reverses all of this: it clears
 * every field and detaches the click listener, and it may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyClubActivity_ViewBinding implements Unbinder {
  private MyClubActivity target;

  /**
   * Keeps the back image so that unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View topBackClick;

  @UiThread
  public MyClubActivity_ViewBinding(MyClubActivity target) {
    // The decor view is the activity's whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClubActivity_ViewBinding(
      final MyClubActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    topBackClick = view;
    // A debouncing listener ignores rapid repeat taps, so one quick double tap on back does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.xreMyClub = Utils.findRequiredViewAsType(source, R.id.xre_my_club, "field 'xreMyClub'", XRecyclerView.class);
    target.btnMyTeamAll = Utils.findRequiredViewAsType(source, R.id.btn_my_team_all, "field 'btnMyTeamAll'", RadioButton.class);
    target.btnMyTeamOne = Utils.findRequiredViewAsType(source, R.id.btn_my_team_one, "field 'btnMyTeamOne'", RadioButton.class);
    target.btnMyTeamTwo = Utils.findRequiredViewAsType(source, R.id.btn_my_team_two, "field 'btnMyTeamTwo'", RadioButton.class);
    target.rgMyTeam = Utils.findRequiredViewAsType(source, R.id.rg_my_team, "field 'rgMyTeam'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClubActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.xreMyClub = null;
    target.btnMyTeamAll = null;
    target.btnMyTeamOne = null;
    target.btnMyTeamTwo = null;
    target.rgMyTeam = null;

    // The listener is removed so that the view no longer holds a reference to the activity through
    // the closure.
    topBackClick.setOnClickListener(null);
    topBackClick = null;
  }
}
