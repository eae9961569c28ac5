/*
 * Connects CompassMinimalismActivity's annotated fields to views found under a root view, and
 * routes clicks on the two small images to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set. unbind nulls every field and
 * detaches both click listeners. It works once, and a second call throws.
 */
package zhi.nan.zhenh.minimalism;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhi.nan.zhenh.R;

public class CompassMinimalismActivity_ViewBinding implements Unbinder {
  private CompassMinimalismActivity target;

  /**
   * The two clickable views are also kept here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View ivMinimalismLianView;
  private View ivMinimalismFangView;

  public CompassMinimalismActivity_ViewBinding(CompassMinimalismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompassMinimalismActivity_ViewBinding(final CompassMinimalismActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMainImageDial = Utils.findRequiredViewAsType(source, R.id.main_image_dial, "field 'mMainImageDial'", ImageView.class);
    target.mMainImageHands = Utils.findRequiredViewAsType(source, R.id.main_image_hands, "field 'mMainImageHands'", ImageView.class);
    target.mSotwLabel = Utils.findRequiredViewAsType(source, R.id.sotw_label, "field 'mSotwLabel'", TextView.class);
    target.mBannerMinimalism = Utils.findRequiredViewAsType(source, R.id.banner_minimalism, "field 'mBannerMinimalism'", FrameLayout.class);
    View view;
    // For the clickable views, the plain View is found first and then cast, so the same object
    // receives both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_minimalism_lian, "field 'ivMinimalismLian' and method 'onViewClicked'");
    target.ivMinimalismLian = Utils.castView(view, R.id.iv_minimalism_lian, "field 'ivMinimalismLian'", ImageView.class);
    ivMinimalismLianView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minimalism_fang, "field 'ivMinimalismFang' and method 'onViewClicked'");
    target.ivMinimalismFang = Utils.castView(view, R.id.iv_minimalism_fang, "field 'ivMinimalismFang'", ImageView.class);
    ivMinimalismFangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompassMinimalismActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTitleTv = null;
    target.mToolbar = null;
    target.mMainImageDial = null;
    target.mMainImageHands = null;
    target.mSotwLabel = null;
    target.mBannerMinimalism = null;
    target.ivMinimalismLian = null;
    target.ivMinimalismFang = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    ivMinimalismLianView.setOnClickListener(null);
    ivMinimalismLianView = null;
    ivMinimalismFangView.setOnClickListener(null);
    ivMinimalismFangView = null;
  }
}
