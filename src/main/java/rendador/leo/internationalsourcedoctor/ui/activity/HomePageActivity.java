/*
 * Hosts the app's four main tabs in one container, switches them with the bottom radio group and
 * keeps the user's last known location in preferences. onCreate asks for storage and location
 * permissions and registers on the shared Otto bus. After recreation it finds the tagged fragments
 * again and reattaches their callbacks. It then installs the radio listener and checks the home
 * tab so the first fragment appears. Each tab fragment is created once, added with a fixed tag,
 * and afterwards only shown or hidden. One OttoJudgeFragment is reused for every bus post, and its
 * home flag decides what the back key does.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoJudgeFragment;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.LocationTools;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.fragment.CircleHealthClassifyFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.HomepageFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MeFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.ShopFragment;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;

/**
 * 首页界面
 *
 */
public class HomePageActivity extends BaseActivity implements CustomAdapt {

	@BindView(R.id.fra_home)
	FrameLayout fraHome;
	@BindView(R.id.home_first_page)
	RadioButton homeFirstPage;
	@BindView(R.id.home_shop)
	RadioButton homeShop;
	@BindView(R.id.home_heal_circle)
	RadioButton homeHealCircle;
	@BindView(R.id.home_vip)
	RadioButton homeVip;
	@BindView(R.id.home_RG)
	RadioGroup homeRG;
	private FragmentManager fragmentManager;
	/**
	 * Each tab fragment stays null until its tab is first selected or it is found by tag after
	 * recreation; a non-null value means it has already been added to the container.
	 */
	private Fragment homeFragment;
	private Fragment shopFragment;
	private Fragment circleHealFragment;
	private Fragment VIPFragment;
	private Bus bus;
	/**
	 * Shared event object that is changed and posted again on each bus post; its home flag is true
	 * only between a jump from the home page and the next return to the home tab.
	 */
	private OttoJudgeFragment ottoJudgeFragment;
	//是否是第一次进入商城界面
	private boolean isShopFirst = true;
	//是否是第一次进入健康圈界面
	private boolean isCircleFirst = true;
//	需要用到的权限
	private String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		ButterKnife.bind(this);

//		动态获取存储卡和定位权限
		ActivityCompat.requestPermissions(HomePageActivity.this,permissions,111);

		try {
			bus = BusProvider.getInstance();
			bus.register(this);
			fragmentManager = getSupportFragmentManager();
			ottoJudgeFragment = new OttoJudgeFragment();
			// After recreation the fragment manager has already restored the added fragments, so
			// they are looked up by the tags used in the radio listener instead of being created
			// again. Their click listeners are not kept across recreation and are set again here;
			// the vip fragment has no callback, so it is only looked up.
			if (savedInstanceState != null) {
				homeFragment = fragmentManager.findFragmentByTag("home");
				shopFragment = fragmentManager.findFragmentByTag("shop");
				circleHealFragment = fragmentManager.findFragmentByTag("circle");
				VIPFragment = fragmentManager.findFragmentByTag("vip");
				if (homeFragment != null) {
					setJumpFragment((HomepageFragment) homeFragment);
				}
				if (shopFragment != null) {
					setShopBack((ShopFragment) shopFragment);
				}
				if (circleHealFragment != null) {
					setCircleBack((CircleHealthClassifyFragment) circleHealFragment);
				}
			}
			// The listener must be installed before the check below, because checking the home
			// button is what fires it and shows the home fragment.
			setRadioCroup();
			homeRG.check(R.id.home_first_page);
		} catch (Exception e) {
			ColorToast.showErrorLongToast("home" + e.getMessage(), null);
		}

		// The location, if one is available, is stored as strings under lat and lng in the all
		// preference file; when it is null the previously saved values stay.
		Location location = LocationTools.getInstance(this).showLocation();
		if (location != null) {
			SPHelper.save("all", "lat", String.valueOf(location.getLatitude()));
			SPHelper.save("all", "lng", String.valueOf(location.getLongitude()));
		}
		// The dialog depends only on the system location switch being off, not on the result of
		// the permission request above.
		if (!isLocationEnabled()) {
			showOpenLocationDialog();
		}
	}

	/**
	 * 判断定位开关是否开启
	 * @return true 表示开启
	 */
	public  boolean isLocationEnabled() {
		// From API 19 the location mode setting is read and any mode other than off counts as
		// enabled, while a missing setting reports false. Older releases count location as enabled
		// when the allowed provider list is non-empty.
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				return Settings.Secure.getInt(getContentResolver(),
						Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
				return false;
			}
		}
		return !TextUtils.isEmpty(Settings.Secure.getString(getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	private void showOpenLocationDialog() {
		// The negative label is 拒绝 when no latitude has been saved yet and 取消 otherwise, and only
		// in the first case does dismissing also show the warning. The positive button opens the
		// system location settings with request code 333, which onActivityResult handles.
		new AlertDialog.Builder(this).setTitle("注意").setMessage("商城店铺需要获取您的位置，请开启位置服务！如果已经开启，请点击取消")
				.setNegativeButton(TextUtils.isEmpty(SPHelper.getString("all","lat"))?"拒绝":"取消", (dialog, which) -> {
					if (TextUtils.isEmpty(SPHelper.getString("all","lat"))) {
						ColorToast.showWarningLongToast("您已拒绝位置权限，商城功能可能不能正常使用！", null);
					}
					dialog.dismiss();
				})
				.setPositiveButton("跳转设置开启", ((dialog, which) -> {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivityForResult(intent, 333);
					dialog.dismiss();
				})).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 333 returns from the location settings screen; the location is read again
		// whatever the result code, since the user may have switched it on there.
		if (requestCode == 333){
			Location location = LocationTools.getInstance(this).showLocation();
			if (location != null) {
				SPHelper.save("all", "lat", String.valueOf(location.getLatitude()));
				SPHelper.save("all", "lng", String.valueOf(location.getLongitude()));
			}
		}
	}

	/**
	 * 隐藏所有Fragment
	 *
	 * @param transaction
	 */
	public void initFragmentAll(FragmentTransaction transaction) {
		// Hides every fragment that exists so that the one shown later in the same transaction is
		// the only visible tab.
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (shopFragment != null) {
			transaction.hide(shopFragment);
		}
		if (circleHealFragment != null) {
			transaction.hide(circleHealFragment);
		}
		if (VIPFragment != null) {
			transaction.hide(VIPFragment);
		}

	}

	/**
	 * radioGroup的转换监听
	 */
	private void setRadioCroup() {
		homeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// One transaction per selection: hide all fragments, create and add the selected
				// one if needed, show it and commit.
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				initFragmentAll(transaction);
				switch (checkedId) {
					case R.id.home_first_page:
						{
							if (homeFragment == null){
								HomepageFragment homepageFragment = new HomepageFragment();
								homeFragment = homepageFragment;
								//跳转界面的回调事件
								setJumpFragment(homepageFragment);
								// The tag home is what onCreate uses to find this fragment after
								// recreation; the other tabs use shop, circle and vip in the same
								// way.
								transaction.add(R.id.fra_home, homeFragment, "home");
							}
							transaction.show(homeFragment);
						}
						break;
					case R.id.home_shop:
						{

							if (shopFragment == null) {
								ShopFragment shopFragment1 = new ShopFragment();
								Bundle bundle = new Bundle();
								// The flag is passed as the string true or false, and only when
								// the fragment is first created. Example: if the user first
								// reaches the shop through the home page shortcut, onShopClick has
								// already set isShopFirst to false, so the argument is false.
								// Tapping the shop tab first gives true, and later visits never
								// change it.
								bundle.putString("isShopFirst",String.valueOf(isShopFirst));
								shopFragment1.setArguments(bundle);
								shopFragment = shopFragment1;
								//设置点击返回按钮监听事件
								setShopBack((ShopFragment)shopFragment1);
								transaction.add(R.id.fra_home, shopFragment, "shop");

							}
							transaction.show(shopFragment);
						}
						break;
					case R.id.home_heal_circle:
						{
							if (circleHealFragment == null) {
								CircleHealthClassifyFragment circleHealFragment1 = new CircleHealthClassifyFragment();
								Bundle bundle = new Bundle();
								bundle.putString("isCircleFirst",String.valueOf(isCircleFirst));
								circleHealFragment1.setArguments(bundle);
								circleHealFragment = circleHealFragment1;
								//设置点击返回按钮监听
								setCircleBack(circleHealFragment1);
								transaction.add(R.id.fra_home, circleHealFragment, "circle");
							}

							transaction.show(circleHealFragment);
						}
						break;
					case R.id.home_vip:
						if (VIPFragment == null) {
							VIPFragment = new MeFragment();
							transaction.add(R.id.fra_home, VIPFragment, "vip");
						}
						transaction.show(VIPFragment);
						break;
				}
				transaction.commit();
			}
		});
	}

	/**
	 * 商城界面点击返回回调事件
	 * @param fragment 商城界面
	 */
	private void setShopBack(ShopFragment fragment) {
		fragment.setOnShopFrgBackClickListener(new ShopFragment.OnShopFrgBackClickListener() {
			@Override
			public void OnShopFrgBackClick(View v) {
				//通过otto将信息传递给home界面，以防点击返回直接退出home界面
				ottoJudgeFragment.setHome(false);
				// Posting the flag as false tells subscribers the sub screen has closed. Checking
				// the home button then runs the radio listener, which swaps the visible fragment,
				// and the tab bar that was hidden on entry is shown again.
				bus.post(ottoJudgeFragment);
				//转换到主界面
				homeRG.check(R.id.home_first_page);
				//显示radioGroup
				homeRG.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 健康圈界面点击回调事件
	 * @param fragment 健康圈界面
	 */
	private void setCircleBack(CircleHealthClassifyFragment fragment) {
		fragment.setOnCircleHealBackFrgClickListener(new CircleHealthClassifyFragment.OnCircleHealBackFrgClickListener() {
			@Override
			public void OnCircleHealBackFraClick(View v) {
				// Same return path as the shop back button: clear the home flag, post it, switch
				// to the home tab and show the tab bar.
				ottoJudgeFragment.setHome(false);
				bus.post(ottoJudgeFragment);
				homeRG.check(R.id.home_first_page);
				homeRG.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 监听跳转点击事件
	 * @param fragment 主界面
	 */
	private void setJumpFragment(HomepageFragment fragment) {
		fragment.setOnJumpFragmentClickListener(new HomepageFragment.OnJumpFragmentClickListener() {
			@Override
			public void onHealClassClick(View v, int position) {
				// The flag and the tapped position are set and posted before the switch to the
				// circle tab. The tab bar is then hidden until a back action restores it.
				isCircleFirst = false;
				ottoJudgeFragment.setHome(true);
				ottoJudgeFragment.setPosition(position);
				bus.post(ottoJudgeFragment);
				homeRG.check(R.id.home_heal_circle);
				homeRG.setVisibility(View.GONE);
			}

			@Override
			public void onShopClick(View v) {
				// A shop fragment created by the check below receives isShopFirst as false. The
				// home flag and the hidden tab bar make the back key return to the home tab.
				isShopFirst = false;
				ottoJudgeFragment.setHome(true);
				bus.post(ottoJudgeFragment);
				homeRG.check(R.id.home_shop);
				homeRG.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// While a screen opened from home is showing, back returns to the home tab and restores
		// the tab bar instead of closing the activity; otherwise the activity finishes.
		if (ottoJudgeFragment.isHome()){
			ottoJudgeFragment.setHome(false);
			bus.post(ottoJudgeFragment);
			homeRG.check(R.id.home_first_page);
			homeRG.setVisibility(View.VISIBLE);
		}else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the subscription made in onCreate.
		bus.unregister(this);
		super.onDestroy();
	}

	@Override
	public float getSizeInDp() {
		// With isBaseOnWidth returning true, AutoSize scales this screen so that its width equals
		// 375 dp.
		return 375;
	}

	@Override
	public boolean isBaseOnWidth() {
		return true;
	}
}
