package com.example.cjn.atwlsh.Entry;

/**
 * A banner image; only the element type of the Loan tab's unused banner list.
 */
public class Beam_Xbanner {
}
