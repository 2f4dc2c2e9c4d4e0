/*
 * Wires the browser layout's buttons and the address box with its suggestion list, and swaps the
 * front tab's WebView into the page container. Each text change asks the view model for
 * suggestions, and its LiveData feeds the adapter while the browser's activity is alive. Go on the
 * keyboard formats the typed text into a url and hands it to the view model's onUrlUpdate
 * callback. showTab hides the input after placing a tab, so the page is what shows.
 */
package com.torriria.wallet.page.browser.presenter

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.torriria.wallet.R
import com.torriria.wallet.base.recyclerview.BaseAdapter
import com.torriria.wallet.databinding.LayoutBrowserBinding
import com.torriria.wallet.page.address.presenter.ClickDispatcher
import com.torriria.wallet.page.browser.Browser
import com.torriria.wallet.page.browser.BrowserViewModel
import com.torriria.wallet.page.browser.formatBrowserUrl
import com.torriria.wallet.page.browser.model.RecommendModel
import com.torriria.wallet.page.browser.tools.BrowserTab
import com.torriria.wallet.utils.extensions.hideKeyboard
import com.torriria.wallet.utils.extensions.setVisible
import com.torriria.wallet.widgets.popup.PopupBuilder

/**
 * Binds the browser's toolbar and address input: the menu of the tab in front, and the words
 * offered while typing, one of which (or the typed text, with Go) opens.
 */
class BrowserPresenter(
    private val browser: Browser,
    private val binding: LayoutBrowserBinding,
    private val viewModel: BrowserViewModel,
) {
    private val adapter = BaseAdapter<RecommendModel> { parent, _ -> BrowserRecommendWordPresenter(parent) }

    init {
        binding.menuButton.setOnClickListener(ClickDispatcher(binding, 11))
        PopupBuilder().watchView(binding.menuButton)
        binding.walletButton.setOnClickListener(BrowserPresenterClickListener(0))
        binding.closeButton.setOnClickListener(BrowserPresenterClickListener(1))
        binding.rootView.findViewById<View>(R.id.bug_button)!!.setOnClickListener(BrowserPresenterClickListener(3))
        with(binding.inputLayout) {
            recyclerView.layoutManager = LinearLayoutManager(rootView.context)
            recyclerView.adapter = adapter
            rootView.findViewById<View>(R.id.clear_button)!!.setOnClickListener(ClickDispatcher(this, 10))
            // Every change queries, an empty one too. The view model posts an empty list for blank
            // text, and only the newest query's result reaches the list.
            searchBox.editText.doOnTextChanged { text, _, _, _ -> viewModel.queryRecommendWord(text.toString()) }
            searchBox.editText.setOnEditorActionListener { view, actionId, _ ->
                val text = view.text.toString()
                if (actionId == EditorInfo.IME_ACTION_GO && text.isNotBlank()) {
                    viewModel.onUrlUpdate?.invoke(formatBrowserUrl(text))
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // of the key still runs.
                false
            }
        }
        // The activity is cast to LifecycleOwner, so observation stops when it is destroyed. The
        // cast throws if the activity is not one.
        viewModel.recommendWordsLiveData.observe(browser.activity as LifecycleOwner) { adapter.items = it }
    }

    fun showInput(show: Boolean) {
        val editText = binding.inputLayout.searchBox.editText
        binding.inputLayout.rootView.setVisible(show)
        // Showing the box gives it focus. Hiding it closes the keyboard, so the keyboard does not
        // stay up over the page.
        if (show) {
            editText.requestFocus()
        } else {
            editText.hideKeyboard()
        }
    }

    fun showTab(tab: BrowserTab) {
        val webView = tab.webView
        // A WebView can have only one parent, so it is taken out of any other container before it
        // is added. When it is already in this container, nothing is re-added.
        if (webView.parent !== binding.webviewContainer) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            // Clears the previous tab's WebView so the container holds only this one.
            binding.webviewContainer.removeAllViews()
            binding.webviewContainer.addView(webView)
        }
        showInput(false)
    }
}
