/*
 * Applies per-frame updates from a ValueAnimator in one of two ways chosen by mode: moving a
 * window-attached view along one axis, or blending an app bar's fill colour. The untyped
 * constructor fields are cast on every frame to what that mode expects, so a mismatched argument
 * fails with a ClassCastException.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable

class WindowAnimatorUpdateListener(
    val subject: Any?,
    val params: Parcelable?,
    val windowManager: Any?,
    val view: Any?,
    val animator: Any?,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any mode other than 0 takes the colour branch; mode 0 expects a Triple, window
        // LayoutParams, a WindowManager, a View and a ValueAnimator, in field order.
        when (mode) {
            0 -> {
                val triple = subject as Triple<*, *, *>
                val screenParams = params as WindowManager.LayoutParams
                val windowManager = windowManager as WindowManager
                val screenView = view as View
                val animator = animator as ValueAnimator
                try {
                    val position = animation.animatedValue as Int
                    // Only the Triple's third element is read: true moves the view horizontally,
                    // false vertically.
                    if (triple.third as Boolean) {
                        screenParams.x = position
                    } else {
                        screenParams.y = position
                    }
                    // The params object is changed in place, so this call is what pushes the new
                    // position to the window.
                    windowManager.updateViewLayout(screenView, screenParams)
                } catch (e: Exception) {
                    // Cancels the animator passed in at construction, which stops further frames
                    // once an update fails, such as when the view is not attached to the window
                    // manager.
                    animator.cancel()
                }
            }

            else -> {
                val subject = subject as AppBarLayout?
                val params = params as ColorStateList?
                val icon = windowManager as ColorStateList?
                val iconContainer = view as MaterialShapeDrawable?
                val cornerContainer = animator as Int?
                // The app bar's background fades from its colour to the lifted one
                val color = MaterialColors.layer(params!!.defaultColor, icon!!.defaultColor, animation.animatedValue as Float)
                // animatedValue must be a Float here; 0.5, for example, lays the second list's
                // default colour over the first at half opacity.
                iconContainer!!.fillColor = ColorStateList.valueOf(color)
                val foreground = subject!!.statusBarForeground
                // The status bar foreground is tinted only when that drawable exists and the Int
                // field is non-null; the Int's value is otherwise not read.
                if (foreground != null && cornerContainer != null) DrawableCompat.setTint(foreground, color)
            }
        }
    }
}
