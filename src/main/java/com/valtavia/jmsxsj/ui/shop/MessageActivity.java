/*
 * Shows a message list with two fixed entries of type 1 and type 2, built locally in initView.
 * Tapping an entry makes the adapter call myCallback with its position, and the callback opens the
 * matching screen by type. Pull-to-refresh and load-more only post a delayed handler message,
 * which ends the spinner two seconds later.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.MessageAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//消息中心
public class MessageActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    xRecyclerView mRecyclerView;
    private MessageAdapter mAdapter;
    /**
     * Holds the fixed entries. myCallback indexes it by adapter position, so its order must match
     * the order the adapter shows.
     */
    private List<ProInfo> mListData = new ArrayList<>();

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initView() {
        titleTv.setText("消息中心");
        ProInfo orderEntry = new ProInfo();
        orderEntry.setTitle("订单消息");
        orderEntry.setType(1);
        mListData.add(orderEntry);
        ProInfo systemEntry = new ProInfo();
        systemEntry.setTitle("系统消息");
        systemEntry.setType(2);
        mListData.add(systemEntry);

        mAdapter = new MessageAdapter(mContext, mListData, myCallback);
        // Neither listener loads data. Each schedules message 1 or 2 after 2000 ms, and the
        // handler answers by ending the matching refresh or load-more state.
        mRecyclerView.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                L.i("start refresh");
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void startLoadMore() {
                L.i("start load more");
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_message;
    }

    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * Bound to the main looper, so the xRecyclerView calls it makes run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mRecyclerView.stopRefreshing();
                    break;
                case 2:
                    mRecyclerView.stopLoadingMore();
                    break;
                case 90:
                    try {
                        JSONObject object = new JSONObject(msg.obj.toString());
                        int code = object.optInt("code");
                        if (code == 200) {
                            String data = object.optString("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    MyCallback myCallback = (view, position) -> {
        ProInfo info = mListData.get(position);
        // An entry whose type is neither 1 nor 2 opens nothing.
        if (info.getType() == 1) {
            startActivity(new Intent(mContext, DingdantongzhiActivity.class));
        } else if (info.getType() == 2) {
            startActivity(new Intent(mContext, XitongXiaoxiActivity.class));
        }
    };
}
