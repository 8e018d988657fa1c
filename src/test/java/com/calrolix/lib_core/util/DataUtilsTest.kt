/*
 * Pins DataUtils' display formatting and masking. Amounts are cut to at most two decimals, with
 * trailing zeros dropped. Null and empty input show as 0, and non-numeric text such as "--" passes
 * through unchanged. Phone, bank-card and email values are masked.
 */
package com.calrolix.lib_core.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DataUtilsTest {

    @Test
    fun amountsShowAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("12.5", DataUtils.formatNumber(12.50))
        assertEquals("3", DataUtils.formatNumber(3.0))
        assertEquals("100", DataUtils.formatNumber(100.0))
        assertEquals("1234567", DataUtils.formatNumber(1234567.0))
        // 0.129 gives 0.12, not 0.13: the third decimal is cut off rather than rounded, as
        // decimalFormat010 also does with 1.2999 giving 1.2.
        assertEquals("0.12", DataUtils.formatNumber(0.129))
        assertEquals("8", DataUtils.formatNumber(8))
        assertEquals("0", DataUtils.formatNumber(null as Double?))
        assertEquals("88.8", DataUtils.formatNumber("88.80"))
        assertEquals("0", DataUtils.formatNumber(""))
        assertEquals("--", DataUtils.formatNumber("--"))
        assertEquals("1.2", DataUtils.decimalFormat010(1.2999))
    }

    @Test
    fun privateDataIsMasked() {
        assertEquals("138****5678", DataUtils.hidePhone("13812345678"))
        assertEquals("****0123", DataUtils.hideBankCardNo("6222021234567890123"))
        assertEquals("ab****@qq.com", DataUtils.hiddenEmail("abcdef@qq.com"))
        assertEquals("", DataUtils.hidePhone(null))
    }
}
