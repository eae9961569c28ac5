/*
 * Fixes the start-up order for every screen: onCreate sets the layout from getLayoutId, then calls
 * initView, then initData. This order lets initData use views that initView found or bound. Both
 * hooks are empty by default.
 */
package zhi.nan.zhenh.base;

import android.graphics.Point;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * Used by the screens that host an ad banner. The size comes from the whole display, not from
     * the banner's parent view.
     */
    protected FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, and height is width / 6.4. A 1080 px wide screen gives 168.75,
        // rounded to 169.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }
}
