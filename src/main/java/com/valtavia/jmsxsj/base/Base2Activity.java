package com.valtavia.jmsxsj.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.interfaces.RetrofitRequestInterface;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.utils.RetrofitUtils;
import com.valtavia.jmsxsj.view.dialog.CustomProgressDialog;
import com.valtavia.jmsxsj.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for activities. onCreate sets the layout from setContentViewId(), binds views with
 * ButterKnife, then runs initView, initData and setEvent in that order.
 */
public abstract class Base2Activity extends AppCompatActivity {

    /**
     * Request code of requestPermissions(Context, String[], RequestPermissionCallBack).
     */
    private static final int PERMISSION_REQUEST_CODE = 0x2b2;

    public Context mContext;
    public Activity mActivity;
    public RetrofitRequestInterface retrofitRequestInterface;

    /**
     * Created lazily by showDialog and set back to null by closeDialog.
     */
    private Dialog loadingDialog;
    private CustomProgressDialog progressDialog;
    /**
     * Answered in onRequestPermissionsResult; null when no request is pending.
     */
    private RequestPermissionCallBack permissionCallBack;

    public abstract int setContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentViewId());
        // Binding happens before the hooks so bound fields are ready inside initView.
        ButterKnife.bind(this);
        mContext = this;
        mActivity = this;
        retrofitRequestInterface = RetrofitUtils.getRetrofitRequestInterface();
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        initView();
        initData();
        setEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getActivityStackManager().removeActivity(this);
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createLoadingDialog(mContext, "努力加载中...");
        }
        loadingDialog.show();
    }

    public void closeDialog() {
        // Safe without a prior showDialog; the next showDialog builds a fresh dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoadDialog() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog, "加载中...");
        }
        progressDialog.show();
    }

    public void hideLoadDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 动态申请权限: calls granted() at once when every permission is already held; otherwise asks
     * for the missing ones and answers in onRequestPermissionsResult, granted() when all were
     * given, else denied().
     */
    public void requestPermissions(Context context, String[] permissions, RequestPermissionCallBack callBack) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.granted();
            return;
        }
        permissionCallBack = callBack;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallBack == null) {
            return;
        }
        RequestPermissionCallBack callBack = permissionCallBack;
        permissionCallBack = null;
        // An empty result means the request was interrupted: nothing was granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callBack.granted();
        } else {
            callBack.denied();
        }
    }

    /**
     * Starts the app again from its launcher activity, clearing the current task.
     */
    public void reOpenApp() {
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
