/*
 * Wires a YouhuiquanActivity to its layout. The constructor looks up each view by id, casts it to
 * the type of the matching activity field and stores it there. Five of these views (left_img,
 * start_time_layout, end_time_layout, youhuiquanmianzhi_layout and save_btn) get debouncing click
 * listeners, and all five forward to the activity's single onViewClicked(View). The binding keeps
 * its own reference to each of those five views so that unbind() can detach their listeners later.
 * unbind() also nulls every activity field it set, and it may run only once per binding.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class YouhuiquanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here as its marker that the
     * bindings were already cleared.
     */
    private YouhuiquanActivity target;

    /**
     * These five views are held only so unbind() can remove their listeners. The activity's own
     * fields are nulled separately.
     */
    private View leftImgClick;
    private View startTimeLayoutClick;
    private View endTimeLayoutClick;
    private View youhuiquanmianzhiLayoutClick;
    private View saveBtnClick;

    @UiThread
    public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
        // Uses the window's decor view as the search root so that ids anywhere in the content are
        // found. The activity's layout must already be set, or the required-view lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouhuiquanActivity_ViewBinding(final YouhuiquanActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing from
        // the layout. Lookup and cast both throw rather than return null, so the layout and the
        // field types must match.
        view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
        target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        leftImgClick = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap does not run onViewClicked twice. The anonymous class captures
        // the final target, which ties the view to the activity until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are assigned to fields only; their clicks are not routed to the activity.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.huodongmingchengEt = Utils.findRequiredViewAsType(source, R.id.huodongmingcheng_et, "field 'huodongmingchengEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
        startTimeLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
        endTimeLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.youhuiquanmianzhiTv = Utils.findRequiredViewAsType(source, R.id.youhuiquanmianzhi_tv, "field 'youhuiquanmianzhiTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.youhuiquanmianzhi_layout, "field 'youhuiquanmianzhiLayout' and method 'onViewClicked'");
        target.youhuiquanmianzhiLayout = Utils.castView(view, R.id.youhuiquanmianzhi_layout, "field 'youhuiquanmianzhiLayout'", RelativeLayout.class);
        youhuiquanmianzhiLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shiyongtiaojianEt = Utils.findRequiredViewAsType(source, R.id.shiyongtiaojian_et, "field 'shiyongtiaojianEt'", EditText.class);
        target.zongkucunEt = Utils.findRequiredViewAsType(source, R.id.zongkucun_et, "field 'zongkucunEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        saveBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.startDataTv = Utils.findRequiredViewAsType(source, R.id.start_data_tv, "field 'startDataTv'", TextView.class);
        target.endDataTv = Utils.findRequiredViewAsType(source, R.id.end_data_tv, "field 'endDataTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouhuiquanActivity target = this.target;
        // A second unbind() on the same binding throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so any later unbind() hits the check above.
        this.target = null;

        target.leftImg = null;
        target.titleTv = null;
        target.rightTv = null;
        target.huodongmingchengEt = null;
        target.startTimeLayout = null;
        target.endTimeLayout = null;
        target.youhuiquanmianzhiTv = null;
        target.youhuiquanmianzhiLayout = null;
        target.shiyongtiaojianEt = null;
        target.zongkucunEt = null;
        target.saveBtn = null;
        target.startDataTv = null;
        target.endDataTv = null;

        // Removing each listener breaks the view-to-activity reference held by the anonymous
        // listener. The local reference is then dropped as well.
        leftImgClick.setOnClickListener(null);
        leftImgClick = null;
        startTimeLayoutClick.setOnClickListener(null);
        startTimeLayoutClick = null;
        endTimeLayoutClick.setOnClickListener(null);
        endTimeLayoutClick = null;
        youhuiquanmianzhiLayoutClick.setOnClickListener(null);
        youhuiquanmianzhiLayoutClick = null;
        saveBtnClick.setOnClickListener(null);
        saveBtnClick = null;
    }
}
