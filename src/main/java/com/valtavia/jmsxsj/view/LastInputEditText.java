/*
 * Keeps the caret of an AppCompatEditText pinned to the end of its text whenever the selection
 * collapses to a single point, so taps inside the text do not move the insertion point.
 */
package com.valtavia.jmsxsj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终停在文本末尾
        if(selStart == selEnd){
            setSelection(getText().length());
        }
    }
}
