/*
 * Publishes surveys to the test backend through the SDK's NetworkManager and lets the survey
 * plugin fetch them and start SurveyActivity. It then drives the activity's dialogs and fragments
 * and reads back the responses the backend received. The last test checks SurveyPresenter on
 * Survey models built in memory, recording which contract callbacks it makes. App rating is a
 * process-wide setting: one test turns it on through a features event, and @After turns it off
 * again.
 */
package com.instabug.survey

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.networkv2.BackendStandIn
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.survey.common.models.a_2
import com.instabug.survey.models.Survey
import com.instabug.survey.ui.SurveyActivity
import com.instabug.survey.ui.popup.SurveyPresenter
import com.instabug.survey.ui.survey.QuestionFragment
import com.instabug.survey.ui.survey.d_2
import com.torriria.wallet.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

// Surveys from the backend stand-in through their screens (popup dialogs, question
// screens), then the rules of the popup's answers.
@RunWith(RobolectricTestRunner::class)
class SurveysTest {

    @After
    fun noAppRating() = com.instabug.survey.settings.c.a(false)

    // The dashboard's side: a survey put on the backend, as the app will fetch it.
    private fun publish(type: Int, vararg questions: Pair<String, List<String>>): String {
        // Each question is given type 1 and its options, while the caller chooses the survey's own
        // type.
        val survey = JSONObject().put("type", type).put("dismissible", true)
            .put("questions", JSONArray(questions.map { (title, options) ->
                JSONObject().put("title", title).put("type", 1).put("options", JSONArray(options))
            }))
        val builder = Request.Builder()
        builder.endpoint = "/surveys"
        builder.method = "POST"
        builder.requestBody = survey
        var id: String? = null
        // id is read right after this call, so the test relies on the callback having run on this
        // thread by then. A failure is rethrown, which fails the test.
        NetworkManager().doRequestOnSameThread(1, builder.build(), object : Request.Callbacks<RequestResponse, Throwable> {
            // The backend's reply carries the new survey's id, which is later used to find its
            // screen and its responses.
            override fun onSucceeded(response: RequestResponse) { id = JSONObject(response.responseBody).getString("id") }
            override fun onFailed(error: Throwable) = throw error
        })
        return id!!
    }

    // The survey screen the app opens once it has fetched the surveys.
    private fun shown(id: String): SurveyActivity {
        SurveyPlugin.d()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Started activities are taken off one at a time, and any intent for another survey, such
        // as one left over from an earlier test, is dropped. The id string is compared as a long,
        // so a non-numeric id makes toLong throw.
        waitFor {
            val next = app.nextStartedActivity
            if (next != null && (next.getSerializableExtra("survey") as? Survey)?.id == id.toLong()) intent = next
            intent != null
        }
        // Robolectric records started activities but doesn't launch them, so the matching intent
        // is replayed into a new activity.
        return Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
    }

    /**
     * The responses the backend has stored for that survey.
     */
    private fun answers(id: String) = BackendStandIn.get().items("/surveys/$id/responses")

    @Test
    fun aPopupSurveyIsAnsweredInItsDialogAndSent() {
        val id = publish(1, "Do you like the app?" to listOf("Yes", "No"), "Rate us?" to listOf("Sure", "Later"))
        val activity = shown(id)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button carries the first question's first option.
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { answers(id).size == 1 }
        val sent = answers(id)[0]
        assertEquals("Yes", sent.getJSONArray("answers").getString(0))
        assertEquals("SUBMIT", sent.getJSONArray("events").getJSONObject(0).getString("event_type"))
        // a thank-you shows for a moment, then the survey closes
        waitFor { activity.supportFragmentManager.findFragmentByTag("THANKS_FRAGMENT") != null }
        // Advancing the main looper by 3 seconds runs the delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAppRatingOnAHappyAnswerAsksForTheRatingAndAnOptionAloneHasNoSecondButton() {
        IBGCoreEventPublisher.post(IBGSdkCoreEvent.FeaturesFetched("""{"surveys":{"app_rating":true}}"""))
        // The features event is handled asynchronously, so the test waits until the setting
        // reports app rating as on.
        waitFor { com.instabug.survey.settings.c.c() }
        val id = publish(1, "Do you like the app?" to listOf("Yes", "No"), "Rate us?" to listOf("Sure", "Later"))
        shown(id)
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The rating prompt is a new dialog, so an identity check tells when it has replaced the
        // question.
        waitFor { ShadowDialog.getLatestDialog() !== question }
        val rating = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Sure", rating.getButton(DialogInterface.BUTTON_POSITIVE).text)
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { answers(id).size == 1 }
        // Both questions' answers are sent in one response, and its event is RATE instead of
        // SUBMIT.
        assertEquals(listOf("Yes", "Sure"), answers(id)[0].getJSONArray("answers").let { a -> (0 until a.length()).map { a.getString(it) } })
        assertEquals("RATE", answers(id)[0].getJSONArray("events").getJSONObject(0).getString("event_type"))

        // With a single option the dialog's negative button is GONE.
        val alone = publish(1, "Ready?" to listOf("Yes"))
        shown(alone)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(android.view.View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun aTapOnTheQuestionAtTheBottomOpensItInFullAndItsCloseButtonDismissesTheSurvey() {
        // Type 0 with one question and no options, which first shows as a single QuestionFragment.
        val id = publish(0, "What should we add?" to emptyList())
        val activity = shown(id)
        val partial = activity.supportFragmentManager.fragments.filterIsInstance<QuestionFragment>().single()
        partial.requireView().findViewById<android.view.View>(R.id.instabug_survey_dialog_container)!!.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is d_2 } }

        val full = activity.supportFragmentManager.fragments.filterIsInstance<d_2>().single()
        full.requireView().findViewById<android.view.View>(R.id.survey_partial_close_btn)!!.performClick()
        waitFor { answers(id).size == 1 }
        // Closing sends a DISMISS event and finishes the activity.
        assertEquals("DISMISS", answers(id)[0].getJSONArray("events").getJSONObject(0).getString("event_type"))
        assertTrue(activity.isFinishing)
    }

    /**
     * Builds a Survey in memory without the backend: one question titled "Q" for each list of
     * options, in order.
     */
    private fun survey(vararg options: List<String>) = Survey().apply {
        options.forEach { e.add(com.instabug.survey.models.b().apply { b = "Q"; d.addAll(it) }) }
    }

    private class Contract : com.instabug.survey.ui.popup.e_2 {
        /**
         * Names of the callbacks the presenter made, in call order; the methods that don't record
         * a name do nothing.
         */
        val handed = mutableListOf<String>()
        override fun a(t: String?, m: String?, p: String?, n: String?) {}
        override fun c(t: String?, m: String?, p: String?, n: String?) {}
        override fun c(survey: Survey) { handed += "c" }
        override fun e(survey: Survey) { handed += "e" }
        override fun f(survey: Survey) { handed += "f" }
        override fun g(survey: Survey) { handed += "g" }
        override fun b(survey: Survey) { handed += "b" }
        override fun a(survey: Survey, question: com.instabug.survey.models.b) {}
        override fun getViewContext(): Any? = null
    }

    @Test
    fun thePopupsAnswersFollowTheOptionsItHas() {
        // "Submit" answers the first question's second option; with one option nothing happens.
        val one = survey(listOf("Only"))
        val contract = Contract()
        // submitSurvey needs the first question's second option. With only one option the answer
        // stays null and no callback is made.
        SurveyPresenter(contract, one).submitSurvey()
        assertNull(one.e[0].answer)
        assertTrue(contract.handed.isEmpty())
        // "Later" needs a second option on the second question; with one it answers nothing.
        val single = survey(listOf("Yes", "No"), listOf("Sure"))
        SurveyPresenter(contract, single).selectSecondAnswer()
        assertNull(single.e[1].answer)
        assertTrue(contract.handed.isEmpty())

        // The same survey and contract are shared by the next three presenters, so each answer
        // builds on the previous one and handed gathers all their calls.
        val two = survey(listOf("Yes", "No"), listOf("Sure", "Later"))
        SurveyPresenter(contract, two).submitSurvey()
        assertEquals("No", two.e[0].answer)
        // "Later" answers the second question's second option.
        SurveyPresenter(contract, two).selectSecondAnswer()
        assertEquals("Later", two.e[1].answer)
        // "Rate" answers the second question's first option and stamps a RATE event in seconds.
        SurveyPresenter(contract, two).addRateAnswer()
        assertEquals("Sure", two.e[1].answer)
        // The last event recorded on the survey. Its timestamp is in seconds, so it is compared
        // with currentTimeMillis / 1000 and allowed to differ by up to a minute.
        val rate = two.f.c.d.last()
        assertEquals(a_2.a_3.RATE, rate.type)
        assertTrue(Math.abs(rate.timestamp - System.currentTimeMillis() / 1000) < 60)
        // Three callbacks in all, none of them from the two calls that had too few options.
        assertEquals(listOf("c", "e", "g"), contract.handed)
    }
}
