/*
 * Turns HTML text that may be null into styled text, treating null as empty.
 */
package com.valrira.cartstudy.utils;

import android.text.Html;

public class ContentParser {

    /**
     * Discussion content comes with HTML markup; this renders it for a TextView.
     */
    public static CharSequence parse(String content) {
        return Html.fromHtml(content == null ? "" : content, Html.FROM_HTML_MODE_LEGACY);
    }
}
