/*
 * Connects FamilyExaminationReportListActivity's annotated fields to views in its layout and
 * routes clicks on the back image to onClick. The constructor looks up each view by id under the
 * given root, which is the window's decor view by default. unbind() reverses this by nulling the
 * fields and removing the click listener.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class FamilyExaminationReportListActivity_ViewBinding implements Unbinder {
  private FamilyExaminationReportListActivity target;

  private View imgTopBackView;

  @UiThread
  public FamilyExaminationReportListActivity_ViewBinding(FamilyExaminationReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyExaminationReportListActivity_ViewBinding(final FamilyExaminationReportListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.xrecExamReportList = Utils.findRequiredViewAsType(source, R.id.xrec_exam_report_list, "field 'xrecExamReportList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyExaminationReportListActivity target = this.target;
    // A second unbind fails fast, because the first call clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.xrecExamReportList = null;

    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
