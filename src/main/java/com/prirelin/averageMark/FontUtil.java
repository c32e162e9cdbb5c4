/*
 * Loads two Roboto typefaces from the app's assets on first request and caches them in static
 * fields, so later calls from any activity get the same instance. applyCustomFontToAll walks a
 * view tree depth-first and sets the given typeface on every TextView leaf, which includes buttons
 * because they extend TextView.
 */
package com.prirelin.averageMark;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontUtil {
    private static Typeface RobotoRegular;
    private static Typeface RobotoLight;

    public static Typeface getRobotoRegular(Context ctx) {
        if (RobotoRegular == null) {
            RobotoRegular = Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        return RobotoRegular;
    }

    public static Typeface getRobotoLight(Context ctx) {
        if (RobotoLight == null) {
            RobotoLight = Typeface.createFromAsset(ctx.getAssets(), "fonts/Roboto-Light.ttf");
        }
        return RobotoLight;
    }

    public static void applyCustomFontToAll(ViewGroup group, Typeface customTypeface) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup)
                applyCustomFontToAll((ViewGroup) view, customTypeface);
            else if (view instanceof TextView) {
                ((TextView) view).setTypeface(customTypeface);
            }
        }
    }
}
