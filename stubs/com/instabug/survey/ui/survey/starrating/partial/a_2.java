// Stands in for the Instabug SDK's star rating question shown at the bottom of the screen.
package com.instabug.survey.ui.survey.starrating.partial;

import com.instabug.survey.ui.survey.QuestionFragment;

public class a_2 extends QuestionFragment {
}
