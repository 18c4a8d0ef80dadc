/*
 * Shows the shop's order notices in a pull-to-refresh list and opens a notice's details on tap.
 * initData posts a JSON request to the msg_center endpoint. The main-thread handler parses the
 * reply into proList, the same list the adapter and click callback use, so notifying the adapter
 * redraws it. The refresh and load-more gestures only schedule messages 1 and 2, which end their
 * indicators. messageType is the one value that decides which kind of message is fetched.
 */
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

public class DingdantongzhiActivity extends Base2Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    xRecyclerView recyclerview;
    /**
     * Backing list shared by the adapter, the handler and the click callback; it is only ever
     * added to here, never cleared.
     */
    List<ProInfo> proList = new ArrayList<>();
    XiaoXiAdapter adapter;
    /**
     * Sent as the page number in each request; nothing in this class changes it from 1.
     */
    int page = 1;

    @Override
    protected void initView() {
        titleTv.setText("订单通知");
        // The proList and myCallback handed over here are the same objects the handler fills and
        // the click callback reads.
        adapter = new XiaoXiAdapter(mContext, proList, myCallback);
        recyclerview.setListener(new xRecyclerView.xAdapterListener() {
            @Override
            public void startRefresh() {
                // Both gestures only post a delayed message; after 2000 ms the handler stops the
                // matching indicator, and no new request is sent.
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


    /**
     * msg_center's message type: 2, order notices (XitongXiaoxiActivity asks for 1, system messages).
     */
    protected int messageType() {
        return 2;
    }

    @Override
    protected void initData() {
        JSONObject json = new JSONObject();
        try {
            // The shop id comes from the entry saved through SharedUtil under the key shop_id.
            json.put("id", SharedUtil.getString(this, "shop_id"));
            json.put("type", messageType());
            json.put("page", page);
            // Asks for at most 20 items in one page.
            json.put("limit", 20);
            Log.i("result", "----------" + json.toString());
            // The 91 passed here matches case 91 in the handler, where the response body is
            // parsed.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/msg_center", json.toString(), 91, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_dingdantongzhi;
    }


    @OnClick(R.id.left_img)
    public void onViewClicked() {
        finish();
    }


    /**
     * Bound to the main looper so adapter and view updates run on the UI thread whichever thread
     * posts the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 91:
                    try {
                        // msg.obj holds the response text; text that is not valid JSON lands in
                        // the catch and leaves the list as it was.
                        JSONObject json = new JSONObject(msg.obj.toString());
                        if (json.optInt("code") == 200) {
                            String data = json.optString("data");
                            // Gson maps the data string, a JSON array, onto a List<ProInfo>; the
                            // TypeToken keeps the element type that List.class alone would lose.
                            List<ProInfo> list = new Gson().fromJson(data, new TypeToken<List<ProInfo>>() {
                            }.getType());
                            // Results are appended, not replaced, so each successful response adds
                            // to what is already shown. Missing or null data adds nothing.
                            if (list != null) proList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // Runs for every reply that parses, whether code was 200 or not, passing
                        // the server's msg text.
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
            Intent intent = new Intent(mContext, MessageDetailsActivity.class);
            // ProInfo travels to the detail screen as an Intent extra under the key info, so it
            // must be Serializable or Parcelable; pos indexes proList directly, so the list must
            // match what the adapter shows.
            intent.putExtra("info", proList.get(pos));
            startActivity(intent);
        }
    } ;
}
