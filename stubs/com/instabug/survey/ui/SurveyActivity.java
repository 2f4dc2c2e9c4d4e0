// Stands in for the Instabug SDK's survey screen: a popup survey asks its questions in dialogs, any
// other starts with its first question at the bottom of the screen. Once it is sent, a thank-you shows;
// b0 takes it away and closes the survey.
package com.instabug.survey.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.popup.SurveyDialogFragment;

public class SurveyActivity extends AppCompatActivity implements b {
    public Survey f;
    public BasePresenter b_3;
    private FrameLayout container;

    public static Intent newIntent(Context context, Survey survey) {
        return new Intent(context, SurveyActivity.class)
                .putExtra("survey", survey)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        f = (Survey) getIntent().getSerializableExtra("survey");
        b_3 = new e_2(this);
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            if (f.c_3 == 1) {
                getSupportFragmentManager().beginTransaction()
                        .add(SurveyDialogFragment.newInstance(f), "survey_popup").commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.instabug_fragment_container, com.instabug.survey.ui.survey.text.partial.a_2.a(f, f.e.get(0)))
                        .commit();
            }
        }
    }

    /** Switches the screen to the mode: the full screen for PRIMARY, its content's height otherwise. */
    public void c0(g_2 mode, boolean animate) {
        ((e_2) b_3).b_3 = mode;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = mode == g_2.PRIMARY ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setLayoutParams(params);
    }

    /** Dims the app behind the survey, or not. */
    public void e0(boolean dim) {
        getWindow().setDimAmount(dim ? 0.5f : 0f);
    }

    public void b0(Fragment thanks) {
        getSupportFragmentManager().beginTransaction().remove(thanks).commitAllowingStateLoss();
        finish();
    }

    @Override
    public void a(Survey survey) {
        ((e_2) b_3).i(survey);
    }

    /** The survey is sent; a thank-you shows for a moment, then the survey closes. */
    @Override
    public void b(Survey survey) {
        com.instabug.survey.SurveyPlugin.submit(survey);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, new SurveyThanksFragment(), "THANKS_FRAGMENT")
                .commitAllowingStateLoss();
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new app.background.BackgroundTask(this, 11), 2000);
    }
}
