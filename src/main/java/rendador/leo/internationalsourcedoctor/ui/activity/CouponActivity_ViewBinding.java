/*
 * Connects CouponActivity to its layout. The constructor looks up the coupon RecyclerView and the
 * back image by id inside source, stores the list in target.rvCoupon, and sends back-image clicks
 * to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * activity's decor view. unbind clears the field and the listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    private View view2131231302;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout or the view is not a RecyclerView.
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCoupon'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_top_back_coupon, "method 'onViewClicked'");
        // Kept so unbind can remove the click listener later.
        view2131231302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupon = null;

        view2131231302.setOnClickListener(null);
        view2131231302 = null;
    }
}
