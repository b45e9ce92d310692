/*
 * Native side of the Laya game bridge. callJs sends script text to the Conch runtime, and
 * callPlatform lets the game invoke GKPlatform methods by name through reflection. The splash
 * helpers post their work to a main-looper handler, so MainActivity.mSplashDialog is touched only
 * on the UI thread, whichever thread calls them.
 */
package com.raldeto.ixx;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldeto.util.CommonUtil;

import java.lang.reflect.Method;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {

    public static Activity mMainActivity = null;
    public  static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static void bgColor(final String color){
        // Color.parseColor throws IllegalArgumentException for an unknown color string; because it
        // runs inside the posted runnable, the exception is raised on the main thread rather than
        // in the caller.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }
    public static void callJs(String execStr)
    {
        Log.d("com.raldeto.ixx.JSBridge", "java: " + execStr);
        ConchJNI.RunJS(execStr);
    }

    public static void callMethod(String url,String fun_name,String fun_param,Class... fun_args) throws Exception{
        // getDeclaredMethod finds the method on the named class itself, regardless of annotations,
        // and invoke gets a fresh instance on each call, which static targets ignore, so instance
        // methods can rely only on static state. The return value is dropped, and lookup or
        // invocation errors propagate to the caller.
        Class<?> c = Class.forName(url);
        Method method = c.getDeclaredMethod(fun_name,fun_args);
        if(fun_param != null)
        {
            method.invoke(c.newInstance(),fun_param);
        }
        else
        {
            method.invoke(c.newInstance());
        }
    }

    public static void callPlatform(String fun_name,String fun_param )throws Exception{
        // A non-empty fun_param selects the single-String overload, so ("pay", json) calls
        // pay(String); null or "" selects the no-argument method, so ("login", "") calls login().
        if(fun_param != null && fun_param.length() > 0)
        {
            Log.d("com.raldeto.ixx.JSBridge","js call param " + fun_name);
            callMethod("com.raldeto.ixx.GKPlatform", fun_name, fun_param,String.class);
        }
        else
        {
            Log.d("com.raldeto.ixx.JSBridge","js call no param " + fun_name);
            callMethod("com.raldeto.ixx.GKPlatform", fun_name, null);
        }

    }


    public static void configIsInit(){
        // Values are inserted between single quotes without escaping, so they must not contain a
        // single quote or a backslash.
        callJs(String.format("ResDataBridge.setResData('%s')",  CommonUtil.getVersionDatas()));
        callJs(String.format("ResDataBridge.channel('%s')",  CommonUtil.getChannelKey()));
        callJs(String.format("ResDataBridge.os('%s')",  CommonUtil.getOs()));

        Log.d("JSBridge Java", "config is init");
    }

    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash(true);
                if(CommonUtil.isUseChannelExit()){
                    callJs( String.format("JSBridge.%s()", "reConPressFunc"));
                }
            }
        });
    }

    public static void loading(final double percent){
       m_Handler.post(new Runnable() {
           @Override
           public void run() {
               // The cast truncates, so 45.9 is shown as 45.
               MainActivity.mSplashDialog.setPercent((int)percent);
           }
       });
    }

    public static void reloadGame(){
        callJs("ReloadGame.reload()");
        Log.d("JSBridge Java", "ReloadGame");
    }

    public static void setFontColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    public static void setTips(final JSONArray tips){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                String[] str_array;
                // If reading any element fails, the stack trace is printed and the splash tips
                // stay unchanged.
                try {
                    str_array = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++)
                    {
                        str_array[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(str_array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showTextInfo(final boolean isShowText){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(isShowText);
            }
        });
    }

    public static String testString(String _val1,String _val2) throws Exception {
        Log.d("com.raldeto.ixx.JSBridge", "java: " + _val1 + _val2);
        ConchJNI.RunJS("JSBridge.realNameVerifyResult('hello world')");
        // Calling exitGame with no parameter finishes the activity and ends the process.
        callPlatform("exitGame",null);
        return "LayaBox";
    }

}
