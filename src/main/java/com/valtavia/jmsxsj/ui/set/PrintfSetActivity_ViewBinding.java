/*
 * Connects views from a PrintfSetActivity layout to the activity's fields, sends clicks on four of
 * them to its onViewClicked, and undoes all of this in unbind. The constructor finds each view by
 * id under the source view, casts it, and stores it on the target. It also keeps its own reference
 * to each clickable view so unbind can detach the listeners later. unbind may run only once;
 * afterwards the activity's bound fields are null.
 */
package com.valtavia.jmsxsj.ui.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class PrintfSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null here means the bindings have already been cleared.
   */
  private PrintfSetActivity target;

  private View backImgClick;

  private View helpTvClick;

  private View startSerchTvClick;

  private View unconnectTvClick;

  @UiThread
  public PrintfSetActivity_ViewBinding(PrintfSetActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintfSetActivity_ViewBinding(final PrintfSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if back_img is absent, so a layout without it
    // fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClick = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // calls onViewClicked once. All four views share that method, which must tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tv, "field 'helpTv' and method 'onViewClicked'");
    target.helpTv = Utils.castView(view, R.id.help_tv, "field 'helpTv'", TextView.class);
    helpTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call, and this class keeps no
    // reference to them.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_serch_tv, "field 'startSerchTv' and method 'onViewClicked'");
    target.startSerchTv = Utils.castView(view, R.id.start_serch_tv, "field 'startSerchTv'", TextView.class);
    startSerchTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unconnect_tv, "field 'unconnectTv' and method 'onViewClicked'");
    target.unconnectTv = Utils.castView(view, R.id.unconnect_tv, "field 'unconnectTv'", TextView.class);
    unconnectTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintfSetActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.helpTv = null;
    target.imageView = null;
    target.showTv = null;
    target.startSerchTv = null;
    target.unconnectTv = null;
    target.recyclerview = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // just above. Each anonymous listener captures the target, so leaving it attached would keep
    // the activity reachable from its views.
    backImgClick.setOnClickListener(null);
    backImgClick = null;
    helpTvClick.setOnClickListener(null);
    helpTvClick = null;
    startSerchTvClick.setOnClickListener(null);
    startSerchTvClick = null;
    unconnectTvClick.setOnClickListener(null);
    unconnectTvClick = null;
  }
}
