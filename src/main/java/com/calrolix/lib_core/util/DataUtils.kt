package com.calrolix.lib_core.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Amounts and private data as the screens show them.
 */
object DataUtils {

    /**
     * An amount with at most two decimals and no trailing zeros: 12.50 → "12.5", 3.0 → "3",
     * 0.129 → "0.12" (cut, never rounded up); null → "0".
     */
    @JvmStatic
    fun formatNumber(number: Number?): String = formatNumber(number?.toString())

    /** The same for an amount sent as text; text that is no number is returned as it is. */
    @JvmStatic
    fun formatNumber(number: String?): String {
        if (number.isNullOrBlank()) return "0"
        val value = number.trim().toBigDecimalOrNull() ?: return number
        return value.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    }

    /** One decimal, cut: 1.2345 → "1.2", 3.0 → "3.0" (the screens append "万"). */
    @JvmStatic
    fun decimalFormat010(number: Double): String =
        BigDecimal(number.toString()).setScale(1, RoundingMode.DOWN).toPlainString()

    /** 13812345678 → 138****5678. */
    @JvmStatic
    fun hidePhone(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    /** A bank card number shown by its last four digits: ****1234. */
    @JvmStatic
    fun hideBankCardNo(cardNo: String?): String {
        if (cardNo == null || cardNo.length <= 4) return cardNo ?: ""
        return "****" + cardNo.substring(cardNo.length - 4)
    }

    /** abcdef@qq.com → ab****@qq.com. */
    @JvmStatic
    fun hiddenEmail(email: String?): String {
        val at = email?.indexOf('@') ?: -1
        if (email == null || at <= 0) return email ?: ""
        return email.substring(0, minOf(2, at)) + "****" + email.substring(at)
    }
}
