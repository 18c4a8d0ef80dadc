/*
 * Lists the shop's orders of type 2 in a refreshable list, and lets each row be sent, printed as a
 * ticket on a bonded Bluetooth printer, or dialled. Rows come from a JSON POST, and each reply is
 * appended to list; a pull to refresh empties list and asks for page 1 again. The adapter reports
 * taps through myCallback, which stores the row in position before acting, so the confirm dialog,
 * the printer search and the ticket all read that shared field later. Printing runs
 * startBluetooth, then a receiver for found devices, then a background thread that connects and
 * calls printTicket.
 */
package com.valtavia.jmsxsj.fragment.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.Order2Adapter;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.OrderCallback;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.PrintUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Order2Fragment extends BaseFragment{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    /**
     * Set once the view exists; every change to list below is followed by a notify on it so the
     * rows redraw.
     */
    private Order2Adapter adapter;
    /**
     * Rows on screen. A reply appends to it, a send removes from it, and a refresh or initData
     * empties it; the printer thread reads it by index.
     */
    private List<OrderResp.DataBean> list = new ArrayList<>();

    /**
     * Holds the row last tapped. The confirm dialog and the ticket read it when they run, not when
     * the row was tapped; the send reply removes the order it sent.
     */
    public int position = 0;
    /**
     * Page number sent with each list request, at 20 rows a page; a refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    /**
     * Row clicks from the adapter: type 1 asks to send, type 2 prints, type 3 dials, and any other
     * type only stores the position.
     */
    OrderCallback myCallback = new OrderCallback() {
        @Override
        public void myOnclicks(int type, int position) {
            Log.i("result", "result--------type====" + type);
            // Stored before the branch, because showSure's button, the printer receiver and
            // printTicket read this field instead of taking the index as an argument.
            Order2Fragment.this.position = position;
            if (type == 1) {
                showSure();
            } else if (type == 2) {
                startBluetooth();
            } else if (type == 3) {
                try {
                    // ACTION_DIAL opens the dialer with the order's phone number filled in and
                    // does not place the call; any exception here, such as no dialer app, ends in
                    // a short failure toast.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getPhone()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    T.s(mContext, "拨号失败");
                }
            }
        }
    };

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given list and the click callback; the fragment changes list and then
        // calls notifyDataSetChanged so the screen follows.
        adapter = new Order2Adapter(mContext, list, myCallback);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.red), getResources().getColor(R.color.blue),
                getResources().getColor(R.color.black), getResources().getColor(R.color.color_52af06));

        // Replies are appended to list, so a refresh starts again at page 1 and clears the old
        // rows first, telling the adapter at once.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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


    public void getNetData(){
        // The progress dialog opened here is closed by the handler for every message it receives.
        showDialog();

        JSONObject object = new JSONObject();
        try {
            // Body fields are the user id and shop id saved in shared preferences, order type 2,
            // the current page and a limit of 20.
            object.put("uid", SharedUtil.getString(getActivity(), "uid"));
            object.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
            object.put("type", 2);
            object.put("page", page);
            object.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler is bound to the main looper, so the reply is handled on the UI thread where
        // views may be changed; 3344 is the message code it checks for.
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/order/business_order", object.toString(), 3344, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The dialog and the refresh spinner end before the code check, so they stop
                // whatever message arrives.
                closeDialog();
                swipeRefresh.setRefreshing(false);
                if (msg.what == 3344) {
                    swipeRefresh.setRefreshing(false);
                    try {
                        // A reply that is not a JSON object throws JSONException, which is caught
                        // and logged, leaving list and the empty label as they were.
                        JSONObject obj = new JSONObject(msg.obj.toString());
                        int code = obj.optInt("code");
                        // Any other code changes nothing on screen.
                        if (code == 200) {
                            String data = obj.optString("data");

                            List<OrderResp.DataBean> dataList = new Gson().fromJson(data, new TypeToken<List<OrderResp.DataBean>>() {
                            }.getType());
                            // A null or empty page adds no rows and sends no notify.
                            if (dataList != null && dataList.size() != 0) {
                                list.addAll(dataList);
                                adapter.notifyDataSetChanged();
                            }

                            // The label follows the whole list, not this page: after a refresh
                            // cleared the rows and an empty page came back, size is 0 and the
                            // label shows.
                            if (list != null && list.size() > 0) {
                                noDataTv.setVisibility(View.GONE);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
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
     * 确认送出订单
     */
    private void showSure() {
        // The send button passes the order object itself to shongchu, so its success reply removes
        // that object from list.
        new AlertDialog.Builder(getActivity())
                .setMessage("是否确认送出?")
                .setPositiveButton("送出", (dialog, which) -> shongchu(list.get(position)))
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();
    }


    /*
     * 打印小票
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Request code for the enable-Bluetooth screen; onActivityResult matches it to restart the
     * search.
     */
    private int SEARCH_CODE = 0;
    /**
     * The receiver still waiting for a device, or null when none is; it goes back to null once a
     * device is chosen.
     */
    private BluetoothReceiver receiver;
    /**
     * If Bluetooth is off, this asks the user to turn it on, and onActivityResult comes back here
     * once it is on. Then a new discovery starts, and a receiver waits for found devices to print
     * to.
     */
    private void startBluetooth() {
        // getDefaultAdapter returns null on a device without Bluetooth, so there is nothing to
        // print to.
        if (mBluetoothAdapter == null) {
            Toast.makeText(getActivity(), "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            Toast.makeText(getActivity(), "正在搜索", Toast.LENGTH_SHORT).show();
            // Returns here; the search starts only when onActivityResult sees RESULT_OK.
            startActivityForResult(intent, SEARCH_CODE);
            return;
        } else {
            Toast.makeText(getActivity(), "正在打印", Toast.LENGTH_SHORT).show();
            mBluetoothAdapter.enable();
        }
        // A scan already running is cancelled so startDiscovery begins a new one.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        // Discovery runs in the background and reports each device as an ACTION_FOUND broadcast to
        // the receiver registered below.
        mBluetoothAdapter.startDiscovery();
        // A search still waiting for its printer gives way to this one.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new BluetoothReceiver();
        // Only ACTION_FOUND broadcasts reach the receiver.
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Only bonded devices are used. The first one found gets the ticket: the search and this
     * receiver end then. If connect throws, nothing is printed.
     */
    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 当搜索到蓝牙设备时
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 获取远程蓝牙设备
                BluetoothDevice remoteDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 只连接已配对的蓝牙设备
                if (remoteDevice == null || remoteDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    return;
                }
                // The first bonded device stops the search and this receiver, so later devices are
                // ignored and one tap sends at most one ticket.
                mBluetoothAdapter.cancelDiscovery();
                getActivity().unregisterReceiver(this);
                // Cleared so a later tap and onDestroy do not unregister this receiver a second
                // time.
                receiver = null;
                // Copied now, so the thread prints this row even if another row is tapped while
                // connect waits.
                int row = position;
                // connect blocks until the printer answers, so it and the ticket run off the main
                // thread; the socket is closed after the ticket or a failed connect.
                new Thread(() -> {
                    //建立socket使用指定的蓝牙通道
                    try (BluetoothSocket socket = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))) {
                        // Nothing is written to this stream until connect has returned.
                        OutputStream out = socket.getOutputStream();
                        socket.connect();//连接
                        //发送数据到蓝牙打印机
                        PrintUtils.setOutputStream(out);
                        printTicket(row);
                    } catch (IOException e) {
                        // A failed connect or write is only logged; the user sees no message.
                        e.printStackTrace();
                    }
                }).start();
            }
        }
    }

    /**
     * Prints the order at position (the row tapped last when the printer was found): a centered
     * header, then name, address, time, number, phone, items and totals. Each format command applies to the text after it until the next one, so
     * the order of calls shapes the layout.
     */
    private void printTicket(int position) {
        // Logs the RESET command value before sending it.
        Log.i("printer", "printTicket: "+ PrintUtils.RESET);
        // RESET first clears formatting left on the printer by an earlier ticket.
        PrintUtils.selectCommand(PrintUtils.RESET);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("同城菜场\n\n");
        // The second header line stays centered, because alignment changes only at ALIGN_LEFT
        // below.
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.printText("电子票消费系列\n\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        // printTwoData lays out a label and its value together; the name and address print double
        // height, and the lines after NORMAL print at normal size.
        PrintUtils.printText(PrintUtils.printTwoData("姓名：", list.get(position).getAccept_name()+"                       \n"));
        PrintUtils.printText(PrintUtils.printTwoData("地址：", list.get(position).getAddress()+"\n\n"));
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        // create_time goes through TimeUtil to print as a date.
        PrintUtils.printText(PrintUtils.printTwoData("下单时间：", TimeUtil.getYearMonthsDayFormat(list.get(position).getCreate_time())+"\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单编号：",list.get(position).getOrdernumber()+"\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("联系电话：", list.get(position).getAccept_mobile()+"\n\n"));

        PrintUtils.selectCommand(PrintUtils.NORMAL);
        // An order with no item list prints no item lines; each item prints its name, X with its
        // count, and its money, for example a name, X2 and 5.00.
        if (list.get(position).getList()!=null) {
            for (int i = 0; i < list.get(position).getList().size(); i++) {
                PrintUtils.printText(PrintUtils.printThreeData(list.get(position).getList().get(i).getShopname(), "X"+list.get(position).getList().get(i).getNums(), list.get(position).getList().get(i).getMoney()+"\n"));
            }
        }
        PrintUtils.printText("\n");
        // Delivery fee and order total close the ticket.
        PrintUtils.printText(PrintUtils.printTwoData("配送费：", list.get(position).getSend_price()+"\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单总额：", list.get(position).getPay_price()+"\n\n"));
        // The trailing blank lines advance the paper after the totals.
        PrintUtils.printText("\n\n\n\n\n");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the user refusing to turn Bluetooth on, starts no search and
        // prints nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth is on now: the search the tap asked for starts.
        if (requestCode == SEARCH_CODE && resultCode == Activity.RESULT_OK) {
            startBluetooth();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A search still waiting for its printer ends with the screen.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }



    /**
     * 送出按钮
     */
    public void shongchu(OrderResp.DataBean dataBean) {
        // Body fields are the saved user id and token, the order's id and the saved shop id.
        JSONObject object = new JSONObject();
        try {
            object.put("uid", SharedUtil.getString(getActivity(), "uid"));
            object.put("token", SharedUtil.getString(getActivity(), "token"));
            object.put("id", dataBean.getId());
            object.put("shop_information_id", SharedUtil.getString(getActivity(), "shop_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("result", "------" + object.toString());
        showDialog();
        // Retrofit runs the call in the background and delivers its callbacks on the main thread,
        // so they may close the dialog and change the adapter.
        retrofitRequestInterface.receiptSend(RequestBodyUtil.getBody(object.toString())).enqueue(new Callback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                closeDialog();
                Log.i("result", "--送出----------------------------------------" + response.message());
                // Both the HTTP status and the body's own code must be 200; a null body shows no
                // message.
                if (response.isSuccessful() && response.code() == 200) {
                    BaseResp body = response.body();
                    if (body != null) {
                        if (body.getCode() == 200) {
                            T.s("送出成功");
                            // Removes the order that was sent, wherever its row now is.
                            list.remove(dataBean);
                            // setList receives the same list that was just changed, and the notify
                            // then redraws all rows.
                            adapter.setList(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            T.s("送出失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                // A failed request closes the dialog and shows T's shared error message.
                closeDialog();
                T.error(mContext);
            }
        });
    }

}
