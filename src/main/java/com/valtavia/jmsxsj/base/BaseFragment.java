/*
 * Base for the app's fragments. onCreateView inflates the layout id a subclass returns from
 * setLayoutResourceID and binds ButterKnife views to this fragment. It then caches the context and
 * a Retrofit request interface and calls init, initView and initData in that order, so all three
 * hooks can already use bound views, mContext and retrofitRequestInterface. onDestroy releases the
 * binding. Subclasses also get one lazily created loading dialog, an app relaunch helper and a
 * status bar height lookup.
 */
package com.valtavia.jmsxsj.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtavia.jmsxsj.interfaces.RetrofitRequestInterface;
import com.valtavia.jmsxsj.utils.RetrofitUtils;
import com.valtavia.jmsxsj.view.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected abstract void initData();

    protected abstract void initView();

    protected abstract int setLayoutResourceID();

    public RetrofitRequestInterface retrofitRequestInterface;
    View mContentView;
    public Context mContext;
    Unbinder unbinder;
    public int position = 0;
    private Dialog loadingDialog;

    /**
     * 初始化任务或其他
     * 可不写此方法
     */
    protected void init() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; attaching here would add it twice.
        mContentView = inflater.inflate(setLayoutResourceID(), container, false);
        // Binding must come before initView and initData, or their @BindView fields are still
        // null.
        unbinder = ButterKnife.bind(this, mContentView);
        mContext = getContext();
        Log.d("BaseActivity", getClass().getSimpleName());
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        init();
        initView();
        initData();
        return mContentView;
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran for this fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void reOpenApp(Activity activity) {
        Intent intent = activity.getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void showDialog() {
        // Created only on first use; closeDialog clears the field, so the next call builds a new
        // dialog with the current mContext.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(mContext, "努力加载中...");
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
    }

    public void closeDialog() {
        // A dialog that exists but is hidden is neither dismissed nor cleared.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStateBar() {
        int result = 0;
        // Looks the platform dimen up by name; an id of 0 means not found, and the method then
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
