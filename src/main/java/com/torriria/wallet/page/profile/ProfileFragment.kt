/*
 * Hosts the profile page. A ProfileFragmentPresenter made in onViewCreated wires the view, and
 * onResume reloads the user's details through it.
 */
package com.torriria.wallet.page.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torriria.wallet.R
import com.torriria.wallet.page.profile.presenter.ProfileFragmentPresenter

/**
 * The profile page: the user's avatar and nickname, and the account and app settings.
 */
class ProfileFragment : Fragment() {
    lateinit var presenter: ProfileFragmentPresenter
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = ProfileFragmentPresenter(this, view)
    }

    override fun onResume() {
        super.onResume()
        // onResume always follows onViewCreated, so presenter is set by now. Reloading here shows
        // changes made on screens opened from this page.
        presenter.load()
    }
}
