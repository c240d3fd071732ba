// Stand-in for the city picker library's picker (com.lljjcoder.style.citypickerview.CityPickerView): instead of
// three wheels over the whole country, three plain list dialogs in turn (province, then city, then district)
// over a small built-in list; the district tap reports all three to the listener, and the cancel button (or
// back) reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    private static final String[][][] REGIONS = {
            {{"北京市"}, {"北京市", "东城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "浦东新区", "徐汇区"}},
            {{"广东省"}, {"广州市", "天河区", "越秀区"}, {"深圳市", "南山区", "福田区"}},
            {{"浙江省"}, {"杭州市", "西湖区", "上城区"}, {"宁波市", "海曙区", "鄞州区"}},
            {{"四川省"}, {"成都市", "锦江区", "武侯区"}, {"绵阳市", "涪城区", "游仙区"}},
    };

    private final List<ProvinceBean> provinces = new ArrayList<>();
    private Context context;
    private CityConfig config = new CityConfig();
    private OnCityItemClickListener listener;

    public CityPickerView() {
        for (String[][] region : REGIONS) {
            List<CityBean> cities = new ArrayList<>();
            for (int c = 1; c < region.length; c++) {
                List<DistrictBean> districts = new ArrayList<>();
                for (String district : Arrays.asList(region[c]).subList(1, region[c].length)) {
                    districts.add(new DistrictBean(district));
                }
                cities.add(new CityBean(region[c][0], districts));
            }
            provinces.add(new ProvinceBean(region[0][0], cities));
        }
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * init must come first, since the dialogs are built on the stored context, which is null until
     * then.
     */
    public void showCityPicker() {
        List<String> names = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            names.add(province.getName());
        }
        choose("选择省份", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chooseCity(provinces.get(which));
            }
        });
    }

    private void chooseCity(final ProvinceBean province) {
        List<String> names = new ArrayList<>();
        for (CityBean city : province.getCities()) {
            names.add(city.getName());
        }
        choose("选择城市", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chooseDistrict(province, province.getCities().get(which));
            }
        });
    }

    private void chooseDistrict(final ProvinceBean province, final CityBean city) {
        List<String> names = new ArrayList<>();
        for (DistrictBean district : city.getDistricts()) {
            names.add(district.getName());
        }
        choose("选择区县", names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSelected(province, city, city.getDistricts().get(which));
                }
            }
        });
    }

    private void choose(String title, List<String> names, DialogInterface.OnClickListener onChosen) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Every row of all three lists takes the confirm size; the dialog titles keep the
                // platform size.
                view.setTextSize(config.getConfirmTextSize());
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, onChosen)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        // The negative button exists only once the dialog is shown, so its size can only be set
        // after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(config.getCancelTextSize());
    }
}
