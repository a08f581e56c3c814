/*
 * Start screen with a pulsing image: processLogic starts a scale animation on mIvStart, and onStop
 * clears it. Tapping the image opens Main2Activity and finishes this screen. initWidget shows the
 * user-policy dialog while the first-start flag is still unset. mIvStart is assigned by
 * StartActivity_ViewBinding and is null until binding has run.
 */
package com.xiaomi.fytmu.phone.tvassistant.activity;

import android.content.Intent;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.OnClick;

import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.Constants;
import com.xiaomi.fytmu.phone.tvassistant.ad.util.SharedPreUtils;
import com.xiaomi.fytmu.phone.tvassistant.base.BaseActivity;
import com.xiaomi.fytmu.phone.tvassistant.dialog.UserPolicyDialog;
import com.xiaomi.fytmu.phone.tvassistant.util.AnimationUtil;

public class StartActivity extends BaseActivity {
    ImageView mIvStart;

    @Override
    protected int getContentId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        showUserAndPolicyDialog();
    }

    @Override
    protected void processLogic() {
        super.processLogic();

        ScaleAnimation scaleAnimation = AnimationUtil.createScaleAnimation();
        mIvStart.startAnimation(scaleAnimation);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The animation is cleared only when one is attached.
        if (mIvStart.getAnimation()!=null){
            mIvStart.clearAnimation();
        }
    }

    @OnClick(R.id.iv_start)
    public void onViewClicked() {
        // 跳转到Main2Activity
        startActivity(new Intent(this, Main2Activity.class));
        // Finishing means back does not return to this screen.
        finish();
    }

    private void showUserAndPolicyDialog(){
        // No callback is passed, so nothing here stores the first-start flag.
        if(!SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START,false))
            new UserPolicyDialog(this,null).show();
    }
}
