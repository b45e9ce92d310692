// Stand-in for the U8 SDK's platform listener.
package com.raldeto.sdk.platform;

import com.raldeto.sdk.ProductQueryResult;
import com.raldeto.sdk.verify.UToken;

import java.util.List;

public interface U8InitListener {
    void onCallFuncResult(int type, String data);

    void onForceRelogin();

    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onSwitchAccount(UToken token);
}
