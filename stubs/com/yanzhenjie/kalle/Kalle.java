/*
 * Each perform starts a new thread and hands the callback the body as a raw string.
 */
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

// Small working replacement for the Kalle HTTP library, which is not served here: a real HTTP GET
// off the main thread, with the callbacks on the main thread.
public class Kalle {

    public static Request get(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /**
         * Returns nothing, unlike the library's perform, which returns a Canceller; onCancel is
         * never called.
         */
        public void perform(Callback<String, String> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            callback.onStart();
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    boolean succeed = code >= 200 && code < 300;
                    String body = read(succeed ? connection.getInputStream() : connection.getErrorStream());
                    SimpleResponse<String, String> response = new SimpleResponse<>(code, succeed ? body : null, succeed ? null : body);
                    main.post(() -> {
                        callback.onResponse(response);
                        callback.onEnd();
                    });
                } catch (IOException e) {
                    main.post(() -> {
                        callback.onException(e);
                        callback.onEnd();
                    });
                }
            }).start();
        }

        private static String read(InputStream in) {
            if (in == null) {
                return "";
            }
            try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        }
    }
}
