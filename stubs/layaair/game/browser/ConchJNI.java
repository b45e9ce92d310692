// Stand-in for the LayaAir runtime's ConchJNI: logs each script sent to the page.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    /**
     * Only logs the script, whereas LayaAir's RunJS executes it.
     */
    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
    }
}
