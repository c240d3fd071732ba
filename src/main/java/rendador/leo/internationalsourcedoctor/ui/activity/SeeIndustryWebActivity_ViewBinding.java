/*
 * Binds the header views and WebView of SeeIndustryWebActivity by id under a root view, and
 * forwards taps on the back icon to onViewClicked. The back icon is kept so that unbind can detach
 * its listener. unbind clears the activity's fields and may run only once.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class SeeIndustryWebActivity_ViewBinding implements Unbinder {
    private SeeIndustryWebActivity target;

    private View view2131231301;

    @UiThread
    public SeeIndustryWebActivity_ViewBinding(SeeIndustryWebActivity target) {
        // Searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SeeIndustryWebActivity_ViewBinding(final SeeIndustryWebActivity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error quoting this description, rather than leaving the field
        // null.
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        view2131231301 = view;
        // Debounced, so rapid repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        // The WebView must be bound before initView configures and loads it.
        target.webSeeIndustry = Utils.findRequiredViewAsType(source, R.id.web_see_industry, "field 'webSeeIndustry'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeIndustryWebActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.webSeeIndustry = null;

        // Detaching the listener drops its reference to the activity.
        view2131231301.setOnClickListener(null);
        view2131231301 = null;
    }
}
