/*
 * Shows a list of Home entries, one row per entry, in the row layout passed in at construction,
 * filling each row's title and image.
 */
package zhi.nan.zhenh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.entity.Home;

public class HomeRecyclerAdapter extends BaseQuickAdapter<Home,BaseViewHolder> {
    public HomeRecyclerAdapter(int layoutResId, List<Home> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home item) {
        // The name fills the title text, and getImg must return a drawable resource id.
        helper.setText(R.id.tv_item_title,item.getName())
                .setImageResource(R.id.iv_item_img,item.getImg());
    }
}
