package com.valtavia.jmsxsj.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * ESC/POS printing on a 58 mm thermal printer (32 half-width characters a line). Text goes out in
 * GBK, the encoding these printers take for Chinese; a Chinese character is two columns wide.
 * Set the printer's stream with setOutputStream before anything else.
 */
public class PrintUtils {

    /**
     * 打印纸一行最大的字节
     */
    private static final int LINE_BYTE_SIZE = 32;
    /**
     * 三列时, 左列的宽度 (中列从这里开始)
     */
    private static final int LEFT_LENGTH = 18;
    /**
     * 三列时, 左列文字最多占的字节, 超出部分以".."结尾
     */
    private static final int LEFT_TEXT_MAX_LENGTH = 16;

    private static OutputStream outputStream = null;

    /**
     * 复位打印机 (ESC @)
     */
    public static final byte[] RESET = {0x1b, 0x40};
    /**
     * 左对齐 (ESC a 0)
     */
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    /**
     * 居中对齐 (ESC a 1)
     */
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
    /**
     * 高加倍 (ESC ! 0x10)
     */
    public static final byte[] DOUBLE_HEIGHT = {0x1b, 0x21, 0x10};
    /**
     * 普通字体, 取消加倍 (ESC ! 0)
     */
    public static final byte[] NORMAL = {0x1b, 0x21, 0x00};

    public static void setOutputStream(OutputStream stream) {
        outputStream = stream;
    }

    /**
     * 打印文字
     */
    public static void printText(String text) {
        try {
            outputStream.write(text.getBytes("GBK"));
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置打印格式: one of the command constants above; it holds for the text after it.
     */
    public static void selectCommand(byte[] command) {
        try {
            outputStream.write(command);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印两列: left at the line's start, right pushed to its end. Line breaks at the end of right
     * are kept and take no width. When both do not fit on one line they are only separated by a
     * space.
     */
    public static String printTwoData(String leftText, String rightText) {
        int margin = LINE_BYTE_SIZE - getBytesLength(leftText) - getBytesLength(rightText);
        return leftText + spaces(Math.max(margin, 1)) + rightText;
    }

    /**
     * 打印三列: left in a column of LEFT_LENGTH (cut to LEFT_TEXT_MAX_LENGTH with ".."), middle
     * after it, right pushed to the line's end.
     */
    public static String printThreeData(String leftText, String middleText, String rightText) {
        if (getBytesLength(leftText) > LEFT_TEXT_MAX_LENGTH) {
            leftText = cut(leftText, LEFT_TEXT_MAX_LENGTH - 2) + "..";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(leftText);
        sb.append(spaces(LEFT_LENGTH - getBytesLength(leftText)));
        sb.append(middleText);
        int margin = LINE_BYTE_SIZE - LEFT_LENGTH - getBytesLength(middleText) - getBytesLength(rightText);
        sb.append(spaces(Math.max(margin, 1)));
        sb.append(rightText);
        return sb.toString();
    }

    /**
     * Printed width: GBK bytes, not counting line breaks.
     */
    private static int getBytesLength(String text) {
        try {
            return text.replace("\n", "").getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return text.length();
        }
    }

    /**
     * The longest start of text whose width is at most maxLength.
     */
    private static String cut(String text, int maxLength) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String c = text.substring(i, i + 1);
            if (getBytesLength(sb + c) > maxLength) {
                break;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
