/*
 * Rewrites the raw scanned bytes before they are decoded. It can keep only bytes 33..126
 * (printable ASCII without the space), then apply configured byte-sequence substitutions. replace
 * parses the rules, sorts them longest source first, finds non-overlapping occurrences while
 * marking claimed positions, then splices in the targets in buffer order.
 */
package com.hc.hckeyboardhelper.outputdata.processing;

import android.text.TextUtils;

import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.hckeyboardhelper.util.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProcessingCharacters {
    private String TAG = "ProcessingCharacters";
    public void processing(BarcodeInfo barcodeInfo) {
        if (barcodeInfo.state != BarcodeInfo.STATE_SUCCESS) {
            return;
        }

        // 是否去除不可见字符
        boolean removeInvisible = HelperConfig.getHelperConfig().getRemoveInvisible();
        // Java bytes are signed, so every value of 0x80 and above is negative and dropped as well,
        // which also strips multibyte text; example: {0x20,0x41,0x0D,0xE4} becomes {0x41}.
        if(removeInvisible){
            byte[] barcode = barcodeInfo.byteData;
            byte[] temp = new byte[barcode.length];
            int index = 0;
            for (int k = 0; k < barcode.length; k++) {
                if (barcode[k] > 32 && barcode[k] < 127) {
                    temp[index++] = barcode[k];
                }
            }
            barcodeInfo.byteData = Arrays.copyOf(temp, index);
        }


        // 是否替换数据源中指定字符值
        //[123-234],[0x310x32-0x330x34]  -分割前后为替换关系，一个替换值包含一组或多组替换，前面为替换之前的字符值，后面为要替换成的字符值  ,分割每个单独的替换关系
        String replaceCharacters = HelperConfig.getHelperConfig().getReplaceCharacters();
        if (null != replaceCharacters && replaceCharacters.length() > 0
                && replaceCharacters.contains("[") && replaceCharacters.contains("]") && replaceCharacters.contains("-")){
            barcodeInfo.byteData = replace(barcodeInfo.byteData, replaceCharacters);
        }
    }

    /**
     * Example rule string "[AB-X],[0x0D-0x0A]" yields two entries, AB→X and byte 0x0D→0x0A; spaces
     * are stripped first, so a space cannot be a literal source or target.
     */
    public byte[] replace(byte[] buff, String replaceCharacters) {
        String rules = replaceCharacters.replace(" ", "");
        List<ReplaceDataEntity> replaceDataList = new ArrayList<>();
        String[] arr = rules.split(",");
        if (null == arr || arr.length == 0) {
            return buff;
        }
        String[] strKV;
        for (int k = 0; k < arr.length; k++) {
            if (arr[k].startsWith("[") && arr[k].endsWith("]")) {
                arr[k] = arr[k].substring(1, arr[k].length() - 1);
                // An entry must split into exactly two parts, so '-' cannot appear inside a rule;
                // "[A-]" splits into one part because split drops trailing empty strings, and is
                // ignored.
                strKV = arr[k].split("-");
                if (null != strKV && strKV.length == 2) {
                    String key = strKV[0];
                    String value = strKV[1];
                    byte[] bOld = new byte[100];
                    byte[] bNew = new byte[100];
                    byte[] fromBytes;
                    // A side starting with 0x is split on "0x", and each nonempty piece is parsed
                    // as base 16 and narrowed to a byte, so "0x310x32" gives {0x31,0x32}; other
                    // sides use the platform default charset.
                    if (key.startsWith("0x")) {
                        String[] hexK = key.split("0x");
                        int n = 0;
                        for (int m = 0; m < hexK.length; m++) {
                            if (!TextUtils.isEmpty(hexK[m])) {
                                // Each hex pair, 00..FF, is one byte. Each side holds at most 100
                                // bytes.
                                bOld[n++] = (byte) Integer.parseInt(hexK[m], 16);
                            }
                        }
                        fromBytes = Arrays.copyOf(bOld, n);
                        Logger.d(TAG, "替换之前的数据:" + "0x" + StringUtility.bytes2HexString(fromBytes));
                    } else {
                        fromBytes = key.getBytes();
                        Logger.d(TAG, "替换之前的数据:" + key);
                    }

                    byte[] toBytes;
                    if (value.startsWith("0x")) {
                        String[] hexK = value.split("0x");
                        int n = 0;
                        for (int m = 0; m < hexK.length; m++) {
                            if (!TextUtils.isEmpty(hexK[m])) {
                                bNew[n++] = (byte) Integer.parseInt(hexK[m], 16);
                            }
                        }
                        toBytes = Arrays.copyOf(bNew, n);
                    } else {
                        toBytes = value.getBytes();
                    }

                    ReplaceDataEntity replaceData = new ReplaceDataEntity();
                    replaceData.replaceDataFrom = fromBytes;
                    replaceData.replaceDataTo = toBytes;
                    replaceDataList.add(replaceData);
                }
            }
        }
        Logger.d(TAG, "replaceDataList =" + replaceDataList.size());
        List<ReplaceDataEntity> replaceDataListNew = new ArrayList<>();
        if (replaceDataList.size() <= 0) {
            return buff;
        }
        // Longer sources match first: with AB→1 and A→2 on "AAB", the AB pass claims positions
        // 1–2, the A pass can then claim only 0, and the result is "21".
        Collections.sort(replaceDataList);
        // 查找替换字符首位置 并记录下来表明下次不查找
        List<Integer> list = new ArrayList<>();
        for (int k = 0; k < replaceDataList.size(); k++) {
            ReplaceDataEntity replaceDataBean = replaceDataList.get(k);
            int index = 0;
            int firstIndex = -1;
            byte[] b = replaceDataBean.replaceDataFrom;
            for (int m = 0; m < buff.length; m++) {
                if (list.contains(m)) {
                    index = 0;
                    firstIndex = -1;
                    continue;
                }
                // 一个个字节去比较是否匹配来查找
                if (b.length > index && buff[m] == b[index]) {
                    if (firstIndex == -1) {
                        firstIndex = m;
                    }
                    index++;
                    if (index == b.length) {
                        // Each occurrence becomes its own shallow clone carrying its start and
                        // length, so one rule can yield several entries that share the same
                        // from/to arrays.
                        ReplaceDataEntity match = replaceDataBean.clone();
                        match.index = firstIndex;
                        match.len = b.length;
                        for (int n = 0; n < b.length; n++) {
                            list.add(firstIndex + n);
                        }
                        replaceDataListNew.add(match);
                        index = 0;
                        firstIndex = -1;
                        Logger.d(TAG, "查找数据成功 index=" + match.index +
                                " len=" + match.len +
                                "  替换之前:" + StringUtility.bytes2HexString(match.replaceDataFrom) +
                                "  替换之后:" + StringUtility.bytes2HexString(match.replaceDataTo)
                        );
                    }
                    continue;
                }
                // A partial match that fails is retried from the byte after its first one.
                if (firstIndex != -1) {
                    m = firstIndex;
                }
                index = 0;
                firstIndex = -1;
            }
        }
        // No occurrence was found, so the input array itself is returned.
        if (list.size() <= 0) {
            return buff;
        }
        // 排序
        Collections.sort(replaceDataListNew, new Comparator<ReplaceDataEntity>() {
            @Override
            public int compare(ReplaceDataEntity p1, ReplaceDataEntity p2) {
                return p1.index - p2.index;
            }
        });

        // Output is built in a 2048-byte scratch array. For each occurrence, the gap since the
        // previous one is copied, then the target, and iStart skips the source. Example: "xABy"
        // with AB→Z gives "x", "Z", then the tail "y", so "xZy".
        byte[] bytesData = new byte[2048];
        int iStart = 0;
        int len = 0;
        for (int k = 0; k < replaceDataListNew.size(); k++) {
            int index = replaceDataListNew.get(k).index;
            if (index >= 0) {
                byte[] bytes = Arrays.copyOfRange(buff, iStart, index);
                byte[] temp = new byte[bytes.length + replaceDataListNew.get(k).replaceDataTo.length];
                System.arraycopy(bytes, 0, temp, 0, bytes.length);
                System.arraycopy(replaceDataListNew.get(k).replaceDataTo, 0, temp, bytes.length, replaceDataListNew.get(k).replaceDataTo.length);
                System.arraycopy(temp, 0, bytesData, len, temp.length);
                len += temp.length;
                iStart = index + replaceDataListNew.get(k).len;
            }
        }
        if (iStart < buff.length) {
            int le = buff.length - iStart;
            System.arraycopy(buff, iStart, bytesData, len, le);
            len += le;
        }

        // Every zero byte is dropped, including zeros already in the input, so a 0x00 target acts
        // as a deletion: [0x0D-0x00] removes each CR.
        byte[] rebuilt = Arrays.copyOfRange(bytesData, 0, len);
        byte[] temp = new byte[rebuilt.length];
        int index = 0;
        for (int s = 0; s < rebuilt.length; s++) {
            if (rebuilt[s] != 0) {
                temp[index++] = rebuilt[s];
            }
        }
        return Arrays.copyOf(temp, index);
    }

    class ReplaceDataEntity implements Comparable<ReplaceDataEntity>, Cloneable {
        public byte[] replaceDataFrom;
        public byte[] replaceDataTo;
        public int index = -1;
        public int len = 0;

        @Override
        protected ReplaceDataEntity clone() {
            try {
                return (ReplaceDataEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int compareTo(ReplaceDataEntity o) {
            // Descending by source length; Collections.sort is stable, so equal lengths keep their
            // configured order.
            return o.replaceDataFrom.length - replaceDataFrom.length;
        }
    }
}
