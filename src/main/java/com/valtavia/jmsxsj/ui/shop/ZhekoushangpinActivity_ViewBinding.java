/*
 * Connects a ZhekoushangpinActivity to its layout. Each needed view is found by id under the decor
 * view or a given root, cast to its field's type and stored in the activity. Ten of them get
 * debouncing click listeners that all forward to onViewClicked(View), where a switch on the view
 * id picks the action. Several ids come in pairs, such as a row and the text inside it, so a click
 * on either reaches the same case. The binding keeps each clickable view in its own field so
 * unbind() can later remove the listener and clear the activity's references.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavia.jmsxsj.R;

public class ZhekoushangpinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here to detect that the
     * bindings were already cleared.
     */
    private ZhekoushangpinActivity target;

    /**
     * One field per clickable view, ten in all, kept only so unbind() can detach each listener.
     * The count must match the click wiring in the constructor, or a listener would stay attached.
     */
    private View leftImgClick;
    private View startTimeLayoutClick;
    private View endTimeLayoutClick;
    private View shangpingLayoutClick;
    private View youhuiliduLayoutClick;
    private View saveBtnClick;
    private View startDataTvClick;
    private View endDataTvClick;
    private View shangpinNameTvClick;
    private View youhuiliduEtClick;

    @UiThread
    public ZhekoushangpinActivity_ViewBinding(ZhekoushangpinActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhekoushangpinActivity_ViewBinding(final ZhekoushangpinActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast both throw with the given description when the id is missing or the view
        // has another type. A mismatch between layout and fields therefore fails at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
        target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        leftImgClick = view;
        // Every listener calls the same onViewClicked with the clicked view. The activity's switch
        // decides what happens, so adding a click target needs a case there as well as wiring
        // here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click handler are only looked up and assigned.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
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
        // The product row is wired here, and its name label further down, so both open the product
        // picker through the same case.
        view = Utils.findRequiredView(source, R.id.shangping_layout, "field 'shangpingLayout' and method 'onViewClicked'");
        target.shangpingLayout = Utils.castView(view, R.id.shangping_layout, "field 'shangpingLayout'", RelativeLayout.class);
        shangpingLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.youhuilidu_layout, "field 'youhuiliduLayout' and method 'onViewClicked'");
        target.youhuiliduLayout = Utils.castView(view, R.id.youhuilidu_layout, "field 'youhuiliduLayout'", RelativeLayout.class);
        youhuiliduLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch gets no listener; its checked state is read only when saving.
        target.xiangouSwitch = Utils.findRequiredViewAsType(source, R.id.xiangou_switch, "field 'xiangouSwitch'", Switch.class);
        target.meidanxiangouEt = Utils.findRequiredViewAsType(source, R.id.meidanxiangou_et, "field 'meidanxiangouEt'", EditText.class);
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
        // The date labels are clickable as well as their enclosing rows, which gives each date two
        // tap targets that reach the same case.
        view = Utils.findRequiredView(source, R.id.start_data_tv, "field 'startDataTv' and method 'onViewClicked'");
        target.startDataTv = Utils.castView(view, R.id.start_data_tv, "field 'startDataTv'", TextView.class);
        startDataTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_data_tv, "field 'endDataTv' and method 'onViewClicked'");
        target.endDataTv = Utils.castView(view, R.id.end_data_tv, "field 'endDataTv'", TextView.class);
        endDataTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shangpin_name_tv, "field 'shangpinNameTv' and method 'onViewClicked'");
        target.shangpinNameTv = Utils.castView(view, R.id.shangpin_name_tv, "field 'shangpinNameTv'", TextView.class);
        shangpinNameTvClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id youhuilidu_tv is stored in the EditText field youhuiliduEt, so the view at that
        // id must be an EditText or the cast throws.
        view = Utils.findRequiredView(source, R.id.youhuilidu_tv, "field 'youhuiliduEt' and method 'onViewClicked'");
        target.youhuiliduEt = Utils.castView(view, R.id.youhuilidu_tv, "field 'youhuiliduEt'", EditText.class);
        youhuiliduEtClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last, with no click handler; its text is read only during save validation.
        target.zhekoushuomingEt = Utils.findRequiredViewAsType(source, R.id.zhekoushuoming_et, "field 'zhekoushuomingEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhekoushangpinActivity target = this.target;
        if (target == null) {
            // A second unbind() throws instead of repeating the cleanup.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a later call is caught by the check above even after the activity
        // fields below are nulled.
        this.target = null;

        // Nulls all sixteen activity view fields the constructor assigned, so the activity no
        // longer holds the views after unbinding.
        target.leftImg = null;
        target.titleTv = null;
        target.rightTv = null;
        target.startTimeLayout = null;
        target.endTimeLayout = null;
        target.shangpingLayout = null;
        target.youhuiliduLayout = null;
        target.xiangouSwitch = null;
        target.meidanxiangouEt = null;
        target.zongkucunEt = null;
        target.saveBtn = null;
        target.startDataTv = null;
        target.endDataTv = null;
        target.shangpinNameTv = null;
        target.youhuiliduEt = null;
        target.zhekoushuomingEt = null;

        // Detaching each listener removes the reference from the view to the activity held by the
        // anonymous class. Each local view reference is dropped right after its listener.
        leftImgClick.setOnClickListener(null);
        leftImgClick = null;
        startTimeLayoutClick.setOnClickListener(null);
        startTimeLayoutClick = null;
        endTimeLayoutClick.setOnClickListener(null);
        endTimeLayoutClick = null;
        shangpingLayoutClick.setOnClickListener(null);
        shangpingLayoutClick = null;
        youhuiliduLayoutClick.setOnClickListener(null);
        youhuiliduLayoutClick = null;
        saveBtnClick.setOnClickListener(null);
        saveBtnClick = null;
        startDataTvClick.setOnClickListener(null);
        startDataTvClick = null;
        endDataTvClick.setOnClickListener(null);
        endDataTvClick = null;
        shangpinNameTvClick.setOnClickListener(null);
        shangpinNameTvClick = null;
        youhuiliduEtClick.setOnClickListener(null);
        youhuiliduEtClick = null;
    }
}
