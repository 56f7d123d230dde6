// Stand-in for the maker's library: parses and formats prices.
package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

public class NumberUtil {

    /**
     * The number in the text, or 0 when there is none.
     */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A price without trailing zeros: "5.00" gives "5", "12.50" gives "12.5".
     */
    public static String formatPrice(String price) {
        return new BigDecimal(String.valueOf(toDouble(price))).stripTrailingZeros().toPlainString();
    }
}
