/*
 * Shows a compass needle and a direction label driven by azimuth readings from CompassMinimalism,
 * plus a banner ad and two image links. initView binds the views, creates the formatter and loads
 * the banner. initData creates the compass, sets up the toolbar and loads the two images. The
 * compass is started in onStart and onResume and stopped in onPause and onStop. Each reading is
 * posted to the UI thread, where it rotates the hands image and updates the label.
 */
package zhi.nan.zhenh.minimalism;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;
import zhi.nan.zhenh.other.Constants;

public class CompassMinimalismActivity extends BaseActivity implements UnifiedBannerADListener {

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_minimalism_lian)
    ImageView ivMinimalismLian;
    @BindView(R.id.iv_minimalism_fang)
    ImageView ivMinimalismFang;

    private static final String TAG = "CompassMIUIActivity";
    @BindView(R.id.banner_minimalism)
    FrameLayout mBannerMinimalism;
    private CompassMinimalism compass;
    /**
     * arrowView and sotwLabel are looked up again by id, so they refer to the same views as
     * mMainImageHands and mSotwLabel.
     */
    private ImageView arrowView;
    private TextView sotwLabel;
    private SOTWFormatter sotwFormatter;
    @BindView(R.id.main_image_dial)
    ImageView mMainImageDial;
    @BindView(R.id.main_image_hands)
    ImageView mMainImageHands;
    @BindView(R.id.sotw_label)
    TextView mSotwLabel;
    /**
     * The angle last animated to. It starts at 0 and becomes the start angle of the next rotation.
     */
    private float currentAzimuth;
    private UnifiedBannerView bv;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        sotwFormatter = new SOTWFormatter(this);
        arrowView = findViewById(R.id.main_image_hands);
        sotwLabel = findViewById(R.id.sotw_label);
        getBanner().loadAD();
    }

    @Override
    protected void initData() {
        // onStart calls compass.start, so the compass must already have been created here.
        setupCompass();
        mTitleTv.setText("简约指南针");
        // Must come before the getSupportActionBar calls, which would otherwise get no action bar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Glide.with(this).load(Constants.lianSmallImg).into(ivMinimalismLian);
        Glide.with(this).load(Constants.fangSmallImg).into(ivMinimalismFang);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "start compass");
        // When the screen first shows, onStart and onResume both run, so start is called twice in
        // a row.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        compass.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "stop compass");
        compass.stop();
    }

    private void setupCompass() {
        compass = new CompassMinimalism(this);
        compass.setListener(getCompassListener());
    }

    private void adjustArrow(float azimuth) {
        Log.d(TAG, "will set rotation from " + currentAzimuth + " to "
                + azimuth);

        // Angles are negated so the image turns against the heading. For example, going from 10 to
        // 40 animates from -10 to -40 degrees about the view's centre.
        Animation an = new RotateAnimation(-currentAzimuth, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        // Stored before the animation starts, so the next reading begins from this target even if
        // this animation is cut short.
        currentAzimuth = azimuth;

        an.setDuration(500);
        an.setRepeatCount(0);
        // RotateAnimation does not change the view's own rotation. Without fillAfter the hands
        // would snap back to 0 when the 500 ms ends.
        an.setFillAfter(true);

        arrowView.startAnimation(an);
    }

    private void adjustSotwLabel(float azimuth) {
        sotwLabel.setText(sotwFormatter.format(azimuth));
    }

    private CompassMinimalism.CompassListener getCompassListener() {

        return new CompassMinimalism.CompassListener() {

            @Override
            public void onNewAzimuth(final float azimuth) {


                // Views may only be changed on the main thread, so both updates are posted there
                // rather than run in the listener's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adjustArrow(azimuth);
                        adjustSotwLabel(azimuth);
                    }
                });
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minimalism;
    }

    /**
     * Any earlier banner is removed from the container and destroyed before a new one is added, so
     * the container holds at most one.
     */
    private UnifiedBannerView getBanner() {
        if (this.bv != null) {
            mBannerMinimalism.removeView(bv);
            bv.destroy();
        }
        this.bv = new UnifiedBannerView(this, Constants.hfKS, this);
        mBannerMinimalism.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner created in initView; it is null only if getBanner never ran.
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * All ad callbacks are empty, so load results, failures and clicks have no effect here.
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

    @OnClick({R.id.iv_minimalism_lian, R.id.iv_minimalism_fang})
    public void onViewClicked(View view) {
        // Each small image opens its own link through Constants.loadUrl; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_minimalism_lian:
                Constants.loadUrl(Constants.lianSmallLine, this);
                break;
            case R.id.iv_minimalism_fang:
                Constants.loadUrl(Constants.fangSmallLine, this);
                break;
            default:
                break;
        }
    }
}
