/*
 * Finds the device's local address by scanning its network interfaces.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IP {

    /** The device's own IPv4 address on its network (innerIp). */
    public static String getClientIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in enumeration order, which may
                    // belong to any active interface. IPv6 addresses are skipped, and "" comes
                    // back when none exists or enumeration fails.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
