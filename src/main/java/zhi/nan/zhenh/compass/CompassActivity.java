/*
 * The luopan compass screen: a dial that turns against the heading, a toolbar whose up arrow
 * closes the screen, and an ad banner. initView binds the views, keeps the dial square and starts
 * loading the banner, and initData then builds the compass and the toolbar. Sensor updates arrive
 * only between onResume and onPause, and the banner is destroyed with the screen. Every ad event
 * is received but ignored, so a missing ad just leaves its slot empty.
 */
package zhi.nan.zhenh.compass;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;
import zhi.nan.zhenh.minimalism.CompassMinimalism;
import zhi.nan.zhenh.other.Constants;

public class CompassActivity extends BaseActivity implements UnifiedBannerADListener {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.banner_compass)
    FrameLayout mBannerCompass;
    private CompassRotationViews mDial;
    private CompassMinimalism compass;
    private UnifiedBannerView bv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        // Must come first: mBannerCompass is used further down, and mTitleTv and mToolbar are used
        // in initData, which BaseActivity runs after initView.
        ButterKnife.bind(this);
        mDial = findViewById(R.id.compass_dial);
        // The dial is a square of the container's smaller side.
        ((SizeNotiRelativeLayout) findViewById(R.id.compass_layout)).setCallback(new SizeNotiRelativeLayout.SizeCallback() {
            @Override
            public void OnSizeChanged(int w, int h) {
                ViewGroup.LayoutParams lp = mDial.getLayoutParams();
                // For example, a 360 by 520 container gives a 360 by 360 dial.
                lp.width = lp.height = Math.min(w, h);
                mDial.setLayoutParams(lp);
            }
        });
        // Constants.hfKS is read once here, so a config that arrives after this screen opens does
        // not change this banner.
        bv = new UnifiedBannerView(this, Constants.hfKS, this);
        // The banner gets the full display width and a height of width / 6.4, from BaseActivity.
        mBannerCompass.addView(bv, getUnifiedBannerLayoutParams());
        bv.loadAD();
    }

    @Override
    protected void initData() {
        compass = new CompassMinimalism(this);
        compass.setListener(new CompassMinimalism.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                // Negating the heading turns the dial opposite to the device, which keeps its
                // north mark pointing north.
                mDial.setRotation(-azimuth);
            }
        });
        mTitleTv.setText("罗盘指南针");
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar set just above, so these two calls must stay
        // after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. The event still goes to super, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bv was created in initView, so it is set by the time the screen is destroyed.
        bv.destroy();
    }

    /**
     * Required by UnifiedBannerADListener. This screen takes no action on this or any other ad
     * event.
     */
    @Override
    public void onADClosed() {
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADOpenOverlay() {
    }

    @Override
    public void onADCloseOverlay() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADExposure() {
    }
}
