/*
 * Wraps a Kalle GET request so callers only see its outcome as text through ObjectCallback. A
 * succeeded response's body goes to onSuccess. A failed response's body, or an exception's
 * toString, goes to onFailed. Start, end and cancel are ignored, so a cancelled request reports
 * nothing to the caller.
 */
package zhi.nan.zhenh.https;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KalleCustomConfiguration {
    /**
     * callback may be null. Every use is guarded, so the request still runs but its result is
     * dropped.
     */
    public static void getKalle(String url, final ObjectCallback callback){
        Kalle.get(url).perform(new Callback<String, String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onException(Exception e) {
                // The text passed on is Exception.toString, which holds the class name followed by
                // any message.
                if (callback != null)
                    callback.onFailed(e.toString());
            }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {

                // A succeeded response goes to onSuccess, a failed one's error text to onFailed.
                if (response.isSucceed()) {
                    //请求成功
                    if (callback != null)
                        callback.onSuccess(response.succeed());
                } else {
                    if (callback != null)
                        callback.onFailed(response.failed());
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * 自定义的callback
     *  获取kalle的请求成功/失败在onSuccess/onFailed作用。onSuccess回传请求getKalle获得的数据
     */
    public  interface ObjectCallback{
        /**
         * Gets the response body of a succeeded request.
         */
        void onSuccess(String success);
        void onFailed(String error);
    }
}
