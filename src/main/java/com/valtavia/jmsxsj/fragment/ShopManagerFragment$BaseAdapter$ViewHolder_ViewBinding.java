/*
 * Binds the row holder's textView to the text_view child of a row view when constructed, and
 * unbind clears both that reference and the stored target, so calling unbind twice throws.
 */
package com.valtavia.jmsxsj.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class ShopManagerFragment$BaseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopManagerFragment.BaseAdapter.ViewHolder target;

    @UiThread
    public ShopManagerFragment$BaseAdapter$ViewHolder_ViewBinding(ShopManagerFragment.BaseAdapter.ViewHolder target,
                                                                  View source) {
        this.target = target;

        // findRequiredViewAsType throws when the view is missing or is not a TextView, and the
        // quoted field description goes into that error message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopManagerFragment.BaseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
