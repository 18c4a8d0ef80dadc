/*
 * Lists a shop's orders of one status type, lets the user call, map, open, delete or print an
 * order, and prints tickets over Bluetooth. Every fetch goes through getNetData, which posts the
 * shop id, page, type and optional date to the order_list endpoint; the main-thread handler turns
 * the reply's "data" array into rows and replaces what the adapter shows. Pull-to-refresh, getData
 * and onTypeClick change page, dateTime or typeCode first and then fetch again. Printing runs in
 * order: a tap stores orderToPrint, startBluetooth turns Bluetooth on or starts discovery, and
 * BluetoothReceiver takes the first paired device found. That device is then connected on a worker
 * thread, and printTicket writes the order through PrintUtils.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.BaseFragment;
import com.valtavia.jmsxsj.callback.ToFragmentListener;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.ui.MapActivity;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PrintUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.idik.lib.slimadapter.SlimAdapter;
import net.idik.lib.slimadapter.SlimInjector;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class OrderFind2Fragment extends BaseFragment implements ToFragmentListener{
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Sent as "type" in every list request; set by the constructor and replaced by onTypeClick.
     */
    private int typeCode;
    /**
     * Only the adapter's first data set; refresh clears it, but fetched rows go straight to the
     * adapter in handler and never land here.
     */
    List<OrderResp.DataBean> list = new ArrayList<>();
    private SlimAdapter slimAdapter;
    /**
     * Null on hardware without Bluetooth, which startBluetooth checks before any other use.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Request code of the enable-Bluetooth dialog, matched in onActivityResult to resume the print
     * flow.
     */
    private int SEARCH_CODE = 0;
    /**
     * Reset to 1 on refresh and advanced nowhere in this class, so each request asks for the first
     * page of 20.
     */
    private int page = 1;
    /**
     * Set by the 打印 tap and read by BluetoothReceiver only when a paired device turns up.
     */
    private OrderResp.DataBean orderToPrint;

    /**
     * Bound to the main looper so the reply can touch the list and spinner directly.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Whatever the reply, the refresh spinner and loading dialog stop first.
            swipeRefresh.setRefreshing(false);
            closeDialog();
            // 567 is the tag getNetData passes with the order_list request.
            if (msg.what == 567) {
                try {
                    JSONObject jso = new JSONObject(msg.obj.toString());
                    if (jso.optInt("code") == 200) {
                        String data = jso.optString("data");
                        // The rows replace the adapter's data instead of being appended, which
                        // fits page never moving past 1.
                        List<OrderResp.DataBean> rows = new Gson().fromJson(data, new TypeToken<List<OrderResp.DataBean>>() {
                        }.getType());
                        slimAdapter.updateData(rows);
                    }
                    // The server's msg is shown as a toast on success and failure alike.
                    T.s(jso.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Empty means no date filter; getData sets it, and it stays for every later request.
     */
    private String dateTime = "";
    @SuppressLint("ValidFragment")
    public OrderFind2Fragment(int typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        L.i("订单查询==------" + position);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initSlimAdapter();

        // Pull-to-refresh starts over from page 1 with the current type and date.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                list.clear();
                page = 1;
                getNetData();
            }
        });
    }

    private void initSlimAdapter() {
        slimAdapter = SlimAdapter.create()
                .register(R.layout.item_order_find, new SlimInjector<OrderResp.DataBean>() {
                    @Override
                    public void onInject(final OrderResp.DataBean data, IViewInjector injector) {
                        // The delete button shows unless sj_status is 1.
                        int visibility = View.VISIBLE;
                        if (data.getSj_status() == 1) {
                            visibility = View.GONE;
                        }
                        String typeName = "已完成";
                        // Status codes 0 to 4 map to labels; any other value keeps the 已完成 default
                        // set above.
                        switch (data.getStatus()) {
                            case 0:
                                typeName = "待接单";
                                break;
                            case 1:
                                typeName = "进行中";
                                break;
                            case 2:
                                typeName = "已完成";
                                break;
                            case 3:
                                typeName = "已取消";
                                break;
                            case 4:
                                typeName = "售后退款";
                        }
                        injector.text(R.id.qiwangshijian_tv, "期望 " + data.getArrive_time() + " 送达")
                                .text(R.id.xiadan_count_tv, data.getXiadan_count())
                                .text(R.id.name_tv, TextUtils.isEmpty(data.getAccept_name()) ? "匿名用户" : data.getAccept_name())
                                .text(R.id.shoucang_tv, "未收藏")
                                .text(R.id.dizhi_tv, data.getAddress())
                                .text(R.id.xiadan_shijian_tv, "下单时间: " + TimeUtil.getTimeDateFormat(data.getCreate_time() * 1000))
                                .text(R.id.dingdan_bianhao_tv, "订单编号: " + data.getOrdernumber())
                                .text(R.id.dingdan_zonge_tv, "￥ " + data.getPay_price())
                                .textColor(R.id.name_tv, Color.RED)
                                .text(R.id.dingdan_status_tv, typeName)
                                .textSize(R.id.name_tv,13)
                                .visibility(R.id.shanchu_tv, visibility)
                                .visibility(R.id.dayin_tv, View.VISIBLE)
                                .clicked(R.id.position_iv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                       Intent intent = new Intent(getActivity(), MapActivity.class);
                                        intent.putExtra("order", data);
                                        startActivity(intent);
                                    }
                                })
                                .clicked(R.id.dayin_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The tapped order is only remembered here; if another row
                                        // is tapped before a printer is found, the later order is
                                        // the one printed.
                                        orderToPrint = data;
                                        startBluetooth();
                                    }
                                })
                                .clicked(R.id.phone_iv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        phoneCall(data.getAccept_mobile());
                                    }
                                })
                                .clicked(R.id.dingdan_next_page_layout, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("order", data));
                                    }
                                })
                                .clicked(R.id.shanchu_tv, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showDeleteDialog(data);
                                    }
                                });
                    }
                })
                .attachTo(recyclerView);

        // Starts the list empty until the first reply arrives.
        slimAdapter.updateData(list);
    }

    // 蓝牙
    private void startBluetooth() {
        // A null adapter means no Bluetooth hardware, so the tap ends with a toast.
        if (mBluetoothAdapter == null) {
            Toast.makeText(getActivity(), "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            Toast.makeText(getActivity(), "正在搜索", Toast.LENGTH_SHORT).show();
            // Enabling needs user consent, so it goes through the system dialog with request code
            // SEARCH_CODE; onActivityResult comes back here once it is on, as discovery fails
            // before.
            startActivityForResult(enableBtIntent, SEARCH_CODE);
            return;
        } else {
            Toast.makeText(getActivity(), "正在打印", Toast.LENGTH_SHORT).show();

            mBluetoothAdapter.enable();
        }
        // Discovery is restarted from scratch, so one already running is cancelled first.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();

        // Found devices arrive as ACTION_FOUND broadcasts; printing happens in the receiver, not
        // here. A search still waiting for its printer gives way to this one.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        receiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        getActivity().registerReceiver(receiver, filter);

    }

    /**
     * Non-null while a search is waiting for a paired printer; it lets a new search or onDestroy
     * unregister it.
     */
    private BluetoothReceiver receiver;

    /**
     * Listens for discovery results and hands the first bonded device to a print thread.
     */
    private class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Unpaired devices are skipped and discovery keeps running, so the printer must
                // already be paired in system settings.
                if (device == null || device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    return;
                }

                // The first paired device found takes the ticket: the search and this receiver end
                // here, so no later find prints it again.
                mBluetoothAdapter.cancelDiscovery();
                getActivity().unregisterReceiver(this);
                receiver = null;
                // Copied now so the thread prints the order chosen at this moment, even if
                // orderToPrint changes while it connects.
                OrderResp.DataBean order = orderToPrint;
                // connect blocks until the printer answers, so it and the ticket run off the main
                // thread; the socket and its stream are closed after the ticket or a failed connect.
                new Thread(() -> {
                    try (BluetoothSocket socket = device
                            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"))) {
                        OutputStream os = socket.getOutputStream();
                        socket.connect(); //连接
                        // Every PrintUtils call in printTicket writes through the stream handed
                        // over here, so this must come before it.
                        PrintUtils.setOutputStream(os);
                        printTicket(order);
                    } catch (IOException e) {
                        // A failed connect or write is only logged; the user gets no message, and
                        // the ticket is lost until 打印 is tapped again.
                        e.printStackTrace();
                    }
                }).start();
            }

        }

    }

    /**
     * Prints the order whose 打印 was tapped last when the printer was found.
     */
    private void printTicket(OrderResp.DataBean order) {
        Log.i("toby", "printTicket: " + PrintUtils.RESET);
        // Each ticket begins with a printer reset so earlier size or alignment settings don't
        // carry over, then prints the centred, double-height heading.
        PrintUtils.selectCommand(PrintUtils.RESET);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("同城菜场\n\n");
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.printText("电子票消费系列\n\n");
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        // Name and address print as double-height label/value pairs, followed by time, number and
        // phone in normal size.
        PrintUtils.printText(PrintUtils.printTwoData("姓名：", order.getAccept_name() + "                       \n"));
        PrintUtils.printText(PrintUtils.printTwoData("地址：", order.getAddress() + "\n\n"));
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        PrintUtils.printText(PrintUtils.printTwoData("下单时间：", TimeUtil.getYearMonthsDayFormat(order.getCreate_time()) + "\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单编号：", order.getOrdernumber() + "\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("联系电话：", order.getAccept_mobile() + "\n\n"));
        PrintUtils.selectCommand(PrintUtils.NORMAL);
         // An order with no item list prints no item lines; otherwise each item is one
         // three-column line of name, "X" plus count, and money.
         if (order.getList() != null) {
            for (int i = 0; i < order.getList().size(); i++) {
                PrintUtils.printText(PrintUtils.printThreeData(order.getList().get(i).getShopname(), "X" + order.getList().get(i).getNums(), order.getList().get(i).getMoney() + "\n"));
            }
        }
        PrintUtils.printText("\n");
        PrintUtils.printText(PrintUtils.printTwoData("配送费：", order.getSend_price() + "\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单总额：", order.getPay_price() + "\n\n"));
        // The trailing blank lines end the ticket after the total.
        PrintUtils.printText("\n\n\n\n\n");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    //删除
    private void showDeleteDialog(OrderResp.DataBean data) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否删除该订单")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button deletes; the list isn't reloaded afterwards, so
                        // the row stays until the next fetch.
                        delete(data);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void delete(OrderResp.DataBean data) {
        JSONObject jso = new JSONObject();
        try {
            jso.put("id",data.getId());
            showDialog();
            // Tag 666 and its own handler keep this reply apart from the list handler, which
            // reacts only to 567.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/delete_orders", jso.toString(), 666, new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 666) {
                        // The dialog opened above is closed only inside this branch, once the 666
                        // reply arrives.
                        closeDialog();
                        try {
                            JSONObject jso = new JSONObject(msg.obj.toString());
                            if (jso.optInt("code") == 200) {
                                T.s("删除成功");
                            }else {
                                T.s("删除失败，请稍后重试。");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String phone;
    private void phoneCall(String phone) {
        // Kept so onRequestPermissionsResult can still reach the number after the system
        // permission prompt.
        this.phone = phone;
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            showCallDialog(phone);
        } else {
            // 5678 is matched in onRequestPermissionsResult to continue the call once the
            // permission is granted.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 5678);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or cancelled request leaves nothing to do, so no dialog appears.
        if (requestCode == 5678 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCallDialog(phone);

        }
    }

    private void showCallDialog(final String accept_mobile) {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否给 " + accept_mobile + " 拨打电话?").setPositiveButton("拨打", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // ACTION_CALL dials straight away instead of opening the dialer, which is why
                // CALL_PHONE is checked first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + accept_mobile));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


            }

        }).show();

    }

    @Override
    protected void initData() {
        getNetData();
    }

    private void getNetData() {
        JSONObject jso = new JSONObject();
        // The shop id saved in shared preferences goes out as "id" and ties the list to this shop.
        String shop_id = SharedUtil.getString(getActivity(), "shop_id");
        try {
            jso.put("id", shop_id);
            jso.put("page", page);
            jso.put("limit", 20);
            jso.put("type", typeCode);
            // The same value is sent as start and end, so the query covers just that one date
            // value.
            if (!dateTime.equals("")) {
                jso.put("start_time", dateTime);
                jso.put("end_time", dateTime);
            }
            Log.i("result", "result-------" + jso.toString());
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/refund/order_list", jso.toString(), 567, handler);
            // The dialog opens after the request is posted; handler closes it on the reply.
            showDialog();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a chosen date; the value is kept for refreshes and type switches too, and
     * passing an empty string drops the filter again.
     */
    public void getData(String dateTime) {
        this.dateTime = dateTime;
        L.i("得到时间----" + dateTime + "-----要去请求数据了");
        getNetData();
    }

    //点击切换类型数据
    @Override
    public void onTypeClick(int type, String typeName) {
        // Types 0 to 4 are copied into typeCode; any other value leaves the current type but still
        // refetches.
        switch (type) {
            case 0:
                typeCode = 0;
                break;
            case 1:
                typeCode = 1;
                break;
            case 2:
                typeCode = 2;
                break;
            case 3:
                typeCode = 3;
                break;
            case 4:
                typeCode = 4;
                break;
        }
        getNetData();
    }
}
