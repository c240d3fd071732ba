/*
 * Keeps one process-wide LocationTools that, when created, picks a location provider, records the
 * last known location and registers for updates. The first update stores the fix and saves its
 * latitude and longitude as strings under the "all" group through SPHelper. It then unregisters
 * the listener and drops the manager, so each instance collects only one fresh fix. showLocation
 * returns whatever fix is held, which is null if there was no last known location and no update
 * has arrived.
 */
package rendador.leo.internationalsourcedoctor.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class LocationTools {
    private Context mContext;
    private LocationManager locationManager;
    private String locationProvider;
    /**
     * volatile makes the double-checked locking in getInstance work: other threads see either null
     * or a fully constructed instance.
     */
    private static volatile LocationTools uniqueInstance;
    /**
     * Holds the latest fix from getLastKnownLocation or onLocationChanged; it stays null until one
     * is obtained.
     */
    private Location location;

    private LocationTools(Context mContext) {
        this.mContext = mContext;
        getLocation();
    }

    /**
     * The context from the first call is kept for the life of the instance; contexts passed in
     * later calls are ignored while the instance exists.
     */
    public static LocationTools getInstance(Context mContext) {
        if (uniqueInstance == null) {
            synchronized (LocationTools.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new LocationTools(mContext);
                }
            }
        }

        return uniqueInstance;
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // 获取地理位置管理器
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);

         // Network is preferred over GPS; if neither is enabled the method returns with no
         // provider, no location and no listener registered.
         if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS定位
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            // 没有可用的位置提供器
            return;
        }

        // Without fine or coarse permission nothing is registered and location stays null; this
        // code does not ask for permission itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 缺少定位权限
            return;
        }
        // This is the same permission test without the SDK condition, so it also applies below API
        // 23.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 获取最后已知的位置
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // A last known fix is stored right away so that showLocation can answer before any update
        // arrives.
        if (location != null) {
            setLocation(location);
        }
        // 设置监听器，自动更新的最小时间为间隔N秒(1秒为1*1000，这样写主要为了方便)或最小位移变化超过N米
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // GPS updates are requested only with fine permission, at most once per second and
            // with no distance threshold.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1 * 1000, 0, locationListener);
        }
// 设置监听器，自动更新的最小时间为间隔N秒(1秒为1*1000，这样写主要为了方便)或最小位移变化超过N米
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1 * 1000, 0, locationListener);
    }

    /**
     * This listener is registered for network updates, and for GPS updates when fine permission is
     * held, whichever provider was chosen.
     * The minimum interval is 1000 ms and the minimum distance is 0 m.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Provider状态改变时触发此函数
        }
        @Override
        public void onProviderEnabled(String provider) {
            // Provider被enable时触发此函数，比如GPS被打开
        }
        @Override
        public void onProviderDisabled(String provider) {
// Provider被禁用时触发此函数
        }
        @Override
        public void onLocationChanged(Location location) {
            // 当坐标改变时触发此函数
            Log.e("333333", "onLocationChanged: "+location.getLongitude());
            float accuracy = location.getAccuracy();// 获取精度
            setLocation(location);
            // Updates stop after this first callback, so later calls to showLocation keep
            // returning this location.
            updateToNewLocation(location);
        }
    };
    private void setLocation(Location location) {
        // 获取纬度信息
        double latitude = location.getLatitude();
        // 获取经度信息
        double longitude = location.getLongitude();
        // 形成地址字符串
        String locationStr = "纬度：" + latitude + "经度：" + longitude;
        this.location = location;
    }
    public Location showLocation(){
        return location;
    }
    @SuppressLint("MissingPermission")
    public void removeLocationUpdatesListener(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 缺少定位权限
            return;
        }
        if (locationManager!=null){
            // The singleton is cleared only while the manager is still set; once the first fix has
            // nulled it, this method does nothing and getInstance keeps returning the old
            // instance.
            uniqueInstance=null;
            locationManager.removeUpdates(locationListener);
        }

    }

    @SuppressLint("MissingPermission")
    private Location updateToNewLocation(Location location) {
        // Coordinates are saved as strings, e.g. a latitude of 39.9 becomes "39.9", so readers of
        // the "all" group must parse them back into numbers.
        if (location!=null) {
            // 获取纬度信息
            SPHelper.save("all","lat",location.getLatitude()+"");
            // 获取经度信息
            SPHelper.save("all","lng",location.getLongitude()+"");
            if (locationManager!=null){
                locationManager.removeUpdates(locationListener);
                // Clearing the manager and listener ends tracking for this instance; getLocation
                // is not called again, so a new fix needs a new instance.
                locationManager=null;
            }
            if (locationListener!=null){
                locationListener=null;
            }
        }
        return location;
    }
}
