/*
 * Joins the ShadowLog messages for one tag so tests can compare them whole: messages a and b give
 * "a\nb\n", and none gives an empty string.
 */
package com.raldeto;

import org.robolectric.shadows.ShadowLog;

public class TestLog {

    /** The messages logged under the tag, one a line. */
    public static String of(String tag) {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }
}
