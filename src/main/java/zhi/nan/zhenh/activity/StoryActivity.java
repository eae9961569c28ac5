/*
 * Shows the paragraphs of the string array story as a list, one item_story row per paragraph.
 */
package zhi.nan.zhenh.activity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.adapter.StoryRecyclerAdapter;
import zhi.nan.zhenh.base.BaseActivity;

public class StoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findViewById(R.id.story_recycler_view);
        // Arrays.asList gives a fixed-size list backed by the resource array, so the adapter can
        // read items but cannot add or remove them.
        recyclerView.setAdapter(new StoryRecyclerAdapter(R.layout.item_story, Arrays.asList(getResources().getStringArray(R.array.story))));
    }
}
