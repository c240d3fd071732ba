/*
 * Connects MyEarningsActivity to its layout. The constructor finds each bound view by id in the
 * source view and casts it into the activity's field. On the back arrow and both tab buttons it
 * installs a debouncing click listener that forwards to onViewClicked. Those three views are also
 * kept in their own fields so unbind can detach the listeners. unbind nulls the activity's view
 * fields and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class MyEarningsActivity_ViewBinding implements Unbinder {
    private MyEarningsActivity target;

    private View view7f080245;
    private View view7f0800c2;
    private View view7f0800c3;

    @UiThread
    public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
        // Without an explicit source, views are looked up in the window's decor view, so the
        // content view must already be set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarningsActivity_ViewBinding(final MyEarningsActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it goes into the error raised
        // when the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        view7f080245 = view;
        // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_my_earnings_order_earnings, "field 'btnMyEarningsOrderEarnings' and method 'onViewClicked'");
        target.btnMyEarningsOrderEarnings = Utils.castView(view, R.id.btn_my_earnings_order_earnings, "field 'btnMyEarningsOrderEarnings'", Button.class);
        view7f0800c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_earnings_tj_earnings, "field 'btnMyEarningsTjEarnings' and method 'onViewClicked'");
        target.btnMyEarningsTjEarnings = Utils.castView(view, R.id.btn_my_earnings_tj_earnings, "field 'btnMyEarningsTjEarnings'", Button.class);
        view7f0800c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recMyEarnings = Utils.findRequiredViewAsType(source, R.id.rec_my_earnings, "field 'recMyEarnings'", RecyclerView.class);
        target.rgMyEarning = Utils.findRequiredViewAsType(source, R.id.rg_my_earning, "field 'rgMyEarning'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is cleared, so a second unbind hits the null
        // check and throws IllegalStateException.
        MyEarningsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.btnMyEarningsOrderEarnings = null;
        target.btnMyEarningsTjEarnings = null;
        target.recMyEarnings = null;
        target.rgMyEarning = null;

        // Removing the listeners stops the kept views from referring to the activity through their
        // click handlers.
        view7f080245.setOnClickListener(null);
        view7f080245 = null;
        view7f0800c2.setOnClickListener(null);
        view7f0800c2 = null;
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
    }
}
