/*
 * Stand-in for the Megvii licence manager (com.megvii.licensemanager.Manager), the client of Megvii's
 * licence server, which can't be had. As a licence server stand-in it always refuses: every
 * registered licence manager is answered 0 (no licence) and nothing is cached, so the SDK's licence
 * check stays closed. There is no key, setting or bypass.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Manager {
    private final List<IDCardQualityLicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context, boolean isAuthNetwork) {
        // Nothing to set up: there is no licence server to reach
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        licenseManagers.add(licenseManager);
    }

    /** Asks for a licence for each registered manager; the answer is always a refusal (0). */
    public Map<String, Long> takeLicenseFromNetwork(String licenseContext) {
        Map<String, Long> result = new HashMap<>();
        for (IDCardQualityLicenseManager licenseManager : licenseManagers) {
            result.put(licenseManager.getClass().getSimpleName(), 0L);
        }
        return result;
    }
}
