/*
 * Connects MyCollectActivity's annotated view fields to the views in its layout. It routes taps on
 * four views to onViewClicked: back, manage, select-all and delete. The one-argument constructor
 * searches the activity's decor view. The two-argument one looks up each id under the given root
 * and fails with a message naming the field when a view is missing or has the wrong type. unbind
 * clears every field and detaches all four listeners, and it may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View topBackClick;

  private View topRightClick;

  private View allSelectClick;

  private View deleteClick;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The decor view is the activity's whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(
      final MyCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // For clickable views, the view is looked up once, then cast into the field and given the
    // click listener. The other views are looked up and cast in a single step.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    topBackClick = view;
    // Each debouncing listener ignores rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice. This matters for delete and for the manage toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    topRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xreMyCollect = Utils.findRequiredViewAsType(source, R.id.xre_my_collect, "field 'xreMyCollect'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_my_collect_all_select, "field 'imgMyCollectAllSelect' and method 'onViewClicked'");
    target.imgMyCollectAllSelect = Utils.castView(view, R.id.img_my_collect_all_select, "field 'imgMyCollectAllSelect'", ImageView.class);
    allSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_collect_delete, "field 'btnMyCollectDelete' and method 'onViewClicked'");
    target.btnMyCollectDelete = Utils.castView(view, R.id.btn_my_collect_delete, "field 'btnMyCollectDelete'", Button.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linMyCollectAll = Utils.findRequiredViewAsType(source, R.id.lin_my_collect_all, "field 'linMyCollectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.xreMyCollect = null;
    target.imgMyCollectAllSelect = null;
    target.btnMyCollectDelete = null;
    target.linMyCollectAll = null;

    // Listeners are removed so that the views no longer hold the activity through their closures.
    topBackClick.setOnClickListener(null);
    topBackClick = null;
    topRightClick.setOnClickListener(null);
    topRightClick = null;
    allSelectClick.setOnClickListener(null);
    allSelectClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
  }
}
