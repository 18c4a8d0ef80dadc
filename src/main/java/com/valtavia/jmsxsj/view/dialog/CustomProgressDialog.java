/*
 * Shows a ProgressDialog whose body is replaced by a custom layout, with an optional message
 * placed in that layout's tip text. The dialog can be cancelled by touching outside it.
 */
package com.valtavia.jmsxsj.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.valtavia.jmsxsj.R;

public class CustomProgressDialog extends ProgressDialog {
    private String message = "";

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomProgressDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookup below, since tipTextView is found inside it.
        this.setContentView(R.layout.laod_progressbar_layout);
        setCanceledOnTouchOutside(true);
        // The two-argument constructor leaves message as "", which still passes this check and
        // clears the tip text.
        if (message != null) {
            TextView msgText = findViewById(R.id.tipTextView);
            msgText.setText(message);
        }
    }
}
