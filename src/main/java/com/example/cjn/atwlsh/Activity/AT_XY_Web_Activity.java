package com.example.cjn.atwlsh.Activity;

/**
 * AT_Web_Activity's page under the name that the loan contracts open (extras "url" and "title").
 */
public class AT_XY_Web_Activity extends AT_Web_Activity {
}
