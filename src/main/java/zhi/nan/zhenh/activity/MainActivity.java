/*
 * Fetches a JSON config at start-up and copies five of its string fields into static fields of
 * Constants, where other screens read the banner placement and the promo images and links.
 * Constants.getData delivers the result later through a callback, so any screen opened before it
 * arrives sees the older values.
 */
package zhi.nan.zhenh.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import zhi.nan.zhenh.R;
import zhi.nan.zhenh.base.BaseActivity;
import zhi.nan.zhenh.https.KalleCustomConfiguration;
import zhi.nan.zhenh.other.Constants;

public class MainActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The config URL is a setting whose default points at this machine.
        String url = getSharedPreferences("settings", MODE_PRIVATE).getString("config_url", getString(R.string.config_url));
        Constants.getData(url, new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String success) {
                try {
                    JSONObject json = new JSONObject(success);
                    // Each optString uses the field's current value as the fallback, so a missing
                    // key leaves that field unchanged and a partial config overwrites only the
                    // keys it names.
                    Constants.hfKS = json.optString("hfKS", Constants.hfKS);
                    Constants.lianSmallImg = json.optString("lianSmallImg", Constants.lianSmallImg);
                    Constants.lianSmallLine = json.optString("lianSmallLine", Constants.lianSmallLine);
                    Constants.fangSmallImg = json.optString("fangSmallImg", Constants.fangSmallImg);
                    Constants.fangSmallLine = json.optString("fangSmallLine", Constants.fangSmallLine);
                } catch (JSONException e) {
                    // A body that is not a JSON object leaves all five fields unchanged; the error
                    // is only logged.
                    Log.e("MainActivity", "bad config", e);
                }
            }

            @Override
            public void onFailed(String error) {
                // A failed request is only logged, and the Constants fields keep whatever values
                // they already had.
                Log.e("MainActivity", error);
            }
        });
    }
}
