/*
 * Wraps AlertDialog.Builder in a chain of setters that each return this and end in create(). The
 * positive listener is adapted so that callers receive the AlertDialog rather than a
 * DialogInterface.
 */
package com.valrira.cartstudy.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialog: a title, a message, a cancel button that only closes it and a positive
 * button whose listener gets the dialog.
 */
public class MyDailogBuilder {
    private final AlertDialog.Builder builder;

    public interface DialogClickListener {
        void onClick(AlertDialog dialog);
    }

    public MyDailogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public MyDailogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public MyDailogBuilder setNegativeButton() {
        // The null listener still closes the dialog, because AlertDialog dismisses itself after
        // any of its buttons is clicked.
        builder.setNegativeButton("取消", null);
        return this;
    }

    public MyDailogBuilder setPositiveButton(String text, final DialogClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The DialogInterface here is the dialog that create() built, so the cast holds.
                // The listener is called only on a click and must not be null by then.
                listener.onClick((AlertDialog) dialog);
            }
        });
        return this;
    }

    public AlertDialog create() {
        return builder.create();
    }
}
