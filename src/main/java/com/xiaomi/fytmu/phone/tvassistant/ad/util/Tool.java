/*
 * Stateless static helpers. Each method works out its result fresh on every call from one source:
 * the clock, Random, the package manager, SharedPreUtils, telephony or display resources. No state
 * is kept between calls. The status bar, navigation bar and getDisplayMetrics helpers take
 * resources from App.getContext() instead of a passed Context.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.xiaomi.fytmu.phone.tvassistant.ad.application.App;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Tool {


    //判断日期是否过时
    public static boolean isDatePass(){
        // Parses Constants.YMD as day/month/year, which gives midnight of that day in the default
        // time zone. The result is true only when now is strictly after that moment, so it is
        // already true during that day itself.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
         Date date =null;
            try {
                date = formatter.parse(Constants.YMD);
            }  catch (ParseException e) {

                e.printStackTrace();
            }
            Date now=new Date();
            if(now.after(date)){
                    Log.e("debug","显示");
                    return true;
            }else {
                Log.e("debug","不显示");
                return false;
            }

    }

    public static int getRandomNum(int min, int max) {
        Random random = new Random();//定义随机类
        // nextInt(max - min + 1) gives 0..max-min and needs max >= min. Example: min=1, max=5
        // gives 0..4, then + 1 gives 1..5.
        return random.nextInt(max - min + 1) + min;
    }

    //获取当前年月日
    public static String getCurrentDate() {
        // Month and day come back padded to two digits, so month 3 and day 5 give "year-03-05".
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, hence the + 1; a one-digit result gets a leading zero, so
        // index 0 becomes "01" and 11 becomes "12".
        String month = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
        if (month.length() == 1) {
            month = "0" + month;
        }

        return month;
    }

    public static String getDay() {
        String day = Calendar.getInstance().get(Calendar.DATE) + "";
        if (day.length() == 1) {
            day = "0" + day;
        }
        return day;
    }

    /**
     * Returns the package's versionName string, or null when the lookup throws
     * NameNotFoundException.
     */
    public static String getVersionCode(Context ctx) {
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns Constants.Tencent or Constants.JRTT with equal odds.
     */
    public static int getAdRandom(){
        // Math.random() lies in [0, 1), so values above 0.5 pick Tencent and values of 0.5 or
        // below pick JRTT.
        if (Math.random() > 0.5){
            return Constants.Tencent;
        }else{
            return Constants.JRTT;
        }
    }

    //==========像素转换
    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 100 px at
        // density 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (int) (pxValue / scale + 0.5f);

    }


    public static int dip2px(Context context, float dipValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);

    }
    public static int getShareValue(String key){
        // A key that was never stored reads as 0.
        return  SharedPreUtils.getInstance().getInt(key,0);
    }

    public static void  setShareValue(String key ,int value){
        SharedPreUtils.getInstance().putInt(key,value);
    }
    public static String getIMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String imei = null;
        // Returns "" without touching the device ID when READ_PHONE_STATE is not granted, and also
        // when the ID is null or empty, so the result is never null.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED) {

           return "";
        }
        imei=manager.getDeviceId();
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        return "";
    }



    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;     //当前屏幕的高度像素
    }


    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    /**
     * 获取底部导航栏高度
     *
     * @return
     */
    public static int getNavigationBarHeight() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height=0;
        //获取NavigationBar的高度
        if(resourceId > 0){
            if (hasNavigationBar()) {
                height= resources.getDimensionPixelSize(resourceId);
            }
        }
        return height;
    }

    /**
     * 判断是否有底部导航栏
     *
     * @return 是否显示底部导航栏
     */
    private static boolean hasNavigationBar() {
        Resources resources = App.getContext().getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav=false;
        // Starts from the platform's config_showNavigationBar boolean, or false if that resource
        // is absent.
        if (resourceId > 0) {
            hasNav = resources.getBoolean(resourceId);
        }
        // android.os.SystemProperties is a hidden class, so it is reached by reflection to read
        // qemu.hw.mainkeys. "1" forces false, "0" forces true, and any other value keeps the
        // resource answer.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {

        }
        // If reflection failed, the resource-based answer is returned unchanged.
        return hasNav;
    }

    public static DisplayMetrics getDisplayMetrics(){
        return App.getContext().getResources().getDisplayMetrics();
    }




}
