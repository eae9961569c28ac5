package com.youngfeng.snake;

import android.app.Application;

// Plain stand-in for the Snake drag-to-close library, which is not served here. No activity of this
// app opts in to drag-to-close, so init has nothing to set up.
public class Snake {
    public static void init(Application application) {
    }
}
