/*
 * Collects a new bank card's number, bank, holder name and reserved phone, sends an SMS code to
 * that phone, and posts the card to the add_cards endpoint. Each request goes through HttpUtils
 * with a numeric code (11 bank list, 12 add card, 13 send code), and the main-looper handler
 * switches on those same numbers to parse the JSON reply. The code 1 is the once-per-second
 * countdown tick posted by the TimerTask that Timing starts after a code is sent. The bank list is
 * fetched only while none is cached, then shown in a popup whose pick fills chooseProInfo, which
 * addBank requires. The static Luhn helper computes a card's check digit, and checkBankCard
 * compares it with the card's last digit.
 */
package com.valtavia.jmsxsj.ui.shop;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavia.jmsxsj.Constants;
import com.valtavia.jmsxsj.R;
import com.valtavia.jmsxsj.base.Base3Activity;
import com.valtavia.jmsxsj.bean.BankInfoBean;
import com.valtavia.jmsxsj.bean.ProInfo;
import com.valtavia.jmsxsj.manager.ActivityStackManager;
import com.valtavia.jmsxsj.net.HttpUtils;
import com.valtavia.jmsxsj.utils.JsonUtils;
import com.valtavia.jmsxsj.utils.MyTextUtils;
import com.valtavia.jmsxsj.utils.SharedUtil;
import com.valtavia.jmsxsj.utils.T;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCardActivity extends Base3Activity {

    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.card_number_et)
    EditText cardNumberEt;
    @BindView(R.id.bank_name_et)
    TextView bankNameTv;
    @BindView(R.id.kaihuhang_et)
    EditText kaihuhangEt;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.enter_btn)
    Button enterBtn;
    /**
     * Countdown state shared between the Timer thread, which decrements secondsLeft, and the
     * handler, which cancels timer and task and sets them to null once the count reaches 0.
     */
    private BankInfoBean bankinfobean;
    private String phone;
    private  Timer timer = null;
    private  TimerTask task = null;
    /**
     * Seconds left on the resend countdown; 0 or less means no countdown is running.
     */
    private  int secondsLeft = 0;
    private String cardNum;


    @Override
    protected void setEvent() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        titleTv.setText("添加新卡");

        bankNameTv.setOnClickListener(v->{
            if (this.bankList != null && this.bankList.size() != 0) {
                showChooseBankList(this.bankList);
            }else {
                getBankFromNet();
            }
        });
    }

    /**
     * Null until the first successful bank_list reply; showChooseBankList stores the list it is
     * shown, so later taps skip the network.
     */
    List<ProInfo> bankList;
    /**
     * The bank picked in the popup; it stays null until an item is tapped, and addBank refuses to
     * submit without it.
     */
    ProInfo chooseProInfo;

    private void getBankFromNet() {
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Usermine/bank_list", "", 11, handler);
    }

    /**
     * Built on the main looper, so the view updates in case 1 run on the UI thread even though the
     * timer task posts from a background thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    try {
                        // Only code 200 counts as success here; any other code or malformed JSON
                        // leaves the screen open with no message.
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            T.s("添加成功");
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            String data = jsonObject.optString("data");
                            Gson gson = new Gson();
                            List<ProInfo> datalist = gson.fromJson(data, new TypeToken<List<ProInfo>>(){}.getType());
                            // Missing or null data is no list to show.
                            if (datalist != null) showChooseBankList(datalist);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 13:
                    // Closed before parsing, so the dialog opened in sendCode is dismissed even
                    // when the reply has an error code or is not valid JSON.
                    closeDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            T.s("验证码发送成功");
                            // A new 60-second countdown starts only after the server confirms the
                            // code was sent, so a failed send leaves the button usable.
                            Timing();
                        } else {
                            T.s(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // Countdown tick: at 0 or below the timer and task are cancelled and released so
                // Timing can build fresh ones, and the button is restored; otherwise the button
                // stays disabled showing the remaining seconds, e.g. "(59)" after the first tick.
                case 1:
                    if (secondsLeft <= 0) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        sendCodeTv.setEnabled(true);
                        sendCodeTv.setText("获取验证码");
                    } else {
                        sendCodeTv.setEnabled(false);
                        sendCodeTv.setText("("+secondsLeft+")");
                    }
                    break;
            }
        }
    };


    /**
     * Click dispatch for the three views bound with listeners in AddCardActivity_ViewBinding; the
     * bank name view is handled separately in initView.
     */
    @OnClick({R.id.left_img, R.id.enter_btn, R.id.send_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                ActivityStackManager.getActivityStackManager().popActivity(this);
                break;
            case R.id.send_code_tv:
                sendCode();
                break;
            case R.id.enter_btn:
                addBank();
                break;
        }
    }

    /**
     * Validates the form in order (card number, chosen bank, name, phone, code) and stops at the
     * first empty field, showing its prompt, so at most one message appears per tap.
     */
    private void addBank() {
        String cardNumber = cardNumberEt.getText().toString();
        String bank = kaihuhangEt.getText().toString();
        String realname = nameEt.getText().toString();
        String phone = phoneEt.getText().toString();
        String codeStr = codeEt.getText().toString();

       /* type:银行卡信息：2
        bank_card:卡号字符串
        real_name:真实姓名
        mobile:预留手机号
        verify:验证码
        bank_id:银行名称id
        */
        if (cardNumber.equals("")) {
            T.s("请输入银行卡号");
            return;
        }
        if (chooseProInfo == null) {
            T.s("请选择银行");
            return;
        }
        if (realname.equals("")) {
            T.s("请输入开户行姓名");
            return;
        }
        if (phone.equals("")) {
            T.s("请输入预留手机号码");
            return;
        }
        if (codeStr.equals("")) {
            T.s("请输入验证码");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", SharedUtil.getString(this, "uid"));
            jsonObject.put("token", SharedUtil.getString(this, "token"));
            // The bank is sent by the id of the chosen list entry, not by any typed text.
            jsonObject.put("bank_id", chooseProInfo.getId());
            jsonObject.put("bank_card", cardNumber);
            jsonObject.put("real_name", realname);
            jsonObject.put("mobile", phone);
            jsonObject.put("verify", codeStr);
            jsonObject.put("type",2);
            // The code 12 matches the handler case that finishes the activity on a 200 reply.
            HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/Usermine/add_cards", jsonObject.toString(), 12, handler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The trimmed phone is kept in the phone field; the request code 13 routes the reply to the
     * handler case that closes the dialog and starts the countdown.
     */
    public void sendCode() {
        phone = phoneEt.getText().toString().trim();
        if (!MyTextUtils.isMobile(phone)) {
            T.s("请输入正确的手机号");
            return;
        }
        showDialog();
        String json = JsonUtils.addJsonSendMsg(phone, 3);
        HttpUtils.getInstance().postJson(Constants.TEST_BASE_URL + "App/public/tel_verify", json, 13, handler);
    }


    /**
     * Restarts the countdown at 60: the first tick comes after 1000 ms and then one every 1000 ms,
     * so after 60 ticks secondsLeft reaches 0 and case 1 re-enables the button.
     */
    public void Timing() {
        secondsLeft=60;
        if (timer==null){
            // A new Timer is needed after a finished countdown because case 1 cancels the old one
            // and sets it to null.
            timer= new Timer();
        }
        // Cancels any earlier task so a resend does not make two tasks decrement secondsLeft.
        if ( task!= null) {
            task.cancel();
        }

        task = new TimerTask() {
            @Override
            public void run() {
                --secondsLeft;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        timer.schedule(task, 1000, 1000);
    }
    /**
     * bankNames is built in the same order as banks, so the clicked position indexes straight into
     * banks.
     */
    private void showChooseBankList(List<ProInfo> banks) {
        //展示银行 集合
        this.bankList = banks;
        List<String> bankNames = new ArrayList<>();
        for (ProInfo p : banks) {
            bankNames.add(p.getTitle());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview, R.id.text_view, bankNames));
        // Focusable popup; the background drawable is set alongside outside-touchable so a touch
        // outside the list can dismiss it.
        PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(listView, Gravity.BOTTOM, 0, 0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseProInfo = banks.get(position);
                bankNameTv.setText(chooseProInfo.getTitle());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 校验银行卡卡号（Luhn 算法）
     * 卡号长度须在15到19位之间，最后一位为校验位：
     * 1、从右到左,奇数位*2,偶数位不变
     * 2、*2后的奇数位的十位数和个位数相加,得到新的数值
     * 3、奇数位 和 偶数位 的数值相加,得到a
     * 4、校验码为 a%10==0 ? 0 : 10-(a%10)
     * @param cardId
     * @return
     */
    public boolean checkBankCard(String cardId) {
        // cardId must be non-null; lengths outside 15..19 fail before any digit is examined.
        if (cardId.length() < 15 || cardId.length() > 19) {
            return false;
        }

        // The check digit is recomputed from every digit except the last; 'N' means a non-digit
        // was found, which can never equal a real last digit.
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return cardId.charAt(cardId.length() - 1) == bit;
    }


    /**
     * Walks the digits from the right, doubling every other one starting with the rightmost and
     * folding two-digit results into one digit (16 becomes 7). For example "12": 2 doubles to 4,
     * plus 1 gives 5, and 10 minus 5 gives check digit '5'; a sum ending in 0 gives '0'.
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数字返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

}
