/*
 * Looks up the bank name, bank type and card number TextViews and the card RelativeLayout of a
 * CardListAdapter.ViewHolder by id and stores them in its fields. unbind nulls the same four
 * fields and the held target, and a second call throws IllegalStateException.
 */
package com.valtavia.jmsxsj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class CardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.ViewHolder target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(CardListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.bankTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_type_tv, "field 'bankTypeTv'", TextView.class);
    target.cardTv = Utils.findRequiredViewAsType(source, R.id.card_tv, "field 'cardTv'", TextView.class);
    // The card_list_layout id must resolve to a RelativeLayout or a subclass, since the lookup
    // checks that type and throws otherwise.
    target.cardListLayout = Utils.findRequiredViewAsType(source, R.id.card_list_layout, "field 'cardListLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameTv = null;
    target.bankTypeTv = null;
    target.cardTv = null;
    target.cardListLayout = null;
  }
}
