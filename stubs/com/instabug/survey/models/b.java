// Stands in for the Instabug SDK's survey question: its text (b), type (c: 0 text, 1 choice, 2 star
// rating, 3 NPS), options (d) and the answer given.
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

public class b implements Serializable {
    public String b;
    public int c;
    public ArrayList<String> d = new ArrayList<>();
    public String answer;

    public void c(String answer) {
        this.answer = answer;
    }
}
