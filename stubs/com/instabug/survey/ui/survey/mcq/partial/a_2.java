// Stands in for the Instabug SDK's multiple-choice question shown at the bottom of the screen.
package com.instabug.survey.ui.survey.mcq.partial;

import com.instabug.survey.ui.survey.QuestionFragment;

public class a_2 extends QuestionFragment {
}
