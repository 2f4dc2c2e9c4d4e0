// Stands in for the Instabug SDK's record of a user's interaction with a survey: the showing it is
// at (i) and its events (c).
package com.instabug.survey.common.models;

import java.io.Serializable;
import java.util.ArrayList;

public class SurveyInteraction implements Serializable {
    public int i;
    public final Events c = new Events();

    public static class Events implements Serializable {
        public final ArrayList<a_2> d = new ArrayList<>();
    }
}
