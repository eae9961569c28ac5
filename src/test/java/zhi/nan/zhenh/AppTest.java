/*
 * Robolectric tests that open each screen on a 360 by 640 dp display and check what it shows. Fake
 * sensor readings drive the compass screens, and a local HTTP server exercises Constants.getData
 * and the start-up config. Each test instance adds one accelerometer and one magnetometer to the
 * sensor manager. northAt sends one reading from each sensor and then runs the main looper.
 * Several tests set static fields of Constants before opening a screen, because screens read those
 * fields.
 */
package zhi.nan.zhenh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import zhi.nan.zhenh.activity.AboutActivity;
import zhi.nan.zhenh.activity.MainActivity;
import zhi.nan.zhenh.activity.StoryActivity;
import zhi.nan.zhenh.chaoscompass.Compass3DActivity;
import zhi.nan.zhenh.chaoscompass.OclockActivity;
import zhi.nan.zhenh.compass.CompassActivity;
import zhi.nan.zhenh.https.KalleCustomConfiguration;
import zhi.nan.zhenh.minimalism.CompassMinimalism;
import zhi.nan.zhenh.minimalism.CompassMinimalismActivity;
import zhi.nan.zhenh.minimalism.SOTWFormatter;
import zhi.nan.zhenh.other.Constants;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest {
    /**
     * The body that serve returns for /config.json. Its five values are checked field by field in
     * startFillsConstantsFromConfig.
     */
    private static final String CONFIG = "{\"hfKS\":\"p\",\"lianSmallImg\":\"li\",\"lianSmallLine\":\"ll\",\"fangSmallImg\":\"fi\",\"fangSmallLine\":\"fl\"}";
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    /**
     * northAt sends its values in this order: the accelerometer first, then the magnetometer.
     */
    private final Sensor[] device = {ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)};
    private String result;

    {
        // Instance initialiser: it runs for each test instance, so every test starts with both
        // sensors registered.
        shadowOf(sensors).addSensor(device[0]);
        shadowOf(sensors).addSensor(device[1]);
    }

    private static Activity open(Class<? extends Activity> type) {
        // setup drives the activity through create, start, resume and visible, so its compass has
        // been started when this returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device lies flat; north is (x, y) on its screen: (0, 30) heads north, (-30, 0) east. */
    private void northAt(float x, float y) {
        // A gravity of 9.81 along z means the device lies flat, face up. For (-30, 0), the east
        // vector (field × gravity) points along +y, so getOrientation gives an azimuth of 90 and
        // the heading is east. For (0, 30) it gives 0, north.
        float[][] values = {{0, 0, 9.81f}, {x, y, -40}};
        for (int i = 0; i < 2; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(device[i]).setValues(values[i]).setTimestamp(System.nanoTime()).build());
        }
        // Runs any tasks posted to the main looper so that views reflect the readings before the
        // test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeListsSixEntriesWithIcons() {
        RecyclerView home = open(MainActivity.class).findViewById(R.id.hoem_recycler_view);
        String[] names = {"简约指南针", "3D指南针", "罗盘指南针", "辅助工具时针", "指南针使用指南", "关于我们"};
        // The list must show exactly these six titles in this order, and each row must show an
        // icon.
        assertEquals(names.length, home.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) home.getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString());
            assertNotNull(((ImageView) home.getChildAt(i).findViewById(R.id.iv_item_img)).getDrawable());
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Activity main = open(MainActivity.class);
        Class<?>[] screens = {CompassMinimalismActivity.class, Compass3DActivity.class, CompassActivity.class,
                OclockActivity.class, StoryActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            ((ViewGroup) main.findViewById(R.id.hoem_recycler_view)).getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the intent started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void clockShowsAClockFace() {
        ViewGroup content = open(OclockActivity.class).findViewById(android.R.id.content);
        // The AnalogClock must be the first child of the layout's root, which is the first child
        // of the content frame.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof AnalogClock);
    }

    @Test
    public void guideListsItsParagraphs() {
        RecyclerView list = open(StoryActivity.class).findViewById(R.id.story_recycler_view);
        String[] story = list.getResources().getStringArray(R.array.story);
        assertEquals(story.length, list.getAdapter().getItemCount());
        assertEquals(story[0], ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        // The expected text depends on app_name and on the build's versionName.
        assertEquals("指南针\n版本 1.0", text(open(AboutActivity.class), R.id.about_tv));
    }

    @Test
    public void minimalistTurnsHandsFromLastHeadingWhileStarted() {
        // The controller is kept so that the test can pause and stop the screen later.
        var controller = Robolectric.buildActivity(CompassMinimalismActivity.class).setup();
        northAt(-30, 0);
        // East then north, so the hands should animate from -90, where the east reading left them,
        // to 0.
        northAt(0, 30);
        assertEquals("0° 北", text(controller.get(), R.id.sotw_label));
        Object hands = controller.get().findViewById(R.id.main_image_hands).getAnimation();
        // mFromDegrees and mToDegrees are private fields of the animation, read by reflection.
        assertEquals(-90f, (float) ReflectionHelpers.getField(hands, "mFromDegrees"), 0.01);
        assertEquals(0f, (float) ReflectionHelpers.getField(hands, "mToDegrees"), 0.01);
        // After pause the compass is unregistered, so the east reading below must leave the label
        // at north.
        controller.pause().stop();
        northAt(-30, 0);
        assertEquals("0° 北", text(controller.get(), R.id.sotw_label));
    }

    @Test
    public void luopanDialFillsTheSmallerSideAndTurns() {
        Activity activity = open(CompassActivity.class);
        View layout = activity.findViewById(R.id.compass_layout);
        View dial = activity.findViewById(R.id.compass_dial);
        // Setup has laid out the screen, so the container has its real size and the dial must be a
        // square with that smaller side.
        int side = Math.min(layout.getWidth(), layout.getHeight());
        assertTrue(side > 0);
        assertEquals(side, dial.getWidth());
        assertEquals(side, dial.getHeight());
        northAt(-30, 0);
        // An east heading of 90 turns the dial to -90.
        assertEquals(-90f, dial.getRotation(), 0.01);
        assertEquals("罗盘指南针", text(activity, R.id.title_tv));
        // Tapping the up arrow must finish the screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dial3DIsTiltedAndTurns() {
        Activity activity = open(Compass3DActivity.class);
        View dial = activity.findViewById(R.id.dial_3d);
        northAt(-30, 0);
        // The tilt comes from the layout, not from code; this only checks that some tilt is set.
        assertTrue(dial.getRotationX() > 0);
        assertEquals(-90f, dial.getRotation(), 0.01);
        assertEquals("90° 东", text(activity, R.id.sotw_3d));
    }

    @Test
    public void bannerIsFullWidthAndDestroyedWithTheScreen() {
        // Set before the screens open, because each banner reads Constants.hfKS when it is
        // created.
        Constants.hfKS = "placement";
        int[] slots = {R.id.banner_minimalism, R.id.banner_compass};
        Class<?>[] screens = {CompassMinimalismActivity.class, CompassActivity.class};
        for (int i = 0; i < slots.length; i++) {
            var controller = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup();
            ViewGroup slot = controller.get().findViewById(slots[i]);
            View banner = slot.getChildAt(0);
            int width = banner.getResources().getDisplayMetrics().widthPixels;
            assertEquals(1, slot.getChildCount());
            assertEquals(width, banner.getLayoutParams().width);
            // This uses the same formula as getUnifiedBannerLayoutParams; for example, 360 px
            // gives 56.25, rounded to 56.
            assertEquals(Math.round(width / 6.4f), banner.getLayoutParams().height);
            // posId is the banner's private field that holds the placement id it was created with.
            assertEquals("placement", ReflectionHelpers.getField(banner, "posId"));
            controller.destroy();
            // destroy removes the banner from its slot, so a null parent shows that onDestroy
            // called it.
            assertNull(banner.getParent());
        }
    }

    @Test
    public void promoImagesOpenTheirLinks() {
        // Set before the screen opens; each tap must then start a VIEW intent for exactly these
        // URLs.
        Constants.lianSmallLine = "http://localhost/lian";
        Constants.fangSmallLine = "http://localhost/fang";
        Activity activity = open(CompassMinimalismActivity.class);
        int[] images = {R.id.iv_minimalism_lian, R.id.iv_minimalism_fang};
        String[] links = {Constants.lianSmallLine, Constants.fangSmallLine};
        for (int i = 0; i < images.length; i++) {
            activity.findViewById(images[i]).performClick();
            // Runs any posted click work before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
    }

    @Test
    public void sidesAreSectorsCentredOnTheirDirections() {
        SOTWFormatter formatter = new SOTWFormatter(RuntimeEnvironment.getApplication());
        // 22.4 / 45 = 0.498, which rounds to sector 0 (北), and the degrees are truncated to 22.
        assertEquals("22° 北", formatter.format(22.4f));
        // 22.5 / 45 = 0.5, which Math.round rounds up to sector 1 (东北).
        assertEquals("22° 东北", formatter.format(22.5f));
        // 337.5 / 45 = 7.5, which rounds to 8, and % 8 wraps it back to sector 0 (北).
        assertEquals("337° 北", formatter.format(337.5f));
    }

    @Test
    public void headingOnlyBetweenStartAndStop() {
        CompassMinimalism compass = new CompassMinimalism(RuntimeEnvironment.getApplication());
        List<Float> headings = new ArrayList<>();
        compass.setListener(headings::add);
        compass.start();
        // Starting twice must not register the listener twice, or every reading below would be
        // counted twice.
        compass.start();
        northAt(0, -30);
        northAt(30, 0);
        // The first accelerometer reading is dropped because no field is known yet. The second
        // accelerometer reading gives 180 again with the old field. The new field then gives 270.
        assertEquals(List.of(180f, 180f, 270f), headings);
        compass.stop();
        compass.stop();
        northAt(0, 30);
        // Still three: after stop, new readings add nothing, and the second stop must not throw.
        assertEquals(3, headings.size());
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and idles the main looper each time so
     * posted callbacks run. It returns either way, so a timeout shows up as a failed assertion in
     * the caller.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String serve() throws Exception {
        // Port 0 lets the system pick a free port, and the returned base URL includes the port it
        // chose.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /config.json gets 200 with CONFIG; any other path gets 404 with the body
            // missing.
            boolean found = exchange.getRequestURI().getPath().equals("/config.json");
            byte[] body = (found ? CONFIG : "missing").getBytes("UTF-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String get(String url) throws InterruptedException {
        // Cleared first, because await stops as soon as result is non-null.
        result = null;
        Constants.getData(url, new KalleCustomConfiguration.ObjectCallback() {
            @Override
            public void onSuccess(String success) {
                result = "success " + success;
            }

            @Override
            public void onFailed(String error) {
                result = "failed " + error;
            }
        });
        await(() -> result != null);
        return result;
    }

    @Test
    public void getDataReportsSuccessAndFailures() throws Exception {
        String server = serve();
        assertEquals("success " + CONFIG, get(server + "/config.json"));
        // A 404 must reach onFailed with the error body as its text.
        assertEquals("failed missing", get(server + "/nothing"));
        // A port that was opened and closed again has no listener, so the connection is refused
        // and the exception's text is reported.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertTrue(get("http://127.0.0.1:" + closed.getLocalPort()).startsWith("failed java.net.ConnectException"));
    }

    @Test
    public void startFillsConstantsFromConfig() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("config_url", serve() + "/config.json").commit();
        open(MainActivity.class);
        // fangSmallLine is the last field MainActivity sets, so once it equals fl all five fields
        // have been set.
        await(() -> "fl".equals(Constants.fangSmallLine));
        assertEquals("p li ll fi fl", String.join(" ", Constants.hfKS, Constants.lianSmallImg,
                Constants.lianSmallLine, Constants.fangSmallImg, Constants.fangSmallLine));
    }
}
