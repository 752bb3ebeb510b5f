/*
 * Holds one numeric EditText that fills the frame's width and reports every change in its text to
 * a single listener. The length filter caps the text at CODE_LENGTH, so the watcher only ever sees
 * 0 to 4 characters. After each edit it picks the complete or the incomplete callback.
 */
package com.valrira.cartstudy.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A box for a 4-digit SMS code. The listener hears onInputComplete once all four digits are in,
 * and onInputIncomplete on any other change.
 */
public class VerificationBoxView extends FrameLayout {
    /**
     * Both the length filter and the completeness check read this value, so changing it changes
     * both together.
     */
    private static final int CODE_LENGTH = 4;
    private final EditText editText;
    private InputEndListener inputEndListener;

    public interface InputEndListener {
        void onInputComplete(String content);

        void onInputIncomplete(String content);
    }

    public VerificationBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setHint("验证码");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter also applies to setText: setting "12345" keeps "1234", which is then reported
        // as complete.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are never reported later.
                if (inputEndListener == null) {
                    return;
                }
                // This fires on every edit that leaves four characters, so replacing one digit of
                // a full code reports complete again.
                if (s.length() == CODE_LENGTH) {
                    inputEndListener.onInputComplete(s.toString());
                } else {
                    inputEndListener.onInputIncomplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Exposed so that callers can set or read the code directly.
     */
    public EditText getEditText() {
        return editText;
    }

    public void setInputEndListener(InputEndListener inputEndListener) {
        this.inputEndListener = inputEndListener;
    }
}
