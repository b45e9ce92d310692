/*
 * Each test starts MainActivity under Robolectric with a fixed device id, then clears the log so
 * it holds only what the test causes. Scripts sent to the page are read back in order from the
 * ConchJNI tag, and SDK calls from the U8Platform and game tags. page() makes a platform call the
 * way the runtime does, then runs the main looper so posted work is done before the asserts.
 */
package com.raldeto.ixx;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.TestLog;
import com.raldeto.sdk.platform.U8InitListener;
import com.raldeto.sdk.platform.U8Platform;
import com.raldeto.util.CommonUtil;
import com.solvivik.union.sdk.project_util.utils.ChannelConfig;
import com.solvivik.union.sdk.service_manager.ApplicationCache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game shell started as Android starts it, driven by the page's calls as the runtime makes them. */
@RunWith(RobolectricTestRunner.class)
public class GameShellTest {

    private MainActivity activity;

    @Before
    public void start() {
        // The same id comes back in the login token's extraData and from GKPlatform.getDeviceId.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cleared after setup so that startup output doesn't shift the indexes that scripts() is
        // read by.
        ShadowLog.clear();
    }

    private static void page(String name, String param) throws Exception {
        JSBridge.callPlatform(name, param);
        // Runs anything the call posted to the main thread, so its scripts are logged before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void startShowsSplashAndInitResultLoadsGameData() {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(activity, JSBridge.mMainActivity);
        assertEquals("{\"gameId\":\"ixx\",\"debug\":false}", CommonUtil.getInitDatas());
    }

    @Test
    public void splashFollowsThePageAndHides() throws Exception {
        JSBridge.bgColor("#102030");
        JSBridge.setFontColor("#FFEE00");
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        // Only the whole part is shown: 42.9 becomes "42%" in the assert below.
        JSBridge.loading(42.9);
        JSBridge.showTextInfo(false);
        // Runs the setters' posted UI work before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's content frame holds the LinearLayout that SplashDialog built; its children
        // are percent and then tips, in the order they were added.
        ViewGroup layout = (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView percent = (TextView) layout.getChildAt(0);
        TextView tips = (TextView) layout.getChildAt(1);
        // Six-digit colors arrive opaque: "#102030" reads back as 0xFF102030.
        assertEquals(0xFF102030, ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(0xFFFFEE00, percent.getCurrentTextColor());
        assertEquals("42%", percent.getText().toString());
        assertEquals("tip one\ntip two", tips.getText().toString());
        // isShown is false because showTextInfo(false) made the tips invisible.
        assertFalse(tips.isShown());

        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
        // Hiding the splash also sends reConPressFunc to the page as the first script.
        assertEquals("JSBridge.reConPressFunc()", scripts().get(0));
    }

    @Test
    public void configIsInitSendsResDataChannelAndOs() {
        JSBridge.configIsInit();
        // configIsInit sends three scripts in this order: the versionDatas string, the channel
        // key, and the os. With no sub key set, the channel key here is the default "raldeto".
        assertEquals("ResDataBridge.setResData('{\"version\":\"1.0.0\",\"resVersion\":\"1\"}')", scripts().get(0));
        assertEquals("ResDataBridge.channel('raldeto')", scripts().get(1));
        assertEquals("ResDataBridge.os('android')", scripts().get(2));
    }

    @Test
    public void channelKeyTakesOnlyATwoPartSubKey() throws Exception {
        // Each pair is an input, then the expected key. "a_b" passes through, while an empty key,
        // three parts or an empty first part fall back to "raldeto".
        String[][] cases = {{"", "raldeto"}, {"a_b", "a_b"}, {"a_b_c", "raldeto"}, {"_b", "raldeto"}};
        for (String[] c : cases) {
            // A fresh ChannelConfig each round, so each case sees only its own U8_SUB_KEY; c[0] is
            // the assert message, so a failure names the input.
            ApplicationCache.getInstance().setmChannelConfig(new ChannelConfig(new JSONObject().put("U8_SUB_KEY", c[0])));
            assertEquals(c[0], c[1], CommonUtil.getChannelKey());
        }
    }

    @Test
    public void initDataReachesThePage() throws Exception {
        page("initData", "");
        assertEquals("JSBridge.initData('{\"gameId\":\"ixx\",\"debug\":false}')", scripts().get(0));
    }

    @Test
    public void loginSendsCallBackThenTokenWithDeviceId() throws Exception {
        page("login", null);
        assertEquals("JSBridge.loginCallBack()", scripts().get(0));
        // The regex strips the JSBridge.loginResult('…') wrapper to get the token JSON.
        JSONObject token = new JSONObject(scripts().get(1).replaceAll("^JSBridge.loginResult\\('(.*)'\\)$", "$1"));
        assertTrue(token.getString("token").length() > 0);
        assertEquals("device-7", token.getString("extraData"));
        assertEquals("device-7", GKPlatform.getDeviceId());
    }

    @Test
    public void forcedReloginReloadsGameAndHoldsResultForNextLogin() throws Exception {
        // The SDK's listener is private, so reflection fetches it to fire onForceRelogin as the
        // SDK would.
        Field listener = U8Platform.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((U8InitListener) listener.get(U8Platform.getInstance())).onForceRelogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ReloadGame.reload()"), scripts());
        // The forced relogin stored a login result on GKPlatform instead of sending it.
        String held = GKPlatform.loginResult;

        // The next login sends the held result after its callback. The login after that makes a
        // fresh result, for five scripts: reload, callback, held result, callback, new result.
        page("login", "");
        assertEquals("JSBridge.loginCallBack()", scripts().get(1));
        assertEquals("JSBridge.loginResult('" + held + "')", scripts().get(2));
        page("login", "");
        assertEquals(5, scripts().size());
        assertEquals("JSBridge.loginCallBack()", scripts().get(3));
        assertFalse(scripts().get(4).equals(scripts().get(2)));
    }

    @Test
    public void logoutLogsInAgainAndSwitchLoginSendsNewResult() throws Exception {
        page("logout", "");
        // Logout answers with a single loginResult and no loginCallBack.
        assertEquals(1, scripts().size());
        assertTrue(scripts().get(0).startsWith("JSBridge.loginResult("));
        page("switchLogin", "");
        assertEquals(2, scripts().size());
        assertTrue(scripts().get(1).startsWith("JSBridge.loginResult("));
    }

    @Test
    public void payFillsPayParamsAndLogsUnpaidAnswer() throws Exception {
        page("pay", "{\"openId\":\"open-1\",\"roleid\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":12,\"serverId\":\"s1\","
                + "\"serverName\":\"one\",\"productId\":\"gold\",\"productName\":\"Gold\",\"productDesc\":\"60 gold\","
                + "\"amount\":6,\"timestamp\":\"1700000000\",\"custom\":\"c-1\",\"exchange\":10}");
        // PayModel's fields reach the SDK renamed: openId as userId, roleid as playerId, roleName
        // as playerName, roleLevel as playerLevel and amount as postAmount. The rest keep their
        // names and order.
        assertEquals("pay {\"userId\":\"open-1\",\"playerId\":\"r9\",\"playerName\":\"hero\",\"playerLevel\":12,\"serverId\":\"s1\","
                + "\"serverName\":\"one\",\"productId\":\"gold\",\"productName\":\"Gold\",\"productDesc\":\"60 gold\","
                + "\"postAmount\":6,\"timestamp\":\"1700000000\",\"custom\":\"c-1\",\"exchange\":10}\n", TestLog.of("U8Platform"));
        assertEquals(List.of("JSBridge.payCallBack()"), scripts());
        // The page gets payCallBack at once, while the SDK's -1 unpaid answer is only logged.
        assertTrue(TestLog.of(CommonUtil.GAME_TAG).contains("onPayResult...-1 unpaid"));
    }

    @Test
    public void submitExtraDataReachesTheSdk() throws Exception {
        page("submitExtraData", "{\"submitType\":3,\"roleId\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":\"12\",\"serverId\":\"s1\",\"money\":\"500\"}");
        String data = TestLog.of("U8Platform");
        // submitType becomes dataType and roleId becomes roleID; data is the assert message, so a
        // mismatch prints the whole log.
        assertTrue(data, data.startsWith("submitExtraData {\"dataType\":3,\"roleID\":\"r9\",\"roleName\":\"hero\",\"roleLevel\":\"12\""));
        // serverId becomes serverID, and money becomes diamond.
        assertTrue(data, data.contains("\"serverID\":\"s1\"") && data.contains("\"diamond\":\"500\""));
    }

    @Test
    public void realNameAndCallFuncAnswerThePage() throws Exception {
        page("checkRealName", "");
        page("showRealNameVerify", "");
        page("callFunc", "{\"methodName\":\"share\",\"data\":{\"key\":\"k\",\"value\":\"v\"}}");
        // Text that isn't JSON gets no answer at all: five page calls give four scripts.
        page("callFunc", "not json");
        page("callFunc", "{\"methodName\":\"share\"}");
        assertEquals(List.of("JSBridge.checkRealNameResult('{\"realName\":false}')",
                "JSBridge.realNameVerifyResult('{\"realName\":false}')",
                "JSBridge.onCallFuncResult('{\"code\":-1,\"msg\":\"unsupported function share {k=v}\"}')",
                "JSBridge.onCallFuncResult('{\"code\":-1,\"msg\":\"unsupported function share {}\"}')"), scripts());
    }

    @Test
    public void accountCenterPrintLogAndReload() throws Exception {
        page("showAccountCenter", "");
        page("printLog", "from page");
        page("reloadGame", "");
        // Only showAccountCenter reaches the SDK log. printLog goes to the game tag with a prefix,
        // and reloadGame sends ReloadGame.reload().
        assertEquals("showAccountCenter\n", TestLog.of("U8Platform"));
        assertTrue(TestLog.of(CommonUtil.GAME_TAG).contains("printTSLog...from page"));
        assertEquals(List.of("ReloadGame.reload()"), scripts());
    }

    @Test
    public void exitSdkTellsThePageToExit() throws Exception {
        page("exitSdk", "");
        assertEquals(List.of("JSBridge.exitGame()"), scripts());
    }

    @Test(expected = NoSuchMethodException.class)
    public void unknownPlatformCallFails() throws Exception {
        // callPlatform lets NoSuchMethodException escape for a name it has no handler for.
        page("noSuchCall", "");
    }
}
