// Stands in for the Instabug SDK's store rating screen of a survey.
package com.instabug.survey.ui.survey.rateus;

import com.instabug.survey.ui.survey.QuestionFragment;

public class b extends QuestionFragment {
}
