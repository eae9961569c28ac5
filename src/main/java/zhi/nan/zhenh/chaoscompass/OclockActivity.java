/*
 * A screen that only shows its layout, activity_oclock; no views or data are set up in code.
 */
package zhi.nan.zhenh.chaoscompass;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;

public class OclockActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oclock;
    }
}
