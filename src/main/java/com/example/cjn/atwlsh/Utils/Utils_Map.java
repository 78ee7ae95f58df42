/*
 * Reads only fixes the system has already cached and requests no updates, so it returns at once
 * and may leave the stored coordinates as they were.
 */
package com.example.cjn.atwlsh.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Constant;

public class Utils_Map {

    /** Puts the last known position (GPS, else network) into APP_Latitude and APP_Longitude. */
    @SuppressLint("MissingPermission")
    public static void Map() {
        LocationManager locationManager = (LocationManager) App.getIntance().getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // When neither provider has a cached fix, both constants keep what they held before, so
        // callers may see an earlier position or the initial value.
        if (location != null) {
            Constant.APP_Latitude = String.valueOf(location.getLatitude());
            Constant.APP_Longitude = String.valueOf(location.getLongitude());
        }
    }
}
