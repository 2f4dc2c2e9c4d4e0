/*
 * Builds the debug viewer from its data-binding layout and gives its header the click listener
 * BrowserPresenterClickListener(8). The static onViewerClick walks up from a tapped view to the
 * view holding the viewer's binding, then flips the body between shown and gone.
 */
package com.torriria.wallet.utils.debug.fragments.debugViewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentDebugViewerBinding
import com.torriria.wallet.page.browser.presenter.BrowserPresenterClickListener
import com.torriria.wallet.utils.extensions.setVisible

/**
 * The debug viewer; a tap on its header folds its body away, or shows it again.
 */
class DebugViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentDebugViewerBinding>(inflater, R.layout.fragment_debug_viewer, container, false)
        binding.headerLayout.setOnClickListener(BrowserPresenterClickListener(8))
        return binding.root
    }

    companion object {
        @JvmStatic
        fun onViewerClick(view: View) {
            // The viewer's binding is kept on its root, above the tapped header.
            var parent: View? = view
            // Ends at the top of the view tree, where the parent is no View; a view outside the
            // viewer's layout changes nothing.
            while (parent != null) {
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(parent)
                if (binding is FragmentDebugViewerBinding) {
                    // setVisible(false) sets GONE, so a body that is INVISIBLE also counts as
                    // hidden and is shown on the tap.
                    binding.bodyLayout.setVisible(binding.bodyLayout.visibility != View.VISIBLE)
                    return
                }
                parent = parent.parent as? View
            }
        }
    }
}
