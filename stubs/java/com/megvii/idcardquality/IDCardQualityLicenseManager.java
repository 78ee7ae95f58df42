/*
 * Stand-in for the Megvii ID-card quality SDK's IDCardQualityLicenseManager
 * (com.megvii.idcardquality), which no registry serves. It holds the SDK licence that Megvii's
 * licence server grants. That server is stood in for by com.megvii.licensemanager.Manager, which
 * refuses every request, so no licence is ever cached: checkCachedLicense() finds none. Nothing
 * sets or fakes one.
 */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {
    private final Context context;

    public IDCardQualityLicenseManager(Context context) {
        this.context = context;
    }

    /** The cached licence's expiry time, or 0 when there is none; there never is one here. */
    public long checkCachedLicense() {
        return 0;
    }

    /** The licence request this app sends for the device with the given UUID. */
    public String getContext(String uuid) {
        return "{\"package\":\"" + context.getPackageName() + "\",\"uuid\":\"" + uuid + "\",\"sdk\":\"idcardquality\"}";
    }
}
