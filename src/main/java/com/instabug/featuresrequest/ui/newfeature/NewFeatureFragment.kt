/*
 * Runs the screen where a user writes a new feature request with a title, description, name and
 * email, checks the input as it is typed, and submits it. initViews binds the views, creates the
 * presenter and attaches the focus and text listeners, which recolor the underlines and turn the
 * toolbar submit item on or off. The submit action checks the fields again, stores the entered
 * name and email, shows a progress dialog and posts a FeatureRequest to the IO pool with the
 * presenter's SubmitCallback. The progress dialog is kept on the host activity, so
 * showProgressDialog must run before dismissProgressDialog can find it. Closing asks for
 * confirmation when any field has text.
 */
package com.instabug.featuresrequest.ui.newfeature

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.room.e_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.instabug.featuresrequest.R
import com.instabug.featuresrequest.models.FeatureRequest
import com.instabug.featuresrequest.network.service.FeatureRequestService
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.settings.FeaturesRequestSettingsHolder
import com.instabug.featuresrequest.ui.FeaturesRequestActivity
import com.instabug.featuresrequest.ui.custom.ActionMenuItem
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment
import com.instabug.featuresrequest.ui.custom.SnackbarBuilder
import com.instabug.featuresrequest.ui.custom.ThanksActivity
import com.instabug.featuresrequest.ui.featuresmain.FeaturesMainFragment
import com.instabug.featuresrequest.utils.ViewColorUtils
import com.instabug.library.Instabug
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.core.InstabugCore
import com.instabug.library.settings.SettingsManager
import com.instabug.library.ui.custom.InstabugAlertDialog
import com.instabug.library.user.UserManager
import com.instabug.library.util.AttrResolver
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.KeyboardUtils
import com.instabug.library.util.LocaleHelper
import com.instabug.library.util.PlaceHolderUtils
import com.instabug.library.util.SimpleTextWatcher
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.view.IBGProgressDialog
import com.instabug.library.view.ViewUtils

/**
 * Fragment that implements NewFeatureView for NewFeaturePresenter; the view fields are null until
 * initViews binds them, so each method checks them before use.
 */
class NewFeatureFragment :
    BaseFeatureFragment<NewFeaturePresenter>(),
    NewFeatureView {
    // view
    private var titleLayout: TextInputLayout? = null
    /**
     * Wraps the description field; it never shows an error from this class but takes the primary
     * or error color on focus.
     */
    private var descriptionLayout: TextInputLayout? = null
    /**
     * Wraps the name field; updateEmailUnderline turns its error state on and off to match the
     * email layout.
     */
    private var nameLayout: TextInputLayout? = null
    /**
     * Wraps the email field; its hint ends with "*" when email is required, and getValidEmail
     * shows its error.
     */
    private var emailLayout: TextInputLayout? = null
    /**
     * The title is the only field that is always required; its text watcher gates the submit item.
     */
    private var titleInput: TextInputEditText? = null
    private var descriptionInput: TextInputEditText? = null
    private var nameInput: TextInputEditText? = null
    private var emailInput: TextInputEditText? = null
    /**
     * Separate underline views are drawn below each field; their height (2 dp focused, 1 dp
     * unfocused) and color change on focus and error.
     */
    private var titleUnderline: View? = null
    private var descriptionUnderline: View? = null
    private var nameUnderline: View? = null
    private var emailUnderline: View? = null
    /**
     * Root layout the "feature added" snackbar is attached to.
     */
    private var rootLayout: RelativeLayout? = null
    /**
     * Hint under the email field, shown only while the email field is empty.
     */
    private var bottomHint: TextView? = null
    /**
     * Toolbar submit item, found by its label in initViews; it stays disabled until the title (and
     * the email, when required) is valid.
     */
    private var positiveButton: TextView? = null

    /**
     * Layout inflated by the base fragment before initViews is called.
     */
    override fun getLayoutId(): Int = R.layout.ib_fr_new_feature_fragment

    override fun getScreenTitle(): String = getLocalizedString(R.string.feature_requests_new_appbar_title)

    /**
     * Close icon in the toolbar; pressing it runs onCloseClicked, which may ask for confirmation.
     */
    override fun getBackItem(): ActionMenuItem =
        ActionMenuItem(
            R.drawable.ibg_core_ic_close,
            R.string.close,
            object : ActionMenuItem.ActionCallback {
                override fun onAction() {
                    onCloseClicked()
                }
            },
            ActionMenuItem.ActionIcon.ICON,
        )

    /**
     * Adds the text "submit" item; its callback does the whole submission path because the
     * fragment itself has no submit method.
     */
    override fun addToolbarItems() {
        toolbarItems.add(
            ActionMenuItem(
                R.drawable.ibg_fr_shape_add_feat_button,
                R.string.feature_requests_new_positive_button,
                object : ActionMenuItem.ActionCallback {
                    override fun onAction() {
                        // Nothing happens until initViews has set the presenter, which is its last
                        // step.
                        if (presenter != null) {
                            val newFeaturePresenter = presenter as NewFeaturePresenter
                            val featureView = newFeaturePresenter.view
                            // getTitle is not a plain getter: on a blank title it marks the field
                            // red and focuses it, so a press with no title just shows the error.
                            if (featureView != null && featureView.getTitle() != null) {
                                FeaturesRequestSettings.getInstance()
                                // the email is validated when it is required or when one was typed
                                val shouldValidateEmail: Boolean =
                                    if (!FeaturesRequestSettings.getInstance().emailRequired) {
                                        val currentView = newFeaturePresenter.view
                                        currentView != null && currentView.getEmail().isNotEmpty()
                                    } else {
                                        true
                                    }
                                val currentView = newFeaturePresenter.view
                                // When checking is needed, getValidEmail must return non-null; on
                                // failure it has already marked the email field and moved focus
                                // there, so nothing is sent.
                                if ((!shouldValidateEmail || currentView!!.getValidEmail() != null) &&
                                    currentView != null
                                ) {
                                    FeaturesRequestSettings.getInstance()
                                    // Saves the entered email and name to the core first, so they
                                    // are stored even if sending fails.
                                    InstabugCore.setEnteredEmail(currentView.getEmail())
                                    InstabugCore.setEnteredUsername(currentView.getName())
                                    // The dialog is stored on the host activity, where
                                    // dismissProgressDialog later looks it up.
                                    currentView.showProgressDialog()
                                    FeaturesRequestSettings.getInstance()
                                    val userName = UserManager.getUserName()
                                    FeaturesRequestSettings.getInstance()
                                    val userEmail = UserManager.getUserEmail()
                                    val uuid = SettingsManager.getUuid()
                                    // The request carries the user name, email and uuid from
                                    // UserManager and SettingsManager, not only the form values
                                    // read below.
                                    val featureRequest = FeatureRequest(userName, userEmail, uuid)
                                    featureRequest.title =
                                        if (currentView.getTitle() != null) currentView.getTitle() else ""
                                    featureRequest.description = currentView.getDescription()
                                    // With no application context nothing is posted and the
                                    // progress dialog stays open.
                                    if (Instabug.getApplicationContext() != null) {
                                        // Double-checked locking: the null check is repeated
                                        // inside the lock so two threads that both saw null create
                                        // the shared service only once.
                                        if (FeatureRequestService.instance == null) {
                                            synchronized(FeatureRequestService::class.java) {
                                                if (FeatureRequestService.instance == null) {
                                                    FeatureRequestService.instance = FeatureRequestService()
                                                }
                                            }
                                        }
                                        val service = FeatureRequestService.instance
                                        // SubmitCallback gets the presenter and the request, so
                                        // the result goes back through the presenter rather than
                                        // straight to this fragment.
                                        val callback =
                                            NewFeaturePresenter.SubmitCallback(newFeaturePresenter, featureRequest)
                                        InstabugSDKLogger.d("IBG-FR", "Sending new feature")
                                        // The network work runs on the IO pool, not on the main
                                        // thread that runs this callback.
                                        PoolProvider.postIOTask(e_2(service, 20, featureRequest, callback))
                                    }
                                }
                            }
                        }
                    }
                },
                ActionMenuItem.ActionIcon.TEXT,
            ),
        )
    }

    /**
     * Called by the toolbar close item; without content the screen closes at once through the
     * activity's back handling.
     */
    fun onCloseClicked() {
        // Asks for confirmation only if the user has started entering feature request details.
        if (hasContent()) {
            showCloseDialog()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * Yes dismisses the dialog and goes back, discarding the input; No only dismisses it. Nothing
     * is shown when the fragment is not attached.
     */
    fun showCloseDialog() {
        val activity = activity
        if (activity != null) {
            val builder = InstabugAlertDialog.Builder(activity)
            builder.message = getLocalizedString(R.string.feature_request_close_dialog_message)
            builder.positiveButtonText = getLocalizedString(R.string.instabug_alert_dialog_yes)
            builder.positiveButtonListener =
                DialogInterface.OnClickListener { dialog, which -> discardAndClose(activity, dialog, which) }
            builder.negativeButtonText = getLocalizedString(R.string.instabug_alert_dialog_no)
            builder.negativeButtonListener =
                DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) }
            builder.show()
        }
    }

    /**
     * Returns the raw email text only if it is non-blank and matches Patterns.EMAIL_ADDRESS; text
     * with no "@" fails, gets the localized error and takes focus. It returns null with no visual
     * change while the views are unbound.
     */
    override fun getValidEmail(): String? {
        if (emailInput != null && emailLayout != null && emailUnderline != null) {
            val validEmail = emailInput!!.text != null &&
                !emailInput!!.text.toString().trim { it <= ' ' }.isEmpty() &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(
                    emailInput!!.text.toString(),
                ).matches()
            if (validEmail) {
                // Clears the inline error on the edit text as well as the layout error cleared
                // just below.
                emailInput!!.error = null
                setFieldError(
                    false,
                    emailLayout,
                    emailUnderline,
                    null,
                )
                // The returned value is not trimmed; the pattern was matched on this same
                // untrimmed text.
                return emailInput!!.text.toString()
            } else {
                setFieldError(
                    true,
                    emailLayout,
                    emailUnderline,
                    getLocalizedString(R.string.feature_request_str_add_comment_valid_email),
                )
                emailInput!!.requestFocus()
            }
        }
        return null
    }

    /**
     * Returns the untrimmed title, or null after marking the field as required when it is empty or
     * whitespace only; "   " counts as blank because every char up to ' ' is trimmed.
     */
    override fun getTitle(): String? {
        if (titleInput != null && titleUnderline != null) {
            if (titleInput!!.text == null || titleInput!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                setFieldError(
                    true,
                    titleLayout,
                    titleUnderline,
                    getLocalizedString(R.string.feature_requests_new_err_msg_required),
                )
                titleInput!!.requestFocus()
            } else {
                setFieldError(
                    false,
                    titleLayout,
                    titleUnderline,
                    null,
                )
                return titleInput!!.text.toString()
            }
        }
        return null
    }

    /**
     * Never returns null: unbound view or null text both give "", and the description is optional.
     */
    override fun getDescription(): String {
        if (descriptionInput != null) {
            if (descriptionInput!!.text != null) {
                return descriptionInput!!.text.toString()
            }
        }
        return ""
    }

    /**
     * Returns the email text as typed, unvalidated, or "" when missing; the submit path uses its
     * emptiness to decide whether to validate.
     */
    override fun getEmail(): String {
        if (emailInput != null && emailInput!!.text != null) {
            return emailInput!!.text.toString()
        }
        return ""
    }

    /**
     * Returns the name as typed, or "" when the view is unbound or has no text.
     */
    override fun getName(): String {
        var name = ""
        if (nameInput != null && nameInput!!.text != null) {
            name = nameInput!!.text.toString()
        }
        return name
    }

    override fun setTextLimit(limit: Int) {
    }

    /**
     * Filling the field fires the email text watcher, which can change the bottom hint and the
     * submit state.
     */
    override fun setEmailText(email: String?) {
        emailInput?.setText(email)
    }

    override fun setNameText(name: String?) {
        nameInput?.setText(name)
    }

    /**
     * Hides both the name layout and its separate underline, which would otherwise stay visible.
     */
    fun hideNameViews() {
        nameLayout?.visibility = View.GONE
        nameUnderline?.visibility = View.GONE
    }

    /**
     * Hides the bottom hint too, since it only relates to the email field.
     */
    fun hideEmailViews() {
        emailLayout?.visibility = View.GONE
        bottomHint?.visibility = View.GONE
        emailUnderline?.visibility = View.GONE
    }

    /**
     * Example: required gives the email label plus "*", not required gives the bare label; this
     * replaces the hint set in initViews.
     */
    override fun setEmailHintRequired(required: Boolean) {
        if (emailLayout != null) {
            if (required) {
                emailLayout!!.hint = getLocalizedString(R.string.ib_email_label) + Companion.DEFAULT_EMAIL_HINT_SUFFIX
            } else {
                emailLayout!!.hint = getLocalizedString(R.string.ib_email_label)
            }
        }
    }

    /**
     * Runs once per view creation; order matters because the presenter is only stored in the field
     * at the end, so listeners that check presenter do nothing until then.
     */
    override fun initViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // init views
        rootLayout = view.findViewById(R.id.relativeLayout_new_feature)

        titleLayout = view.findViewById(R.id.input_layout_title)
        // The title hint always gets the "*" suffix, marking the title as required.
        titleLayout?.hint = getLocalizedString(R.string.feature_requests_new_title) + Companion.DEFAULT_EMAIL_HINT_SUFFIX

        descriptionLayout = view.findViewById(R.id.input_layout_description)

        nameLayout = view.findViewById(R.id.name_text_input_layout)

        emailLayout = view.findViewById(R.id.email_text_input_layout)
        // Starts marked as required; setEmailHintRequired at the end of this method corrects it
        // from the settings.
        emailLayout?.hint = getLocalizedString(R.string.ib_email_label) + Companion.DEFAULT_EMAIL_HINT_SUFFIX

        titleInput = view.findViewById(R.id.input_title)
        descriptionInput = view.findViewById(R.id.input_description)

        nameInput = view.findViewById(R.id.input_name)
        emailInput = view.findViewById(R.id.input_email)

        titleUnderline = view.findViewById(R.id.title_underline)
        descriptionUnderline = view.findViewById(R.id.description_underline)
        nameUnderline = view.findViewById(R.id.name_underline)
        emailUnderline = view.findViewById(R.id.email_underline)
        bottomHint = view.findViewById(R.id.txtBottomHint)
        SettingsManager.getInstance()
        // All four layouts start in the SDK primary color; errors and focus changes recolor them
        // later.
        ViewColorUtils.setInputLayoutColor(titleLayout, SettingsManager.getPrimaryColor())
        SettingsManager.getInstance()
        ViewColorUtils.setInputLayoutColor(descriptionLayout, SettingsManager.getPrimaryColor())
        SettingsManager.getInstance()
        ViewColorUtils.setInputLayoutColor(nameLayout, SettingsManager.getPrimaryColor())
        SettingsManager.getInstance()
        ViewColorUtils.setInputLayoutColor(emailLayout, SettingsManager.getPrimaryColor())
        // The presenter gets this fragment as its view, and its view is used below to apply the
        // email hint rule.
        val newFeaturePresenter = NewFeaturePresenter(this)
        attachListeners()
        // Focus is only forced on a fresh start; after a restore the saved focus is kept.
        if (savedInstanceState == null) {
            focusInitialView()
        }
        // The toolbar items exist by now, so the submit item can be found by its label and
        // disabled until the title is valid.
        positiveButton = findViewByLabel(R.string.feature_requests_new_positive_button) as TextView?
        setSubmitEnabled(false)

        val featureView = newFeaturePresenter.view
        if (featureView != null) {
            FeaturesRequestSettingsHolder.getInstance()
            featureView.setEmailHintRequired(FeaturesRequestSettings.getInstance().emailRequired)
        }
        presenter = newFeaturePresenter
    }

    /**
     * Null and false both disable the button and gray the text; only true enables it and makes the
     * text white.
     */
    private fun setSubmitEnabled(isEnabled: Boolean?) {
        positiveButton?.let {
            if (isEnabled == true) {
                it.isEnabled = true
                it.setTextColor(resources.getColor(android.R.color.white))
            } else {
                it.isEnabled = false
                it.setTextColor(resources.getColor(android.R.color.darker_gray))
            }
        }
    }

    /**
     * Shows or clears an error on one field: error mode sets the message and paints layout and
     * underline in the error color; clear mode goes back to the primary color. Does nothing when
     * the fragment has no context or the views are missing.
     */
    private fun setFieldError(
        isError: Boolean,
        view: TextInputLayout?,
        underline: View?,
        errMsg: String?,
    ) {
        val context = context ?: return
        if (view != null && underline != null) {
            if (isError) {
                view.isErrorEnabled = true
                view.error = errMsg
                ViewColorUtils.setInputLayoutColor(
                    view,
                    ContextCompat.getColor(context, R.color.ib_fr_add_comment_error),
                )
                underline.setBackgroundColor(
                    ContextCompat
                        .getColor(context, R.color.ib_fr_add_comment_error),
                )
            } else {
                SettingsManager.getInstance()
                ViewColorUtils.setInputLayoutColor(view, SettingsManager.getPrimaryColor())
                view.error = null
                // When clearing, a focused field keeps the primary underline and an unfocused one
                // takes the theme's underline color, so the result matches what the focus
                // listeners would draw.
                val underlineColor =
                    if (view.editText != null &&
                        view.editText!!.isFocused
                    ) {
                        SettingsManager.getInstance()
                        SettingsManager.getPrimaryColor()
                    } else {
                        AttrResolver.resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                    }
                underline.setBackgroundColor(underlineColor)
                // Error mode is turned off last, after the message is removed.
                view.isErrorEnabled = false
            }
        }
    }

    /**
     * Focus listener for the title: focused makes the underline 2 dp in the error color if the
     * layout shows an error, else in the primary color; unfocused makes it 1 dp in the theme color
     * and resets the layout to primary.
     */
    private fun updateTitleUnderline(
        v: View,
        hasFocus: Boolean,
    ) {
        val context = context ?: return
        var underline = titleUnderline
        val input = titleLayout
        if (underline != null && input != null) {
            val color: Int
            if (hasFocus) {
                // The height is changed in place on the existing layout params, so requestLayout
                // below is needed for the new height to be measured.
                underline.layoutParams.height = ViewUtils.convertDpToPx(
                    Companion.UNDERLINE_FOCUSED_HEIGHT_DP,
                    context,
                )
                if (input.isErrorEnabled) {
                    color = ContextCompat.getColor(context, R.color.ib_fr_add_comment_error)
                    ViewColorUtils.setInputLayoutColor(titleLayout, color)
                } else {
                    SettingsManager.getInstance()
                    color = SettingsManager.getPrimaryColor()
                    ViewColorUtils.setInputLayoutColor(titleLayout, color)
                }
            } else {
                color = AttrResolver
                    .resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                SettingsManager.getInstance()
                ViewColorUtils.setInputLayoutColor(input, SettingsManager.getPrimaryColor())
                underline.layoutParams.height = ViewUtils.convertDpToPx(
                    Companion.UNDERLINE_UNFOCUSED_HEIGHT_DP,
                    context,
                )
            }
            underline.setBackgroundColor(color)
            underline.requestLayout()
            titleUnderline = underline
        }
    }

    /**
     * Same focus handling as the title for the description field; the layout is checked for null
     * here because it is not part of the guard.
     */
    private fun updateDescriptionUnderline(
        v: View,
        hasFocus: Boolean,
    ) {
        val context = context ?: return
        var underline = descriptionUnderline
        if (underline != null) {
            val color: Int
            if (hasFocus) {
                underline.layoutParams.height = ViewUtils.convertDpToPx(
                    Companion.UNDERLINE_FOCUSED_HEIGHT_DP,
                    context,
                )
                if (descriptionLayout != null && descriptionLayout!!.isErrorEnabled) {
                    color = ContextCompat.getColor(context, R.color.ib_fr_add_comment_error)
                    ViewColorUtils.setInputLayoutColor(descriptionLayout, color)
                } else {
                    SettingsManager.getInstance()
                    color = SettingsManager.getPrimaryColor()
                    ViewColorUtils.setInputLayoutColor(descriptionLayout, color)
                }
            } else {
                color = AttrResolver
                    .resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                SettingsManager.getInstance()
                ViewColorUtils.setInputLayoutColor(descriptionLayout, SettingsManager.getPrimaryColor())
                underline.layoutParams.height = ViewUtils.convertDpToPx(
                    Companion.UNDERLINE_UNFOCUSED_HEIGHT_DP,
                    context,
                )
            }
            underline.setBackgroundColor(color)
            underline.requestLayout()
            descriptionUnderline = underline
        }
    }

    /**
     * Focus handling for the email field; it returns early when the fragment is detached or the
     * underline is unbound.
     */
    private fun updateEmailUnderline(
        v: View,
        hasFocus: Boolean,
    ) {
        val context = context ?: return
        var underline = emailUnderline ?: return
        val color: Int
        if (hasFocus) {
            underline.layoutParams.height = ViewUtils.convertDpToPx(
                Companion.UNDERLINE_FOCUSED_HEIGHT_DP,
                context,
            )
            // While the email layout shows an error, focusing email also turns on error mode for
            // the name layout, and a valid email turns it off again.
            if (emailLayout != null && emailLayout!!.isErrorEnabled) {
                nameLayout?.isErrorEnabled = true
                color = ContextCompat.getColor(context, R.color.ib_fr_add_comment_error)
                ViewColorUtils.setInputLayoutColor(emailLayout, color)
            } else {
                nameLayout?.isErrorEnabled = false
                SettingsManager.getInstance()
                color = SettingsManager.getPrimaryColor()
                ViewColorUtils.setInputLayoutColor(emailLayout, color)
            }
        } else {
            // Losing focus always resets the layout to primary and the underline to the theme
            // color, even while an error is shown; the error color comes back on the next focus.
            color = AttrResolver
                .resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
            SettingsManager.getInstance()
            ViewColorUtils.setInputLayoutColor(emailLayout, SettingsManager.getPrimaryColor())
            underline.layoutParams.height = ViewUtils.convertDpToPx(
                Companion.UNDERLINE_UNFOCUSED_HEIGHT_DP,
                context,
            )
        }
        underline.setBackgroundColor(color)
        underline.requestLayout()
        emailUnderline = underline
    }

    /**
     * attaches the input listeners
     */
    private fun attachListeners() {
        // Reads the inputs into locals so the watchers below capture non-null views.
        val title = titleInput
        val email = emailInput
        if (title != null) {
            title.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> updateTitleUnderline(v, hasFocus) }
            title.addTextChangedListener(
                object : SimpleTextWatcher() {
                    // After each title edit: blank shows the required error and disables submit;
                    // otherwise the error is cleared and submit depends on the email rule.
                    override fun afterTextChanged(editable: Editable?) {
                        if (title.text != null &&
                            title.text.toString().trim { it <= ' ' }.isEmpty()
                        ) {
                            setFieldError(
                                true,
                                titleLayout,
                                titleUnderline,
                                getLocalizedString(
                                    R.string.feature_requests_new_err_msg_required,
                                ),
                            )
                            setSubmitEnabled(false)
                        } else {
                            setFieldError(
                                false,
                                titleLayout,
                                titleUnderline,
                                getLocalizedString(R.string.feature_requests_new_err_msg_required),
                            )
                            FeaturesRequestSettingsHolder.getInstance()
                            // When email is required, submit is on only if the email is non-blank
                            // and matches EMAIL_ADDRESS; an unbound email view leaves the button
                            // unchanged.
                            if (FeaturesRequestSettings.getInstance().emailRequired) {
                                FeaturesRequestSettingsHolder.getInstance()
                                FeaturesRequestSettings.getInstance()
                                if (email != null) {
                                    val enabled = (
                                        email.text != null &&
                                            !email.text.toString().trim { it <= ' ' }.isEmpty() &&
                                            android.util.Patterns.EMAIL_ADDRESS.matcher(
                                                email.text.toString(),
                                            ).matches()
                                    )
                                    setSubmitEnabled(enabled)
                                }
                            } else {
                                // When email is optional, a non-blank title is enough to enable
                                // submit.
                                setSubmitEnabled(true)
                            }
                        }
                        titleInput = title
                    }
                },
            )
        }
        if (descriptionInput != null) {
            descriptionInput!!.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> updateDescriptionUnderline(v, hasFocus) }
        }
        // The name field has no text checks; its listener only switches the underline between 2 dp
        // primary and 1 dp theme color.
        if (nameInput != null) {
            nameInput!!.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(
                        view: View,
                        hasFocus: Boolean,
                    ) {
                        val context = context ?: return
                        val underline = nameUnderline
                        if (underline != null) {
                            val color: Int
                            if (hasFocus) {
                                underline.layoutParams.height = ViewUtils.convertDpToPx(
                                    Companion.UNDERLINE_FOCUSED_HEIGHT_DP,
                                    context,
                                )
                                SettingsManager.getInstance()
                                color = SettingsManager.getPrimaryColor()
                            } else {
                                underline.layoutParams.height = ViewUtils.convertDpToPx(
                                    Companion.UNDERLINE_UNFOCUSED_HEIGHT_DP,
                                    context,
                                )
                                color = AttrResolver
                                    .resolveAttributeColor(context, R.attr.ib_fr_add_comment_edit_text_underline_color)
                            }
                            underline.setBackgroundColor(color)
                            underline.requestLayout()
                            nameUnderline = underline
                        }
                    }
                }
        }
        if (email != null) {
            email.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> updateEmailUnderline(v, hasFocus) }
            email.addTextChangedListener(
                object : SimpleTextWatcher() {
                    // Runs after each email edit: when email is required the email is validated,
                    // then the bottom hint is updated from whether the field is empty.
                    override fun afterTextChanged(editable: Editable?) {
                        // Returns before the hint update while the presenter is unset, which is
                        // the case until the end of initViews.
                        if (presenter == null) return
                        FeaturesRequestSettingsHolder.getInstance()
                        if (FeaturesRequestSettings.getInstance().emailRequired) {
                            val enteredEmail = editable.toString()
                            val newFeaturePresenter = presenter as NewFeaturePresenter
                            // Validation is skipped when the text equals the presenter's email, or
                            // the identified user's email if that is null, so a prefilled known
                            // address leaves the button unchanged.
                            if (enteredEmail != (newFeaturePresenter.email ?: UserManager.getIdentifiedUserEmail())) {
                                // getValidEmail also shows the error and takes focus; a valid
                                // email enables submit only if the title is non-blank, while an
                                // invalid one always disables it.
                                if (getValidEmail() != null) {
                                    if (title != null && title.text != null &&
                                        !title.text.toString().trim { it <= ' ' }.isEmpty()
                                    ) {
                                        setSubmitEnabled(true)
                                    }
                                } else {
                                    setSubmitEnabled(false)
                                }
                            }
                        }
                        if (bottomHint != null) {
                            if (!TextUtils.isEmpty(editable.toString())) {
                                bottomHint!!.visibility = View.GONE
                            } else {
                                bottomHint!!.visibility = View.VISIBLE
                            }
                        }
                        emailInput = email
                    }
                },
            )
        }
    }

    /**
     * Clicks are ignored here; submit and close go through the toolbar callbacks.
     */
    override fun onClick(v: View) {
        // ignored
    }

    /**
     * returns true if the user has started entering the feature request details.
     */
    private fun hasContent(): Boolean =
        titleInput != null && descriptionInput != null && nameInput != null &&
            emailInput != null &&
            (
                (titleInput!!.text != null && titleInput!!.text.toString().isNotEmpty()) ||
                    (descriptionInput!!.text != null && descriptionInput!!.text.toString().isNotEmpty()) ||
                    (nameInput!!.text != null && nameInput!!.text.toString().isNotEmpty()) ||
                    (emailInput!!.text != null && emailInput!!.text.toString().isNotEmpty())
            )

    /**
     * shows the "feature added" snackbar
     */
    private fun showAddedToast() {
        // Builds and shows a snackbar confirming the request was added; it does nothing when the
        // fragment has no context.
        val context = context ?: return
        // properties
        val defaultFeatureAddedMessage = getLocalizedString(R.string.feature_requests_new_toast_message)
        // A custom text set for FEATURES_REQUEST_ADD_FEATURE_TOAST replaces the localized default,
        // which is also used when the lookup gives null.
        val addedMessage = PlaceHolderUtils.getPlaceHolder(
            InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST,
            defaultFeatureAddedMessage,
        ) ?: defaultFeatureAddedMessage
        val snackbarBuilder = SnackbarBuilder(rootLayout)
        val layout = snackbarBuilder.snackbarLayout
        layout.messageView?.text = addedMessage
        snackbarBuilder.duration = 0
        layout.actionView?.setTextColor(Color.WHITE)
        val isRtl = LocaleHelper.isRTL(context)
        val snackbarContext = snackbarBuilder.context
        // the close icon goes on the leading side of the message
        if (isRtl) {
            val messageView = layout.messageView
            val icon = ContextCompat.getDrawable(snackbarContext, R.drawable.ibg_core_ic_close)
                ?: throw IllegalArgumentException("resource_id is not a valid drawable!")
            val scaledIcon = snackbarBuilder.scaleDrawable(
                icon,
                (snackbarContext.resources.displayMetrics.densityDpi / 160.0f * 24.0f).toInt(),
            )
            if (messageView != null) {
                val compoundDrawables = messageView.compoundDrawables
                messageView.setCompoundDrawables(
                    scaledIcon,
                    compoundDrawables[1],
                    compoundDrawables[2],
                    compoundDrawables[3],
                )
            }
        } else {
            val messageView = layout.messageView
            val icon = ContextCompat.getDrawable(snackbarContext, R.drawable.ibg_core_ic_close)
                ?: throw IllegalArgumentException("resource_id is not a valid drawable!")
            val scaledIcon = snackbarBuilder.scaleDrawable(
                icon,
                (snackbarContext.resources.displayMetrics.densityDpi / 160.0f * 24.0f).toInt(),
            )
            if (messageView != null) {
                val compoundDrawables = messageView.compoundDrawables
                messageView.setCompoundDrawables(
                    compoundDrawables[0],
                    compoundDrawables[1],
                    scaledIcon,
                    compoundDrawables[3],
                )
            }
        }
        layout.hideDelay = 3000
        layout.setBackgroundColor(resources.getColor(R.color.ib_fr_new_feature_toast_bg))
        val snackBarTextView = layout.findViewById<TextView>(R.id.snackbar_text)
        snackBarTextView?.let {
            snackBarTextView.setTextColor(Color.WHITE)
            // The snackbar is only shown when the layout contains the snackbar_text view.
            snackbarBuilder.show()
        }
    }

    /**
     * Posting defers the focus request until the root view processes its queue, after the view is
     * attached; with no root view nothing is focused.
     */
    private fun focusInitialView() {
        val root = rootView ?: return
        root.post { titleInput?.requestFocus() }
    }

    /**
     * Requires the host to be FeaturesRequestActivity. It leaves this screen, calls
     * showCloseDialog on the first FeaturesMainFragment found, then opens ThanksActivity.
     */
    override fun showThanksAndClose() {
        val activity = activity ?: return
        (activity as FeaturesRequestActivity).onBackPressed()
        for (fragment in activity.getSupportFragmentManager()
            .getFragments()) {
            if (fragment is FeaturesMainFragment) {
                fragment.showCloseDialog()
                break
            }
        }
        activity.startActivity(
            Intent(
                activity,
                ThanksActivity::class.java,
            ),
        )
    }

    /**
     * The dialog is stored on the activity, so a later dismissProgressDialog call finds it;
     * whether it can be cancelled comes from the core setting.
     */
    override fun showProgressDialog() {
        if (activity != null) {
            val activity = activity as FeaturesRequestActivity
            val builder = IBGProgressDialog.Builder()
            builder.message = activity.getString(R.string.feature_requests_new_adding_your_suggestion)
            builder.cancelable = InstabugCore.isDialogCancelable()
            val dialog = builder.build(activity)
            activity.progressDialog = dialog
            dialog.show()
        }
    }

    /**
     * Does nothing when detached; with no stored dialog the safe call also does nothing.
     */
    override fun dismissProgressDialog() {
        if (activity == null) return
        val dialog = (requireActivity() as FeaturesRequestActivity).progressDialog
        dialog?.dismiss()
    }

    /**
     * Hides the keyboard when the screen stops, so it does not stay open over the next screen.
     */
    override fun onStop() {
        super.onStop()
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    companion object {
        @JvmStatic
        fun showAddedToastFor(fragment: NewFeatureFragment) = fragment.showAddedToast()

        // focus constants
        private const val UNDERLINE_FOCUSED_HEIGHT_DP = 2.0f
        private const val UNDERLINE_UNFOCUSED_HEIGHT_DP = 1.0f
        private const val DEFAULT_EMAIL_HINT_SUFFIX = "*"

        /**
         * Yes handler for the close dialog: it dismisses the dialog before going back, so the
         * dialog is not left attached to the closing screen.
         */
        private fun discardAndClose(
            activity: Activity,
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
            activity.onBackPressed()
        }

        /**
         * No handler for the close dialog: it only dismisses it and keeps the form as typed.
         */
        private fun dismissDialog(
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.dismiss()
        }
    }
}
