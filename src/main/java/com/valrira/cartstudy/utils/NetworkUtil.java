/*
 * Reports which kind of network can be used right now.
 */
package com.valrira.cartstudy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * The ConnectivityManager type of the connected network (TYPE_WIFI, TYPE_MOBILE, ...), or -1
     * when there is none.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as none, so callers compare the
        // result only with the type constants and with -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
