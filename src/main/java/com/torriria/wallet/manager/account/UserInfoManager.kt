package com.torriria.wallet.manager.account

import com.torriria.wallet.manager.wallet.WalletManager
import com.torriria.wallet.network.ApiService
import com.torriria.wallet.network.model.UserInfoData

/**
 * The wallet user's profile, as the backend keeps it. The calls block: callers make them off the
 * main thread.
 */
object UserInfoManager {
    fun userInfo(address: String? = WalletManager.walletListData()?.address): UserInfoData? =
        address?.let { ApiService.list<UserInfoData>("users").firstOrNull { it.address == address } }

    // Posting the record again replaces it: the backend keys it by address
    fun update(address: String?, nickname: String? = null, avatar: String? = null): UserInfoData {
        val info = checkNotNull(userInfo(address)) { "no user for $address" }
        val updated = info.copy(nickname = nickname ?: info.nickname, avatar = avatar ?: info.avatar)
        ApiService.post("users", updated)
        return updated
    }
}
