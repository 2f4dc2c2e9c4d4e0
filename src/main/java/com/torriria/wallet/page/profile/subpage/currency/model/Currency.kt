package com.torriria.wallet.page.profile.subpage.currency.model

/**
 * The currencies that prices can be shown in, each with its flag (the settings keep the flag of the
 * chosen one).
 */
enum class Currency(val code: String, val symbol: String, val flag: String) {
    USD("USD", "$", "🇺🇸"),
    EUR("EUR", "€", "🇪🇺"),
    GBP("GBP", "£", "🇬🇧"),
    JPY("JPY", "¥", "🇯🇵"),
    CNY("CNY", "¥", "🇨🇳"),
    KRW("KRW", "₩", "🇰🇷"),
    CAD("CAD", "$", "🇨🇦"),
    AUD("AUD", "$", "🇦🇺");

    companion object {
        fun ofFlag(flag: String): Currency = values().firstOrNull { it.flag == flag } ?: USD
    }
}
