/*
 * Bottom sheet that lets the user tick one of the WALLPAPERS tints and saves the choice to the
 * "wallpaper" shared preferences under "selected". onCreateView inflates one item per tint into
 * the list, each drawing FadeAnimationBackground through a compose view. A card tap only moves the
 * tick held in ticked. Only the change button writes that index, calls onChange and dismisses, so
 * closing the sheet any other way leaves the stored choice untouched.
 */
package com.torriria.wallet.page.wallet.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torriria.wallet.R
import com.torriria.wallet.WalletApplication
import com.torriria.wallet.databinding.DialogChangeWallpaperBinding
import com.torriria.wallet.databinding.ItemWallpaperImageBinding
import com.torriria.wallet.page.staking.guide.MultiClickListener
import com.torriria.wallet.page.wallet.view.FadeAnimationBackground
import com.torriria.wallet.utils.extensions.setVisible

/**
 * Picks the wallet card's wallpaper among the fading ones; "change" keeps the one ticked and runs
 * [onChange].
 */
class ChangeWallpaperDialog : BottomSheetDialogFragment() {
    private var onChange: (() -> Unit)? = null
    /**
     * Read from preferences when the instance is constructed, so reopening the sheet shows the
     * saved wallpaper already ticked.
     */
    private var ticked = selected()

    lateinit var binding: DialogChangeWallpaperBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a turned screen), the dialog has lost what show() gave it: it goes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_change_wallpaper, container, false) as ConstraintLayout
        // The binding is built from views found by id rather than through the binding's inflate;
        // change and txt_tips must both exist in the layout, or the !! throws.
        binding = DialogChangeWallpaperBinding(root.findViewById(R.id.change)!!, root, root.findViewById(R.id.txt_tips)!!)
        binding.change.setOnClickListener(MultiClickListener(this, 12))
        val list = root.findViewById<LinearLayout>(R.id.wallpaper_list)!!
        // Items are built in WALLPAPERS order, so an item's index in items is the same index that
        // is stored in preferences.
        val items = WALLPAPERS.map { tint ->
            val item = inflater.inflate(R.layout.item_wallpaper_image, list, false)
            val itemBinding = ItemWallpaperImageBinding(item.findViewById(R.id.card_view)!!, item.findViewById(R.id.compose_view)!!,
                item.findViewById(R.id.image_view)!!, item.findViewById(R.id.check_view)!!)
            itemBinding.composeView.setContent { FadeAnimationBackground(R.drawable.wallpaper_art, tintColor = tint) }
            itemBinding.checkView.setImageResource(R.drawable.ic_placeholder)
            // A width of 0 with weight 1 gives every item an equal share of the space along the
            // list.
            list.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            itemBinding
        }
        // A tap ticks a wallpaper
        fun tick() = items.forEachIndexed { index, item -> item.checkView.setVisible(index == ticked) }
        items.forEachIndexed { index, item ->
            item.cardView.setOnClickListener {
                // Only the dialog's ticked changes here; nothing is saved until change is pressed.
                ticked = index
                tick()
            }
        }
        // Applies the initial tick, taken from the stored choice, before the view is returned.
        tick()
        return root
    }

    companion object {
        // The wallpapers' tints: the theme's primary colour, then green
        val WALLPAPERS = listOf(-1, 0xFF41CC5D.toInt())

        /**
         * Opened through the application instance because selected() is called from a field
         * initializer, before the fragment has a context.
         */
        private fun prefs() = WalletApplication.instance.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)

        // The wallet card's wallpaper, an index of WALLPAPERS
        fun selected(): Int = prefs().getInt("selected", 0)

        fun show(fragmentManager: FragmentManager, onChange: () -> Unit) =
            ChangeWallpaperDialog().apply {
                this.onChange = onChange
                show(fragmentManager, "")
            }

        fun onViewClick(dialog: ChangeWallpaperDialog, view: View?) {
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // an onChange that calls selected() already sees the new index.
            prefs().edit().putInt("selected", dialog.ticked).apply()
            dialog.onChange?.invoke()
            dialog.dismiss()
        }
    }
}
