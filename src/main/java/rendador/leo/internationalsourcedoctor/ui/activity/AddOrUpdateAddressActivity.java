/*
 * Backs the screen for adding, editing or deleting a delivery address. onCreate binds the views,
 * registers on the event bus and picks add or edit mode from the "isAdd" intent extra; edit mode
 * pre-fills the form from other extras. Clicks go through onViewClicked, which validates the form
 * and calls the presenter with 1 (add), 2 (update) or 3 (delete). addOrUpdateAddressParam builds
 * the request map from shared fields: isAdd, isDelete and isDefault, plus the cached form values.
 * addOrUpdateAddressResult closes the screen with result code 223 when the server code is 100.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.AddOrUpdateAddressPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.tools.verify.PhoneVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerifyResult;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AddOrUpdateAddressView;

public class AddOrUpdateAddressActivity extends BaseActivity implements CustomAdapt, AddOrUpdateAddressView {

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only delivers events while this
     * screen exists.
     */
    private Bus bus;
    /**
     * Stays false when the "isAdd" extra is neither "true" nor "false"; the screen then behaves
     * like edit mode without pre-filled data.
     */
    private boolean isAdd;
    private String id;
    private String detailed;
    private String people;
    private String phone;
    /**
     * Province, City and area come only from the intent extras or the city picker, never from an
     * EditText, so initData does not refresh them.
     */
    private String Province;
    private String City;
    private String area;
    private String token;
    private AddOrUpdateAddressPresenter addOrUpdateAddressPresenter;
    /**
     * Created with the activity but usable only after initSetArea has run
     * cityPickerView.init(this) in onCreate.
     */
    private CityPickerView cityPickerView = new CityPickerView();
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.edi_add_or_update_address_per_name)
    EditText ediAddOrUpdateAddressPerName;
    @BindView(R.id.edi_add_or_update_address_per_phone)
    EditText ediAddOrUpdateAddressPerPhone;
    @BindView(R.id.edi_add_or_update_address_address_detail)
    EditText ediAddOrUpdateAddressAddressDetail;
    @BindView(R.id.tv_add_or_update_address_set_default)
    TextView tvAddOrUpdateAddressSetDefault;
    @BindView(R.id.tv_add_or_update_address_area)
    TextView tvAddOrUpdateAddressArea;
    @BindView(R.id.btn_add_or_update_delete_address)
    Button btnAddOrUpdateDeleteAddress;
    /**
     * Sent inverted: true becomes "isdefault"="0" and false becomes "1" in
     * addOrUpdateAddressParam.
     */
    private boolean isDefault = false;
    /**
     * Chooses which fields addOrUpdateAddressParam puts in the map; set just before each presenter
     * call so the map matches the action.
     */
    private boolean isDelete = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_and_update_address);
        // Must run before initView, because initView and setUpdateData write to the bound views.
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
        initSetArea();

    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    private void initView() {
        tvTopRight.setVisibility(View.VISIBLE);
        // Comparing the literal first avoids a NullPointerException when the extra is absent.
        if ("true".equals(getIntent().getStringExtra("isAdd"))) {
            isAdd = true;
            tvTopTitle.setText("添加地址");
            tvTopRight.setText("添加");
            btnAddOrUpdateDeleteAddress.setVisibility(View.GONE);
        } else if ("false".equals(getIntent().getStringExtra("isAdd"))) {
            isAdd = false;
            tvTopTitle.setText("修改地址");
            tvTopRight.setText("保存");
            btnAddOrUpdateDeleteAddress.setVisibility(View.VISIBLE);
            setUpdateData();
        }
        // Read once here and reused for every request from this screen.
        token = SPHelper.getString("all", "token");
        addOrUpdateAddressPresenter = new AddOrUpdateAddressPresenter(this);
        paramMap = new HashMap<String, String>();
    }

    private void setUpdateData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        detailed = intent.getStringExtra("detailed");
        people = intent.getStringExtra("people");
        phone = intent.getStringExtra("phone");
        Province = intent.getStringExtra("province");
        City = intent.getStringExtra("city");
        area = intent.getStringExtra("area");
        Drawable geInmoren_sel = getResources().getDrawable(
                R.mipmap.icon_moren_sel);
        Drawable geInmoren_nor = getResources().getDrawable(
                R.mipmap.icon_moren_nor);

        // With "1" the toggle is made INVISIBLE, which also stops it taking clicks, so isDefault
        // stays false and the request keeps sending "1".
        if ("1".equals(intent.getStringExtra("isdefault"))) {
            isDefault = false;
            tvAddOrUpdateAddressSetDefault.setVisibility(View.INVISIBLE);
        } else {
            isDefault = true;
            tvAddOrUpdateAddressSetDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, geInmoren_nor, null);
        }
        // Missing extras are concatenated as the text "null", e.g. "nullnullnull" when none of the
        // three are given.
        tvAddOrUpdateAddressArea.setText(Province + City + area);
        ediAddOrUpdateAddressPerPhone.setText(phone);
        ediAddOrUpdateAddressPerName.setText(people);
        ediAddOrUpdateAddressAddressDetail.setText(detailed);
    }

    /**
     * Builds a fresh config on each tap and replaces the listener, so only the latest listener
     * writes the selection back.
     */
    private void selectArea() {
        //添加需要修改的配置
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setConfirmTextSize(20);
        cityConfig.setCancelTextSize(20);

        cityPickerView.setConfig(cityConfig);

        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Overwrites the values loaded from the intent; cancelling leaves them as they
                // were.
                Province = province.getName();
                City = city.getName();
                area = district.getName();
                tvAddOrUpdateAddressArea.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        //显示
        cityPickerView.showCityPicker();
    }

    /**
     * Handles every clickable view; the two drawables are loaded on each click even though only
     * the default toggle uses them.
     */
    @OnClick({R.id.img_top_back, R.id.tv_add_or_update_address_set_default, R.id.tv_top_right, R.id.tv_add_or_update_address_area, R.id.btn_add_or_update_delete_address})
    public void onViewClicked(View view) {
        Drawable geInmoren_sel = getResources().getDrawable(
                R.mipmap.icon_moren_sel);
        Drawable geInmoren_nor = getResources().getDrawable(
                R.mipmap.icon_moren_nor);
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_add_or_update_address_area:
                selectArea();
                break;
            case R.id.tv_add_or_update_address_set_default:
                // Flips the flag and the icon together; the selected icon appears when isDefault
                // becomes false, which is sent as "1".
                if (isDefault) {
                    isDefault = false;
                    tvAddOrUpdateAddressSetDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, geInmoren_sel, null);
                } else {
                    isDefault = true;
                    tvAddOrUpdateAddressSetDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, geInmoren_nor, null);
                }
                break;
            case R.id.tv_top_right:
                // Copies the current text into the fields first, so the empty check and the
                // request see what the user typed.
                initData();
                if (Tools.judgeIsEmpty(phone, area, people, Province, City, detailed)) {
                    ColorToast.showErrorShortToast("必填选项中有未填值的选项！", null);
                } else {
                    VerifyResult verifyResult = PhoneVerify.verify(phone);
                    if (!verifyResult.isResult()) {
                        ColorToast.showErrorShortToast(verifyResult.getErrorMsg(), null);
                    } else if (isAdd) {
                        addOrUpdateAddressPresenter.addOrUpdateAddress(1);
                    } else {
                        // Cleared here because a delete that failed leaves isDelete true, and the
                        // update request would then carry only id and token.
                        isDelete = false;
                        addOrUpdateAddressPresenter.addOrUpdateAddress(2);
                    }
                }
                break;
            case R.id.btn_add_or_update_delete_address:
                // Delete skips the empty and phone checks; it needs only the id from the intent.
                isDelete = true;
                addOrUpdateAddressPresenter.addOrUpdateAddress(3);
                break;
        }
    }

    /**
     * Trims the input, so a field holding only spaces counts as empty in the check that follows.
     */
    private void initData() {
        phone = ediAddOrUpdateAddressPerPhone.getText().toString().trim();
        detailed = ediAddOrUpdateAddressAddressDetail.getText().toString().trim();
        people = ediAddOrUpdateAddressPerName.getText().toString().trim();
    }

    /**
     * Asks AutoSize to scale the layout as if the screen were 375dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    private void initSetArea() {
        cityPickerView.init(this);
    }

    @Override
    public HashMap<String, String> addOrUpdateAddressParam() {
        // The same map object is cleared and refilled, so keys from an earlier call never leak
        // into the next one.
        paramMap.clear();
        // Delete sends only id and token; for example, an update with isDefault true sends id, the
        // six address fields, "isdefault"="0" and token.
        if (isDelete) {
            paramMap.put("id", id);
        } else {

            if (!isAdd) {
                paramMap.put("id", id);
            }

            paramMap.put("people", people);
            paramMap.put("phone", phone);
            paramMap.put("province", Province);
            paramMap.put("city", City);
            paramMap.put("area", area);
            paramMap.put("detailed", detailed);
            paramMap.put("isdefault", String.valueOf(isDefault ? 0 : 1));
        }
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void addOrUpdateAddressResult(int cmdKey, String Msg) {
        // 100 is treated as success; any other code only shows the message and leaves the form
        // open for another try.
        if (cmdKey == 100) {
            ColorToast.showSuccessShortToast(Msg, null);
            // 223 lets the calling screen tell that the address list changed.
            setResult(223);
            finish();
        } else {
            ColorToast.showErrorShortToast(Msg, null);
        }
    }
}
