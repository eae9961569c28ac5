/*
 * Shows a list of plain strings, one row per string, in the row layout given at construction.
 */
package zhi.nan.zhenh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zhi.nan.zhenh.R;

public class StoryRecyclerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{


    public StoryRecyclerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is shown as it is in the story text view.
        helper.setText(R.id.tv_item_story,item);
    }
}
