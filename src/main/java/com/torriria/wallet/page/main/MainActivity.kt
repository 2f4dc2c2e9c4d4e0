/*
 * Hosts the four main pages in a pager and a drawer with the chain network label. onCreate builds
 * the binding by hand, fills the pager, and opens the drawer when MainActivityViewModel asks. Each
 * bottom navigation tap maps to the pager page at the same index. start and launch open this
 * screen from any context.
 */
package com.torriria.wallet.page.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.R
import com.torriria.wallet.base.activity.BaseActivity
import com.torriria.wallet.databinding.ActivityMainBinding
import com.torriria.wallet.databinding.LayoutMainDrawerLayoutBinding
import com.torriria.wallet.manager.app.chainNetWorkString
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.dialog.common.RootDetectedDialog
import com.torriria.wallet.page.explore.ExploreFragment
import com.torriria.wallet.page.nft.nftlist.NftFragment
import com.torriria.wallet.page.profile.ProfileFragment
import com.torriria.wallet.page.wallet.WalletFragment
import com.torriria.wallet.widgets.BottomNavigationViewWithIndicator
import com.torriria.wallet.widgets.NonSwipeViewPager
import com.torriria.wallet.widgets.popup.PopupBuilder

/**
 * The launcher screen: the pages in a view pager that only the bottom navigation moves, and the
 * wallet drawer.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inflateBinding must run before setContentView, which takes its root.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        // With this behavior only the page on screen is resumed; the others stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // One page per bottom navigation item: home, nft, explore, profile
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> WalletFragment()
                1 -> NftFragment()
                2 -> ExploreFragment()
                else -> ProfileFragment()
            }

            // Must match the branches above and the bottom navigation items, since getItem sends
            // every position from 3 on to the profile page.
            override fun getCount() = 4
        }
        // Only true opens the drawer; false does nothing here.
        ViewModelProvider(this)[MainActivityViewModel::class.java].openDrawerLayoutLiveData.observe(this) { open ->
            if (open) binding.root.openDrawer(GravityCompat.START)
        }
        binding.drawerLayoutBinding.tvNetwork.text = chainNetWorkString()
        binding.drawerLayoutBinding.tvNetwork.setOnClickListener(ClickDispatcher(binding.drawerLayoutBinding, 21))
        PopupBuilder().watchView(binding.drawerLayoutBinding.tvNetwork)
        // Runs only on a first create, so a recreated activity (for example, after the screen
        // turns) does not show the dialog again.
        if (savedInstanceState == null) RootDetectedDialog.showIfNeeded(supportFragmentManager)
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val index = binding.bottomNavigation.menu.children().indexOf(item)
            // indexOf gives -1 when the item is not in the menu. The range check skips that and
            // any index past the pager's four pages.
            val count = binding.viewPager.adapter?.count ?: 0
            if (index in 0 until count) {
                // false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(index, false)
            }
            // Returning true marks the item as selected, whether or not the page changed.
            true
        }
    }

    private fun android.view.Menu.children() = (0 until size()).map { getItem(it) }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intent(context))
        }

        @JvmStatic
        fun launch(context: Context) {
            // CLEAR_TOP finishes the activities above an existing MainActivity in its task.
            context.startActivity(intent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        private fun intent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }

        private fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
            // Inflated with no parent. The DrawerLayout is the root, and the drawer and pager
            // views are found inside it.
            val root = inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout
            return ActivityMainBinding(
                root,
                root,
                LayoutMainDrawerLayoutBinding.bind(root.findViewById(R.id.drawer_layout_binding)),
                root.findViewById<BottomNavigationViewWithIndicator>(R.id.bottom_navigation),
                root.findViewById<NonSwipeViewPager>(R.id.view_pager),
            )
        }
    }
}
