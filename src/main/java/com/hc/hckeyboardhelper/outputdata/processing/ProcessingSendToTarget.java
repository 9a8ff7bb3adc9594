/*
 * Sends a successfully processed barcode to up to three outputs, each switched by its own
 * HelperConfig flag. These are a broadcast with a configurable action and extra key, a
 * fixed-action broadcast for an input box, and simulated keys through InstrumentationManage. Both
 * broadcasts strip GS and RS first, while the key path types strData as is. The static helpers
 * decode bytes by trying several charsets or by ICU detection; here smartDecode only feeds a log
 * line.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import android.content.Intent;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 处理编码输出
 */
public class ProcessingSendToTarget {
    private String TAG = "ProcessingSendToTarget";
    public void processing(BarcodeInfo barcodeInfo) {
        // 不是正确数据 不处理
        if (barcodeInfo.state != BarcodeInfo.STATE_SUCCESS) {
            return;
        }
        //是否广播输出
        boolean openBroadCast = HelperConfig.getHelperConfig().getOpenBroadCast();
        // The flags are independent, so with several enabled, the same scan is delivered more than
        // once.
        if (openBroadCast) {
            String action = HelperConfig.getHelperConfig().getBarcodeAction();
            String key = HelperConfig.helperConfig.getBarcodeName();
            Logger.d(TAG, "广播输出,action=" + action + "  key=" + key + "  data=" + barcodeInfo.strData);
            Intent intent = new Intent(action);
            // Broadcast and edit-box output send strData, as encoded, with prefix, suffix and end
            // mark.
            String barcode = removeInvisibleChars(barcodeInfo.strData);
            intent.putExtra(key, barcode);
            HCAppliction.getAppContext().sendBroadcast(intent);
        }
        //是否输出到编辑框中
        boolean openEdit = HelperConfig.getHelperConfig().getOpenEdit();
        if (openEdit) {
            Logger.d(TAG, "扫描到输入框! data smartDecode =" + smartDecode(barcodeInfo.byteData) + "***");
            Logger.d(TAG, "扫描到输入框! data smartDecode =" + barcodeInfo.strData + "***");
            Intent intent = new Intent("com.hcpda.inputkeyboard");
            String barcode = removeInvisibleChars(barcodeInfo.strData);
            // The coverOldBarcode extra is added only when the setting is on; otherwise it is
            // absent rather than false.
            if (HelperConfig.getHelperConfig().getOpenCoverOld()) {
                LogUtil.print("需要覆盖旧数据");
                intent.putExtra("coverOldBarcode", true);
            }
            // the end mark (Enter or blank) is already in strData
            intent.putExtra("barcode", barcode);
            HCAppliction.getAppContext().sendBroadcast(intent);
        }

        //是否模拟按键输出
        boolean outPutKey = HelperConfig.getHelperConfig().getOutPutKey();
        if (outPutKey) {
            Logger.d(TAG, "模拟按键!");
            // strData is typed asynchronously on the work thread.
            InstrumentationManage.getInstance().sendData(barcodeInfo);
        }
    }


    /**
     * 尝试多种编码格式解码字节数组
     *
     * @param bytes 要解码的字节数组
     * @return 解码结果列表
     */
    public static List<DecodingResult> decodeWithAllEncodings(byte[] bytes) {
        // Each listed charset the platform can load gives one result, in list order; names that
        // fail to load are silently skipped, and new String with a Charset replaces malformed
        // input instead of throwing.
        List<DecodingResult> results = new ArrayList<>();

        // 尝试所有支持的编码
        for (String encoding : SUPPORTED_ENCODINGS) {
            try {
                Charset charset = Charset.forName(encoding);
                String result = new String(bytes, charset);
                boolean hasChinese = containsChinese(result);
                results.add(new DecodingResult(encoding, result, hasChinese));
            } catch (Exception e) {
            }
        }

        return results;
    }

    /**
     * 智能解码 - 自动选择读取包含中文的编码
     *
     * @param bytes 要解码的字节数组
     * @return 最佳解码结果
     */
    public static String smartDecode(byte[] bytes) {
        // UTF-8 is listed first, so its text wins whenever it contains a CJK ideograph; otherwise
        // the first charset whose text does is used, then the first result; the final UTF-8 decode
        // runs only when no charset loaded.
        List<DecodingResult> results = decodeWithAllEncodings(bytes);

        // 优先选择包含中文且能正确解码的编码
        for (DecodingResult result : results) {
            if (result.hasChinese) {
                return result.text;
            }
        }

        // 如果没有包含中文的编码，返回第一个成功解码的编码
        if (!results.isEmpty()) {
            return results.get(0).text;
        }

        // 如果都解码失败，使用UTF-8作为最后尝试
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * 检查文本是否包含中文字符
     *
     * @param text 要检查的文本
     * @return 如果包含中文返回true，否则返回false
     */
    public static boolean containsChinese(String text) {
        if (text == null) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the range U+4E00..U+9FA5 counts, so CJK punctuation, extension blocks and kana
            // are not detected.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除文本中的组分隔符（GS）和记录分隔符（RS）
     *
     * @param input 原始文本
     * @return 过滤后的文本
     */
    public static String removeInvisibleChars(String input) {
        if (input == null) return null;
        StringBuilder result = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // 跳过组分隔符（GS）和记录分隔符（RS）
            if (c == '\u001D' || c == '\u001E') {
                continue; // 移除这些字符
            }
            result.append(c);
        }
        return result.toString();
    }

    /**
     * 解码结果类
     */
    public static class DecodingResult {
        public final String encoding;
        public final String text;
        public final boolean hasChinese;

        public DecodingResult(String encoding, String text, boolean hasChinese) {
            this.encoding = encoding;
            this.text = text;
            this.hasChinese = hasChinese;
        }

        @Override
        public String toString() {
            return encoding + ": " + text + (hasChinese ? " (包含中文)" : "");
        }
    }


    // 常用的编码列表，按优先级排序
    private static final String[] SUPPORTED_ENCODINGS = {
            "UTF-8",        // 支持中文
            "GBK",          // 扩展的中文编码，比GB2312支持更多汉字
            "GB2312",       // 简体中文标准编码
            "ISO-8859-1",   // 拉丁编码
            "Windows-1252",  // Windows拉丁编码
            "Big5",         // 繁体中文编码
            "Shift_JIS"     // 日文编码
    };

    /**
     * 使用ICU4J的编码检测库自动识别编码
     */
    public static String autoDetectEncoding(byte[] data) {
        // 使用ICU4J的CharsetDetector
        com.ibm.icu.text.CharsetDetector detector = new com.ibm.icu.text.CharsetDetector();
        detector.setText(data);

        // When ICU finds no match, a fixed message string is returned in place of decoded text, so
        // callers cannot tell the two cases apart by type.
        com.ibm.icu.text.CharsetMatch match = detector.detect();
        if (match != null) {
            String encoding = match.getName();
            return new String(data, Charset.forName(encoding));
        }
        return "无法检测编码";
    }

}
