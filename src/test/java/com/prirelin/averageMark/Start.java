/*
 * Finds the launcher class by name from the launch intent at run time, so no activity class is
 * hard-coded, and prints the output once at the start and again after every tap.
 */
package com.prirelin.averageMark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/* The host's part, not a test: Robolectric stands in for the phone. Starts the manifest's launcher
 * activity, taps the views labelled in -Dtaps ("output" taps the output field) and prints the output. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TextView output = activity.findViewById(R.id.output);
        System.out.println(output.getText());
        // The property is split on whitespace; when it is unset or blank the split gives one empty
        // label, which the next line skips.
        for (String label : System.getProperty("taps", "").trim().split("\\s+")) {
            if (label.isEmpty()) continue;
            ArrayList<View> found = new ArrayList<View>();
            // findViewsWithText can return views whose text only contains the label, so the loop
            // below keeps exact matches only, and the last exact match wins.
            activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            // The label "output" starts out pointing at the output field, but a view whose text is
            // exactly "output" would replace it.
            View tap = label.equals("output") ? output : null;
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(label)) tap = view;
            }
            tap.performClick();
            System.out.println("[" + label + "]\n" + output.getText());
        }
    }
}
