/*
 * Answers one question through a static call: whether the system reports an active network that is
 * connected.
 */
package com.ixritix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the activities whether the device reports a connected network.
 */
public class ConnectivityChecker {

    public static boolean isConnected(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        // A null active network, as when none exists, counts as not connected instead of failing.
        return networkInfo != null && networkInfo.isConnected();
    }
}
