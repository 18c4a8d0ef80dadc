/*
 * Lists the user's bank cards and returns the one picked. onResume empties the shared list and
 * calls getCards, which posts uid, token and a fixed type of 2 as JSON through HttpUtils. A reply
 * with code 200 has its data array parsed by Gson into ProInfo objects and appended. A row tap
 * arrives through myCallback, which puts that row's ProInfo in the result intent under "card" and
 * finishes. The activity and the adapter read the same list instance.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.CardListAdapter;
import com.valtavia.jmsxsj.base.Base3Activity;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.callback.MyCallback;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardListActivity extends Base3Activity {
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add_card_tv)
    TextView addCardTv;

    @Override
    public int setContentViewId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titleTv.setText("我的银行卡");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets this very list instance, so changes to list show after
        // notifyDataSetChanged. onResume calls the adapter, so it must exist before the first
        // onResume.
        adapter = new CardListAdapter(mContext, list, myCallback);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    List<ProInfo> list = new ArrayList<>();
    CardListAdapter adapter;
    // Returns the picked card to the caller
    MyCallback myCallback = (view, position) -> {
        Intent intent = new Intent();
        // position indexes the same list the adapter draws, so the returned card is the row that
        // was tapped.
        intent.putExtra("card", list.get(position));
        setResult(RESULT_OK, intent);
        finish();
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before each fetch, so coming back to this screen, for example after
        // adding a card, reloads the cards instead of appending them again. The adapter is told at
        // once, so no row of the old list stays on screen until the reply.
        list.clear();
        adapter.notifyDataSetChanged();
        getCards();
    }

    public void getCards() {
        // The body carries uid and token from SharedUtil; if either was never stored, the request
        // is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SharedUtil.getString(this, "uid"));
            jsonObject.put("token", SharedUtil.getString(this, "token"));
            jsonObject.put("type", 2);
            HttpUtils.getInstance().
                    postJson(Constants.TEST_BASE_URL + "App/Usermine/bank_cards",
                            jsonObject.toString(), 10, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            switch (msg.what) {
                                case 10:
                                    try {
                                        // A reply that is not a JSON object throws and is caught
                                        // below, leaving the list empty after the clear in
                                        // onResume.
                                        JSONObject reply = new JSONObject(msg.obj.toString());
                                        if (reply.optInt("code") == 200) {
                                            // optString returns "" when data is absent. Gson gives
                                            // null for empty input, hence the null check before
                                            // addAll.
                                            String data = reply.optString("data");
                                            List<ProInfo> cards = new Gson().fromJson(data, new TypeToken<List<ProInfo>>() {
                                            }.getType());
                                            if (cards != null) {
                                                // Appending is correct only because onResume cleared
                                                // the list first; a reply with 3 cards leaves
                                                // exactly 3 rows.
                                                list.addAll(cards);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.left_img, R.id.add_card_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.add_card_tv:
                // Not started for a result; the new card appears because returning here runs
                // onResume and reloads the whole list.
                startActivity(new Intent(mContext, AddCardActivity.class));
                break;
        }
    }
}
