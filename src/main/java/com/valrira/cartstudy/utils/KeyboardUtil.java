/*
 * Closes the soft keyboard of the window that holds the given view.
 */
package com.valrira.cartstudy.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token, so any view in that window works, not just the
        // focused field.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
