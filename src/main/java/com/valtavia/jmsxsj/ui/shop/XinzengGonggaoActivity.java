/*
 * A new notice is sent here through the Retrofit add_notice call. A tap on commit_btn runs
 * addNotice. That method refuses blank text, shows the progress dialog, builds the JSON with
 * JsonUtils from the context, TimeUtil's current time and the text, and enqueues the call. Both
 * callbacks close the dialog before doing anything else. Only a confirmed success sets a result
 * and finishes.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 新增公告: publishes the typed notice with the current time as its create_time. On success it
 * returns result 22, which makes DianpugonggaoActivity reload its list.
 */
public class XinzengGonggaoActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    @Override
    public int setContentViewId() {
        return R.layout.activity_xinzeng_gonggao;
    }

    @Override
    protected void initView() {
        titleTv.setText("新增公告");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @OnClick({R.id.left_img, R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.commit_btn:
                addNotice();
                break;
        }
    }

    //发布公告
    private void addNotice() {
        // Trimmed, so a notice made only of spaces is refused without any request.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.s(mContext, "请输入公告内容");
            return;
        }
        showDialog();
        // The create time is taken when the tap happens, not when the server answers.
        String json = JsonUtils.addJson_add_notice(mContext, TimeUtil.getCurrentTime_Today(), content);
        retrofitRequestInterface.add_notice(RequestBodyUtil.getBody(json)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // Only HTTP 200 with a body code of 200 counts as published. In every other
                // outcome the screen stays open with the text kept, so the user can tap again.
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 200) {
                        T.s(mContext, "发布成功");
                        // 22 is the only result DianpugonggaoActivity reloads on.
                        setResult(22);
                        finish();
                    } else {
                        // When the server refuses, its msg is passed to T.s and the typed notice
                        // stays in the field.
                        T.s(mContext, bean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                // Network failures and body conversion failures both end here, and the dialog is
                // closed so the screen responds again.
                closeDialog();
                T.error(mContext);
            }
        });
    }
}
