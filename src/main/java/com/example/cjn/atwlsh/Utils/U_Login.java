/*
 * Treats any non-empty stored accessToken as logged in; this is the same token okHttpPost attaches
 * to every request.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;

import com.example.cjn.atwlsh.App;

public class U_Login {

    /** Whether a user is logged in, i.e. an accessToken is stored. */
    public static boolean Initent_Login(Context context) {
        return !App.settings.getString("accessToken", "").equals("");
    }
}
