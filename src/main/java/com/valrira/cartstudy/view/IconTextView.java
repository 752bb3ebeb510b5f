/*
 * A TextView subclass with only the inflation constructor, so it is created from XML together with
 * its attributes.
 */
package com.valrira.cartstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView used as a button; its layouts give it a word to show.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
