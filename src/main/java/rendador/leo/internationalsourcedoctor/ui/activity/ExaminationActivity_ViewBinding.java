/*
 * Wires ExaminationActivity to its layout. The constructor looks up fourteen views by id under a
 * root view and stores them in the activity's fields. Seven of those views also get a click
 * listener that calls the activity's onClick with the clicked view. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once per binding. The click
 * views are also kept in this class so unbind can still reach them after the activity's fields are
 * cleared.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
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

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null here to detect a second call.
   */
  private ExaminationActivity target;

  /**
   * Each view that has a click listener is kept in its own field, so unbind can remove the
   * listener without going through the activity.
   */
  private View view7f080227;

  private View view7f0802af;

  private View view7f080228;

  private View view7f080517;

  private View view7f08051a;

  private View view7f080516;

  private View view7f080515;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(final ExaminationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, with the quoted field description in its
    // message, when the id is absent under source or the view is not an ImageView.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // The view is found once and then cast, so the field and the click listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.img_search_top_back, "field 'imgSearchTopBack' and method 'onClick'");
    target.imgSearchTopBack = Utils.castView(view, R.id.img_search_top_back, "field 'imgSearchTopBack'", ImageView.class);
    view7f080227 = view;
    // The debouncing listener drops further clicks until the main thread's next loop pass, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view passes itself in as p0, so the activity's single onClick has to tell
        // the seven views apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search_top, "field 'linSearchTop' and method 'onClick'");
    target.linSearchTop = Utils.castView(view, R.id.lin_search_top, "field 'linSearchTop'", LinearLayout.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_top_right, "field 'imgSearchTopRight' and method 'onClick'");
    target.imgSearchTopRight = Utils.castView(view, R.id.img_search_top_right, "field 'imgSearchTopRight'", ImageView.class);
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views only display data, so they get no listener and no stored view field here.
    target.tvExaminationName = Utils.findRequiredViewAsType(source, R.id.tv_examination_name, "field 'tvExaminationName'", TextView.class);
    target.tvExaminationNum = Utils.findRequiredViewAsType(source, R.id.tv_examination_num, "field 'tvExaminationNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_examination_jjsb, "field 'tvExaminationJjsb' and method 'onClick'");
    target.tvExaminationJjsb = Utils.castView(view, R.id.tv_examination_jjsb, "field 'tvExaminationJjsb'", TextView.class);
    view7f080517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_upload_da, "field 'tvExaminationUploadDa' and method 'onClick'");
    target.tvExaminationUploadDa = Utils.castView(view, R.id.tv_examination_upload_da, "field 'tvExaminationUploadDa'", TextView.class);
    view7f08051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_heal_exam, "field 'tvExaminationHealExam' and method 'onClick'");
    target.tvExaminationHealExam = Utils.castView(view, R.id.tv_examination_heal_exam, "field 'tvExaminationHealExam'", TextView.class);
    view7f080516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examination_family_file, "field 'tvExaminationFamilyFile' and method 'onClick'");
    target.tvExaminationFamilyFile = Utils.castView(view, R.id.tv_examination_family_file, "field 'tvExaminationFamilyFile'", TextView.class);
    view7f080515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.xRecExamination = Utils.findRequiredViewAsType(source, R.id.rec_examination, "field 'xRecExamination'", XRecyclerView.class);
    target.imgExamTou = Utils.findRequiredViewAsType(source, R.id.img_exam_tou, "field 'imgExamTou'", ImageView.class);
    target.tvSearchDesc = Utils.findRequiredViewAsType(source, R.id.tv_search_desc, "field 'tvSearchDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity object lives
    // on.
    target.imgBg = null;
    target.imgSearchTopBack = null;
    target.linSearchTop = null;
    target.imgSearchTopRight = null;
    target.tvExaminationName = null;
    target.tvExaminationNum = null;
    target.tvExaminationJjsb = null;
    target.tvExaminationUploadDa = null;
    target.tvExaminationHealExam = null;
    target.tvExaminationFamilyFile = null;
    target.lin = null;
    target.xRecExamination = null;
    target.imgExamTou = null;
    target.tvSearchDesc = null;

    // Removing the listener breaks the link from each view to its anonymous listener, which holds
    // the activity as target.
    view7f080227.setOnClickListener(null);
    view7f080227 = null;
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f080517.setOnClickListener(null);
    view7f080517 = null;
    view7f08051a.setOnClickListener(null);
    view7f08051a = null;
    view7f080516.setOnClickListener(null);
    view7f080516 = null;
    view7f080515.setOnClickListener(null);
    view7f080515 = null;
  }
}
