package com.aigestudio.posack.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.util.AppUtils;

public class SplashActivity extends BaseActivity {
    boolean animationDone;
    boolean dataReady;

    final void launchMain() {
        startActivity(new Intent(this, PosackActivity.class));
        // finish takes the splash off the back stack, so Back from the main screen does not return
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_splash);

        RelativeLayout rootRl = (RelativeLayout) findViewById(R.id.splash_root_rl);

        //设置渐变色背景


        int[] screenSize = AppUtils.getScreenSize(this);

        // For a 1080 by 1920 screen the center is (540, 640) and the radius 1280, reaching from a
        // third of the way down to the bottom edge.
        float centerX = screenSize[0] / 2f;
        float centerY = screenSize[1] / 3f;
        float radius = 2f * screenSize[1] / 3f;

        GradientShaderFactory gsf = new GradientShaderFactory(this, centerX, centerY, radius);

        PaintDrawable pd = new PaintDrawable();
        pd.setShape(new RectShape());
        pd.setShaderFactory(gsf);

        setBackgroundCompat(rootRl, pd);


        ImageView logoIv = (ImageView) findViewById(R.id.splash_logo_iv);
        if (logoIv != null) {
            BitmapDrawable bd = (BitmapDrawable) logoIv.getDrawable();
            // Top margin that centers the bitmap on centerY: a logo 200 px high gets 640 - 100 =
            // 540.
            int padding = (int) (centerY - (bd.getBitmap().getHeight() / 2));

            RelativeLayout.LayoutParams lp =
                    (RelativeLayout.LayoutParams) logoIv.getLayoutParams();
            lp.setMargins(0, padding, 0, 0);

            logoIv.setLayoutParams(lp);

            logoIv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.logo_show));
        }

        TextView crTv = (TextView) findViewById(R.id.splash_cr_tv);
        if (crTv != null) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.copy_right_show);
            anim.setAnimationListener(new CopyRightAnimListener(this));
            crTv.startAnimation(anim);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        backgroundExecutor.execute(new SplashRunnable(this));
    }
}
