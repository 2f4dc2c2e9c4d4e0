/*
 * Base for fragments that show one survey question. onCreate takes the survey from the hosting
 * SurveyActivity, and initViews sets up views, accessibility and right-to-left rotation.
 * showSurveyFragment sets the activity's PRIMARY or SECONDARY state from the question types, then
 * replaces the fragment container with d_2.b(survey, z), but only while the activity is resumed.
 * The overridden b and close route back into these steps, and onDestroy clears the static
 * reference in gestures.b.f.
 */
package com.instabug.survey.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import java.lang.ref.Reference;
import java.util.Iterator;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, com.instabug.survey.ui.gestures.b.b_2 {
    protected View shadowView;
    protected RelativeLayout container;
    protected Survey survey;
    protected TextView questionText;
    protected com.instabug.survey.models.b question;
    protected e_2 presenter;

    public void focusAccessibility(View view) {
        if (view == null) {
            return;
        }
        // Action 64 is ACTION_ACCESSIBILITY_FOCUS and event 4 is TYPE_VIEW_SELECTED, so the view
        // takes accessibility focus and reports itself selected.
        view.performAccessibilityAction(64, new Bundle());
        view.sendAccessibilityEvent(4);
    }

    public abstract String getAnswer();

    public void limitQuestionLines() {
        if (getActivity() == null) {
            return;
        }
        // Caps the question at three lines only when OrientationUtils.a returns true for the
        // activity.
        if (questionText != null && OrientationUtils.a(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

    public abstract boolean isPartial();

    @Override // com.instabug.library.core.ui.InstabugBaseFragment
    public void initViews(View view, Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).e0(false);
        }
        if (getContext() == null) {
            return;
        }
        this.shadowView = findViewById(R.id.survey_shadow);
        this.questionText = (TextView) view.findViewById(R.id.instabug_text_view_question);
        this.container = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        if (AccessibilityUtils.a()) {
            RelativeLayout relativeLayout = this.container;
            if (relativeLayout != null) {
                // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the container
                // itself while its children stay reachable.
                relativeLayout.setImportantForAccessibility(2);
                if (Build.VERSION.SDK_INT >= 28) {
                    com.google.android.exoplayer2.util.b.h(this.container);
                }
            }
        }
        // Partial fragments are never rotated. Other fragments are turned 180 degrees in a
        // right-to-left layout.
        if (getContext() != null && !isPartial() && LocaleHelper.isRTL(getContext())) {
            view.setRotation(180.0f);
        }
        // Every fragment except the rateus a_2 type gets the question order description.
        if (!(this instanceof com.instabug.survey.ui.survey.rateus.a_2)) {
            setQuestionContentDescription(this.questionText);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SurveyActivity) {
            // The survey stays null under any other host, which is why the later methods check it.
            this.survey = ((SurveyActivity) getActivity()).f;
        }
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        // Clears the static reference in gestures.b.f when this fragment is destroyed.
        Reference weakReference = com.instabug.survey.ui.gestures.b.f;
        if (weakReference != null) {
            weakReference.clear();
        }
        super.onDestroy();
    }

    public void setQuestionContentDescription(TextView textView) {
        if (!AccessibilityUtils.a()) {
            return;
        }
        Survey survey = this.survey;
        // Only surveys with more than one question get an order description; for the second of
        // three questions the string is formatted with 2, 3 and the question's b.
        if (survey != null && survey.e.size() > 1 && this.question != null && textView != null) {
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(this.survey.e.indexOf(this.question) + 1);
            objArr[1] = Integer.valueOf(this.survey.e.size());
            objArr[2] = this.question.b;
            textView.setContentDescription(getString(R.string.ibg_surveys_question_order_content_description, objArr));
        }
    }

    public void showSurveyFragment(Survey survey, boolean z) {
        if (getActivity() != null && (getActivity() instanceof SurveyActivity)) {
            if (survey != null && survey.e != null && survey.e.size() > 0) {
                // A survey with c_3 == 2, or whose first question has c == 3, gives PRIMARY. A
                // first question with c == 2 gives PRIMARY, then SECONDARY if any question
                // differs; for types [2, 2, 1] both are set in that order. Any other first
                // question gives SECONDARY.
                if (survey.c_3 == 2 || ((com.instabug.survey.models.b) survey.e.get(0)).c == 3) {
                    ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.PRIMARY, true);
                } else {
                    if (((com.instabug.survey.models.b) survey.e.get(0)).c == 2) {
                        ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.PRIMARY, true);
                        Iterator it = survey.e.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (((com.instabug.survey.models.b) it.next()).c != 2) {
                                ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.SECONDARY, true);
                                break;
                            }
                        }
                    } else {
                        ((SurveyActivity) getActivity()).c0(com.instabug.survey.ui.g_2.SECONDARY, true);
                    }
                }
            }
            // The state change above always happens, but the transaction is committed only while
            // RESUMED, because commit() rejects a transaction made after the activity has saved
            // its state.
            if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Zero animation ids make the replacement happen without transition animations.
                transaction.setCustomAnimations(0, 0, 0, 0);
                transaction.replace(R.id.instabug_fragment_container, d_2.b(survey, z), null);
                transaction.commit();
            }
        }
    }

    public void setPresenter(e_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void b() {
        // Does nothing while the survey is null, as close does too.
        if (this.survey == null) {
            return;
        }
        showSurveyFragment(this.survey, false);
    }

    @Override
    public void close() {
        if (this.survey == null) {
            return;
        }
        // Rate-us b fragments of a survey whose q() is true call the host's b; all other cases
        // call its a.
        if (this.survey.q() && (this instanceof com.instabug.survey.ui.survey.rateus.b)) {
            if (getActivity() instanceof com.instabug.survey.ui.b) {
                ((com.instabug.survey.ui.b) getActivity()).b(this.survey);
            }
        } else if (getActivity() instanceof com.instabug.survey.ui.b) {
            ((com.instabug.survey.ui.b) getActivity()).a(this.survey);
        }
    }
}
