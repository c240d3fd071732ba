/*
 * Connects DoingQuestionActivity's annotated fields to views in its layout and routes clicks on
 * the back icon and the Next button to the activity's onClick. The constructor looks up each view
 * and fails if one is absent. unbind reverses this by clearing the fields and removing both click
 * listeners.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class DoingQuestionActivity_ViewBinding implements Unbinder {
  private DoingQuestionActivity target;

  private View view7f080245;

  private View view7f0800a8;

  @UiThread
  public DoingQuestionActivity_ViewBinding(DoingQuestionActivity target) {
    // Searches from the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoingQuestionActivity_ViewBinding(final DoingQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. A layout change therefore
    // fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view7f080245 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // Next is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvDoingQuestionTopic = Utils.findRequiredViewAsType(source, R.id.tv_doing_question_topic, "field 'tvDoingQuestionTopic'", TextView.class);
    target.recDoingQuestionOptions = Utils.findRequiredViewAsType(source, R.id.rec_doing_question_options, "field 'recDoingQuestionOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_doing_question_next, "field 'btnDoingQuestionNext' and method 'onClick'");
    target.btnDoingQuestionNext = Utils.castView(view, R.id.btn_doing_question_next, "field 'btnDoingQuestionNext'", Button.class);
    view7f0800a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoingQuestionActivity target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.tvDoingQuestionTopic = null;
    target.recDoingQuestionOptions = null;
    target.btnDoingQuestionNext = null;

    view7f080245.setOnClickListener(null);
    view7f080245 = null;
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
  }
}
