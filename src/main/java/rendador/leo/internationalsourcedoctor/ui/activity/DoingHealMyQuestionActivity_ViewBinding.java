/*
 * Connects DoingHealMyQuestionActivity to its layout. The constructor finds each required view by
 * id inside source, casts it to the field's type and stores it on target. The back image and the
 * next button both send clicks to target.onClick through DebouncingOnClickListener, passing the
 * clicked view so onClick can switch on its id. The one-argument constructor searches the
 * activity's decor view. unbind nulls every bound field and removes both listeners, and calling it
 * twice throws IllegalStateException.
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

public class DoingHealMyQuestionActivity_ViewBinding implements Unbinder {
    private DoingHealMyQuestionActivity target;

    /**
     * Both click-source views are kept so unbind can detach their listeners.
     */
    private View view2131231301;

    private View view2131230888;

    @UiThread
    public DoingHealMyQuestionActivity_ViewBinding(DoingHealMyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoingHealMyQuestionActivity_ViewBinding(final DoingHealMyQuestionActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and used both as the imgTopBack field and as a click source.
        // findRequiredView throws when the id is absent.
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
        // castView throws if the found view is not an ImageView.
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        view2131231301 = view;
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
        view2131230888 = view;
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
        DoingHealMyQuestionActivity target = this.target;
        // target serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.tvDoingQuestionTopic = null;
        target.recDoingQuestionOptions = null;
        target.btnDoingQuestionNext = null;

        // Removing the listeners means the views no longer reach the cleared target through the
        // anonymous classes that captured it.
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
    }
}
