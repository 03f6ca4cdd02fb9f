/*
 * Maps printable ASCII (0x21–0x7E) and the space to their fullwidth forms (0xFF01–0xFF5E and
 * 0x3000) and back, by adding or subtracting one fixed offset. The String methods convert whole
 * texts character by character and keep every other character as it is. The char methods convert
 * one value and return its code as an int. All methods are static and keep no state.
 */
package com.android.common.utils.sensitive;

/**
 * 全角半角转换工具类
 */
public class FullWidthConverter {

    /**
     * 半角空格
     */
    public static final char HALF_WIDTH_SPACE = 0x0020;

    /**
     * 半角字符起始位置
     */
    public static final char FULL_WIDTH_START = 0x0021;

    /**
     * 半角字符结束位置
     */
    public static final char HALF_WIDTH_END = 0x007e;
    /**
     * 全角空格
     */
    public static final char FULL_WIDTH_SPACE = 0x3000;

    /**
     * 全角字符起始位置
     */
    public static final char FULL_WIDTH_START2 = 0xFF01;

    /**
     * 全角字符结束位置
     */
    public static final char FULL_WIDTH_END = 0xFF5E;

    /**
     * 偏移量
     */
    public static final int FULL_WIDTH_OFFSET = FULL_WIDTH_START2 - FULL_WIDTH_START;

    /**
     * 半角转全角
     *
     * @param input 输入
     * @return 结果
     */
    public static String toFullWidth(String input) {
        // A null input is returned as null rather than raising an error.
        if (input == null) {
            return input;
        }
        StringBuilder output = new StringBuilder(input.length());
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == HALF_WIDTH_SPACE) {
                output.append(FULL_WIDTH_SPACE);
            } else if (chars[i] >= FULL_WIDTH_START && chars[i] <= HALF_WIDTH_END) {
                // Worked example: 'A' is 0x41, and 0x41 + 0xFEE0 (0xFF01 − 0x21) gives 0xFF21, the
                // fullwidth 'A'.
                int offset = chars[i] + FULL_WIDTH_OFFSET;
                output.append((char) offset);
            } else {
                output.append(chars[i]);
            }
        }
        return output.toString();
    }

    /**
     * 半角转全角
     *
     * @param input 输入
     * @return 结果
     */
    public static int toFullWidthChar(char input) {
        int output = input;
        // A space falls outside 0x21–0x7E, so it comes back unchanged here, unlike in toFullWidth,
        // which maps it to 0x3000.
        if (output != HALF_WIDTH_SPACE && output >= FULL_WIDTH_START && output <= HALF_WIDTH_END) {
            output = output + FULL_WIDTH_OFFSET;
        }
        return output;
    }

    /**
     * 全角转半角
     *
     * @param input 输入
     * @return 结果
     */
    public static String toHalfWidth(String input) {
        if (input == null) {
            return input;
        }
        StringBuilder output = new StringBuilder(input.length());
        char[] chars = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            // This reverses the shift in toFullWidth: 0xFF21 − 0xFEE0 gives 0x41.
            if (chars[i] >= FULL_WIDTH_START2 && chars[i] <= FULL_WIDTH_END) {
                int offset = chars[i] - FULL_WIDTH_OFFSET;
                output.append((char) offset);
            } else if (chars[i] == FULL_WIDTH_SPACE) {
                output.append(HALF_WIDTH_SPACE);
            } else {
                output.append(chars[i]);
            }
        }
        return output.toString();
    }

    /**
     * 全角转半角
     *
     * @param input 输入
     * @return 结果
     */
    public static int toHalfWidthChar(char input) {
        // Values outside the fullwidth range that are not 0x3000 come back as they were.
        int output = input;
        if (output >= FULL_WIDTH_START2 && output <= FULL_WIDTH_END) {
            output = output - FULL_WIDTH_OFFSET;
        } else if (output == FULL_WIDTH_SPACE) {
            output = HALF_WIDTH_SPACE;
        }
        return output;
    }
}
