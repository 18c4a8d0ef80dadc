/*
 * Holds a Bluetooth device's id, name, address and BluetoothDevice. equals and hashCode depend
 * only on mBluetoothAddress, so two beans with the same address count as one in a HashSet or a
 * List.contains check.
 */
package com.valtavia.jmsxsj.entity;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙打印机实体类
 */

public class BluetoothBean {
    //序号
    public int mBluetoothId;
    //名称
    public String mBluetoothName;
    //物理地址
    public String mBluetoothAddress;
    //对象
    public BluetoothDevice mBluetoothDevice;

    @Override
    public boolean equals(Object o) {
        //先判断是否是同一类型,再比较该类不同的特征
        if (!(o instanceof BluetoothBean)) {
            return false;
        }
        BluetoothBean bluetooth = (BluetoothBean) o;
        // Throws NullPointerException if this bean's own address is null.
        return mBluetoothAddress.equals(bluetooth.mBluetoothAddress);
    }

    @Override
    public int hashCode() {
        int result = mBluetoothAddress.hashCode();
        result = result * 31 + mBluetoothAddress.hashCode();
        return result;
    }
}
