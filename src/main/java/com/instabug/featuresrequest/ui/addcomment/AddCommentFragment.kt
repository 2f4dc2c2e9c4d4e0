/*
 * Shows a form for posting a comment on one feature request, with a required comment field, a name
 * field and an email field whose required state the presenter sets. Views are looked up in
 * initViews, and text watchers then keep the toolbar post button enabled only while the current
 * input would pass validation. Focus changes restyle each field's underline: thicker and in the
 * primary or error colour when focused, thinner and in the theme colour when not. On submit the
 * fields are validated again, a CommentRequest is built from their text and handed to
 * CommentsRepository with a progress dialog shown. Closing or finishing goes back through the
 * hosting activity.
 */
package com.instabug.featuresrequest.ui.addcomment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.instabug.featuresrequest.R
import com.instabug.featuresrequest.models.CommentRequest
import com.instabug.featuresrequest.network.timelinerepository.CommentsRepository
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsHolder
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import com.instabug.featuresrequest.ui.custom.ActionMenuItem
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment
import com.instabug.featuresrequest.ui.featuredetails.FeatureDetailsFragment
import com.instabug.featuresrequest.utils.ViewColorUtils
import com.instabug.library.core.InstabugCore
import com.instabug.library.settings.SettingsManager
import com.instabug.library.user.UserManager
import com.instabug.library.util.AttrResolver
import com.instabug.library.util.KeyboardUtils
import com.instabug.library.util.SimpleTextWatcher
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.view.IBGProgressDialog
import com.instabug.library.view.ViewUtils

class AddCommentFragment : BaseFeatureFragment<AddCommentPresenter>(), AddCommentView {

    /**
     * Id of the feature the comment belongs to; it stays 0 when the fragment was created without
     * arguments, for example without newInstance.
     */
    private var featureId: Long = 0
    /**
     * All view references below stay null until initViews runs, so every method that reads them
     * checks for null or returns early.
     */
    private var nameInputLayout: TextInputLayout? = null
    private var nameUnderline: View? = null
    private var nameEditText: TextInputEditText? = null
    private var emailInputLayout: TextInputLayout? = null
    private var emailUnderline: View? = null
    private var emailEditText: TextInputEditText? = null
    private var commentInputLayout: TextInputLayout? = null
    private var commentEditText: TextInputEditText? = null
    private var emailDisclaimer: TextView? = null

    private var commentUnderline: View? = null
    private var postCommentButton: TextView? = null
    private var progressDialog: IBGProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is created before the arguments are read, so it already exists when
        // initViews dereferences it with !!.
        presenter = AddCommentPresenter(this)
        val args = arguments
        if (args != null) {
            // getLong returns 0 when the key is missing, matching the field's default.
            featureId = args.getLong(PARAM_FEATURE_ID)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ib_fr_add_comment_fragment
    }

    override fun getScreenTitle(): String {
        return getLocalizedString(R.string.feature_request_comments)
    }

    override fun getBackItem(): ActionMenuItem {
        return ActionMenuItem(
            R.drawable.ibg_core_ic_close,
            R.string.close,
            object : ActionMenuItem.ActionCallback {
                override fun onAction() {
                    // Closing goes through the presenter's view, which is this fragment, and ends
                    // in closeFragment calling the activity's back handling.
                    presenter!!.view?.closeFragment()
                }
            },
            ActionMenuItem.ActionIcon.ICON
        )
    }

    override fun onClick(v: View) {
        // not used
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        commentInputLayout = view.findViewById(R.id.feature_request_comment_text_input_layout)
        nameInputLayout = view.findViewById(R.id.feature_request_name_text_input_layout)
        emailInputLayout = view.findViewById(R.id.feature_request_email_text_input_layout)


        commentEditText = view.findViewById(R.id.feature_request_comment_edittext_layout)
        // The trailing asterisk marks the comment as required; setEmailRequired uses the same
        // marker for the email hint.
        commentInputLayout?.hint = getLocalizedString(R.string.add_feature) + "*"
        nameEditText = view.findViewById(R.id.feature_request_name_edittext_layout)
        emailEditText = view.findViewById(R.id.feature_request_email_edittext_layout)


        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline)
        nameUnderline = view.findViewById(R.id.feature_requests_name_text_underline)
        emailUnderline = view.findViewById(R.id.feature_requests_email_text_underline)

        emailDisclaimer = view.findViewById(R.id.feature_request_email_disclaimer)

        SettingsManager.getInstance()
        // All three input layouts start in the primary colour; showFieldError and the underline
        // methods switch them to the error colour and back.
        ViewColorUtils.setInputLayoutColor(commentInputLayout, SettingsManager.getPrimaryColor())
        SettingsManager.getInstance()
        ViewColorUtils.setInputLayoutColor(nameInputLayout, SettingsManager.getPrimaryColor())
        SettingsManager.getInstance()
        ViewColorUtils.setInputLayoutColor(emailInputLayout, SettingsManager.getPrimaryColor())
        // Listeners are attached before the stored email is written below, so that setText
        // triggers the email watcher and its validation.
        setupListeners()
        FeaturesRequestSettings.getInstance()
        FeaturesRequestSettingsHolder.getInstance()
        val presenter = presenter!!
        // The presenter task runs on the IO pool, so whatever it does completes after initViews
        // returns.
        PoolProvider.postIOTask(PresenterTask(presenter, 1))
        val presenterView = presenter.view
        if (presenterView != null) {
            FeaturesRequestSettings.getInstance()
            // The email comes from the settings holder and fills the field only while the
            // presenter still holds a view.
            presenterView.setEmail(FeaturesRequestSettingsHolder.getInstance().email)
        }
        // The post button is the toolbar item added in addToolbarItems, found by its label string;
        // it starts disabled until a watcher enables it.
        postCommentButton =
            findViewByLabel(R.string.feature_request_str_post_comment) as TextView?
        updatePostButton(false)
    }

    /**
     * Enables or disables the post button and colours its text white when enabled, dark gray when
     * not; it does nothing when the button was not found.
     */
    private fun updatePostButton(isEnabled: Boolean) {
        postCommentButton?.let {

            val color = if (isEnabled) {
                android.R.color.white
            } else {
                android.R.color.darker_gray
            }
            it.isEnabled = isEnabled
            it.setTextColor(resources.getColor(color))
        }
    }

    /**
     * Only changes the hint; whether the email is actually checked depends on
     * presenter.isEmailRequiredFlag in the watchers and submitComment.
     */
    override fun setEmailRequired(flag: Boolean) {
        val emailInputLayout = emailInputLayout ?: return
        emailInputLayout.hint =
            if (flag) getLocalizedString(R.string.ib_email_label) + "*" else getLocalizedString(R.string.ib_email_label)

    }


    /**
     * Each early return skips the listeners that follow it, so a missing comment field leaves all
     * three fields without listeners and a missing email field also leaves out both text watchers.
     */
    private fun setupListeners() {
        val commentEditText = commentEditText ?: return
        // The integer tells FieldFocusChangeListener which field it serves: 0 comment, 1 name, 2
        // email.
        commentEditText.onFocusChangeListener = FieldFocusChangeListener(this, 0)
        val nameEditText = nameEditText ?: return
        nameEditText.onFocusChangeListener = FieldFocusChangeListener(this, 1)
        val emailEditText = emailEditText ?: return
        emailEditText.onFocusChangeListener = FieldFocusChangeListener(this, 2)
        emailEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val presenter = presenter ?: return
                val commentText = this@AddCommentFragment.commentEditText
                if (presenter.isEmailRequiredFlag()) {
                    val emailString: String = editable.toString()
                    val valueToBeCompared = presenter.userEmail ?: UserManager.getIdentifiedUserEmail()
                    // When the typed text equals presenter.userEmail (or the identified user email fallback when
                    // that is null), the button state is left as it is. Only a differing value is
                    // revalidated.
                    if (emailString != valueToBeCompared) {
                        // Valid email with a non-blank comment enables the button; valid email
                        // with a blank comment leaves the button as it was; an invalid email
                        // disables it. validateEmail also shows the field error and requests
                        // focus, so this happens on every keystroke that leaves the address
                        // invalid.
                        if (validateEmail()) {
                            if (commentText != null && commentText.text != null && !commentText.text.toString()
                                    .trim { it <= ' ' }.isEmpty()
                            ) {
                                updatePostButton(true)
                            }
                        } else {
                            updatePostButton(false)
                        }
                    }
                }

                // The disclaimer shows only while the email field is empty, whether or not the
                // email is required.
                val emailDisclaimer = emailDisclaimer ?: return
                emailDisclaimer.visibility = when {
                    TextUtils.isEmpty(editable.toString()) -> View.VISIBLE
                    else -> View.GONE
                }
            }
        })
        // Revalidates the whole form on each comment edit: the trim drops spaces and control
        // characters, so "  " counts as blank while " a" does not.
        commentEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val underline = commentUnderline
                val email = this@AddCommentFragment.emailEditText
                val inputLayout = commentInputLayout
                if (underline == null) {
                    return
                }
                val isEnabled =
                    if (commentEditText.text != null && commentEditText.text.toString().trim { it <= ' ' }.isEmpty()) {
                        showFieldError(
                            true,
                            inputLayout,
                            underline,
                            getLocalizedString(R.string.feature_request_str_add_comment_comment_empty)
                        )
                        // A blank comment shows the empty-comment error and always disables
                        // posting.
                        false
                    } else {
                        showFieldError(
                            false,
                            inputLayout,
                            underline,
                            getLocalizedString(R.string.feature_request_str_add_comment_comment_empty)
                        )
                        if (email != null && presenter!!.isEmailRequiredFlag()) {
                            val emailText = email.text
                            !(emailText == null || emailText.toString().trim { it <= ' ' }.isEmpty()
                                    || !Patterns.EMAIL_ADDRESS.matcher(emailText.toString()).matches())
                        } else {
                            true
                        }
                    }
                updatePostButton(isEnabled)
                // Writes back the same references read at the start, so these two assignments
                // change no state.
                this@AddCommentFragment.emailEditText = email
                commentInputLayout = inputLayout
            }
        })
    }



    /**
     * Returns true only when the comment field and its underline exist, a context is attached and
     * the text is non-empty. It checks emptiness without trimming, so a comment of only spaces
     * passes here although the comment watcher marks it blank.
     */
    private fun validateComment(): Boolean {
        val commentUnderline = commentUnderline
        val ctx = context ?: return false
        val commentEditText = commentEditText
        if (commentEditText != null && commentUnderline != null) {
            if (commentEditText.text != null && TextUtils.isEmpty(commentEditText.text.toString())) {
                showFieldError(
                    true,
                    commentInputLayout,
                    commentUnderline,
                    getLocalizedString(R.string.feature_request_str_add_comment_comment_empty)
                )
                // Focus goes to the input layout so the error is in view; the underline colour is
                // then set to the error colour on top of what showFieldError already applied.
                commentInputLayout?.requestFocus()
                commentUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.ib_fr_add_comment_error
                    )
                )
                return false
            }
            // Passing null as the message is enough because the false branch of showFieldError
            // clears the error itself.
            showFieldError(false, commentInputLayout, commentUnderline, null)
            this.commentUnderline = commentUnderline
            return true
        }
        return false
    }

    private fun hideNameViews() {
        nameInputLayout?.visibility = View.GONE
        nameUnderline?.visibility = View.GONE
    }

    /**
     * Returns false without showing any error when the email layout or underline is missing;
     * otherwise an empty or pattern-mismatched address shows the valid-email error and takes
     * focus.
     */
    private fun validateEmail(): Boolean {
        val emailInputLayout = emailInputLayout
        val emailUnderline = emailUnderline
        if (emailInputLayout == null || emailUnderline == null) {
            return false
        }
        val emailEditText = emailEditText
        if (emailEditText != null && emailEditText.text != null) {
            if (!TextUtils.isEmpty(emailEditText.text.toString())
                && Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()
            ) {
                showFieldError(false, emailInputLayout, emailUnderline, null)
                return true
            }
            showFieldError(
                true,
                emailInputLayout,
                emailUnderline,
                getLocalizedString(R.string.feature_request_str_add_comment_valid_email)
            )
            emailEditText.requestFocus()
        }
        return false
    }

    private fun hideViews() {
        emailInputLayout?.visibility = View.GONE
        emailUnderline?.visibility = View.GONE
        emailDisclaimer?.visibility = View.GONE

    }

    /**
     * Tells the first FeatureDetailsFragment found in the activity's fragment manager that a
     * comment was added, then goes back; nothing happens unless the host is a
     * FeaturesRequestActivity.
     */
    override fun navigateBack() {
        val activity = activity ?: return

        if (activity is FeaturesRequestActivity) {
            for (fragment in activity.supportFragmentManager.fragments) {
                if (fragment is FeatureDetailsFragment) {
                    fragment.commentAdded()
                    break
                }
            }
            activity.onBackPressed()
        }


    }

    override fun addToolbarItems() {
        // The icon id -1 with ActionIcon.TEXT makes this a text item labelled with the
        // post-comment string, which is the label initViews searches for.
        toolbarItems.add(
            ActionMenuItem(
                -1,
                R.string.feature_request_str_post_comment,
                object : ActionMenuItem.ActionCallback {
                    override fun onAction() {
                        // Submission goes through the presenter's view, so it is skipped when the
                        // presenter has no view.
                        presenter!!.view?.submitComment()
                    }
                },
                ActionMenuItem.ActionIcon.TEXT
            )
        )
    }

    override fun setName(name: String) {
        nameEditText?.setText(name)
    }

    override fun setEmail(email: String) {
        emailEditText?.setText(email)
    }

    /**
     * Returns an empty string when the field is missing or has no text, never null; getName
     * follows the same rule.
     */
    override fun getEmail(): String {
        val emailEditText = emailEditText
        if (emailEditText != null && emailEditText.text != null) {
            return emailEditText.text.toString()
        }
        return ""
    }

    override fun getName(): String {
        val nameEditText = nameEditText
        if (nameEditText != null && nameEditText.text != null) {
            return nameEditText.text.toString()
        }
        return ""
    }

    /**
     * The comment is validated first and the email only when the presenter requires it, so at most
     * one field error is raised per attempt and the comment error comes first.
     */
    override fun submitComment() {
        if (!validateComment()) {
            return
        }
        if (presenter!!.isEmailRequiredFlag() && !validateEmail()) {
            return
        }

        val commentEditText = commentEditText
        val nameEditText = nameEditText
        val emailEditText = emailEditText
        // Any missing field or text silently aborts the submit after validation has passed.
        if (commentEditText == null || nameEditText == null || emailEditText == null || commentEditText.text == null || nameEditText.text == null || emailEditText.text == null) {
            return
        }
        val presenter = presenter!!
        val commentRequest = CommentRequest(
            featureId,
            commentEditText.text.toString(),
            nameEditText.text.toString(),
            emailEditText.text.toString()
        )
        val presenterView = presenter.view
        if (presenterView != null) {
            FeaturesRequestSettings.getInstance()
            FeaturesRequestSettingsHolder.getInstance()
            // The entered name and email are saved in InstabugCore before the request is sent,
            // read back through the view's getters.
            InstabugCore.setEnteredUsername(presenterView.getName())
            InstabugCore.setEnteredEmail(presenterView.getEmail())
            presenterView.showProgress()
        }
        // The request is sent only when the presenter has a repository, with the presenter as the
        // second argument; the progress dialog is shown before this check either way.
        if (presenter.repository != null) {
            CommentsRepository.addComment(commentRequest, presenter)
        }
    }

    /**
     * Switches one field between error and normal styling. It does nothing without a context or
     * input layout, and since both branches dereference underlineView, the underline must be
     * non-null whenever inputLayout is.
     */
    private fun showFieldError(
        showError: Boolean,
        inputLayout: TextInputLayout?,
        underlineView: View?,
        errorString: String?
    ) {
        val context = context ?: return

        if (inputLayout == null) {
            return
        }

        if (showError) {
            inputLayout.isErrorEnabled = true
            inputLayout.error = errorString

            ViewColorUtils.setInputLayoutColor(
                inputLayout, ContextCompat.getColor(
                    context, R.color.ib_fr_add_comment_error
                )
            )
            underlineView!!.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.ib_fr_add_comment_error
                )
            )
        } else {
            // Clearing an error restores the primary colour on the layout; the underline uses the
            // primary colour only if the field currently has focus, otherwise the themed underline
            // colour, so that it matches the focus styling.
            SettingsManager.getInstance()
            ViewColorUtils.setInputLayoutColor(inputLayout, SettingsManager.getPrimaryColor())
            inputLayout.error = null

            val tintColor = when {
                inputLayout.editText != null && inputLayout.editText!!.isFocused -> {
                    SettingsManager.getInstance()
                    SettingsManager.getPrimaryColor()
                }

                else -> {

                    AttrResolver.resolveAttributeColor(
                        context,
                        R.attr.ib_fr_add_comment_edit_text_underline_color
                    )

                }
            }

            underlineView!!.setBackgroundColor(
                tintColor
            )
            // Error is disabled only after the colours are reset, so the layout is never left with
            // errors enabled but no message.
            inputLayout.isErrorEnabled = false
        }
    }

    /**
     * Public entry for focus changes on the comment field; the targetView argument is passed
     * through but not used.
     */
    fun updateCommentUnderlineFor(targetView: View, hasFocus: Boolean) =
        updateCommentUnderline(targetView, hasFocus)

    // Restyles the comment underline; the focused view itself is not changed.
    private fun updateCommentUnderline(targetView: View, hasFocus: Boolean) {
        val underline = commentUnderline
        val inputLayout = commentInputLayout
        val context = context
        if (context == null || underline == null) {
            return
        }
        if (hasFocus) {
            // Focus thickens the underline to 2dp; the colour is the error colour when the layout
            // already shows an error, so focusing an invalid field keeps it red.
            underline.layoutParams.height = ViewUtils.convertDpToPx(2f, context)

            val tintColor = when (inputLayout != null && inputLayout.isErrorEnabled) {
                true -> {
                    ViewColorUtils.setInputLayoutColor(
                        inputLayout, ContextCompat.getColor(
                            context, R.color.ib_fr_add_comment_error
                        )
                    )
                    ContextCompat.getColor(
                        context,
                        R.color.ib_fr_add_comment_error
                    )
                }
                else -> {
                    SettingsManager.getInstance()
                    ViewColorUtils.setInputLayoutColor(inputLayout, SettingsManager.getPrimaryColor())
                    SettingsManager.getInstance()
                    SettingsManager.getPrimaryColor()

                }
            }

            underline.setBackgroundColor(
                tintColor
            )

        } else {
            // Losing focus restores the primary layout colour and the thin themed underline, even
            // when the field still has an error enabled.
            SettingsManager.getInstance()
            ViewColorUtils.setInputLayoutColor(inputLayout, SettingsManager.getPrimaryColor())


            underline.setBackgroundColor(
                AttrResolver.resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
            )
            underline.layoutParams.height = ViewUtils.convertDpToPx(1f, context)
        }
        // The height was changed on the existing layoutParams object directly, so requestLayout is
        // needed for the new height to take effect.
        underline.requestLayout()
        commentUnderline = underline
        commentInputLayout = inputLayout
    }

    fun updateNameUnderlineFor(targetView: View, hasFocus: Boolean) =
        updateNameUnderline(targetView, hasFocus)

    /**
     * Same focus styling as the comment underline but with no input layout and no error state:
     * focused is 2dp in the primary colour, unfocused is 1dp in the themed colour.
     */
    private fun updateNameUnderline(targetView: View, hasFocus: Boolean) {
        val underline = nameUnderline
        val context = context
        if (context == null || underline == null) {
            return
        }
        if (hasFocus) {
            underline.layoutParams.height = ViewUtils.convertDpToPx(2f, context)

            SettingsManager.getInstance()
            underline.setBackgroundColor(
                SettingsManager.getPrimaryColor()
            )

        } else {
            underline.setBackgroundColor(
                AttrResolver.resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
            )
            underline.layoutParams.height = ViewUtils.convertDpToPx(1f, context)
        }
        underline.requestLayout()
        nameUnderline = underline
    }

    fun updateEmailUnderlineFor(targetView: View, hasFocus: Boolean) =
        updateEmailUnderline(targetView, hasFocus)

    /**
     * Needs both the email and the name input layouts; if either is missing the underline is left
     * unchanged.
     */
    private fun updateEmailUnderline(targetView: View, hasFocus: Boolean) {
        val underline = emailUnderline
        val context = context
        if (context == null || underline == null) {
            return
        }
        val inputLayout = emailInputLayout
        val nameLayout = nameInputLayout
        if (inputLayout == null || nameLayout == null) {
            return
        }
        if (hasFocus) {
            underline.layoutParams.height = ViewUtils.convertDpToPx(2f, context)

            val tintColor = when (inputLayout.isErrorEnabled) {
                true -> {
                    // The name layout's error-enabled flag is set to match the email layout's
                    // while the email field has focus.
                    nameLayout.isErrorEnabled = true
                    ViewColorUtils.setInputLayoutColor(
                        inputLayout, ContextCompat.getColor(
                            context, R.color.ib_fr_add_comment_error
                        )
                    )
                    ContextCompat.getColor(
                        context,
                        R.color.ib_fr_add_comment_error
                    )
                }
                else -> {
                    nameLayout.isErrorEnabled = false
                    SettingsManager.getInstance()
                    ViewColorUtils.setInputLayoutColor(inputLayout, SettingsManager.getPrimaryColor())

                    SettingsManager.getInstance()
                    SettingsManager.getPrimaryColor()

                }
            }

            underline.setBackgroundColor(
                tintColor
            )

        } else {
            SettingsManager.getInstance()
            ViewColorUtils.setInputLayoutColor(inputLayout, SettingsManager.getPrimaryColor())


            underline.setBackgroundColor(
                AttrResolver.resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
            )
            underline.layoutParams.height = ViewUtils.convertDpToPx(1f, context)

        }
        underline.requestLayout()
        emailUnderline = underline
    }

    /**
     * Hides the soft keyboard whenever the fragment stops, so it does not stay open over the
     * previous screen after closing.
     */
    override fun onStop() {
        super.onStop()
        val activity = activity
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * The dialog is built once, with the primary colour and the adding-comment message, and reused
     * by later calls; the first call does nothing if no activity is attached.
     */
    override fun showProgress() {
        val progressDialog = progressDialog
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show()
            }
        } else {
            val activity = activity ?: return
            val builder = IBGProgressDialog.Builder()
            SettingsManager.getInstance()
            builder.color = SettingsManager.getPrimaryColor()
            builder.message = getLocalizedString(R.string.feature_request_str_adding_your_comment)
            val dialog = builder.build(activity)
            this.progressDialog = dialog
            dialog.show()
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice or before
     * showProgress is harmless.
     */
    override fun hideProgress() {
        val progressDialog = progressDialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
    }

    override fun closeFragment() {
        val activity = activity ?: return
        activity.onBackPressed()
    }

    /**
     * Uses a long toast with the add-comment error string; nothing is shown without an attached
     * activity.
     */
    override fun showErrorToast() {
        val activity = activity ?: return
        Toast.makeText(
            activity, R.string.feature_request_str_add_comment_error,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {

        private const val PARAM_FEATURE_ID = "featureId"

        /**
         * Stores the feature id under PARAM_FEATURE_ID, the key onCreate reads back; creating the
         * fragment any other way leaves featureId at 0.
         */
        @JvmStatic
        fun newInstance(featureId: Long): AddCommentFragment {
            val fragment = AddCommentFragment()
            val args = Bundle()
            args.putLong(PARAM_FEATURE_ID, featureId)
            fragment.arguments = args
            return fragment
        }
    }
}
