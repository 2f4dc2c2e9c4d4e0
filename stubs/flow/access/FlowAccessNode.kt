// Stands in for a Flow access node, which can't be had: the accounts it creates, the transactions the
// app sends and the balances set on it are kept in this process, and the app's queries are answered
// from them. The transactions it knows by their script's name take effect as on the chain. The app
// reaches it in-process, so no address names it.
package flow.access

import java.math.BigDecimal
import java.security.MessageDigest
import java.util.UUID

object FlowAccessNode {
    class Transaction(val id: String, val script: String, val arguments: List<String>, val payer: String)

    class AccountKey(val index: Int, val publicKey: String, var revoked: Boolean = false)

    // An account linked to a parent account, with the display name and description the parent gave it
    class ChildAccount(val address: String, var name: String, var description: String)

    private val sent = mutableListOf<Transaction>()
    private val keys = linkedMapOf<String, MutableList<AccountKey>>()
    private val evmAccounts = mutableMapOf<String, String>()
    private val children = mutableMapOf<String, MutableList<ChildAccount>>()

    // Keyed by "address|token contract id"
    private val balances = mutableMapOf<String, BigDecimal>()

    // A new account holding the key, at an address made from the key and the count of accounts
    @Synchronized
    fun createAccount(publicKey: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$publicKey/${keys.size}".toByteArray())
        val address = "0x" + digest.take(8).joinToString("") { "%02x".format(it) }
        keys[address] = mutableListOf(AccountKey(0, publicKey))
        return address
    }

    // The accounts that hold the key, unrevoked (the chain's key index)
    @Synchronized
    fun accountsOf(publicKey: String): List<String> =
        keys.filterValues { list -> list.any { it.publicKey == publicKey && !it.revoked } }.keys.toList()

    @Synchronized
    fun keys(address: String): List<AccountKey> = keys[address].orEmpty().map { AccountKey(it.index, it.publicKey, it.revoked) }

    // The EVM account that the Flow account owns, once made
    @Synchronized
    fun evmAddressOf(address: String): String? = evmAccounts[address]

    @Synchronized
    fun childAccounts(address: String): List<ChildAccount> =
        children[address].orEmpty().map { ChildAccount(it.address, it.name, it.description) }

    @Synchronized
    fun transactions(): List<Transaction> = sent.toList()

    @Synchronized
    fun setBalance(address: String, contractId: String, amount: BigDecimal) {
        balances["$address|$contractId"] = amount
    }

    @Synchronized
    fun balance(address: String, contractId: String): BigDecimal = balances["$address|$contractId"] ?: BigDecimal.ZERO

    // Sealed at once: the id of the kept transaction. "add_key" (a public key) and "revoke_key" (the key's
    // index) add and revoke a key of the payer's account; "create_coa" gives it an EVM account; "link_account" (child, name),
    // "unlink_account" (child) and "edit_child_account" (child, name, description) change its child
    // accounts.
    @Synchronized
    fun sendTransaction(script: String, arguments: List<String>, payer: String): String {
        val account = requireNotNull(keys[payer]) { "no account $payer" }
        val linked = children.getOrPut(payer) { mutableListOf() }
        when (script) {
            "revoke_key" -> {
                val index = arguments.single().toInt()
                requireNotNull(account.firstOrNull { it.index == index }) { "no key $index on $payer" }.revoked = true
            }
            "add_key" -> account += AccountKey(account.size, arguments.single())
            "create_coa" -> evmAccounts.getOrPut(payer) { "0x000000000000000000000002" + payer.removePrefix("0x") }
            "link_account" -> {
                val (child, name) = arguments
                if (linked.none { it.address == child }) linked += ChildAccount(child, name, "")
            }
            "unlink_account" -> require(linked.removeAll { it.address == arguments.single() }) { "no child ${arguments.single()}" }
            "edit_child_account" -> {
                val (child, name, description) = arguments
                requireNotNull(linked.firstOrNull { it.address == child }) { "no child $child" }.apply {
                    this.name = name
                    this.description = description
                }
            }
        }
        val tx = Transaction(UUID.randomUUID().toString().replace("-", ""), script, arguments, payer)
        sent += tx
        return tx.id
    }
}
