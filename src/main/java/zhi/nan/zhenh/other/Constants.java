/*
 * Holds shared string fields plus two static helpers: one passes a URL and callback to the
 * networking configuration, the other opens a URL in whichever app can view it.
 */
package zhi.nan.zhenh.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import zhi.nan.zhenh.https.KalleCustomConfiguration;

public class Constants {

    /**
     * All of these start empty and are public and static, so any code can reassign them.
     */
    public static String GGKS = "";
    public static String kpkS = "";
    public static String hfKS = "";
    public static String cpks = "";
    public static String fangText="";
    public static String fangTextLine="";
    public static String fangSmallImg="";
    public static String fangSmallLine="";
    public static String fangLargeImg="";
    public static String fangLargeLine="";
    public static String lianText="";
    public static String lianTextLine="";
    public static String lianSmallLine="";
    public static String lianSmallImg="";
    public static String lianLargeImg="";
    public static String lianLargeLine="";

    public static void getData(String url, KalleCustomConfiguration.ObjectCallback mLoadDataCallback){
        // Returns nothing; any loaded data reaches the caller only through the callback.
        KalleCustomConfiguration.getKalle(url, mLoadDataCallback);
    }


    public static void loadUrl(String url, Context context) {
        Uri uri = Uri.parse(url);
        // Throws ActivityNotFoundException when no installed app handles this URI.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


}
