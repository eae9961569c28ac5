/*
 * Builds a fixed six-entry menu and shows it as a vertical list, where tapping an entry opens the
 * screen that matches its position. initView pairs each label in name with the drawable at the
 * same index in img to make Home objects. initData then hands that list to the adapter, so it
 * relies on initView having run first. The position checks in the click listener follow the same
 * order as the two arrays, so reordering one means reordering the others.
 */
package zhi.nan.zhenh.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.activity.AboutActivity;
import zhi.nan.zhenh.activity.StoryActivity;
import zhi.nan.zhenh.adapter.HomeRecyclerAdapter;
import zhi.nan.zhenh.base.BaseFragment;
import zhi.nan.zhenh.chaoscompass.Compass3DActivity;
import zhi.nan.zhenh.chaoscompass.OclockActivity;
import zhi.nan.zhenh.compass.CompassActivity;
import zhi.nan.zhenh.entity.Home;
import zhi.nan.zhenh.minimalism.CompassMinimalismActivity;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.hoem_recycler_view)
    RecyclerView mHoemRecyclerView;
    /**
     * Filled once in initView; the adapter is built on this same list.
     */
    private List<Home> mHomeList;
    /**
     * Only a loop temporary: it holds the last entry built, and each list element is a separate
     * Home instance.
     */
    private Home mHome;
    /**
     * name and img are parallel arrays, and index i of each forms entry i. img needs at least as
     * many entries as name, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private String[] name = {"简约指南针", "3D指南针", "罗盘指南针", "辅助工具时针", "指南针使用指南", "关于我们"};
    private int[] img = {R.drawable.ic_jianyue, R.drawable.ic_compass, R.drawable.ic_5, R.drawable.ic_shizheng, R.drawable.ic_err, R.drawable.ic_about_compass};
    private HomeRecyclerAdapter mHomeRecyclerAdapter;

    @Override
    protected void initView() {
        mHomeList = new ArrayList<>();
        // The loop length comes from name, so with six labels the list gets exactly six entries.
        for (int i = 0; i < name.length; i++) {
            mHome = new Home();
            mHome.setName(name[i]);
            mHome.setImg(img[i]);
            mHomeList.add(mHome);
        }
    }

    @Override
    protected void initData() {

        //RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mHoemRecyclerView.setLayoutManager(manager);
        // Each row is inflated from item_home and bound from the Home at the same position.
        mHomeRecyclerAdapter = new HomeRecyclerAdapter(R.layout.item_home, mHomeList);
        mHoemRecyclerView.setAdapter(mHomeRecyclerAdapter);
        // 设置条目的点击事件
        mHomeRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position is the row index. For example, position 2, the third label, opens
                // CompassActivity. Any position outside 0 to 5 matches no check and does nothing.
                if (position == 0) {
                    startActivity(new Intent(getActivity(), CompassMinimalismActivity.class));
                }

                if (position == 1) {
                    startActivity(new Intent(getActivity(), Compass3DActivity.class));
                }

                if (position == 2) {
                    startActivity(new Intent(getActivity(), CompassActivity.class));
                }
                if (position == 3) {
                    startActivity(new Intent(getActivity(), OclockActivity.class));
                }

                if (position == 4) {
                    startActivity(new Intent(getActivity(), StoryActivity.class));
                }

                if (position == 5) {
                    startActivity(new Intent(getActivity(), AboutActivity.class));
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

}
