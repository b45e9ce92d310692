// Stand-in for the U8 SDK's application; it runs the union SDK's startup, which loads the channel config.
package com.raldeto.sdk;

import com.solvivik.union.sdk.api.SDKApplication;

public class U8Application extends SDKApplication {
}
