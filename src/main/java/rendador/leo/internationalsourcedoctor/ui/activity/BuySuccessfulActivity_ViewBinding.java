/*
 * Binds BuySuccessfulActivity's fields to its layout views and sends clicks on the back icon, the
 * home link and the order link to onClick. The one-argument constructor uses the window's decor
 * view as the lookup root, so it must run after setContentView. unbind nulls the activity's view
 * fields and detaches the three listeners. It works once; calling it again throws
 * IllegalStateException.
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

import rendador.leo.internationalsourcedoctor.R;

/**
 * 购买成功活动_视图_绑定
 */
public class BuySuccessfulActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live. unbind sets it to null, and that null is what the
     * guard checks.
     */
    private BuySuccessfulActivity target;

    /**
     * References kept so unbind can detach the click listeners independently of the activity's
     * fields.
     */
    private View imgTopBackView;
    private View tvBuySuccessReturnHomepageView;
    private View tvBuySuccessSeeOrderView;
    @UiThread
    public BuySuccessfulActivity_ViewBinding(BuySuccessfulActivity target){
        this(target ,target.getWindow().getDecorView());
    }
    @UiThread
    public BuySuccessfulActivity_ViewBinding(final BuySuccessfulActivity target, View source){
        this.target = target;

        View view;
        // Fails with IllegalStateException, naming the field and method in the description, if the
        // layout lacks this id or it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onClick'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        imgTopBackView = view;
        // The debounced listener ignores a second tap that arrives before the first has been
        // processed, so one quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The title has no click handler, so it only needs a typed lookup.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_success_return_homepage, "field 'tvBuySuccessReturnHomepage' and method 'onClick'");
        target.tvBuySuccessReturnHomepage = Utils.castView(view, R.id.tv_buy_success_return_homepage, "field 'tvBuySuccessReturnHomepage'", TextView.class);
        tvBuySuccessReturnHomepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // Guarding against double taps matters most here, because onClick starts MyOrderActivity
        // and finishes the screen.
        view = Utils.findRequiredView(source, R.id.tv_buy_success_see_order, "field 'tvBuySuccessSeeOrder' and method 'onClick'");
        target.tvBuySuccessSeeOrder = Utils.castView(view, R.id.tv_buy_success_see_order, "field 'tvBuySuccessSeeOrder'", TextView.class);
        tvBuySuccessSeeOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }
    @Override
    @CallSuper
    public void unbind() {
        BuySuccessfulActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind fail at the guard instead of clearing
        // the fields twice.
        this.target = null;

        target.imgTopBack = null;
        target.tvTopTitle = null;
        target.tvBuySuccessReturnHomepage = null;
        target.tvBuySuccessSeeOrder = null;

        // Clearing the listeners removes the views' references back to the activity.
        imgTopBackView.setOnClickListener(null);
        imgTopBackView=null;
        tvBuySuccessReturnHomepageView.setOnClickListener(null);
        tvBuySuccessReturnHomepageView=null;
        tvBuySuccessSeeOrderView.setOnClickListener(null);
        tvBuySuccessSeeOrderView=null;
    }

}
