/*
 * Connects AddBandCardActivity's @BindView fields to the views of its layout, and routes clicks on
 * the back arrow, the bank label and the save button to onViewClicked. The constructor must run
 * after the layout is set. unbind undoes every field and listener and may be called only once.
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

public class AddBandCardActivity_ViewBinding implements Unbinder {
  private AddBandCardActivity target;

  /**
   * The three clickable views are kept so that unbind can take their listeners off.
   */
  private View imgTopBackView;

  private View tvAddBankNameView;

  private View btnAddBankSaveView;

  @UiThread
  public AddBandCardActivity_ViewBinding(AddBandCardActivity target) {
    // Looks the views up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBandCardActivity_ViewBinding(final AddBandCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener drops a second click that arrives before the main thread has run
    // again, so a double tap sends one save request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ediAddBankUsername = Utils.findRequiredViewAsType(source, R.id.edi_add_bank_username, "field 'ediAddBankUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_bank_name, "field 'tvAddBankName' and method 'onViewClicked'");
    target.tvAddBankName = Utils.castView(view, R.id.tv_add_bank_name, "field 'tvAddBankName'", TextView.class);
    tvAddBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ediAddBankNumber = Utils.findRequiredViewAsType(source, R.id.edi_add_bank_number, "field 'ediAddBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bank_save, "field 'btnAddBankSave' and method 'onViewClicked'");
    target.btnAddBankSave = Utils.castView(view, R.id.btn_add_bank_save, "field 'btnAddBankSave'", TextView.class);
    btnAddBankSaveView = view;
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
    AddBandCardActivity target = this.target;
    // target is nulled first, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.ediAddBankUsername = null;
    target.tvAddBankName = null;
    target.ediAddBankNumber = null;
    target.btnAddBankSave = null;

    // Removing the listeners drops their references to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    tvAddBankNameView.setOnClickListener(null);
    tvAddBankNameView = null;
    btnAddBankSaveView.setOnClickListener(null);
    btnAddBankSaveView = null;
  }
}
