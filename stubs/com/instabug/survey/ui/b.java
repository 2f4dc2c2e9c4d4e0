// Stands in for the Instabug SDK's survey host: closing a survey (a) or leaving a store rating (b).
package com.instabug.survey.ui;

import com.instabug.survey.models.Survey;

public interface b {
    void a(Survey survey);

    void b(Survey survey);
}
