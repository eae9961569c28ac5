/*
 * Shows the app name and the installed version name in one text view. initData, which BaseActivity
 * calls after setting the layout, looks the version up once and sets the text.
 */
package zhi.nan.zhenh.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app looking up its own package should not fail; if it does, the text ends with
            // "版本 " and no number after it.
            version = "";
        }
        ((TextView) findViewById(R.id.about_tv)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
