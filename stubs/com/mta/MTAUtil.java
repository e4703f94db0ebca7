// Stand-in for the MTA analytics wrapper MTAUtil: no analytics service here, so events are not
// recorded or sent.
package com.mta;

import android.content.Context;

import java.util.Properties;

public class MTAUtil {

    public static void trackEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomEvent(Context context, String eventId, Properties properties) {
    }
}
