package com.example.cjn.atwlsh.Activity.Loan;

import com.example.cjn.atwlsh.Activity.AT_Web_Activity;

/**
 * AT_Web_Activity's page under the name that the loan market opens (extras "url" and "title").
 */
public class AT_Loan_Web_Activity extends AT_Web_Activity {
}
