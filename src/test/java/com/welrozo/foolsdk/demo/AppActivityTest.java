/*
 * Each test empties the shared order table, starts AppActivity under Robolectric and answers its
 * permission request with every permission granted. It then lets one second of looper time pass so
 * that init, the follow-up login and the first role submission finish. Results are read from the
 * tx_msg text, the latest AlertDialog, and the PoolSdk and SDKAPI log tags.
 * PoolPayCreateOrder.ORDERS maps order ids to paid flags; tests flip entries to true and wait for
 * the demo's repeated checks to report them.
 */
package com.welrozo.foolsdk.demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldeto.TestLog;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;
import com.sybevio.app.sdk.PoolProxyChannel;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayListener;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkHelper;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK demo started as Android starts it, its permission request answered, driven by its buttons and keys. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        // ORDERS is static, so orders from an earlier test would otherwise still be there.
        PoolPayCreateOrder.ORDERS.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, which is PERMISSION_GRANTED for each entry.
        activity.onRequestPermissionsResult(1, permissions, new int[permissions.length]);
        // Long enough for the delayed steps after init; the first test reads their results.
        idle(1000);
    }

    private static void idle(long millis) {
        // idleFor moves the paused looper's clock forward and runs every post that falls due in
        // that span; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(String id) {
        return ((TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()))).getText().toString();
    }

    private void click(String id) {
        activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
        idle(0);
    }

    private static AlertDialog lastDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startShowsButtonsAndSdkInfoThenLogsInAndSubmitsRole() {
        for (String button : new String[]{"pb_bt_login", "pb_bt_entergame", "pb_bt_pay", "pb_bt_logout", "pb_bt_subrole",
                "pb_bt_openchannel", "pb_bt_switchacc", "pb_bt_openbbs", "pb_bt_verifyname"}) {
            assertFalse(text(button).isEmpty());
        }
        // The four key:value lines of the SDK info view.
        assertEquals("sdksimplename:sybevio\nsdkversioncode:1.0.0\ngamesimplename:ixx\nlogincheckurl:https://login.example.com/check", text("tx_sdk_msg"));
        // Init answered with code 11, and a guest user was logged in.
        assertTrue(TestLog.of("PoolSdk").contains("poolSdkCallBack：code：11，msg：success"));
        assertTrue(PoolProxyChannel.getInstance().sdkUserId.startsWith("guest_"));
        assertTrue(text("tx_msg").startsWith("提交角色数据："));
        // After login the demo submits role data with dataType 2, 1000 money and role 123456 at
        // level 1.
        assertTrue(TestLog.of("SDKAPI").contains("submitExtraData {\"dataType\":2,\"moneyNum\":1000,\"roleID\":\"123456\",\"roleLevel\":\"1\""));
    }

    @Test
    public void loginButtonLogsInAgainAndStartsOrderConfirmation() {
        ShadowLog.clear();
        click("pb_bt_login");
        assertTrue(TestLog.of("PoolSdk").contains("login check https://login.example.com/check openId=guest_"));
        // Login also starts order confirmation: an order marked paid is reported within the 2000
        // ms wait as a JSON array of order ids.
        PoolPayCreateOrder.ORDERS.put("paid-1", true);
        idle(2000);
        assertEquals("支付成功回调：[{\"orderId\":\"paid-1\"}]", text("tx_msg"));
    }

    @Test
    public void enterGameAndRoleButtonSubmitRoles() {
        ShadowLog.clear();
        // Entering the game submits level 3, and the two role submissions that follow log levels
        // 13 and 14.
        click("pb_bt_entergame");
        click("pb_bt_subrole");
        click("pb_bt_subrole");
        String submitted = TestLog.of("SDKAPI");
        assertTrue(submitted.contains("\"dataType\":2,\"moneyNum\":1000,\"roleID\":\"123456\",\"roleLevel\":\"3\""));
        assertTrue(submitted.contains("\"roleLevel\":\"13\""));
        assertTrue(submitted.contains("\"roleLevel\":\"14\""));
    }

    @Test
    public void payMakesOrderThatIsUnpaidUntilMarkedPaidThenConfirmed() {
        click("pb_bt_pay");
        // The first pay fails at once as unpaid, naming the custom parameter.
        assertEquals("支付失败回调：我是自定义参数; errorMsg：unpaid", text("tx_msg"));
        PayInfo payInfo = ApplicationCache.getInstance().getGamePayInfo();
        assertEquals("1000", payInfo.getMoney());
        // The bill number is read through Gson's JSON view of PayInfo; the order is on record as
        // unpaid.
        String billNo = new Gson().toJsonTree(payInfo).getAsJsonObject().get("billNo").getAsString();
        assertEquals(Boolean.FALSE, PoolPayCreateOrder.ORDERS.get(billNo));
        click("pb_bt_pay");
        // A second pay and three seconds of checks still leave both orders unpaid.
        idle(3000);
        assertEquals("支付失败回调：我是自定义参数; errorMsg：unpaid", text("tx_msg"));

        // Once every order is marked paid, the next check within a second reports all of them, the
        // first bill first, and removes them from ORDERS.
        PoolPayCreateOrder.ORDERS.replaceAll((orderId, paid) -> true);
        idle(1000);
        assertTrue(text("tx_msg").startsWith("支付成功回调：[{\"orderId\":\"" + billNo + "\"},{\"orderId\":"));
        assertTrue(PoolPayCreateOrder.ORDERS.isEmpty());
    }

    @Test
    public void orderServerRefusesBadAmountAndNoUser() {
        final String[] failed = new String[1];
        PoolPayInfo badAmount = new PoolPayInfo();
        badAmount.setAmount("6.5");
        badAmount.setCustom("c-2");
        PoolSdkHelper.pay(badAmount, new PoolPayListener() {
            @Override
            public void onPaySuccess(String data) {
            }

            @Override
            public void onPayFailed(String code, String errorMsg) {
                failed[0] = code + ": " + errorMsg;
            }
        });
        // "6.5" is refused, and the failure's code argument carries the custom value "c-2".
        assertEquals("c-2: bad amount 6.5", failed[0]);
        // With no logged-in user, pay fails with its own message and makes no order.
        PoolProxyChannel.getInstance().sdkUserId = null;
        click("pb_bt_pay");
        assertEquals("支付失败回调：我是自定义参数; errorMsg：no logged-in user", text("tx_msg"));
        assertTrue(PoolPayCreateOrder.ORDERS.isEmpty());
    }

    @Test
    public void logoutLogsInAgain() {
        ShadowLog.clear();
        click("pb_bt_logout");
        // Logout submits role data, and then the logoutSuccess callback starts a new login, in
        // this logged order.
        assertTrue(TestLog.of("SDKAPI").contains("submitExtraData"));
        assertTrue(TestLog.of("PoolSdk").contains("游戏中收到logoutSuccess回调\n调用login\n"));
    }

    @Test
    public void switchAccountDoesNothingOnThisChannel() {
        ShadowLog.clear();
        String before = text("tx_msg");
        click("pb_bt_switchacc");
        // Switch account changes neither the message nor the SDK log on this channel.
        assertEquals(before, text("tx_msg"));
        assertEquals("", TestLog.of("SDKAPI"));
    }

    @Test
    public void channelCenterAndForum() {
        ShadowLog.clear();
        click("pb_bt_openchannel");
        assertEquals("showUserCenter\n", TestLog.of("SDKAPI"));
        click("pb_bt_openbbs");
        // The forum button starts an ACTION_VIEW intent for the forum address.
        Intent forum = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals("https://forum.example.com/", forum.getDataString());
    }

    @Test
    public void verifyNameLogsTheAntiAddictionAnswer() {
        click("pb_bt_verifyname");
        // The logged real-name answer is JSON with an age and adult set to true.
        assertTrue(TestLog.of("PoolSdk").contains("游戏获取实名结果：{\"age\":"));
        assertTrue(TestLog.of("PoolSdk").contains(",\"adult\":true}"));
    }

    @Test
    public void backKeyShowsChannelExitConfirmAndNoStays() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog confirm = lastDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(confirm).getTitle().toString());
        // The negative button cancels: the SDK's cancel callback is logged, and the activity keeps
        // running.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(TestLog.of("PoolSdk").contains("收到取消退出回调"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sdkCodes1007And1008() {
        ShadowLog.clear();
        // The SDK's callback listener is called directly. Code 1007 makes the demo pass an age to
        // setUserIDInfo, and 1008 asks whether to exit, with its positive button finishing the
        // activity.
        PoolProxyChannel.getInstance().callBackListener.poolSdkCallBack(1007, "no anti-addiction");
        assertTrue(TestLog.of("PoolSdk").contains("setUserIDInfo {\"age\":"));
        PoolProxyChannel.getInstance().callBackListener.poolSdkCallBack(1008, "time is up");
        AlertDialog tips = lastDialog();
        assertEquals("是否退出游戏?", shadowOf(tips).getMessage().toString());
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNameViewPassesBirthdayAs1001() {
        assertTrue(PoolSdkHelper.hasFunction("hasRealNameVerifyView"));
        PoolSdkHelper.callFunc("showRealNameVerifyView", new HashMap<Object, Object>());
        // The register dialog's custom frame holds the EditText for the number, which is filled in
        // before confirming.
        AlertDialog register = lastDialog();
        ((EditText) ((FrameLayout) register.findViewById(android.R.id.custom)).getChildAt(0)).setText("11010120000229002X");
        register.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // Code 1001 carries the digits that the assert names, taken from the entered number, and
        // verifyRealName returns the same value.
        assertEquals("poolSdkCallBack：code：1001，msg：20000229", text("tx_msg"));
        assertEquals("20000229", PoolProxyChannel.getInstance().verifyRealName(activity));

        PoolSdkHelper.callFunc("showRealNameVerifyView", new HashMap<Object, Object>());
        // Confirming again without typing still reports the same digits.
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("poolSdkCallBack：code：1001，msg：20000229", text("tx_msg"));
    }

    @Test
    public void eventsReachTheSdkThroughTheProxy() {
        ShadowLog.clear();
        // Each lifecycle step, new intent, configuration change, activity result and permission
        // result is passed on to the SDK and logged under SDKAPI.
        controller.pause().stop().restart().start().resume();
        controller.newIntent(new Intent("again"));
        controller.configurationChange(new Configuration());
        activity.onActivityResult(5, 0, null);
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        controller.pause().stop().destroy();
        String events = TestLog.of("SDKAPI");
        for (String event : new String[]{"onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent", "onConfigurationChanged",
                "onActivityResult 5 0", "onRequestPermissionsResult 2", "onDestroy"}) {
            assertTrue(event, events.contains(event));
        }
        // One of these steps also submits role data with dataType 5.
        assertTrue(events.contains("submitExtraData {\"dataType\":5"));
    }

    @Test
    public void proxyExtrasAndRoleCallTypes() {
        ShadowLog.clear();
        assertTrue(PoolSdkHelper.hasFunction("hasAssistantCenter"));
        assertTrue(PoolSdkHelper.hasFunction("hasBindPhone"));
        assertFalse(PoolSdkHelper.hasFunction("hasQueryWithProducts"));
        PoolSdkHelper.callFunc("openAssistantCenter", new HashMap<Object, Object>());
        PoolSdkHelper.callFunc("showBindPhone", new HashMap<Object, Object>());
        // openAssistantCenter reaches the SDK as showService, and showBindPhone as showBindPage.
        assertEquals("showService\nshowBindPage\n", TestLog.of("SDKAPI"));

        ShadowLog.clear();
        PoolRoleInfo role = new PoolRoleInfo();
        role.setDiamond("7");
        role.setCallType("2");
        PoolSdkHelper.submitRoleData(role, msg -> { });
        role.setCallType("3");
        PoolSdkHelper.submitRoleData(role, msg -> { });
        role.setCallType("9");
        PoolSdkHelper.submitRoleData(role, msg -> { });
        // The regex keeps only the single dataType digit of each line: call types 2, 3 and 9 give
        // dataTypes 1, 3 and 4.
        String types = TestLog.of("SDKAPI").replaceAll("submitExtraData \\{\"dataType\":(\\d).*", "$1");
        assertEquals("1\n3\n4\n", types);
    }
}
