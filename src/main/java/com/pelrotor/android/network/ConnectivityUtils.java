/*
 * Fetches the platform ConnectivityManager from a Context by casting its CONNECTIVITY_SERVICE
 * system service.
 */
package com.pelrotor.android.network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityUtils {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
