package com.pelrotor.android.network;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    /** Whether the calling process, or this app, holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
