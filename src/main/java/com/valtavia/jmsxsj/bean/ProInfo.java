package com.valtavia.jmsxsj.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 通用信息实体：银行、银行卡、消息、收支明细和可提现余额共用
 */
public class ProInfo implements Parcelable {

    /**
     * The bank's, card's or message's id, sent back as it came.
     */
    private String id;
    /**
     * The bank's name, or the message group's name.
     */
    private String title;
    /**
     * 1 订单消息, 2 系统消息.
     */
    private int type;
    /**
     * The withdrawable balance, or the balance after a flow.
     */
    private String balance;
    /**
     * A flow's signed amount, as "+29.70" or "-300.00".
     */
    private String money;
    /**
     * A withdrawal flow's state, as "处理中" or "已到账"; absent on other flows.
     */
    private String status;
    /**
     * The card number; screens show its last four digits.
     */
    private String bank_card;
    /**
     * The card's background colour as "#RRGGBB".
     */
    private String bj_color;
    /**
     * Time of the newest message, in milliseconds as text.
     */
    private String time;
    /**
     * 1 while the group has unread messages.
     */
    private int isHaveMessage;
    private String message;
    /**
     * Seconds since the epoch.
     */
    private long add_time;
    /**
     * Milliseconds since the epoch.
     */
    private long create_time;

    public ProInfo() {
    }

    protected ProInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readInt();
        balance = in.readString();
        bank_card = in.readString();
        bj_color = in.readString();
        time = in.readString();
        isHaveMessage = in.readInt();
        message = in.readString();
        add_time = in.readLong();
        create_time = in.readLong();
    }

    public static final Creator<ProInfo> CREATOR = new Creator<ProInfo>() {
        @Override
        public ProInfo createFromParcel(Parcel in) {
            return new ProInfo(in);
        }

        @Override
        public ProInfo[] newArray(int size) {
            return new ProInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getBj_color() {
        return bj_color;
    }

    public void setBj_color(String bj_color) {
        this.bj_color = bj_color;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIsHaveMessage() {
        return isHaveMessage;
    }

    public void setIsHaveMessage(int isHaveMessage) {
        this.isHaveMessage = isHaveMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(balance);
        dest.writeString(bank_card);
        dest.writeString(bj_color);
        dest.writeString(time);
        dest.writeInt(isHaveMessage);
        dest.writeString(message);
        dest.writeLong(add_time);
        dest.writeLong(create_time);
    }
}
