/*
 * Relative layout that reports its size to a registered callback. Until its first size change it
 * passes the raw measure-spec sizes from each measure pass; after that, only real size changes are
 * reported. A callback must be set before the first measure pass.
 */
package zhi.nan.zhenh.compass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SizeNotiRelativeLayout extends RelativeLayout {
    private SizeCallback callback;
    private boolean sizeReported = false;

    public SizeNotiRelativeLayout(Context context) {
        this(context, null);
    }

    public SizeNotiRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SizeCallback getCallback() {
        return callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are limits, not final sizes: an AT_MOST spec of 1080 reports 1080 even if the
        // layout ends up narrower.
        if (!sizeReported) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            callback.OnSizeChanged(width, height);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every real size change, including the first, so the callback can receive the
        // same size twice.
        callback.OnSizeChanged(w, h);

        if (!sizeReported) {
            // Set once and never reset, so measure-time reports stop after the first layout.
            sizeReported = true;
        }
    }

    public void setCallback(SizeCallback callback) {
        this.callback = callback;
    }

    public interface SizeCallback {
        void OnSizeChanged(int w, int h);
    }
}
