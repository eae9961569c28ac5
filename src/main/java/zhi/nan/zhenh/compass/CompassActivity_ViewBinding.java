/*
 * Binds the compass activity's title text, toolbar and banner container from its view tree onto
 * the activity's fields, and clears them again on unbind.
 */
package zhi.nan.zhenh.compass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhi.nan.zhenh.R;

/**
 * 指南针界面
 */
public class CompassActivity_ViewBinding implements Unbinder {
  private CompassActivity target;

  public CompassActivity_ViewBinding(CompassActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompassActivity_ViewBinding(CompassActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBannerCompass = Utils.findRequiredViewAsType(source, R.id.banner_compass, "field 'mBannerCompass'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CompassActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mToolbar = null;
    target.mBannerCompass = null;
  }
}
