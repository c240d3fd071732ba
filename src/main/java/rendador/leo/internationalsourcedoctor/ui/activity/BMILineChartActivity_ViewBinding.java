/*
 * Binds the activity's views by id into its fields and routes clicks on the back arrow and the
 * bottom button to its onClick. unbind clears everything again.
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

import com.github.mikephil.charting.charts.LineChart;

import rendador.leo.internationalsourcedoctor.R;

public class BMILineChartActivity_ViewBinding implements Unbinder {
    private BMILineChartActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View btnBniLineChartClickView;
    private View imgTopBackClickView;

    /**
     * Uses the window's decor view as the root, so it only finds views once setContentView has
     * run.
     */
    @UiThread
    public BMILineChartActivity_ViewBinding(BMILineChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BMILineChartActivity_ViewBinding(final BMILineChartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, with a message naming the field and method.
        // castView then checks that the view is a Button.
        target.btnBniLineChart = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_bni_line_chart, "field 'btnBniLineChart' and method 'onClick'"), R.id.btn_bni_line_chart, "field 'btnBniLineChart'", Button.class);
        btnBniLineChartClickView = view;
        // The debouncing listener drops clicks that come too quickly after one another. It passes
        // the clicked view on, so onClick can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgTopBack = Utils.castView(view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'"), R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        imgTopBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each lookup both requires the view and checks its type, so a layout missing any of these
        // ids fails at bind time rather than later.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.lineChartBmiChart = Utils.findRequiredViewAsType(source, R.id.line_chart_bmi_chart, "field 'lineChartBmiChart'", LineChart.class);
        target.tvLineChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_title, "field 'tvLineChartTitle'", TextView.class);
        target.tvLineChartDesc = Utils.findRequiredViewAsType(source, R.id.tv_line_chart_desc, "field 'tvLineChartDesc'", TextView.class);
        target.tvStatusUnderCir = Utils.findRequiredViewAsType(source, R.id.tv_status_under_cir, "field 'tvStatusUnderCir'", TextView.class);
        target.tvStatusUnderDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_under_desc, "field 'tvStatusUnderDesc'", TextView.class);
        target.tvStatusNormalCir = Utils.findRequiredViewAsType(source, R.id.tv_status_normal_cir, "field 'tvStatusNormalCir'", TextView.class);
        target.tvStatusNormalDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_normal_desc, "field 'tvStatusNormalDesc'", TextView.class);
        target.tvStatusTallCir = Utils.findRequiredViewAsType(source, R.id.tv_status_tall_cir, "field 'tvStatusTallCir'", TextView.class);
        target.tvStatusTallDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_tall_desc, "field 'tvStatusTallDesc'", TextView.class);
        target.recExamResult = Utils.findRequiredViewAsType(source, R.id.rec_exam_result, "field 'recExamResult'", RecyclerView.class);
    }

    /**
     * Clearing target first makes a second call throw. The fields are then nulled and the two
     * click listeners detached, so the views no longer call back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        BMILineChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBniLineChart = null;
        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.lineChartBmiChart = null;
        target.tvLineChartTitle = null;
        target.tvLineChartDesc = null;
        target.tvStatusUnderCir = null;
        target.tvStatusUnderDesc = null;
        target.tvStatusNormalCir = null;
        target.tvStatusNormalDesc = null;
        target.tvStatusTallCir = null;
        target.tvStatusTallDesc = null;
        target.recExamResult = null;

        btnBniLineChartClickView.setOnClickListener(null);
        btnBniLineChartClickView = null;
        imgTopBackClickView.setOnClickListener(null);
        imgTopBackClickView = null;
    }
}
