package com.valtavia.jmsxsj.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.ui.UpdatePwdActivity;
import com.valtavia.jmsxsj.ui.set.PrintfSetActivity;
import com.valtavia.jmsxsj.ui.set.UpdateShopInfoActivity;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.SharedUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings tab (the fourth tab of MainActivity): shop information, password change, printer
 * settings and log-out.
 */
public class SettingFragment extends BaseFragment {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.shop_info_layout, R.id.update_pwd_layout, R.id.printf_set_layout, R.id.logout_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_info_layout:
                startActivity(new Intent(getActivity(), UpdateShopInfoActivity.class));
                break;
            case R.id.update_pwd_layout:
                startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                break;
            case R.id.printf_set_layout:
                startActivity(new Intent(getActivity(), PrintfSetActivity.class));
                break;
            case R.id.logout_btn:
                logout();
                break;
        }
    }

    /**
     * 退出登录: tells the server to end the token, then ends the session on this device whatever
     * the answer (an expired token or no network must not keep the user logged in) and starts the
     * app again from the login screen.
     */
    private void logout() {
        String token = SharedUtil.getString(mContext, "token");
        showDialog();
        // The app keeps no cookie: the token header names the session, and Retrofit leaves out a
        // null header.
        retrofitRequestInterface.logout(null, token).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                BaseResp resp = response.body();
                L.e("退出登录 " + response.code() + " " + (resp == null ? "" : resp.getMsg()));
                clearSession();
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                closeDialog();
                L.e("退出登录失败 " + t.toString());
                clearSession();
            }
        });
    }

    private void clearSession() {
        if (getActivity() == null) {
            return;
        }
        SharedUtil.saveString(mContext, "uid", "");
        SharedUtil.saveString(mContext, "token", "");
        SharedUtil.saveString(mContext, "shop_id", "");
        reOpenApp(getActivity());
    }
}
