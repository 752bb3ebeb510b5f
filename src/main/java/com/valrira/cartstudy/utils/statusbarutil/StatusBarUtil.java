/*
 * Sets the colour of an activity window's status bar.
 */
package com.valrira.cartstudy.utils.statusbarutil;

import android.app.Activity;

public class StatusBarUtil {

    /**
     * Paints the status bar in the screen's own colour.
     */
    public static void setColor(Activity activity, int color) {
        // Window.setStatusBarColor exists from API level 21.
        activity.getWindow().setStatusBarColor(color);
    }
}
