/*
 * A TextView whose text can be replaced in code through setTitle; like IconTextView, it is built
 * only through the inflation constructor.
 */
package com.valrira.cartstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The screen's title bar; its first title comes from the layout.
 */
public class TopBar extends TextView {

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
