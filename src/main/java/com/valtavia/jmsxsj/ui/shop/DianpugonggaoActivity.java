/*
 * Shows a shop's notices in a RecyclerView. initData calls getNetData once, and it sends the
 * default JSON body to notice_list through Retrofit. A successful reply replaces the data field
 * and hands that list to the adapter with setList. The add button opens XinzengGonggaoActivity
 * with request code 11, and only a result of 22 from it triggers another fetch. Row taps reach
 * myCallback, whose handler is empty.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.GonggaoAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.entity.NoticeResp;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DianpugonggaoActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add_tv)
    TextView addTv;
    @Override
    public int setContentViewId() {
        return R.layout.activity_dianpugonggao;
    }

    @Override
    protected void initView() {
        titleTv.setText("店铺公告");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the empty list; later replies swap in a new list through setList
        // instead of filling this one.
        adapter = new GonggaoAdapter(mContext, data, myCallback);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Fetched only once here, not in onResume, so coming back from another screen without
        // result 22 does not reload.
        getNetData();
    }

    @Override
    protected void setEvent() {

    }

    List<NoticeResp.DataBean> data = new ArrayList<>();
    GonggaoAdapter adapter;
    /**
     * myOnclicks is empty, so tapping a notice row has no effect on this screen.
     */
    MyCallback myCallback = new MyCallback() {
        @Override
        public void myOnclicks(View view, int position) {

        }
    };

    /**
     * showDialog before the call is paired with closeDialog as the first step of both callbacks.
     */
    private void getNetData() {
        showDialog();
        retrofitRequestInterface.notice_list(RequestBodyUtil.getBody(JsonUtils.addJson_default(mContext)))
                .enqueue(new Callback<NoticeResp>() {
                    @Override
                    public void onResponse(Call<NoticeResp> call, Response<NoticeResp> response) {
                        closeDialog();
                        if (response.isSuccessful() && response.code() == 200) {
                            NoticeResp bean = response.body();
                            // The body's code is checked separately from the HTTP status; only 200
                            // replaces the list.
                            if (bean.getCode() == 200) {
                                // The field is reassigned, not filled, so the reply's list fully
                                // replaces what was shown.
                                data = bean.getData();
                                adapter.setList(data);
                                adapter.notifyDataSetChanged();
                            } else {
                                T.s(mContext, bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticeResp> call, Throwable t) {
                        // On failure, the current list stays on screen unchanged.
                        closeDialog();
                        T.error(mContext);
                    }
                });
    }

    @OnClick({R.id.left_img, R.id.add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.add_tv:
                Intent intent = new Intent(mContext, XinzengGonggaoActivity.class);
                // Request code 11 must match the check in onActivityResult, which also requires
                // the other screen to return result code 22.
                startActivityForResult(intent, 11);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list after a notice has been added
        if (requestCode == 11 && resultCode == 22) {
            getNetData();
        }
    }
}
