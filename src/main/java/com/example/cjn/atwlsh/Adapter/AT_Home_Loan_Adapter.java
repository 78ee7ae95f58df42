/*
 * Reuses AT_Loan_Adapter's rows, list handling and click reporting unchanged.
 */
package com.example.cjn.atwlsh.Adapter;

import android.app.Activity;

/**
 * The Home tab's recommended loan products: the same rows as the Loan tab's list.
 */
public class AT_Home_Loan_Adapter extends AT_Loan_Adapter {

    public AT_Home_Loan_Adapter(Activity context) {
        super(context);
    }
}
