/*
 * Checks what NetworkStatus.getConnectionType reports for the active network, using Robolectric
 * shadows to fake the application's connectivity service and its permissions. Wi-Fi should give
 * the type name, mobile should give the subtype name, and a denied ACCESS_NETWORK_STATE should
 * give an empty string. Each test calls connect first, then builds a NetworkStatus on the same
 * application context whose shadowed ConnectivityManager connect has just set up.
 */
package com.pelrotor.android.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

    private final Application context = RuntimeEnvironment.getApplication();

    /** The platform names a network's type and subtype, which Robolectric's shadow leaves unset. */
    private void connect(int type, String typeName, int subtype, String subtypeName) {
        // Granted here so the plain cases can read the network; withoutPermissionGivesEmpty
        // revokes it only after connecting.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The arguments are detailed state CONNECTED, the given type and subtype, available true,
        // and state CONNECTED.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", typeName);
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName);
        // The info goes on the shadow of the application's own ConnectivityManager, the one that a
        // NetworkStatus built on this context gets back.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    @Test
    public void wifiGivesItsTypeName() {
        // With subtype 0 and an empty subtype name, the result "WIFI" can only have come from the
        // type name.
        connect(ConnectivityManager.TYPE_WIFI, "WIFI", 0, "");
        assertEquals("WIFI", new NetworkStatus(context).getConnectionType());
    }

    @Test
    public void mobileGivesItsSubtypeName() {
        // Both names are set and differ, so a result of "LTE" shows that the mobile case picks the
        // subtype name.
        connect(ConnectivityManager.TYPE_MOBILE, "MOBILE", TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        assertEquals("LTE", new NetworkStatus(context).getConnectionType());
    }

    @Test
    public void withoutPermissionGivesEmpty() {
        connect(ConnectivityManager.TYPE_WIFI, "WIFI", 0, "");
        // The network stays connected and active, so the empty result is caused by the denied
        // permission alone.
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertEquals("", new NetworkStatus(context).getConnectionType());
    }
}
