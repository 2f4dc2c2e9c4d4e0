package com.torriria.wallet.page.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A row of the profile and settings screens; the kinds below add a mark, a switch, a state or a
 * progress state to it.
 */
open class ProfilePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)

class ProfilePreferenceMark @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProfilePreference(context, attrs)

class ProfilePreferenceSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProfilePreference(context, attrs)

class ProfilePreferenceState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProfilePreference(context, attrs)

class ProfilePreferenceProgressState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProfilePreference(context, attrs)
