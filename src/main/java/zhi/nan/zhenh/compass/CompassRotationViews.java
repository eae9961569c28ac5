/*
 * Image view that adds no behaviour of its own; its constructors pass straight to
 * AppCompatImageView so it can be built in code or inflated from layout XML with attributes and a
 * style.
 */
package zhi.nan.zhenh.compass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassRotationViews  extends AppCompatImageView {
    private float rotation = 0;
    private Drawable drawable = null;

    public CompassRotationViews(Context context) {
        super(context);
    }

    public CompassRotationViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompassRotationViews(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

}
