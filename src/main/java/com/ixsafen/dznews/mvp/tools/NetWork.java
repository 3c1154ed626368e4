/*
 * Looks up a local IPv4 address by walking the device's network interfaces and returns it as text
 * for the statistics records; a lookup that finds nothing or fails ends in the empty string.
 */
package com.ixsafen.dznews.mvp.tools;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network information for the statistics records.
 */
public class NetWork {

    /**
     * The device's own IPv4 address on its active network, or "" when it has none.
     */
    public static String getIpAddress(Context context) {
        try {
            // getNetworkInterfaces may return null when the device has none, and Collections.list
            // then throws the NullPointerException caught below.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // The first non-loopback IPv4 address of the first interface that is up wins;
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
