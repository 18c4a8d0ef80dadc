/*
 * The reply is entered here and sent through the Retrofit reply_evaluate call. initData reads the
 * evaluation id from the intent. A tap on commit_btn runs reply(), which refuses blank text, shows
 * the progress dialog, builds the request JSON with JsonUtils from the stored session values, the
 * id and the text, and enqueues the call. Each callback closes the dialog first, then either
 * finishes with the result or leaves the screen open.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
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
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回复评价: sends the shop's reply to the evaluation given as the String extra "comment_id". On
 * success it returns result 11 with the reply as "content", which EvaluateManageFragment puts on
 * the evaluation's row.
 */
public class ReplyEvaluateActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * initData overwrites this with getStringExtra, which yields null when the caller put no
     * "comment_id". That null is then passed on to JsonUtils as it is.
     */
    private String comment_id = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_reply_evaluate;
    }

    @Override
    protected void initView() {
        titleTv.setText("回复评价");
    }

    @Override
    protected void initData() {
        comment_id = getIntent().getStringExtra("comment_id");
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
                reply();
                break;
        }
    }

    //回复评价
    private void reply() {
        // The text is trimmed, so a reply made only of spaces counts as empty and is refused
        // before any request is made.
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.s(mContext, "请输入回复内容");
            return;
        }
        // shop_id, uid and token are read from SharedUtil on each tap rather than cached, so the
        // request uses whatever session is stored at that moment.
        String shop_id = SharedUtil.getString(mContext, "shop_id");
        String uid = SharedUtil.getString(mContext, "uid");
        String token = SharedUtil.getString(mContext, "token");
        showDialog();
        String json = JsonUtils.addJson_reply_evaluate(shop_id, uid, token, comment_id, content);
        retrofitRequestInterface.reply_evaluate(RequestBodyUtil.getBody(json)).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                // isSuccessful accepts any 2xx status, but the extra check narrows this to exactly
                // 200. The body's own code must also be 200. A null body returns with the dialog
                // already closed and the screen still open.
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    if (bean.getCode() == 200) {
                        T.s(mContext, "回复成功");
                        // 11 is the only result EvaluateManageFragment reads the reply from.
                        Intent intent = new Intent();
                        // content is the trimmed text captured before the call was enqueued, so
                        // edits made while the request runs are not what gets returned.
                        intent.putExtra("content", content);
                        setResult(11, intent);
                        finish();
                    } else {
                        // When the server refuses, its msg is passed to T.s and the screen stays
                        // open with the typed text, so the user can tap commit again.
                        T.s(mContext, bean.getMsg());
                    }
                } else {
                    T.s(mContext, "回复失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                // Both network failures and body conversion failures arrive here, and closing the
                // dialog first makes the screen usable again.
                closeDialog();
                T.error(mContext);
            }
        });
    }
}
