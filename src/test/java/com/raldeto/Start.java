/*
 * Runs each program under Robolectric with native graphics, drives it through the calls it would
 * get on a device, then hands its root view to show. show lays the view out at 480 by 800, prints
 * each visible TextView's text depth first, and draws the view into a PNG whose path it prints.
 * The target directory must already exist.
 */
package com.raldeto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.ixx.JSBridge;
import com.raldeto.ixx.MainActivity;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;
import com.solvivik.unionsdk.unionsdk_guangdiantong_ad.GuangDianTongAdStatistics;
import com.solvivik.unionsdk.unionsdk_guangdiantong_ad.PluginApplication;
import com.welrozo.foolsdk.demo.AppActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The programs' starts under Robolectric (not part of the test run): each prints its log and what
 * its screen shows, and saves a picture of the screen under target/.
 * mvn test -Drobolectric.logging=stdout -Dtest=Start#game (or Start#demo, Start#plugin)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** The game shell: MainActivity, then the page's first calls as the LayaAir runtime makes them. */
    @Test
    public void game() throws Exception {
        // The device's id, which Robolectric's device lacks.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2b1c9d4e5f60");
        // setup runs create, start and resume, so the splash is already showing when the page
        // calls begin.
        Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.configIsInit();
        JSBridge.bgColor("#1E3A5F");
        JSBridge.setFontColor("#FFFFFF");
        JSBridge.setTips(new JSONArray("[\"正在加载资源…\"]"));
        // Takes a fraction; the splash shows only the whole part, 42%.
        JSBridge.loading(42.9);
        JSBridge.callPlatform("initData", "");
        JSBridge.callPlatform("login", "");
        // Runs the UI work that the calls posted to the main looper before the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash dialog has its own window over the activity, so its decor view is what the
        // screen shows.
        show(MainActivity.mSplashDialog.getWindow().getDecorView(), "game");
    }

    /** The SDK demo: AppActivity, its permission request answered, then the login that follows init. */
    @Test
    public void demo() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // AppActivity asks for permissions when it starts; the last request tells which ones to
        // grant.
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity).grantPermissions(permissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        activity.onRequestPermissionsResult(1, permissions, new int[permissions.length]);
        // Advances the looper's clock 1.5 seconds so the delayed steps after init, including the
        // login, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        show(activity.getWindow().getDecorView(), "demo");
    }

    /** The ad-statistics plug-in, as the union SDK drives it: each hook with data of its own. */
    @Test
    @Config(application = PluginApplication.class)
    public void plugin() throws Exception {
        // A bare Activity is enough as host; the @Config above sets the plug-in's application
        // class.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuangDianTongAdStatistics statistics = new GuangDianTongAdStatistics(activity);
        PayInfo payInfo = new PayInfo();
        payInfo.setProductId("gold_60");
        payInfo.setProductName("60金币");
        payInfo.setBuyNum(1);
        payInfo.setMoney("600");
        // endPay reads the cached PayInfo, so it is stored before the hooks run.
        ApplicationCache.getInstance().setGamePayInfo(payInfo);
        JSONObject data = new JSONObject().put("userId", "u1001");
        statistics.openApp(data);
        statistics.userReg(data);
        statistics.userLogin(data);
        statistics.startPay(new JSONObject().put("orderId", "o2001").put("value", 600));
        statistics.endPay(true, data);
        statistics.reportRole(2, new JSONObject().put("roleId", "r1"));
        System.out.println("isSupportMethod(openApp): " + statistics.isSupportMethod("openApp"));
    }

    private static void show(View root, String name) throws Exception {
        // Views have no size until they are measured and laid out, and drawing an unlaid view
        // gives a blank picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("---- screen ----");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/" + name + ".png");
    }

    private static void printTexts(View view) {
        // Only the view's own visibility is checked, so a visible TextView inside an invisible
        // group is still printed. Buttons are TextViews too, so their labels print.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
