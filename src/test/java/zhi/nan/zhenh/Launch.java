/*
 * Boots the app in Robolectric at xhdpi with native graphics, optionally taps one home entry, and
 * draws the window of the resulting screen into a PNG. open builds the activity named by an
 * intent, sets it up, and then idles the main looper twenty times, 100 ms apart, so that network
 * callbacks and posted work land before the drawing.
 */
package zhi.nan.zhenh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start example (the host's part): starts the launcher, taps home entry -Dtap=N if given,
// opens the screen it started and writes what is on screen to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // The launcher intent names the start activity, so no class is hard-coded.
        Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        if (System.getProperty("tap") != null) {
            ViewGroup home = activity.findViewById(R.id.hoem_recycler_view);
            // Integer.getInteger reads the tap property as a number. If it is not a number the
            // result is null and unboxing throws; an index past the last row gives a null child.
            home.getChildAt(Integer.getInteger("tap")).performClick();
            activity = open(shadowOf(activity).getNextStartedActivity());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap has the decor view's laid-out size; native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // About two seconds in total: a fixed wait rather than a condition, giving a config
        // request time to finish.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
