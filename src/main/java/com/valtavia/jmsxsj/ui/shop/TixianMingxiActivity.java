/*
 * Loads one page of withdrawal records when the screen opens and shows them in a vertical list.
 * The request body is a JSON object holding the stored shop_id, uid and token, the page number and
 * the limit. It goes through HttpUtils, and the reply comes back as a Message on a main-thread
 * Handler. The Message's obj is parsed as JSON with code, msg and data. The adapter created in
 * initView must exist by the time that reply arrives, because the handler fills its list and
 * notifies it.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.TixianMingxiAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录: lists the shop's withdrawals from App/Finance/withdrawal_list, 20 per request. Each
 * row shows the record's title.
 */
public class TixianMingxiActivity extends Base2Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds only the rows of the latest successful reply; each success replaces the whole
     * contents.
     */
    List<ProInfo> list = new ArrayList<>();
    TixianMingxiAdapter adapter;
    /**
     * Sent as the request's page value, starting at 1, alongside a limit of 20.
     */
    int page = 1;

    @Override
    protected void initView() {
        titleTv.setText("提现记录");
        // LinearLayoutManager defaults to vertical, so records stack one per row.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TixianMingxiAdapter(mContext, list);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        JSONObject jsonObject = new JSONObject();
        // org.json removes a name whose value is null instead of writing it. If SharedUtil returns
        // null for a key, the request goes out without that name.
        try {
            jsonObject.put("shop_information_id", SharedUtil.getString(this, "shop_id"));
            jsonObject.put("uid", SharedUtil.getString(this, "uid"));
            jsonObject.put("token", SharedUtil.getString(this, "token"));
            jsonObject.put("page", page);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("result", "提现记录---------" + jsonObject.toString());
        showDialog();
        // The 457 passed here must equal the msg.what checked below. With a different number, the
        // reply is ignored and closeDialog is never reached.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Finance/withdrawal_list"
                , jsonObject.toString(), 457, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 457) {
                    closeDialog();
                    try {
                        // A reply that is not valid JSON throws JSONException, which is caught and
                        // printed. The dialog is already closed, and the list keeps its earlier
                        // rows.
                        JSONObject reply = new JSONObject(msg.obj.toString());
                        // optInt gives 0 when code is missing or not a number, so such replies
                        // take the else branch. There, optString yields an empty msg if none was
                        // sent.
                        if (reply.optInt("code") == 200) {
                            // optString turns a JSON array into its text, which Gson then parses
                            // back into a List of ProInfo.
                            String data = reply.optString("data");
                            List<ProInfo> rows = new Gson().fromJson(data, new TypeToken<List<ProInfo>>() {
                            }.getType());
                            // The adapter keeps the list it was built with, so the rows are copied
                            // into it instead of replacing the field.
                            list.clear();
                            // Gson returns null for an empty string or a literal null, and in that
                            // case the list is left empty.
                            if (rows != null) {
                                list.addAll(rows);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            T.s(reply.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void setEvent() {
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_tixian_mingxi;
    }

    @OnClick(R.id.left_img)
    public void onViewClicked(View view) {
        finish();
    }
}
