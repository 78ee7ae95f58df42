/*
 * Formats decimal amount strings for display through BigDecimal, so binary floating-point rounding
 * never enters. An empty or non-numeric input throws NumberFormatException.
 */
package com.example.cjn.atwlsh.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Amount formats.
 */
public class StringUtil {

    /** The whole part, plain: "12345.67" → "12345". */
    public static String num2thousand(String num) {
        // DOWN truncates toward zero, so "-3.7" gives "-3".
        return new BigDecimal(num).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** Grouped with two decimals: "12345.6" → "12,345.60". */
    public static String num2thousand00(String num) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // HALF_UP rounds "1.005" to "1.01", where the default HALF_EVEN would give "1.00".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(num));
    }

    /** Grouped whole amount: "12300" → "12,300". */
    public static String num2thousanddian(String num) {
        DecimalFormat format = new DecimalFormat("#,##0");
        // DOWN drops the fraction: "999.99" gives "999", not "1,000".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(new BigDecimal(num));
    }
}
