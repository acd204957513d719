package com.pelrotor.android.network;

import android.content.Context;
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
        // Without ACCESS_NETWORK_STATE no lookup is made and networkInfo stays null, so every flag
        // below ends up false.
        this.networkInfo = PermissionUtils.hasPermission(this.context, "android.permission.ACCESS_NETWORK_STATE") ? ConnectivityUtils.getConnectivityManager(this.context).getActiveNetworkInfo() : null;
        NetworkInfo info = this.networkInfo;
        // No active network counts as disconnected rather than failing.
        this.isConnected = info != null ? info.isConnected() : false;

        // type 1 is Wi-Fi, type 0 is mobile data
        NetworkInfo wifiInfo = this.networkInfo;
        // Both type flags also require isConnected, so a network that is known but not connected
        // is neither Wi-Fi nor mobile.
        this.isWifi = wifiInfo != null && this.isConnected && wifiInfo.getType() == 1;
        NetworkInfo mobileInfo = this.networkInfo;
        this.isMobile = mobileInfo != null && this.isConnected && mobileInfo.getType() == 0;

        String type = null;
        if (this.isMobile) {
            NetworkInfo current = this.networkInfo;
            if (current != null) {
                type = current.getSubtypeName();
            }
        } else if (this.isWifi) {
            NetworkInfo current = this.networkInfo;
            if (current != null) {
                type = current.getTypeName();
            }
        }

        // Empty rather than null when the network is neither Wi-Fi nor mobile or the platform
        // gives no name, so getConnectionType never returns null.
        this.connectionType = type != null ? type : "";
    }
}
