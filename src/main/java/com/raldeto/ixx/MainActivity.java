/*
 * Hosts the game shell: onCreate shows the shared splash, points JSBridge at this activity and
 * starts GKPlatform. Afterwards, callJS turns a function name, and optional data, into a script
 * for JSBridge.callJs.
 */
package com.raldeto.ixx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.raldeto.util.CommonUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The game's activity: shows the splash, starts the platform, and sends the page its calls
 * through JSBridge.
 */
public class MainActivity extends Activity {

    public static SplashDialog mSplashDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();
        // Set before GKPlatform.init, so the bridge already refers to this activity while the
        // platform starts.
        JSBridge.mMainActivity = this;
        GKPlatform.init(this);
    }

    public void callJS(String name) {
        JSBridge.callJs(String.format("JSBridge.%s()", name));
    }

    public void callJS(String name, String data) {
        // Data is quoted as it is: callJS("initData", "x") sends JSBridge.initData('x'), so data
        // must hold no unescaped single quote.
        JSBridge.callJs(String.format("JSBridge.%s('%s')", name, data));
    }

    public void reloadGame() {
        JSBridge.reloadGame();
    }

    /**
     * Loads the game's data from the game_data.json asset into CommonUtil.
     */
    public void requestGameData() {
        try (InputStream in = getAssets().open("game_data.json")) {
            CommonUtil.gameData = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            Log.i(CommonUtil.GAME_TAG, "game data: " + CommonUtil.gameData);
        } catch (Exception e) {
            // A missing asset or bad JSON is only logged, and gameData keeps its previous value.
            Log.i(CommonUtil.GAME_TAG, "game data not loaded: " + e);
        }
    }

    public void platformLogin() {
        Log.i(CommonUtil.GAME_TAG, "platformLogin...");
    }
}
