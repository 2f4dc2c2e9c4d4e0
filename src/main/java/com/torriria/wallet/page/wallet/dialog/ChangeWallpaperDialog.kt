package com.torriria.wallet.page.wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.DialogChangeWallpaperBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * Tells that the wallet card's wallpaper can be changed; "change" runs [onChange].
 */
class ChangeWallpaperDialog : BottomSheetDialogFragment() {
    private var onChange: (() -> Unit)? = null

    lateinit var binding: DialogChangeWallpaperBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_change_wallpaper, container, false) as ConstraintLayout
        binding = DialogChangeWallpaperBinding(root.findViewById(R.id.change)!!, root, root.findViewById(R.id.txt_tips)!!)
        binding.change.setOnClickListener(MultiClickListener(this, 12))
        return root
    }

    companion object {
        fun show(fragmentManager: FragmentManager, onChange: () -> Unit) =
            ChangeWallpaperDialog().apply {
                this.onChange = onChange
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: ChangeWallpaperDialog, view: View?) {
            dialog.onChange?.invoke()
            dialog.dismiss()
        }
    }
}
