/*
 * Wires an AddFramilyActivity's views into its fields and sends taps on the back arrow, the
 * relation text and the save button to the activity's single onViewClicked(View), which receives
 * the tapped view. The constructor has to run after the layout is set, because each lookup throws
 * when its id is absent. unbind clears the six view fields and the three listeners, and it can run
 * only once. The three private View fields keep the clickable views so that unbind can still reach
 * them after the target's fields are nulled.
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

public class AddFramilyActivity_ViewBinding implements Unbinder {
  private AddFramilyActivity target;

  private View imgTopBackView;

  private View tvAddFamilyRelationView;

  private View btnAddFamilySaveView;

  @UiThread
  public AddFramilyActivity_ViewBinding(AddFramilyActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFramilyActivity_ViewBinding(final AddFramilyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this description ends up in the exception message,
    // naming both the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the first, so a fast double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediAddFamilyPhone = Utils.findRequiredViewAsType(source, R.id.edi_add_family_phone, "field 'ediAddFamilyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_family_relation, "field 'tvAddFamilyRelation' and method 'onViewClicked'");
    target.tvAddFamilyRelation = Utils.castView(view, R.id.tv_add_family_relation, "field 'tvAddFamilyRelation'", TextView.class);
    tvAddFamilyRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediAddFamilyRemark = Utils.findRequiredViewAsType(source, R.id.edi_add_family_remark, "field 'ediAddFamilyRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_family_save, "field 'btnAddFamilySave' and method 'onViewClicked'");
    target.btnAddFamilySave = Utils.castView(view, R.id.btn_add_family_save, "field 'btnAddFamilySave'", TextView.class);
    btnAddFamilySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFramilyActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here, instead of reaching
    // the View fields that were already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediAddFamilyPhone = null;
    target.tvAddFamilyRelation = null;
    target.ediAddFamilyRemark = null;
    target.btnAddFamilySave = null;

    // The listeners capture the activity, so removing them lets the views stop holding a reference
    // to it.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    tvAddFamilyRelationView.setOnClickListener(null);
    tvAddFamilyRelationView = null;
    btnAddFamilySaveView.setOnClickListener(null);
    btnAddFamilySaveView = null;
  }
}
