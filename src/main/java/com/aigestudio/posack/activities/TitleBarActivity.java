/*
 * Screen frame with a title bar, a content container and a floating action button. onCreate
 * installs the frame layout, and the overridden setContentView inflates subclass layouts into the
 * container. Subclasses pick the left icon's mode, the FAB icon and the titles, and override
 * onFabClick; this class listens for clicks and FAB animations, switching the FAB's visibility
 * from the animation callbacks.
 */
package com.aigestudio.posack.activities;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.posack.R;
import com.aigestudio.posack.util.AppUtils;

public abstract class TitleBarActivity extends BaseActivity implements View.OnClickListener, Animation.AnimationListener {
    private RelativeLayout titleBarRoot;
    private FrameLayout contentContainer;
    private FloatingActionButton fab;
    private TextView titleView;
    private TextView subtitleView;
    private Animation fabShowAnim;
    private Animation fabHideAnim;
    private ImageView menuLeftIcon;
    private ImageView menuRightIcon;
    /**
     * 0 means the left icon shows the menu notice; any other value makes it close the screen.
     */
    private int menuMode;

    protected final void setTitleText(String s) {
        titleView.setText(s);
    }

    /**
     * 0 shows the check icon and 1 the add icon; other values leave the icon unchanged.
     */
    protected final void setFabIcon(int mode) {
        switch (mode) {
            case 0:
                fab.setImageResource(R.drawable.ic_fab_check);
                break;
            case 1:
                fab.setImageResource(R.drawable.ic_fab_add);
                break;
            default:
                break;
        }
    }

    protected final void setSubtitleText(String s) {
        subtitleView.setText(s);
    }

    protected final void setMenuMode(int menuMode) {
        switch (menuMode) {
            case 0:
                menuLeftIcon.setImageResource(R.drawable.ic_title_bar_menu);
                break;

            case 1:
                menuLeftIcon.setImageResource(R.drawable.ic_title_bar_back);
                break;
        }

        // Values other than 0 and 1 keep the current icon but still change what a tap on it does.
        this.menuMode = menuMode;
        menuLeftIcon.setOnClickListener(this);
    }

    protected final void setTitleRes(int res) {
        titleView.setText(res);
    }

    protected final void setSubtitleRes(int res) {
        subtitleView.setText(res);
    }

    /**
     * 0 shows and 1 hides; each starts only when the FAB's shown state differs, so repeated calls
     * do not restart the animation. The show animation makes the FAB visible at its start, the
     * hide animation removes it at its end.
     */
    protected final void animateFab(int action) {
        switch (action) {
            case 0:
                if (!fab.isShown())
                    fab.startAnimation(fabShowAnim);
                break;

            case 1:
                if (fab.isShown()) fab.startAnimation(fabHideAnim);
                break;
        }
    }

    protected final void setFabVisibility(int visibility) {
        fab.setVisibility(visibility);
    }

    public void onAnimationEnd(Animation animation) {
        if (animation == fabHideAnim) fab.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        if (animation == fabShowAnim) fab.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                onFabClick((FloatingActionButton) v);
                break;

            case R.id.title_bar_menu_left_iv:
                switch (menuMode) {
                    case 0:
                        // open menu
                        AppUtils.showToastRes(this, R.string.coming_soon);
                        break;

                    default:
                        finish();
                        break;
                }
                break;
        }
    }

    /**
     * super.setContentView is needed here because this class's own setContentView only inflates
     * into contentContainer, which is still null at this point.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.ac_title_bar);

        titleBarRoot = (RelativeLayout) findViewById(R.id.title_bar_root_rl);
        contentContainer = (FrameLayout) findViewById(R.id.title_bar_content_fl);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        titleView = (TextView) findViewById(R.id.title_bar_title_tv);
        subtitleView = (TextView) findViewById(R.id.title_bar_title_sub_tv);
        menuLeftIcon = (ImageView) findViewById(R.id.title_bar_menu_left_iv);
        menuRightIcon = (ImageView) findViewById(R.id.title_bar_menu_right_iv);
        fab.setOnClickListener(this);

        fabShowAnim = AnimationUtils.loadAnimation(this, R.anim.fab_show);
        fabShowAnim.setAnimationListener(this);

        fabHideAnim = AnimationUtils.loadAnimation(this, R.anim.fab_hide);
        fabHideAnim.setAnimationListener(this);
    }

    /**
     * Empty by default; subclasses override it to react to FAB taps.
     */
    protected void onFabClick(FloatingActionButton fabAdd) {
    }

    /**
     * Subclass layouts go inside contentContainer, so this must be called after
     * TitleBarActivity.onCreate has found the container.
     */
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, contentContainer);
    }
}
