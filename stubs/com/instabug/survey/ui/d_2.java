// Stands in for the Instabug SDK's survey fragment switch: the fragment takes the survey screen's
// container, with the given animations.
package com.instabug.survey.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

public class d_2 {
    public static void a(FragmentManager manager, Fragment fragment, int enter, int exit) {
        manager.beginTransaction()
                .setCustomAnimations(enter, exit)
                .replace(R.id.instabug_fragment_container, fragment)
                .commit();
    }
}
