/*
 * Shows the orders returned for type 4 in a pull-to-refresh list and lets the user act on each
 * row. getNetData posts the stored uid and shop_id to App/order/business_order, and the reply
 * fills the list on the main thread. The adapter reports row taps through myCallback, which posts
 * to refund_agree or opens the dialer. Every list change goes through the one list object the
 * adapter holds, followed by notifyDataSetChanged.
 */
package com.valtavia.jmsxsj.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.Order4Adapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.OrderCallback;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Order4Fragment extends BaseFragment {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.no_data_tv)
  TextView noDataTv;
  Order4Adapter adapter;
  List<OrderResp.DataBean> list = new ArrayList<>();
  public int position = 0;
  /**
   * Sent as the request's page number, with 20 orders per page. It is private and only ever set to
   * 1, so every load asks for the first 20 orders.
   */
  private int page = 1;

  @Override
  protected void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter keeps this same list object, so later clear and addAll calls need only
    // notifyDataSetChanged. myCallback is already set here because field initializers run when the
    // fragment is constructed, before initView.
    adapter = new Order4Adapter(mContext, list, myCallback);
    recyclerView.setAdapter(adapter);

    swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.red),
        getResources().getColor(R.color.blue),
        getResources().getColor(R.color.black),
        getResources().getColor(R.color.color_52af06));
    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull to refresh starts again from the first page and empties the backing list, and the
        // adapter with it, before reloading.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getNetData();
      }
    });
  }

  @Override
  protected void initData() {
    // The list outlives the view, which the pager makes anew: the first load starts empty.
    list.clear();
    getNetData();
  }

  /**
   * 获取退款订单
   */
  public void getNetData() {

    showDialog();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("uid", SharedUtil.getString(getActivity(), "uid"));
      jsonObject.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
      jsonObject.put("type", 4);
      jsonObject.put("page", page);
      jsonObject.put("limit", 20);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    String json = jsonObject.toString();
    // 3344 comes back as msg.what so the reply can be told apart. Because the Handler is bound to
    // the main looper, the reply runs on the UI thread, where the views may be touched.
    HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/order/business_order", json, 3344,
        new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeDialog();
            // The dialog and spinner stop on every reply. Non-200 codes and unparsable bodies stop
            // them too but leave the list as it was.
            swipeRefresh.setRefreshing(false);
            if (msg.what == 3344) {
              try {
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                if (jsonObject.optInt("code") == 200) {
                  String data = jsonObject.optString("data");
                  List<OrderResp.DataBean> beans = new Gson().fromJson(data, new TypeToken<List<OrderResp.DataBean>>() {
                  }.getType());
                  // An empty page leaves the list unchanged. After a refresh has cleared it, 0
                  // beans keep it at 0 and the no-data text shows; with no clear beforehand, the
                  // old rows stay.
                  if (beans == null || beans.size() == 0) {

                  } else {
                    list.clear();
                    list.addAll(beans);
                    adapter.notifyDataSetChanged();
                  }
                  // Visibility follows the list after the update, not the reply: with 3 old rows
                  // and an empty reply, the text stays hidden.
                  if (list == null || list.size() <= 0) {
                    noDataTv.setVisibility(View.VISIBLE);
                  } else {
                    noDataTv.setVisibility(View.GONE);
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        });
  }

  /**
   * Takes an action code and a row index from the adapter. Codes 1 and 2 send the row's order id
   * to the refund endpoint, 3 dials the row's phone, and any other code does nothing.
   */
  OrderCallback myCallback = new OrderCallback() {
    @Override
    public void myOnclicks(int action, int index) {
      position = index;
      if (action == 1) {
        //同意退款
        tongyiTuikuan(list.get(position).getOrder_id());
      } else if (action == 2) {
        //拒绝退款
        jujueTuikuan(list.get(position).getOrder_id());
      } else if (action == 3) {
        //拨号
        try {
          // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
          // needed. If no app handles it, startActivity throws and the catch shows a toast.
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri
              .parse("tel:" + list.get(position).getPhone()));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (Exception e) {
          T.s(mContext, "拨号失败");
        }

      }
    }
  };

  /**
   * Shared by both refund actions through what code 78. It closes the dialog and shows a success
   * toast only for code 200; it reloads nothing, so the row acted on stays shown.
   */
  Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      closeDialog();
      String s = msg.obj.toString();
      if (msg.what == 78) {
        try {
          JSONObject jsonObject = new JSONObject(s);
          if (jsonObject.optInt("code") == 200) {
            T.s("操作成功");
          } else {
            T.s("操作失败");
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  };

  /**
   * Opens the dialog, then posts the order id with type "tk" to refund_agree; the reply goes to
   * handler.
   */
  public void tongyiTuikuan(int orderId) {
    showDialog();
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id", orderId);
      jsonObject.put("type", "tk");
      HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/refund_agree",
          jsonObject.toString(), 78, handler);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  /**
   * Posts to the same refund_agree endpoint as tongyiTuikuan, with type "jtk", without opening the
   * dialog first.
   */
  public void jujueTuikuan(int orderId) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("id", orderId);
      jsonObject.put("type", "jtk");
      HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/refund_agree",
          jsonObject.toString(), 78, handler);
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  protected int setLayoutResourceID() {
    return R.layout.fragment_order_list;
  }
}
