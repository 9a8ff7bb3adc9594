/*
 * Keeps the UPCEAN composite-code choices as a map from short option values to Chinese labels. The
 * map is tagged with configCode, taken from COMPOSITESubType.UPCEAN. The constructor fills the
 * map. Callers then convert between a label and its value with getKeyByValue and getValueByKey.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 组合码二级列表
 */
public class CompositeUPCItem {

    /**
     * 0x145 fits in a short, so shortValue keeps its value unchanged.
     */
    public final Short configCode = COMPOSITESubType.UPCEAN.getCode().shortValue();

    public final Map<Short, String> parityItems = new HashMap<Short, String>();

    public CompositeUPCItem() {
        initItems();
    }

    /**
     * 初始化UPCEAN组合码选项列表
     */
    public void initItems() {
        // Calling initItems again only overwrites these three keys.
        parityItems.put((short) 0x00, "UPCEAN组合码只解一维部分");
        parityItems.put((short) 0x01, "UPCEAN组合码尽量解二维部分");
        parityItems.put((short) 0x02, "UPCEAN组合码必须带二维部分");
    }

    /**
     * Values come out in HashMap iteration order, which is not guaranteed to match insertion
     * order, so list positions need not equal the keys.
     */
    public ArrayList<String> getParityList() {
        ArrayList<String> results = new ArrayList<>();
        for (String items : parityItems.values()) {
            results.add(items);
        }
        return results;
    }

    /**
     * Scans the keys linearly and returns null when no label matches. The value must be non-null,
     * because equals is called on it.
     */
    public Short getKeyByValue(String value) {
        for (Short key : parityItems.keySet()) {
            if (value.equals(parityItems.get(key))) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns null for a key that is absent or null. For example, key 2 yields the label for
     * requiring the 2D part.
     */
    public String getValueByKey(Short key) {
        for (Short child : parityItems.keySet()) {
            if (child.equals(key)) {
                return parityItems.get(key);
            }
        }
        return null;
    }
}
