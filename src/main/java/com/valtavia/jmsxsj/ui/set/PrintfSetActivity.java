/*
 * Finds Bluetooth printers and connects one for PrintUtils to write to. initView builds the list
 * and shows the connection state. setEvent gives each row a tap listener and registers a receiver
 * for found devices and for the end of discovery. A search passes through three gates: Bluetooth
 * support, Bluetooth turned on (with a detour through onActivityResult), and the location
 * permission. It then lists paired devices and starts discovery. A tap connects on a worker
 * thread, and the socket and printer name live in static fields that later instances of the screen
 * read in showState.
 */
package com.valtavia.jmsxsj.ui.set;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.adapter.PrintHelpAdapter;
import com.valtavia.jmsxsj.adapter.PrintSetAdapter;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.callback.RequestPermissionCallBack;
import com.valtavia.jmsxsj.entity.BluetoothBean;
import com.valtavia.jmsxsj.entity.ProblemResp;
import com.valtavia.jmsxsj.utils.PrintUtils;
import com.valtavia.jmsxsj.utils.T;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 打印机设置: searches Bluetooth printers (the paired ones and those discovery finds), connects the
 * tapped one and hands its stream to PrintUtils, disconnects, and shows the printer help.
 */
public class PrintfSetActivity extends Base2Activity {
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.help_tv)
    TextView helpTv;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.show_tv)
    TextView showTv;
    @BindView(R.id.start_serch_tv)
    TextView startSerchTv;
    @BindView(R.id.unconnect_tv)
    TextView unconnectTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * 串口服务 (SPP), the service Bluetooth receipt printers offer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Request code of the system dialog that turns Bluetooth on.
     */
    private static final int ENABLE_BT_CODE = 1;

    /**
     * The connection outlives this screen, because PrintUtils keeps writing to its stream; null
     * while no printer is connected.
     */
    private static volatile BluetoothSocket socket;
    /**
     * Cleared whenever the socket is closed, so showState never pairs a stale name with a missing
     * socket.
     */
    private static volatile String connectedName = "";

    /**
     * Null on devices without Bluetooth.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * The printers found, and their names as the list shows them, at the same positions.
     */
    List<BluetoothBean> deviceList = new ArrayList<>();
    /**
     * This is the list handed to PrintSetAdapter. search and addDevice change it, then call
     * notifyDataSetChanged.
     */
    List<String> nameList = new ArrayList<>();
    PrintSetAdapter adapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_printf_set;
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PrintSetAdapter(mContext, nameList);
        recyclerview.setAdapter(adapter);
        // A socket left open by an earlier visit shows as connected here.
        showState();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {
        // PrintSetAdapter has no row callback, so each row gets its tap listener here when it
        // appears.
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION covers a row whose adapter position is not known yet.
                        // Otherwise the position indexes deviceList, because it stays aligned with
                        // nameList.
                        int position = recyclerview.getChildAdapterPosition(v);
                        if (position != RecyclerView.NO_POSITION) {
                            connect(deviceList.get(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // The listener is cleared when the row leaves the window, and the attach callback
                // sets a fresh one when the row returns.
                view.setOnClickListener(null);
            }
        });
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, filter);
    }

    @OnClick({R.id.back_img, R.id.help_tv, R.id.start_serch_tv, R.id.unconnect_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.help_tv:
                getHelp();
                break;
            case R.id.start_serch_tv:
                startSerch();
                break;
            case R.id.unconnect_tv:
                unconnect();
                break;
        }
    }

    /**
     * Shows the connected printer's name, or that none is connected.
     */
    private void showState() {
        // A socket whose link has dropped reports not connected here, even though the field is
        // still set.
        if (socket != null && socket.isConnected()) {
            showTv.setText("已连接：" + connectedName);
            imageView.setImageResource(R.mipmap.select_yes);
        } else {
            showTv.setText("未连接打印机");
            imageView.setImageResource(R.mipmap.select_no);
        }
    }

    //搜索打印机
    private void startSerch() {
        if (mBluetoothAdapter == null) {
            T.s(mContext, "设备不支持蓝牙");
            return;
        }
        // Turning Bluetooth on needs the user's consent; the search starts again from
        // onActivityResult once it is on.
        if (!mBluetoothAdapter.isEnabled()) {
            // onActivityResult calls startSerch again only on RESULT_OK, so if the user declines,
            // no search starts.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ENABLE_BT_CODE);
            return;
        }
        // Discovery reports no devices without the location permission.
        requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new RequestPermissionCallBack() {
            @Override
            public void granted() {
                search();
            }

            @Override
            public void denied() {
                T.s(mContext, "需要定位权限才能搜索打印机");
            }
        });
    }

    private void search() {
        // Both lists are cleared together so that positions in them keep matching.
        deviceList.clear();
        nameList.clear();
        // Paired printers are listed at once; discovery adds the others as it finds them.
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();
        if (bondedDevices != null) {
            for (BluetoothDevice device : bondedDevices) {
                addDevice(device);
            }
        }
        adapter.notifyDataSetChanged();
        // A running discovery is cancelled first so that startDiscovery begins a fresh scan.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
        showTv.setText("正在搜索打印机...");
    }

    /**
     * Adds a device once; a device already listed, known by its address, is skipped.
     */
    private void addDevice(BluetoothDevice device) {
        BluetoothBean bean = new BluetoothBean();
        // The id is the device's position in deviceList at the moment it is added.
        bean.mBluetoothId = deviceList.size();
        bean.mBluetoothAddress = device.getAddress();
        // A device with no name is listed by its address.
        bean.mBluetoothName = TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName();
        bean.mBluetoothDevice = device;
        if (deviceList.contains(bean)) {
            return;
        }
        deviceList.add(bean);
        nameList.add(bean.mBluetoothName);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    addDevice(device);
                    adapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // When discovery ends, the "正在搜索" text is replaced by the current connection
                // state.
                showState();
            }
        }
    };

    /**
     * Connects over RFCOMM off the main thread, as connect blocks until the printer answers. Any
     * earlier connection is closed first.
     */
    private void connect(final BluetoothBean bean) {
        // Discovery is cancelled because it slows down an RFCOMM connection attempt.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        showTv.setText("正在连接 " + bean.mBluetoothName + "...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old link is closed before trying the new one, so a failed attempt leaves no
                // printer connected.
                closeSocket();
                BluetoothSocket newSocket = null;
                try {
                    newSocket = bean.mBluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                    newSocket.connect();
                    // PrintUtils gets the stream before socket is published, so a reader of socket
                    // always finds the stream already set.
                    PrintUtils.setOutputStream(newSocket.getOutputStream());
                    connectedName = bean.mBluetoothName;
                    socket = newSocket;
                    // showState touches views, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showState();
                            T.s(mContext, "连接成功");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // newSocket is still null if creating the socket threw. Otherwise the
                    // half-opened socket is closed here.
                    if (newSocket != null) {
                        try {
                            newSocket.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showState();
                            T.s(mContext, "连接失败，请确认打印机已开启");
                        }
                    });
                }
            }
        }).start();
    }

    //断开连接
    private void unconnect() {
        // Only a null socket is refused. A socket that is set but has lost its link is still
        // closed below.
        if (socket == null) {
            T.s(mContext, "未连接打印机");
            return;
        }
        closeSocket();
        showState();
        T.s(mContext, "已断开连接");
    }

    /**
     * The field is copied and then cleared before close, so readers stop seeing the socket before
     * close runs. It is called from both the worker thread and the UI thread.
     */
    private static void closeSocket() {
        BluetoothSocket old = socket;
        socket = null;
        connectedName = "";
        if (old != null) {
            try {
                old.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //打印机帮助
    private void getHelp() {
        showDialog();
        retrofitRequestInterface.problem_list().enqueue(new Callback<ProblemResp>() {
            @Override
            public void onResponse(Call<ProblemResp> call, Response<ProblemResp> response) {
                closeDialog();
                // isSuccessful accepts any 2xx code; this also requires exactly 200, and then the
                // body's own code is checked.
                if (response.isSuccessful() && response.code() == 200) {
                    ProblemResp resp = response.body();
                    if (resp == null) {
                        // An empty body only closes the dialog and shows nothing.
                        return;
                    }
                    if (resp.getCode() == 200) {
                        showHelp(resp.getData());
                    } else {
                        T.s(mContext, resp.getMsg());
                    }
                } else {
                    T.s(mContext, "获取帮助失败");
                }
            }

            @Override
            public void onFailure(Call<ProblemResp> call, Throwable t) {
                closeDialog();
                T.error(mContext);
            }
        });
    }

    /**
     * The questions and answers in a dialog over the printer list.
     */
    private void showHelp(List<ProblemResp.DataBean> data) {
        RecyclerView helpView = new RecyclerView(mContext);
        helpView.setLayoutManager(new LinearLayoutManager(mContext));
        helpView.setAdapter(new PrintHelpAdapter(mContext, data));
        // The positive button has a null listener, so a tap on it just dismisses the dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("打印机帮助")
                .setView(helpView)
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ENABLE_BT_CODE && resultCode == Activity.RESULT_OK) {
            startSerch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery is stopped so that it does not keep running after the screen is gone. The
        // socket is left open for PrintUtils.
        unregisterReceiver(receiver);
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }
}
