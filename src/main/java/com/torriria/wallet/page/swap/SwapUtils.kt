package com.torriria.wallet.page.swap

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.torriria.wallet.databinding.ActivitySwapBinding
import com.torriria.wallet.utils.findActivity

// The swap screen's view model, from the activity that shows the binding
fun ActivitySwapBinding.swapViewModel(): SwapViewModel =
    ViewModelProvider(findActivity(root) as FragmentActivity)[SwapViewModel::class.java]
