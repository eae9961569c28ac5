/*
 * Turns a tilted dial image against the device heading and shows the heading as whole degrees with
 * its side of the world. The compass is built in initData and reads the sensors only between
 * onResume and onPause, so no updates arrive while the screen is hidden.
 */
package zhi.nan.zhenh.chaoscompass;

import android.widget.ImageView;
import android.widget.TextView;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;
import zhi.nan.zhenh.minimalism.CompassMinimalism;
import zhi.nan.zhenh.minimalism.SOTWFormatter;

// The dial is tilted back in its layout (rotationX) and turned here by the heading.
public class Compass3DActivity extends BaseActivity {
    private CompassMinimalism compass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_3d;
    }

    @Override
    protected void initData() {
        final ImageView dial = findViewById(R.id.dial_3d);
        final TextView label = findViewById(R.id.sotw_3d);
        final SOTWFormatter sotwFormatter = new SOTWFormatter(this);
        compass = new CompassMinimalism(this);
        compass.setListener(new CompassMinimalism.CompassListener() {
            @Override
            public void onNewAzimuth(float azimuth) {
                // Rotating by minus the heading keeps the dial's north on real north: a heading of
                // 90 (east) turns the dial 90° anticlockwise.
                dial.setRotation(-azimuth);
                label.setText(sotwFormatter.format(azimuth));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // compass already exists here because initData runs inside onCreate, before the first
        // onResume.
        compass.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        compass.stop();
    }
}
