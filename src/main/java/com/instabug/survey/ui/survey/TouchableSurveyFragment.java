/*
 * Adds a close button, taps and touch gestures to the survey question fragments. initViews shows
 * the close button and attaches the touch listener only when survey.k is set, while the container
 * always takes clicks. onTouch feeds each event to gestures.b.c and to a lazily built
 * GestureDetector. The detector's c callback calls close and its f callback calls b, which opens
 * the survey fragment. onResume sets the static gesture fields c and b back to -1.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

public abstract class TouchableSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {
    private GestureDetector gestureDetector;
    protected ImageView closeButton;

    public void setCloseTraversalAfter(int i) {
        if (AccessibilityUtils.a()) {
            ImageView imageView = this.closeButton;
            if (imageView != null) {
                // Screen readers reach the close button after the view with the given id.
                imageView.setAccessibilityTraversalAfter(i);
            }
        }
    }

    @Override // com.instabug.survey.ui.survey.BaseSurveyFragment
    public boolean isPartial() {
        // Only the four partial a_2 types count as partial; such fragments are not rotated in
        // right-to-left layouts and pass true to gestures.b.c.
        return (this instanceof com.instabug.survey.ui.survey.text.partial.a_2)
                || (this instanceof com.instabug.survey.ui.survey.mcq.partial.a_2)
                || (this instanceof com.instabug.survey.ui.survey.starrating.partial.a_2)
                || (this instanceof com.instabug.survey.ui.survey.nps.partial.a_2);
    }

    public void handleClose(Survey survey) {
        if (getActivity() == null) {
            return;
        }
        // Rate-us b fragments of a survey whose q() is true go to the activity's b; all others go
        // to the host presenter's i, which is skipped when that presenter is null.
        if (!survey.q() || !(this instanceof com.instabug.survey.ui.survey.rateus.b)) {
            BasePresenter basePresenter = ((SurveyActivity) getActivity()).b_3;
            if (basePresenter != null) {
                ((com.instabug.survey.ui.e_2) basePresenter).i(survey);
            }
        } else {
            ((SurveyActivity) getActivity()).b(survey);
        }
    }

    @Override // com.instabug.survey.ui.survey.BaseSurveyFragment, com.instabug.library.core.ui.InstabugBaseFragment
    public void initViews(View view, Bundle bundle) {
        super.initViews(view, bundle);
        this.closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);
        if (!(this.closeButton == null || this.survey == null)) {
            // Uses the root view's id so that the close button comes after the root in
            // accessibility order.
            setCloseTraversalAfter(this.closeButton.getRootView().getId());
            if (this.survey.k) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.closeButton.setVisibility(0);
                this.closeButton.setOnClickListener(this);
            } else {
                this.closeButton.setVisibility(8);
            }
        }
        RelativeLayout relativeLayout = this.container;
        if (relativeLayout != null) {
            Survey survey = this.survey;
            if (survey != null && survey.k) {
                // Touch gestures are attached only when survey.k is set, but the container always
                // gets the click listener.
                relativeLayout.setOnTouchListener(this);
            }
            relativeLayout.setOnClickListener(this);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.survey == null) {
            return;
        }
        int id = view.getId();
        // The close button closes the survey; container and question taps both open the survey
        // fragment, but a question tap is ignored when there is no activity.
        if (id == R.id.survey_partial_close_btn) {
            handleClose(this.survey);
        } else {
            if (id != R.id.instabug_survey_dialog_container) {
                if (id != R.id.instabug_text_view_question || getActivity() == null) {
                    return;
                }
                // A question tap does nothing while the secondary view is shown.
                BasePresenter basePresenter = ((SurveyActivity) getActivity()).b_3;
                // A host without a presenter counts as PRIMARY, so the tap goes through.
                if ((basePresenter != null ? ((com.instabug.survey.ui.e_2) basePresenter).b_3 : com.instabug.survey.ui.g_2.PRIMARY)
                        == com.instabug.survey.ui.g_2.SECONDARY) {
                    return;
                }
            }
            showSurveyFragment(this.survey, false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (!(this.survey == null || getActivity() == null || !(getActivity() instanceof SurveyActivity))) {
            // Only the text partial a_2 fragment sets the activity state here: PRIMARY with true
            // when survey.u() is true, otherwise PARTIAL with false.
            if (this instanceof com.instabug.survey.ui.survey.text.partial.a_2) {
                if (this.survey.u()) {
                    ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.PARTIAL, false);
                }
            }
            com.instabug.survey.ui.gestures.b.c = -1;
            com.instabug.survey.ui.gestures.b.b = -1.0f;
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (getActivity() == null) {
            return false;
        }
        com.instabug.survey.utils.c.a(getActivity());
        // Each event goes to gestures.b.c with the partial flag and this fragment as listener
        // before it reaches the detector.
        com.instabug.survey.ui.gestures.b.c(view, motionEvent, isPartial(), false, this);
        // The detector is built on the first touch that has a context; until one exists, events
        // reach only gestures.b.c.
        if (this.gestureDetector == null && getContext() != null) {
            this.gestureDetector = new GestureDetector(getContext(), new com.instabug.survey.ui.gestures.a_2(new com.instabug.survey.ui.gestures.a_2.a_3() {
                @Override
                public final void b() {
                }

                @Override
                public final void c() {
                    TouchableSurveyFragment.this.close();
                }

                @Override
                public final void d() {
                }

                @Override
                public final void e() {
                }

                @Override
                public final void f() {
                    TouchableSurveyFragment.this.b();
                }
            }));
        }
        GestureDetector gestureDetector = this.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        // Returning true consumes the event, so the container receives the rest of the gesture,
        // and its own click handling does not run while this listener is attached.
        return true;
    }
}
