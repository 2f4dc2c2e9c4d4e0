/*
 * Renders one check question as a vertical layout: a prompt naming the one-based word position,
 * then a horizontal radio group with one button per option word. A question is judged by comparing
 * the checked button's text with the expected answer.
 */
package com.torriria.wallet.page.walletcreate.fragments.mnemoniccheck

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.torriria.wallet.R

/**
 * One question of the phrase check: which word stands at a position, picked among a few of the
 * phrase's words.
 */
class MnemonicQuestionView(context: Context, val question: MnemonicQuestion) : LinearLayout(context) {

    val options = RadioGroup(context)

    init {
        orientation = VERTICAL
        // position is a zero-based index into the phrase, so position 0 is asked as word 1.
        addView(TextView(context).apply { text = context.getString(R.string.mnemonic_check_question, question.position + 1) })
        options.orientation = HORIZONTAL
        question.options.forEach { word -> options.addView(RadioButton(context).apply { text = word }) }
        addView(options)
    }

    fun isAnswerCorrect(): Boolean {
        // With nothing checked the id is -1, which matches no view, so an unanswered question
        // counts as wrong.
        val checked = options.findViewById<RadioButton>(options.checkedRadioButtonId) ?: return false
        return checked.text.toString() == question.answer
    }
}

/**
 * position indexes the phrase's words, and answer is one of options, as the check view model
 * builds them.
 */
class MnemonicQuestion(val position: Int, val answer: String, val options: List<String>)
