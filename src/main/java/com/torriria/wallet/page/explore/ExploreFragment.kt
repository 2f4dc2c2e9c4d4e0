/*
 * Hosts the Explore page. It inflates the layout, then, once the view exists, hands the binding
 * and the activity-scoped view model to an ExplorePresenter, which fills the lists. The companion
 * opens one of three full-list sheets, chosen by the id of the view that was tapped.
 */
package com.torriria.wallet.page.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.databinding.FragmentExploreBinding
import com.torriria.wallet.page.explore.presenter.ExplorePresenter
import com.torriria.wallet.page.explore.subpage.BookmarkListDialog
import com.torriria.wallet.page.explore.subpage.DAppListDialog
import com.torriria.wallet.page.explore.subpage.RecentHistoryDialog

/**
 * The Explore page of the main screen.
 */
class ExploreFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentExploreBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model comes from the activity, so this page and the sheets that also take it
        // from requireActivity share one instance and its lists.
        val viewModel = ViewModelProvider(requireActivity())[ExploreViewModel::class.java]
        ExplorePresenter(this, FragmentExploreBinding.bind(view), viewModel)
    }

    companion object {
        // A list's button shows all of it in a sheet.
        @JvmStatic
        fun handleClick(fragment: ExploreFragment, view: View?) {
            // A null view, or one without any of the three ids, returns without showing anything.
            val sheet = when (view?.id) {
                R.id.bookmark_more -> BookmarkListDialog()
                R.id.recent_more -> RecentHistoryDialog()
                R.id.dapp_more -> DAppListDialog()
                else -> return
            }
            // The sheets go to this fragment's child fragment manager, so they belong to the
            // fragment and not to the activity.
            sheet.show(fragment.childFragmentManager, null)
        }
    }
}
