package com.torriria.wallet.page.token.detail.presenter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.github.mikephil.charting.charts.LineChart
import com.torriria.wallet.R
import com.torriria.wallet.page.staking.guide.MultiClickListener

/**
 * The chart's period tabs (each tab's tag is its period): one is selected at a time.
 */
class TokenDetailChartPresenter(val periods: ViewGroup) {
    var period: String = ""
        private set

    init {
        periods.children.forEach { it.setOnClickListener(MultiClickListener(this, 10)) }
        periods.children.firstOrNull()?.let { select(it) }
    }

    // The page's price chart, beside the period tabs
    fun chart(): LineChart = (periods.parent as View).findViewById(R.id.chart)!!

    private fun select(tab: View) {
        periods.children.forEach { it.isSelected = it == tab }
        period = tab.tag?.toString().orEmpty()
    }

    companion object {
        fun onViewClick(presenter: TokenDetailChartPresenter, view: View?) {
            if (view != null && view.parent == presenter.periods) presenter.select(view)
        }
    }
}
