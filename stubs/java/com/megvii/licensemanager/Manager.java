/*
 * Stand-in for the Megvii licence manager (com.megvii.licensemanager.Manager), the client of Megvii's
 * licence server, which can't be had. As a licence server stand-in it always refuses: no registered
 * licence manager is granted a licence and nothing is cached, so the SDK's licence check stays
 * closed. There is no key, setting or bypass.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

import java.util.Collections;
import java.util.Map;

public class Manager {

    public Manager(Context context, boolean isAuthNetwork) {
        // Nothing to set up: there is no licence server to reach
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
        // Nothing to keep: no licence is ever granted to it
    }

    /** Asks for a licence for the registered managers; the answer is always a refusal (no licence for any). */
    public Map<String, Long> takeLicenseFromNetwork(String licenseContext) {
        return Collections.emptyMap();
    }
}
