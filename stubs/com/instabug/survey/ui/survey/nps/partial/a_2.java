// Stands in for the Instabug SDK's NPS question shown at the bottom of the screen.
package com.instabug.survey.ui.survey.nps.partial;

import com.instabug.survey.ui.survey.QuestionFragment;

public class a_2 extends QuestionFragment {
}
