package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.XiaoXiAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.view.jzgd.xRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the shop's system messages, the twin of DingdantongzhiActivity: the same msg_center
 * request with type 1 (order notices are type 2), one page of 20, and a row tap opens
 * MessageDetailsActivity.
 */
public class XitongXiaoxiActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    xRecyclerView recyclerview;
    List<ProInfo> proList = new ArrayList<>();
    XiaoXiAdapter adapter;
    int page = 1;

    @Override
    protected void initView() {
        titleTv.setText("系统消息");
        adapter = new XiaoXiAdapter(mContext, proList, myCallback);
        recyclerview.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void startLoadMore() {
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {

    }

    @Override
    protected void initData() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", SharedUtil.getString(this, "shop_id"));
            json.put("type", 1);
            json.put("page", page);
            json.put("limit", 20);
            Log.i("result", "----------" + json.toString());
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/msg_center", json.toString(), 92, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setContentViewId() {
        // The same views as the order notices screen, so its layout is shared.
        return R.layout.activity_dingdantongzhi;
    }

    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 92:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        if (json.optInt("code") == 200) {
                            String data = json.optString("data");
                            List<ProInfo> list = new Gson().fromJson(data, new TypeToken<List<ProInfo>>() {
                            }.getType());
                            if (list != null) {
                                proList.addAll(list);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        T.s(json.optString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    recyclerview.stopRefreshing();
                    break;
                case 2:
                    recyclerview.stopLoadingMore();
                    break;
            }
        }
    };

    MyCallback myCallback = new MyCallback() {
        @Override
        public void myOnclicks(View v, int pos) {
            Intent i = new Intent(mContext, MessageDetailsActivity.class);
            i.putExtra("info", proList.get(pos));
            startActivity(i);
        }
    };
}
