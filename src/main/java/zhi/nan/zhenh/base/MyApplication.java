/*
 * Initialises the Snake library once per app process, after the base Application setup runs.
 */
package zhi.nan.zhenh.base;

import android.app.Application;

import com.youngfeng.snake.Snake;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Snake.init(this);
    }
}
