/*
 * Binds ChangeNickActivity's back icon, save text, title and edit field, and sends clicks on the
 * first two to onViewClicked. The one-argument constructor looks views up from the window's decor
 * view, so it must run after setContentView. unbind clears the fields and listeners, and calling
 * it a second time throws.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

/**
 * 更改Nick活动_视图_绑定
 */
public class ChangeNickActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; the guard treats null as already cleared.
     */
    private ChangeNickActivity target;

    /**
     * Only the two clickable views are kept, because they are the only ones whose listeners unbind
     * must remove.
     */
    private View imgTopBackView;
    private View tvTopRightView;

    @UiThread
    public ChangeNickActivity_ViewBinding(ChangeNickActivity target){
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public ChangeNickActivity_ViewBinding(final ChangeNickActivity target, View v){
        this.target =target;

        View view;

        view = Utils.findRequiredView(v, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
        target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
        imgTopBackView = view;
        // The debounced listener keeps a fast double tap on save from calling onViewClicked twice,
        // which would submit the nickname twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(v, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvTopTitle = Utils.findRequiredViewAsType(v, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // A missing id or a view that is not an EditText throws IllegalStateException at binding
        // time.
        target.ediChangeNick = Utils.findRequiredViewAsType(v, R.id.edi_change_nick, "field 'ediChangeNick'", EditText.class);
    }



    @Override
    @CallSuper
    public void unbind() {
        ChangeNickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any repeated call fail at the guard.
        this.target = null;

        target.imgTopBack = null;
        target.tvTopRight = null;
        target.tvTopTitle = null;
        target.ediChangeNick = null;

        imgTopBackView.setOnClickListener(null);
        imgTopBackView=null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView=null;

    }
}
