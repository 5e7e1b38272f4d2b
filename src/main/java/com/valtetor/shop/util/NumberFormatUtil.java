/*
 * Formats prices and distances with BigDecimal HALF_UP rounding, and maps null input to "" or
 * null.
 */
package com.valtetor.shop.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格和距离的数字格式化工具。
 */
public class NumberFormatUtil {

    /**
     * 保留至多两位小数（四舍五入），去掉末尾的 0：12.5 显示为 "12.5"，12.0 显示为 "12"。
     */
    public static String conventToString(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds to
        // 2.68 and not 2.67. toPlainString turns the stripped 100.00 into "100" rather than
        // "1E+2".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * 同上；值为空时返回空字符串。
     */
    public static String conventToString(Double value) {
        if (value == null) {
            return "";
        }
        return conventToString(value.doubleValue());
    }

    /**
     * 四舍五入保留一位小数；值为空时返回空。
     */
    public static Double roundOneDecimal(Double value) {
        if (value == null) {
            return null;
        }
        // Ties round away from zero, e.g. 1.25 gives 1.3 and -1.25 gives -1.3.
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
