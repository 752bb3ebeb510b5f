/*
 * Sets a TextView's text, optionally with one span over a range of characters.
 */
package com.valrira.cartstudy.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

public class SpannableTextUtils {

    /**
     * Shows text with span over start..end; with no span the text is set as it is.
     */
    public static void setSpanText(TextView textView, CharSequence text, Object span, int start, int end) {
        if (span == null) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // start and end must lie within the text or setSpan throws. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span; e.g. 0..2 on "abcd" covers "ab".
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
