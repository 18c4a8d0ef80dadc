/*
 * Builds a themed Dialog for showing that a task is loading. It inflates the progress layout, puts
 * the given message in its tip text, and uses the dialog_view LinearLayout from that layout as the
 * dialog content, sized to wrap its contents. Callers receive the dialog unshown and must call
 * show() and dismiss() on it themselves.
 */
package com.valtavia.jmsxsj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavia.jmsxsj.R;

/**
 * <pre>
 *     desc  : 加载提示框
 * </pre>
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so the layout parameters are supplied below when
        // the content view is set.
        View v = inflater.inflate(R.layout.laod_progressbar_layout, null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key and touches outside both cancel the dialog.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        return loadingDialog;

    }
}
