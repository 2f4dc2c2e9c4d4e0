package com.instabug.featuresrequest

import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.instabug.featuresrequest.models.FeatureItem
import com.instabug.featuresrequest.models.FeatureRequest
import com.instabug.featuresrequest.network.service.FeaturesRequestBackend
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment
import com.instabug.featuresrequest.ui.featuresmain.FeaturesMainFragment
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment
import com.instabug.library.core.InstabugCore
import com.instabug.library.networkv2.BackendStandIn
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Feature requests through their screens: the list from the backend stand-in, a new
// feature, its details with the vote and a comment; then the forms' rules.
@RunWith(RobolectricTestRunner::class)
class FeatureRequestsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, already set
     * up.
     */
    private val activity = Robolectric.buildActivity(FeaturesRequestActivity::class.java).setup().get()

    @After
    fun reset() {
        // This setting is a shared singleton that the email test turns on. Resetting it after each
        // test stops later comment forms from demanding a valid email.
        FeaturesRequestSettings.getInstance().emailRequired = false
    }

    /**
     * Waits until a fragment of type F is attached and has its view, then returns the last one of
     * that type, so a screen shown again after going back yields its newest instance. F must be
     * reified for the is-check.
     */
    private inline fun <reified F : Fragment> shown(): F {
        waitFor { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is F } as F
    }

    private fun list() = shown<FeaturesMainFragment>().requireView().findViewById<ListView>(R.id.instabug_features_list)!!

    /**
     * Waits until some adapter item equals the title string, then returns the first position
     * holding it.
     */
    private fun rowOf(title: String): Int {
        waitFor { (0 until list().adapter.count).any { list().adapter.getItem(it) == title } }
        return (0 until list().adapter.count).first { list().adapter.getItem(it) == title }
    }

    /**
     * The same label serves two buttons: on the main screen it opens the form, and on the form it
     * submits it. An empty title is passed through unchanged, which the required-title test relies
     * on.
     */
    private fun addFeature(title: String) {
        shown<FeaturesMainFragment>().findViewByLabel(R.string.feature_requests_new_positive_button)!!.performClick()
        val form = shown<NewFeatureFragment>()
        form.requireView().findViewById<EditText>(R.id.input_title)!!.setText(title)
        form.findViewByLabel(R.string.feature_requests_new_positive_button)!!.performClick()
    }

    private fun kept(title: String) = BackendStandIn.get().items("/feature_reqs").firstOrNull { it.optString("title") == title }

    private fun openDetails(title: String): FeatureDetailsFragment {
        val row = rowOf(title)
        // Passes a null view and uses the row as both position and id. The returned fragment is
        // whichever details screen is shown after the click.
        list().performItemClick(null, row, row.toLong())
        return shown()
    }

    /**
     * The vote count sits in the toolbar, outside the fragment's own view, so it is looked up from
     * the root view.
     */
    private fun FeatureDetailsFragment.votes() = requireView().rootView.findViewById<TextView>(R.id.ib_toolbar_vote_count)!!

    @Test
    fun theNewFeatureFormIsFilledWithTheRequestersEmail() {
        // The email is set before the form opens, and the field is polled because it may be filled
        // after the form appears.
        InstabugCore.setEnteredEmail("ada@example.org")
        shown<FeaturesMainFragment>().findViewByLabel(R.string.feature_requests_new_positive_button)!!.performClick()
        val email = shown<NewFeatureFragment>().requireView().findViewById<EditText>(R.id.input_email)!!
        waitFor { email.text.toString() == "ada@example.org" }
    }

    @Test
    fun aNewFeatureIsKeptAndListedAndThanked() {
        val title = "Dark mode ${System.nanoTime()}"
        addFeature(title)
        waitFor { kept(title) != null }
        // peekNextStartedActivity reads the app's next started intent without consuming it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == ThanksActivity::class.java.name }
        // Called only for its wait: the test fails if the new title never reaches the list.
        rowOf(title)
        // the list's loading line is gone once the features are listed
        val state = shown<FeaturesMainFragment>().requireView().findViewById<TextView>(R.id.instabug_features_state)!!
        waitFor { state.visibility == android.view.View.GONE }
    }

    @Test
    fun aVoteAndACommentReachTheBackend() {
        val title = "Export ${System.nanoTime()}"
        addFeature(title)
        val details = openDetails(title)
        val id = kept(title)!!.getString("id")
        // The count must read 0 before the tap and 1 after it, and exactly one like must be
        // posted.
        waitFor { details.votes().text == "0" }
        details.findViewByLabel(R.string.ib_feature_rq_str_votes)!!.performClick()
        waitFor { details.votes().text == "1" }
        waitFor { BackendStandIn.get().items("/feature_reqs/$id/likes").size == 1 }

        details.requireView().findViewById<TextView>(R.id.tv_add_comment)!!.performClick()
        val comment = shown<AddCommentFragment>()
        comment.requireView().findViewById<EditText>(R.id.feature_request_comment_edittext_layout)!!.setText("Nice")
        comment.requireView().findViewById<EditText>(R.id.feature_request_email_edittext_layout)!!.setText("a@b.co")
        comment.findViewByLabel(R.string.feature_request_str_post_comment)!!.performClick()
        waitFor { BackendStandIn.get().items("/feature_reqs/$id/comments").any { it.optString("body") == "Nice" } }
        val timeline = shown<FeatureDetailsFragment>().requireView().findViewById<ListView>(R.id.instabug_feature_details_comments_list)!!
        // A count of 1 means the timeline holds just the comment posted above.
        waitFor { timeline.adapter != null && timeline.adapter.count == 1 }
    }

    @Test
    fun theDetailsReplaceTheListAndShowACommentersAvatarAndTheirVoteForTheComment() {
        val title = "Avatars ${System.nanoTime()}"
        addFeature(title)
        waitFor { kept(title) != null }
        val id = kept(title)!!.getString("id")
        // The avatar is 64 bytes, 0 through 63, and its file URI becomes the comment's avatar.
        // Later, the loaded image must match these bytes exactly.
        val avatar = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "ann.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val comment = JSONObject().put("name", "Ann").put("body", "Yes please").put("avatar", avatar.toURI().toString())
        FeaturesRequestBackend.send("POST", "/feature_reqs/$id/comments", comment, object : TimelineCallback<JSONObject> {
            override fun onSuccess(json: JSONObject) {}
            override fun onError(error: Throwable) = throw error
        })
        val details = openDetails(title)
        // Opening the details replaces the main list instead of stacking on top of it.
        assertTrue(activity.supportFragmentManager.fragments.none { it is FeaturesMainFragment })

        val timeline = details.requireView().findViewById<ListView>(R.id.instabug_feature_details_comments_list)!!
        waitFor { timeline.adapter != null && timeline.adapter.count == 1 }
        val item = timeline.adapter.getItem(0) as FeatureItem
        // Binding the row starts the avatar load, and imagePath is only set once that finishes.
        // Clicking a freshly bound row view then marks the item as voted.
        timeline.adapter.getView(0, null, timeline)
        waitFor { item.imagePath != null }
        assertTrue(java.io.File(item.imagePath).readBytes().contentEquals(avatar.readBytes()))
        timeline.adapter.getView(0, null, timeline).performClick()
        waitFor { item.voted }
    }

    @Test
    fun aSecondTapTakesTheVoteBack() {
        val title = "Widgets ${System.nanoTime()}"
        addFeature(title)
        val details = openDetails(title)
        val id = kept(title)!!.getString("id")
        val vote = details.findViewByLabel(R.string.ib_feature_rq_str_votes)!!
        vote.performClick()
        waitFor { BackendStandIn.get().items("/feature_reqs/$id/likes").size == 1 }
        vote.performClick()
        waitFor { details.votes().text == "0" }
        waitFor { BackendStandIn.get().items("/feature_reqs/$id/likes").isEmpty() }
    }

    @Test
    fun anEmptyTitleIsRequiredAndNothingIsSent() {
        val before = BackendStandIn.get().items("/feature_reqs").size
        addFeature("")
        val layout = shown<NewFeatureFragment>().requireView().findViewById<TextInputLayout>(R.id.input_layout_title)!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feature_requests_new_err_msg_required), layout.error)
        Thread.sleep(300)
        assertEquals(before, BackendStandIn.get().items("/feature_reqs").size)
    }

    @Test
    fun aRequiredEmailMustBeValidBeforeACommentIsPosted() {
        val title = "Sync ${System.nanoTime()}"
        addFeature(title)
        val details = openDetails(title)
        val id = kept(title)!!.getString("id")
        FeaturesRequestSettings.getInstance().emailRequired = true
        details.requireView().findViewById<TextView>(R.id.tv_add_comment)!!.performClick()
        val comment = shown<AddCommentFragment>()
        comment.requireView().findViewById<EditText>(R.id.feature_request_comment_edittext_layout)!!.setText("Nice")
        // With emailRequired on, the test expects "a@b" to be rejected: an error appears on the
        // email layout and no comment is posted.
        comment.requireView().findViewById<EditText>(R.id.feature_request_email_edittext_layout)!!.setText("a@b")
        comment.findViewByLabel(R.string.feature_request_str_post_comment)!!.performClick()
        val email = comment.requireView().findViewById<TextInputLayout>(R.id.feature_request_email_text_input_layout)!!
        waitFor { email.error != null }
        Thread.sleep(300)
        assertTrue(BackendStandIn.get().items("/feature_reqs/$id/comments").isEmpty())
    }
}
