/*
 * Runs under the default application, a PoolSDKApplication, unless @Config swaps in
 * PluginApplication. The statistics hooks are checked through the lines they log under the
 * GDTAction tag, compared whole.
 */
package com.solvivik.unionsdk.unionsdk_guangdiantong_ad;

import android.app.Activity;

import com.raldeto.TestLog;
import com.solvivik.union.sdk.project_util.utils.SharePreferenceUtils;
import com.solvivik.union.sdk.service_manager.ApplicationCache;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;
import com.sybevio.app.sdk.application.PoolSDKApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The applications' startup and the ad-statistics plug-in's hooks, as the union SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @Test
    public void poolSdkApplicationLoadsChannelConfigAndSavesChannelId() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PoolSDKApplication);
        // Startup loaded the channel config into ApplicationCache and saved the channel id in
        // shared preferences.
        assertEquals("1100000001", ApplicationCache.getInstance().getmChannelConfig().getString("GDT_SET_ID"));
        assertEquals("gdt_ad", SharePreferenceUtils.getString(RuntimeEnvironment.getApplication(), "mChannelId"));
    }

    @Test
    @Config(application = PluginApplication.class)
    public void pluginApplicationStartsGdtActionFromChannelConfig() {
        // PluginApplication's startup alone logs this one init line, built from the same channel
        // config.
        assertEquals("init setId=1100000001 secretKey=gdt_secret_key channel=gdt_ad\n", TestLog.of("GDTAction"));
    }

    @Test
    public void statisticsHooksReachGdtAction() throws Exception {
        // Clears the startup output, so the log holds only the hooks' lines.
        ShadowLog.clear();
        GuangDianTongAdStatistics statistics = new GuangDianTongAdStatistics(Robolectric.buildActivity(Activity.class).setup().get());
        PayInfo payInfo = new PayInfo();
        payInfo.setProductId("gold");
        payInfo.setProductName("Gold");
        payInfo.setBuyNum(2);
        payInfo.setMoney("600");
        // The PURCHASE line is built from this cached PayInfo: buyNum 2 becomes content_number 2,
        // and the text "600" becomes the number 600.
        ApplicationCache.getInstance().setGamePayInfo(payInfo);
        JSONObject data = new JSONObject().put("userId", "u1");
        statistics.openApp(data);
        statistics.userReg(data);
        // userLogin logs fixed text and ignores its data.
        statistics.userLogin(data);
        // startPay logs COMPLETE_ORDER with its data; endPay logs PURCHASE with is_success taken
        // from its first argument.
        statistics.startPay(data);
        statistics.endPay(false, data);
        // reportRole(1, …) logs nothing under this tag, because the expected log ends at PURCHASE.
        statistics.reportRole(1, data);
        assertEquals("START_APP {\"userId\":\"u1\"}\nREGISTER {\"userId\":\"u1\"}\nLOGIN method=account is_success=true\n"
                + "COMPLETE_ORDER {\"userId\":\"u1\"}\nPURCHASE {\"content_type\":\"jinbi\",\"content_name\":\"Gold\",\"content_id\":\"gold\","
                + "\"content_number\":2,\"real_currency_type\":\"RMB\",\"is_success\":false,\"value\":600}\n", TestLog.of("GDTAction"));
        assertFalse(statistics.isSupportMethod("openApp"));
    }
}
