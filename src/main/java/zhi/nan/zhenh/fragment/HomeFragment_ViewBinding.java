/*
 * Links HomeFragment's list field to the RecyclerView found under a given root view, and clears
 * that link on unbind.
 */
package zhi.nan.zhenh.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zhi.nan.zhenh.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source, or if it is not a RecyclerView.
    target.mHoemRecyclerView = Utils.findRequiredViewAsType(source, R.id.hoem_recycler_view, "field 'mHoemRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHoemRecyclerView = null;
  }
}
