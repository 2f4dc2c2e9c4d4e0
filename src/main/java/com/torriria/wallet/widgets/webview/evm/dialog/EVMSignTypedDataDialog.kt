/*
 * Shows an EIP-712 typed-data signing request so the user can approve or refuse it. show() sets
 * the JSON on a new dialog and shows it. message() flattens it into lines: the domain name, then
 * the primary type, then every field of the message. A tap answers through answer(), with true
 * only for the send button. onViewCreated also puts a show listener on the bottom sheet.
 */
package com.torriria.wallet.widgets.webview.evm.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.widgets.webview.DAppRequestDialog

/**
 * A dApp asks the wallet to sign typed data (EIP-712): the domain, the primary type and each field
 * of the message are shown.
 */
class EVMSignTypedDataDialog : DAppRequestDialog() {
    var typedData = ""

    override fun message(): String {
        // Text that isn't a JSON object, whether it fails to parse or is another JSON type, is
        // shown raw.
        val json = runCatching { JsonParser.parseString(typedData).asJsonObject }.getOrNull() ?: return typedData
        val lines = mutableListOf<String>()
        json.getAsJsonObject("domain")?.get("name")?.let { lines += it.asString }
        json.get("primaryType")?.let { lines += it.asString }
        // Walks the message depth first. An object becomes a "key:" line, and its members follow
        // two spaces deeper. So {"from":{"name":"A"},"value":1} gives "from:", then "  name: A",
        // then "value: 1".
        fun fields(obj: JsonObject, indent: String) {
            obj.entrySet().forEach { (key, value) ->
                if (value.isJsonObject) {
                    lines += "$indent$key:"
                    fields(value.asJsonObject, "$indent  ")
                } else {
                    // Strings print without quotes, while arrays and JSON null print as JSON text,
                    // such as [1,2] or null.
                    lines += "$indent$key: ${if (value.isJsonPrimitive) value.asString else value.toString()}"
                }
            }
        }
        json.getAsJsonObject("message")?.let { fields(it, "") }
        return lines.joinToString("\n")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sendButton.setOnClickListener(MultiClickListener(this, 29))
        binding.closeIcon.setOnClickListener(MultiClickListener(this, 29))
        // The cast requires the dialog this fragment builds to be a BottomSheetDialog.
        val sheet = dialog as BottomSheetDialog
        sheet.setOnShowListener(DialogShowListener(0, sheet, this))
    }

    companion object {
        fun show(fragmentManager: FragmentManager, title: String, url: String, typedData: String, onResult: (Boolean) -> Unit) =
            EVMSignTypedDataDialog().apply {
                this.title = title
                this.url = url
                this.typedData = typedData
                this.onResult = onResult
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: EVMSignTypedDataDialog, view: View?) {
            dialog.answer(view == dialog.binding.sendButton)
        }

        // The typed data is long: the sheet opens fully
        @JvmStatic
        fun onDialogShow(sheet: BottomSheetDialog, dialog: EVMSignTypedDataDialog, dialogInterface: DialogInterface) {
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, a drag down from the expanded sheet hides it instead of
            // stopping at the peek height.
            sheet.behavior.skipCollapsed = true
        }
    }
}
