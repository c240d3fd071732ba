/*
 * Connects HomeFacilityActivity's fields to its layout for ButterKnife: the constructor looks up
 * eight required views under the source view, assigns them to the activity, and attaches
 * debouncing click listeners to the back icon and the three sort tabs, each forwarding to the
 * activity's single onClick. unbind runs once, nulling the activity's view fields and then
 * detaching and dropping the four listeners.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import rendador.leo.internationalsourcedoctor.R;

public class HomeFacilityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomeFacilityActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners; the edit text, grid
   * and labels get no listener.
   */
  private View backClick;

  private View middleClick;

  private View moneyClick;

  private View selNumClick;

  @UiThread
  public HomeFacilityActivity_ViewBinding(HomeFacilityActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFacilityActivity_ViewBinding(final HomeFacilityActivity target, View source) {
    this.target = target;

    View view;
    // Views with a listener are fetched with findRequiredView and cast separately, keeping the
    // plain View for the listener; the lookup throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_home_facility_back, "field 'tvHomeFacilityBack' and method 'onClick'");
    target.tvHomeFacilityBack = Utils.castView(view, R.id.tv_home_facility_back, "field 'tvHomeFacilityBack'", ImageView.class);
    backClick = view;
    // All four listeners call the same onClick, which switches on the view id to tell the tabs
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one findRequiredViewAsType call.
    target.ediHomeFacility = Utils.findRequiredViewAsType(source, R.id.edi_home_facility, "field 'ediHomeFacility'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_home_facility_middle, "field 'btnHomeFacilityMiddle' and method 'onClick'");
    target.btnHomeFacilityMiddle = Utils.castView(view, R.id.btn_home_facility_middle, "field 'btnHomeFacilityMiddle'", TextView.class);
    middleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_facility_money, "field 'btnHomeFacilityMoney' and method 'onClick'");
    target.btnHomeFacilityMoney = Utils.castView(view, R.id.btn_home_facility_money, "field 'btnHomeFacilityMoney'", TextView.class);
    moneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_facility_sel_num, "field 'btnHomeFacilitySelNum' and method 'onClick'");
    target.btnHomeFacilitySelNum = Utils.castView(view, R.id.btn_home_facility_sel_num, "field 'btnHomeFacilitySelNum'", TextView.class);
    selNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recHomeFacility = Utils.findRequiredViewAsType(source, R.id.rec_home_facility, "field 'recHomeFacility'", XRecyclerView.class);
    target.tvClassifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_classify_title, "field 'tvClassifyTitle'", TextView.class);
    target.tvClassifyEmpty = Utils.findRequiredViewAsType(source, R.id.tv_classify_empty, "field 'tvClassifyEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFacilityActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so anything that runs later, such as a
    // posted setView, must not touch them.
    target.tvHomeFacilityBack = null;
    target.ediHomeFacility = null;
    target.btnHomeFacilityMiddle = null;
    target.btnHomeFacilityMoney = null;
    target.btnHomeFacilitySelNum = null;
    target.recHomeFacility = null;
    target.tvClassifyTitle = null;
    target.tvClassifyEmpty = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    middleClick.setOnClickListener(null);
    middleClick = null;
    moneyClick.setOnClickListener(null);
    moneyClick = null;
    selNumClick.setOnClickListener(null);
    selNumClick = null;
  }
}
