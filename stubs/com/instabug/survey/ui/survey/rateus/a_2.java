// Stands in for the Instabug SDK's rate-us question of a survey.
package com.instabug.survey.ui.survey.rateus;

import com.instabug.survey.ui.survey.QuestionFragment;

public class a_2 extends QuestionFragment {
}
