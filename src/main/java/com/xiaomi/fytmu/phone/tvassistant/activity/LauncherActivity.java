/*
 * Launch gate: on a first start it shows the user-policy dialog and stores the first-start flag in
 * that dialog's callback. On Android M and newer it then asks for phone-state permission through
 * an explanation dialog. Each path ends in the same requestOFF call: the policy accepted earlier,
 * the explanation declined, or a permission result returned. This activity implements both
 * switch-listener interfaces. The first switch result sets one ad flag in Constants and starts the
 * second switch request, whose result sets the other flag and calls skipToGuidePagerActivity. That
 * method initialises the ad helper with both flags and opens StartActivity after the opening ad.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.https.ADRequestManager;
import com.xiaomi.fytmu.phone.tvassistant.ad.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Logger;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.SharedPreUtils;
import com.xiaomi.fytmu.phone.tvassistant.base.BaseActivity;
import com.xiaomi.fytmu.phone.tvassistant.dialog.RequestPesmissionDialog;
import com.xiaomi.fytmu.phone.tvassistant.dialog.UserPolicyDialog;

public class LauncherActivity extends BaseActivity implements OnOFFListener, OnTencentOFFListener {

    /**
     * Only phone-state permission is requested, and its result comes back to
     * onRequestPermissionsResult under PERMISSION_CODE.
     */
    final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    private final int PERMISSION_CODE = 200;
    private String TAG="LaunchActivity";
    private boolean isFirst = true;
    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default is false, so a fresh install with no stored flag takes the policy-dialog
        // path.
        if(!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START,false)){
            new UserPolicyDialog(this,()->{

                // The flag is stored before the permission step, so the policy dialog is not shown
                // again on later launches even if the permission is then denied.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START,true);

                // Runtime permissions exist only from API 23; below that the flow goes straight to
                // the switch request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //用户 首次同意服务协议之后弹出权限申请框
                    RequestPesmissionDialog dialog = new RequestPesmissionDialog(this, new RequestPesmissionDialog.OnDialogDismissListener() {
                        @Override
                        public void agree() {
                            requestPermissions(PERMISSIONS, PERMISSION_CODE);
                        }

                        @Override
                        public void disagree() {
                            // Declining still goes on to the switch request, so the launch is
                            // never blocked by the permission.
                            ADRequestManager.getInstance().requestOFF(LauncherActivity.this, "YOUR_APP_ID");
                        }
                    });
                    dialog.show();
                } else {
                   ADRequestManager.getInstance().requestOFF(this, "YOUR_APP_ID");
                }
            }).show();
        }else{
            ADRequestManager.getInstance().requestOFF(this, "YOUR_APP_ID");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // never[i] stays false below API 23, because shouldShowRequestPermissionRationale
                // is only called on M and newer.
                boolean[] never = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        never[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                // This hands off to the three-argument overload, which decides from grantResults
                // alone.
                onRequestPermissionsResult(permissions, grantResults, never);
                break;
            default:
                break;
        }
    }

    /**
     * 请求权限结果
     *
     * @param permissions  被申请的权限
     * @param grantResults 权限状态
     * @param never        是否应显示权限说明
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] never) {
        // This counts granted entries: one requested permission that is granted gives count 1 ==
        // result 1. Empty arrays give 0 == 0. Both branches make the same switch request, so a
        // denied permission does not stop the launch.
        int result = permissions.length;
        int count = 0;
        for (int i = 0; i < result; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                count++;
            }
        }
        if (count == result) {
            ADRequestManager.getInstance().requestOFF(this, "YOUR_APP_ID");
        } else {
            ADRequestManager.getInstance().requestOFF(this, "YOUR_APP_ID");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOffSuccess(int code) {
        Logger.outPut("kd","code = "+code);
        // Only code 1 switches this ad source on, and any other value switches it off; onOffFail
        // leaves the flag as it was.
        if(code==1){
            Constants.AD_JRTT_OFF = true;
        }else{
            Constants.AD_JRTT_OFF = false;
        }
        // The second switch request is chained here, so both flags are written before
        // skipToGuidePagerActivity reads them.
        ADRequestManager.getInstance().requestTencentOFF(this,"YOUR_APP_ID");
    }

    @Override
    public void onOffFail(int code,String msg) {
        Logger.outPut("kd","onOffFail = "+msg);
        // A failure still continues the chain, so the launch does not stall.
        ADRequestManager.getInstance().requestTencentOFF(this,"YOUR_APP_ID");
    }

    private void skipToGuidePagerActivity(){
        // This reads both flags from Constants, so it must run only after both switch callbacks
        // have set them.
        ADHelper.init(this, Constants.AD_JRTT_OFF, Constants.AD_Tencent_OFF, Constants.AD_SHOW_ORDER, Constants.getID());
        ADHelper.createPageFactory(this).showCoopenAD(this,()->{
            // This runs once the opening ad is done, and finishing removes the launcher from the
            // back stack.
            startActivity(new Intent(LauncherActivity.this, StartActivity.class));
            finish();
        });
    }

    @Override
    public void onTencentOffSuccess(int i) {
        Logger.outPut("kd","Tencetcode = "+i);
        // The same rule applies as in onOffSuccess: 1 means on and anything else means off.
        if (i==1){
            Constants.AD_Tencent_OFF = true;
        }else{
            Constants.AD_Tencent_OFF = false;
        }
        skipToGuidePagerActivity();
    }

    @Override
    public void onTencentOffFail(int i, String s) {
        Logger.outPut(TAG, "onTencentOffFail = " + s);
        // On failure the second flag keeps its earlier value and the launch goes on.
        skipToGuidePagerActivity();
    }
}
