/*
 * Shows the onboarding pages in an auto-scrolling pager and dispatches the start button's tap
 * through ClickDispatcher. PageAdapter holds three fixed title and description string pairs and
 * binds one pair to each page by position.
 */
package com.torriria.wallet.page.landing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ItemLandingPageBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.landing.utils.AutoScrollViewPager

/**
 * The welcome screen shown when the device holds no wallet: its pages turn by themselves; start goes
 * on to the main screen.
 */
class LandingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        // The adapter goes to the inner ViewPager2 that the custom view exposes, not to the custom
        // view itself.
        findViewById<AutoScrollViewPager>(R.id.view_pager)!!.viewPager.adapter = PageAdapter()
        findViewById<View>(R.id.start_button)!!.setOnClickListener(ClickDispatcher(this, 20))
    }

    private class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val pages = listOf(
            R.string.landing_page_1_title to R.string.landing_page_1_description,
            R.string.landing_page_2_title to R.string.landing_page_2_description,
            R.string.landing_page_3_title to R.string.landing_page_3_description,
        )

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated with no parent, the view gets no layout params from its XML, so they are
            // set by hand. ViewPager2 requires its pages to fill it and throws when a page is not
            // MATCH_PARENT in both directions.
            val view = View.inflate(parent.context, R.layout.item_landing_page, null)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // The views are looked up again on every bind, since the holder keeps no binding.
            val binding = ItemLandingPageBinding(view.findViewById<ImageFilterView>(R.id.image_view)!!,
                view.findViewById<TextView>(R.id.title_text)!!, view.findViewById<TextView>(R.id.description_text)!!)
            binding.titleText.setText(pages[position].first)
            binding.descriptionText.setText(pages[position].second)
        }

        /**
         * With three pages, positions run from 0 to 2, so pages[position] stays in range.
         */
        override fun getItemCount() = pages.size
    }
}
