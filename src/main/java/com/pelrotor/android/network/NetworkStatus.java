/*
 * Reads the device's active network once, when the object is built, and keeps the result as fixed
 * fields. It reports whether that network is connected, whether it is Wi-Fi or mobile, and a
 * connection label. The label is the mobile subtype name, or the Wi-Fi type name, or an empty
 * string in every other case.
 */
package com.pelrotor.android.network;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkStatus {
    private final boolean isConnected;

    private final boolean isWifi;

    private final boolean isMobile;
    @NotNull
    private final String connectionType;
    @Nullable
    private final NetworkInfo networkInfo;
    @NotNull
    private final Context context;

    @NotNull
    public final String getConnectionType() {
        return this.connectionType;
    }

    public NetworkStatus(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // When PermissionUtils.hasPermission returns false for ACCESS_NETWORK_STATE,
        // ConnectivityManager is never queried and networkInfo stays null, so every flag below
        // ends up false.
        this.networkInfo = PermissionUtils.hasPermission(this.context, Manifest.permission.ACCESS_NETWORK_STATE) ? ConnectivityUtils.getConnectivityManager(this.context).getActiveNetworkInfo() : null;
        this.isConnected = this.networkInfo != null ? this.networkInfo.isConnected() : false;

        // Both flags require isConnected, and a network reports only one type, so at most one of
        // isWifi and isMobile can be true.
        this.isWifi = this.networkInfo != null && this.isConnected && this.networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        this.isMobile = this.networkInfo != null && this.isConnected && this.networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;

        String type = null;
        if (this.isMobile) {
            if (this.networkInfo != null) {
                type = this.networkInfo.getSubtypeName();
            }
        } else if (this.isWifi) {
            if (this.networkInfo != null) {
                type = this.networkInfo.getTypeName();
            }
        }

        // getConnectionType never returns null: when disconnected, without permission or on
        // another network type, it returns "".
        this.connectionType = type != null ? type : "";
    }
}
