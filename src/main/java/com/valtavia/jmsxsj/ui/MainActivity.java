/*
 * Hosts four bottom-tab fragments in one container and switches them by hiding and showing, never
 * by replacing. It also turns pushed order messages into printed tickets. A local broadcast stores
 * the order in pushedOrder, and if auto-print is on, startBluetooth makes sure Bluetooth is
 * enabled and starts discovery. The first bonded device found gets an RFCOMM connection on a
 * worker thread, printTicket writes the ticket through PrintUtils, and then jiedan accepts the
 * order on the server. Startup fetches the shop's region ids and asks for storage permissions, and
 * onDestroy unregisters the EventBus, the local receiver and any Bluetooth receiver still waiting.
 */
package com.valtavia.jmsxsj.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base2Activity;
import com.valtavia.jmsxsj.entity.BaseResp;
import com.valtavia.jmsxsj.entity.EventMessage;
import com.valtavia.jmsxsj.entity.OrderResp;
import com.valtavia.jmsxsj.fragment.CommodityManagerFragment;
import com.valtavia.jmsxsj.fragment.OrderManFragment;
import com.valtavia.jmsxsj.fragment.SettingFragment;
import com.valtavia.jmsxsj.fragment.ShopManagerFragment;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.L;
import com.valtavia.jmsxsj.utils.PrintUtils;
import com.valtavia.jmsxsj.utils.RequestBodyUtil;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;
import com.valtavia.jmsxsj.utils.TimeUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Base2Activity {

    /**
     * MessageReceiver only handles intents with this action, and it is registered through
     * LocalBroadcastManager, so the sender must broadcast locally within this process.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.syw.bcjr.MESSAGE_RECEIVED_ACTION";
    /**
     * Intent extra names read by MessageReceiver; the extras value must be a JSON object whose
     * "data" field holds the order.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    @BindView(R.id.Lin_one)
    LinearLayout LinOne;
    @BindView(R.id.txt_one_bottom)
    TextView txtOneBottom;
    @BindView(R.id.img_two_bottom)
    ImageView imgTwoBottom;
    @BindView(R.id.txt_two_bottom)
    TextView txtTwoBottom;
    @BindView(R.id.Lin_two)
    LinearLayout LinTwo;
    @BindView(R.id.img_three_bottom)
    ImageView imgThreeBottom;
    @BindView(R.id.txt_three_bottom)
    TextView txtThreeBottom;
    @BindView(R.id.Lin_three)
    LinearLayout LinThree;
    @BindView(R.id.img_four_bottom)
    ImageView imgFourBottom;
    @BindView(R.id.txt_four_bottom)
    TextView txtFourBottom;
    @BindView(R.id.Lin_four)
    LinearLayout Linfour;
    @BindView(R.id.main_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.img_one_bottom)
    ImageView imgOneBottom;

    public static final int PAGE_COMMON = 0;
    public static final int PAGE_TRANSLUCENT = 1;
    public static final int PAGE_COORDINATOR = 2;
    public static final int PAGE_COLLAPSING_TOOLBAR = 3;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    /**
     * Index of the fragment currently shown; defaultFragment sets it to 0 and only changeTab
     * changes it.
     */
    private int currentTab;
    private int fragmentContentId = R.id.fragment_content;// 内容容器;
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Last order parsed from a push, read when a bonded device is found; each new push overwrites
     * it.
     */
    private OrderResp.DataBean pushedOrder;
    /**
     * The discovery receiver currently registered, or null; it is cleared when it unregisters
     * itself so that neither startBluetooth nor onDestroy unregisters it a second time.
     */
    private BluetoothReceiver receiver;
    private MessageReceiver mMessageReceiver;
    /**
     * Null on a device without Bluetooth, which startBluetooth checks before any use.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Request code matched in onActivityResult to resume printing after the user turns Bluetooth
     * on.
     */
    public static final int REQUEST_ENABLE_BT = 100;

    @Override
    protected void initView() {

        L.i("mainActivity initView");

        // initFrag must run before defaultFragment, which reads fragments.get(0), and
        // SelectColor(0) then highlights the same tab 0.
        initFrag();
        defaultFragment();
        SelectColor(0);
        registerMessageReceiver();
        // Clears the stored "WeixinKefuResp" value each time this activity starts.
        SharedUtil.saveString(mContext, "WeixinKefuResp", "");
//      注册
        EventBus.getDefault().register(this);
        initShichang();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only when the user agreed to turn Bluetooth on; if they decline, the stored
        // order waits until the next push calls startBluetooth again.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            String address = defaultAdapter.getAddress();
            String name = defaultAdapter.getName();
            String bluetoothName = name + " :" + address;
            // Bluetooth is on now: the search the pushed order asked for starts.
            startBluetooth();
        }
        // 得到的蓝牙设备名称
    }


    /**
     * 获取店铺所在的省市区并保存
     */
    private void initShichang() {
        // The request body carries only the shop id stored under "shop_id".
        JSONObject object = new JSONObject();
        try {
            object.put("shop_information_id", SharedUtil.getString(mContext, "shop_id"));
            // The reply is posted to a main-looper handler with what 91, so the handler may touch
            // preferences and show toasts directly.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/shop/commodity_detail", object.toString()
                    , 91, new Handler(Looper.getMainLooper()) {

                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 91) {
                                closeDialog();
                                String obj = msg.obj.toString();
                                Log.i("result", "ssssssssssss--------" + obj);
                                try {
                                    JSONObject object = new JSONObject(obj);
                                    // On code 200, the province, city and county ids are saved
                                    // from "data"; a missing key throws JSONException after any
                                    // earlier ids were already saved.
                                    if (object.optInt("code") == 200) {
                                        JSONObject dataObject = object.getJSONObject("data");
                                        SharedUtil.saveString(mContext, "province_id", dataObject.getString("province_id"));
                                        SharedUtil.saveString(mContext, "city_id", dataObject.getString("city_id"));
                                        SharedUtil.saveString(mContext, "county_id", dataObject.getString("county_id"));
                                    } else {
                                        // Any other code shows the server's msg text as a toast.
                                        T.s(object.optString("msg"));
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

    /**
     * 发现蓝牙设备后连接并打印小票
     */
    private class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered only for ACTION_FOUND by startBluetooth, so each call handles one
            // discovered device.
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Unpaired devices are skipped and discovery continues, so the printer must be
                // paired beforehand to be used.
                if (device == null || device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    return;
                }
                // The first paired device found takes the ticket: the search and this receiver end
                // here, so no later find prints it again.
                mBluetoothAdapter.cancelDiscovery();
                unregisterReceiver(this);
                receiver = null;
                // Copies the order into a local before the thread starts, so a push arriving while
                // the ticket prints cannot change what this thread prints.
                OrderResp.DataBean order = pushedOrder;
                // connect() blocks until the printer answers, so it and the ticket run off the main
                // thread; the socket is closed after the ticket or a failed connect.
                new Thread(() -> {
                    // The UUID is the standard Serial Port Profile id used for RFCOMM serial
                    // devices; try-with-resources closes the socket when the block ends.
                    try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))) {
                        OutputStream outStream = socket.getOutputStream();
                        socket.connect();
                        // PrintUtils is given the socket's stream before printTicket runs, because
                        // printTicket writes only through PrintUtils.
                        PrintUtils.setOutputStream(outStream);
                        printTicket(order);
                    } catch (IOException e) {
                        // A failed socket create or connect is only logged: there is no retry and
                        // no message to the user, and the order is not accepted.
                        e.printStackTrace();
                    }
                }).start();
            }
        }
    }

    private int SEARCH_CODE = 0;


    /**
     * Runs on the main thread; a message of type 2 switches to tab 1, and every other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        L.i("收到event消息1======" + message);
        if (message.getType() == 2) {
            changeTab(1);
        }

    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void initData() {
        // Only storage permission is asked for here; Bluetooth use is requested later, when a push
        // arrives.
        requestStoragePermission();
    }

    @OnClick({R.id.Lin_one, R.id.Lin_two, R.id.Lin_three, R.id.Lin_four})
    public void onViewClicked(View view) {
        // Bottom items one to four select tab indexes 0 to 3, in the same order initFrag fills the
        // map.
        switch (view.getId()) {
            case R.id.Lin_one:
                changeTab(0);
                break;
            case R.id.Lin_two:
                changeTab(1);
                break;
            case R.id.Lin_three: // 商品管理
                changeTab(2);
                break;
            case R.id.Lin_four:
                changeTab(3);
                break;
        }
    }

    /**
     * 初始化fragment
     */
    private void initFrag() {
        fragments.put(0, new OrderManFragment());
        fragments.put(1, new CommodityManagerFragment());
        fragments.put(2, new ShopManagerFragment());
        fragments.put(3, new SettingFragment());
    }

    /**
     * 默认选中主页
     */
    private void defaultFragment() {
        if (fragments != null) {
            Fragment mainFragment = fragments.get(0);
            if (mainFragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Only tab 0 is added at startup; changeTab adds the other tabs on their first
                // visit.
                transaction.add(fragmentContentId, mainFragment);
                currentTab = 0;
                transaction.commit();
            }
        }
    }

    /**
     * 底部字体颜色改变
     */
    public void SelectColor(int flag) {
        // Values 0, 1 and 2 highlight their own tab, and every other value, negative ones
        // included, highlights the fourth; for example, 3 and 7 both make the set icon and text
        // green.
        if (flag == 0) {
            imgOneBottom.setImageResource(R.mipmap.bottom_order_y);
            imgTwoBottom.setImageResource(R.mipmap.bottom_shop_n);
            imgThreeBottom.setImageResource(R.mipmap.bottom_commodity_n);
            imgFourBottom.setImageResource(R.mipmap.bottom_set_n);

            txtOneBottom.setTextColor(getResources().getColor(R.color.color_51b400));
            txtTwoBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtThreeBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtFourBottom.setTextColor(getResources().getColor(R.color.text_888888));

        } else if (flag == 1) {
            imgOneBottom.setImageResource(R.mipmap.bottom_order_n);
            imgTwoBottom.setImageResource(R.mipmap.bottom_shop_y);
            imgThreeBottom.setImageResource(R.mipmap.bottom_commodity_n);
            imgFourBottom.setImageResource(R.mipmap.bottom_set_n);

            txtOneBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtTwoBottom.setTextColor(getResources().getColor(R.color.color_51b400));
            txtThreeBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtFourBottom.setTextColor(getResources().getColor(R.color.text_888888));
        } else if (flag == 2) {
            imgOneBottom.setImageResource(R.mipmap.bottom_order_n);
            imgTwoBottom.setImageResource(R.mipmap.bottom_shop_n);
            imgThreeBottom.setImageResource(R.mipmap.bottom_commodity_y);
            imgFourBottom.setImageResource(R.mipmap.bottom_set_n);

            txtOneBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtTwoBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtThreeBottom.setTextColor(getResources().getColor(R.color.color_51b400));
            txtFourBottom.setTextColor(getResources().getColor(R.color.text_888888));
        } else {
            imgOneBottom.setImageResource(R.mipmap.bottom_order_n);
            imgTwoBottom.setImageResource(R.mipmap.bottom_shop_n);
            imgThreeBottom.setImageResource(R.mipmap.bottom_commodity_n);
            imgFourBottom.setImageResource(R.mipmap.bottom_set_y);

            txtOneBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtTwoBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtThreeBottom.setTextColor(getResources().getColor(R.color.text_888888));
            txtFourBottom.setTextColor(getResources().getColor(R.color.color_51b400));
        }
    }

    /**
     * 根据选择切换tab
     */
    public void changeTab(int index) {
        // Tapping the tab already shown does nothing and commits no transaction.
        if (currentTab == index) {
            return;
        }
        // index must be a key the fragments map holds, 0 to 3; any other value gives a null
        // fragment here.
        Fragment targetFragment = fragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added only on its first visit and afterwards just shown again, so each tab
        // keeps its state between switches.
        if (!targetFragment.isAdded()) {
            transaction.add(fragmentContentId, targetFragment);
        }
        // Hides the old tab and shows the new one in the same transaction, so only one tab is
        // visible once it commits.
        transaction.hide(fragments.get(currentTab));
        transaction.show(fragments.get(index));
        SelectColor(currentTab);
        currentTab = index;
        SelectColor(currentTab);
        if (!isFinishing()) {
            // commitAllowingStateLoss lets a switch triggered by an event go through even after
            // the state has been saved; the switch is skipped while the activity is finishing.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 退出app;
     */
    private void exitApp() {
        // Two presses 1.5 s apart exit, because 1500 ≤ 2000; presses 3 s apart show the hint each
        // time and reset exitTime.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            T.s("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            // Closes every activity known to the stack manager, then ends this process.
            ActivityStackManager.getActivityStackManager().popAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity the default way; it always goes through the two-press
        // exit.
        exitApp();
    }

    private void doBackup() {

    }

    // 请求存储权限
    public void requestStoragePermission() {
        // Both storage permissions must already be granted to skip the request and go straight to
        // doBackup.
        if (checkPermissionAllGranted(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            doBackup();
            return;
        }
        // The answer arrives in onRequestPermissionsResult with code 10000.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSION_REQUEST_CODE);
    }

    /**
     * 检查是否已经授权
     *
     * @return 如果所有权限都已授权, 则返回true, 否则只要有一项未授权, 则返回false
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to this activity's own storage request are handled here.
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                // 如果所有的权限都授予了, 则执行备份代码
                doBackup();
            } else {
                // 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
                openAppDetails();
            }
        }
    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("程序运行需要用到“外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        // Opens this app's page in system settings, where the user can grant the permission by
        // hand.
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // The flags put settings in a new task that is neither kept in history nor shown
                // in recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Cancel only closes the dialog; permission is asked for again on the next initData.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public int setContentViewId() {
        // Layout inflated for this activity; it holds the fragment container and the four bottom
        // items bound above.
        return R.layout.activity_main;
    }

    /**
     * 注册消息接收
     */
    public void registerMessageReceiver() {
        // Kept in a field so onDestroy can unregister the same instance.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000); // 设置广播的优先级别
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // A local registration: only broadcasts sent through LocalBroadcastManager in this process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    L.e("MainActivity- message=" + messge);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    L.e("MainActivity-extras=" + extras);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    // When the intent has no extras string, this line throws, and the outer catch
                    // ends handling, so nothing is parsed or printed.
                    if (!extras.isEmpty()) {
                        showMsg.append("extras : " + extras + "\n");
                    }

                    // pushedOrder is stored here and read later by printTicket when a paired device
                    // is found. A newer message arriving before that replaces the order that gets
                    // printed.
                    try {
                        // Extras that are not JSON, or that have no "data" field, throw
                        // JSONException, which is ignored; the message is still logged below, but
                        // no order is stored.
                        JSONObject jsonObject = new JSONObject(extras);
                        String data = jsonObject.getString("data");
                        // A Gson parse error is not a JSONException, so it skips to the outer
                        // catch instead.
                        pushedOrder = new Gson().fromJson(data, OrderResp.DataBean.class);
                        // The orders tab's auto-print switch decides whether it is printed.
                        if (SharedUtil.getIsPrint(mContext)) {
                            startBluetooth();
                        }
                    } catch (JSONException e) {
                    }

                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
                // Any other exception ends handling of this message silently.
                e.fillInStackTrace();
            }
        }

    }

    /**
     * Accepts order id on the server, with the request body built by JsonUtils from the context
     * and id; a progress dialog shows until a reply or failure comes.
     */
    private void jiedan(String id) {
        showDialog();
        retrofitRequestInterface.receipt(RequestBodyUtil.getBody(JsonUtils.addJson_change_orders(mContext, id)))
                .enqueue(new Callback<BaseResp>() {
                    @Override
                    public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                        closeDialog();
                        // The success or failure toast appears only for HTTP 200 with a body; any
                        // other response just closes the dialog.
                        if (response.isSuccessful() && response.code() == 200) {
                            BaseResp result = response.body();
                            Log.i("result", "result------" + new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 200) {
                                    T.s("接单成功");
                                } else {
                                    T.s("接单失败,请稍后重试！");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResp> call, Throwable t) {
                        closeDialog();
                        // A network or parse failure shows the generic error toast.
                        T.error(mContext);
                    }
                });
    }


    /**
     * 开启蓝牙搜索
     */
    private void startBluetooth() {
        // No adapter means no Bluetooth hardware, so a pushed order cannot be printed on this
        // device.
        if (mBluetoothAdapter == null) {
            // 设备不支持蓝牙
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        // Turning Bluetooth on needs the user's consent; the search starts from onActivityResult
        // once it is on, as discovery fails before.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            return;
        }
        // The printing toast appears when discovery starts, before any printer has been found.
        Toast.makeText(this, "正在打印", Toast.LENGTH_SHORT).show();
        //将之前未取消的设备搜索先取消掉
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        //开始一个新的蓝牙设备的搜索
        mBluetoothAdapter.startDiscovery();

        //注册: a search still waiting for its printer gives way to this one
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // The new receiver replaces the field; it removes itself on the first bonded find, or is
        // removed by the next call or in onDestroy.
        receiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(receiver, filter);
    }

    /**
     * Writes the ticket for the order pushed last when the printer was found, through PrintUtils.
     * It needs the output stream already given to PrintUtils.
     */
    private void printTicket(OrderResp.DataBean order) {
        Log.i("devlog", "printTicket: " + PrintUtils.RESET);
        // Resets the printer first, so mode settings from an earlier ticket do not carry over into
        // this one.
        PrintUtils.selectCommand(PrintUtils.RESET);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.printText("同城菜场\n\n");
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        PrintUtils.printText("电子票消费系列\n\n");

        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT);
        // An empty name still prints its label, with a blank value, so the ticket layout stays the
        // same.
        if (!TextUtils.isEmpty(order.getAccept_name())) {
            PrintUtils.printText(PrintUtils.printTwoData("姓名：", order.getAccept_name() + "                       \n"));
        } else {
            PrintUtils.printText(PrintUtils.printTwoData("姓名：", "\n"));
        }
        if (!TextUtils.isEmpty(order.getAddress())) {
            PrintUtils.printText(PrintUtils.printTwoData("地址：", order.getAddress() + "                       \n"));
        } else {
            PrintUtils.printText(PrintUtils.printTwoData("地址：", "\n"));
        }
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        // The create time is formatted by TimeUtil before printing.
        PrintUtils.printText(PrintUtils.printTwoData("下单时间：", TimeUtil.getYearMonthsDayFormat(order.getCreate_time()) + "\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单编号：", order.getOrdernumber() + "\n\n"));
        if (!TextUtils.isEmpty(order.getAccept_mobile())) {
            PrintUtils.printText(PrintUtils.printTwoData("联系电话：", order.getAccept_mobile() + "\n"));
        } else {
            PrintUtils.printText(PrintUtils.printTwoData("联系电话：", "\n"));
        }

        PrintUtils.selectCommand(PrintUtils.NORMAL);
        // Each item prints as three columns: name, "X" with its quantity, and price; a null list
        // prints no item lines.
        if (order.getList() != null) {
            for (int i = 0; i < order.getList().size(); i++) {
                PrintUtils.printText(PrintUtils.printThreeData(order.getList().get(i).getShopname(),
                        "X" + order.getList().get(i).getNums(), order.getList().get(i).getMoney() + "\n"));
            }

        }
        PrintUtils.printText("\n");
        PrintUtils.printText(PrintUtils.printTwoData("配送费：", order.getSend_price() + "\n\n"));
        PrintUtils.printText(PrintUtils.printTwoData("订单总额：", order.getPay_price() + "\n\n"));
        // Trailing blank lines advance the paper after the totals.
        PrintUtils.printText("\n\n\n\n\n");
        // The order is accepted on the server only after the ticket bytes have been written, on
        // the main thread. If the socket connect fails, this request is never sent.
        runOnUiThread(() -> jiedan(order.getId()));

    }

    /**
     * Only logs the built text; a null message logs nothing.
     */
    private void setCostomMsg(String msg) {
        if (null != msg) {
            L.i("msg=" + msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);
        // The local message receiver registered in initView is removed here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // A discovery receiver still waiting, because no bonded device was found, is unregistered
        // when the activity goes away.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


}
