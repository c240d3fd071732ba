/*
 * Connects MyLabReportListActivity to its layout. The constructor finds the back arrow, title and
 * report list by id and stores them in the activity's fields. Back-arrow taps reach onClick
 * through a debouncing listener. unbind, which is allowed once, clears those fields and removes
 * the listener from the kept back-arrow view.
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

public class MyLabReportListActivity_ViewBinding implements Unbinder {
    private MyLabReportListActivity target;

    private View view7f080245;

    @UiThread
    public MyLabReportListActivity_ViewBinding(MyLabReportListActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLabReportListActivity_ViewBinding(final MyLabReportListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        view7f080245 = view;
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
        MyLabReportListActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.xrecExamReportList = null;

        // view7f080245 is kept only so its listener can be removed here.
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
    }
}
