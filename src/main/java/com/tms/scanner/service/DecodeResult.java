/*
 * Holds one decoded barcode parsed from a JSON array message: a numeric symbology, the raw data
 * bytes, a confidence value, an optional AIM identifier and corner coordinates. parseDecodeResult
 * builds the list. The accessors then translate the numeric type through CodeType or BarcodeType
 * and pair the two coordinate arrays into Corner points.
 */
package com.tms.scanner.service;

import barcode.BarcodeType;

import com.calrato.scanlib.config.CodeType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecodeResult {

    // 条码结果
    public int bartype;
    public byte[] bardata;

    // 解码置信度
    public int confidence;
    public byte[] aim_id;
    public short[] corner_x;
    public short[] corner_y;


    public static class Corner {
        public int x;
        public int y;

        public Corner(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Every element must carry bartype, bardata, confidence, corner_x and corner_y. If any key is
     * missing or any value is not numeric, a JSONException is thrown and no partial list is
     * returned. Only aim_id may be absent or null.
     */
    public static List<DecodeResult> parseDecodeResult(String message) throws JSONException {
        List<DecodeResult> res = new ArrayList<>();

        JSONArray jarr = new JSONArray(message);
        for (int i = 0; i < jarr.length(); i++) {

            JSONObject res_obj = jarr.getJSONObject(i);
            DecodeResult decodeResult = new DecodeResult();
            decodeResult.bartype = res_obj.getInt("bartype");

            JSONArray bardata = res_obj.getJSONArray("bardata");

            decodeResult.bardata = new byte[bardata.length()];
            for (int j = 0; j < bardata.length(); ++j) {
                // The cast keeps only the low 8 bits, so 200 is stored as -56, and readers must
                // mask with 0xFF to get 200 back.
                decodeResult.bardata[j] = (byte) bardata.getInt(j);
            }

            decodeResult.confidence = res_obj.getInt("confidence");

            // isNull is true both when the key is missing and when it holds JSON null, so either
            // case leaves aim_id null.
            if (!res_obj.isNull("aim_id")) {
                JSONArray aim_id = res_obj.getJSONArray("aim_id");
                decodeResult.aim_id = new byte[aim_id.length()];
                for (int j = 0; j < aim_id.length(); ++j) {
                    decodeResult.aim_id[j] = (byte) aim_id.getInt(j);
                }
            } else {
                decodeResult.aim_id = null;
            }

            JSONArray corner_x = res_obj.getJSONArray("corner_x");
            decodeResult.corner_x = new short[corner_x.length()];
            for (int j = 0; j < corner_x.length(); ++j) {
                // The narrowing cast keeps the low 16 bits, so a coordinate above 32767 wraps to a
                // negative value.
                decodeResult.corner_x[j] = (short) corner_x.getInt(j);
            }

            JSONArray corner_y = res_obj.getJSONArray("corner_y");
            decodeResult.corner_y = new short[corner_y.length()];
            for (int j = 0; j < corner_y.length(); ++j) {
                decodeResult.corner_y[j] = (short) corner_y.getInt(j);
            }

            res.add(decodeResult);
        }
        return res;
    }

    public byte[] getAimId() {
        return aim_id;
    }

    /**
     * The number returned depends entirely on the lookup table in CodeType.getCodeByAlgCode.
     */
    public int getCodeType() {
        return CodeType.getCodeByAlgCode(bartype);
    }

    public int getConfidence() {
        return confidence;
    }

    public List<Corner> getCorner() {
        List<Corner> ret = new ArrayList<>();
        // Pairs the arrays by index over the length of corner_x, so corner_y must be at least that
        // long.
        for (int i = 0; i < corner_x.length; ++i) {
            ret.add(new Corner(corner_x[i], corner_y[i]));
        }
        return ret;
    }

    public byte[] getHexResult() {
        return bardata;
    }

    // 条码类型
    public String getType() {

        int bar = bartype;

        String strBardataType = null;

        // Linear scan in which the first BarcodeType with a matching code wins; the result stays
        // null when no type matches.
        for (BarcodeType type : BarcodeType.values()) {
            if (type.code == bar) {
                strBardataType = type.typeName;
                break;
            }
        }

        return strBardataType;
    }

    public boolean isResult() {
        // Returns false both for a null array and for an empty one.
        return bardata != null && bardata.length > 0;
    }
}
