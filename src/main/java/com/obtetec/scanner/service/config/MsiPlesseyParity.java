/*
 * Holds the MSI Plessey check-digit choices as a map from option value to Chinese label, linked to
 * the MSI Plessey parity configuration code. After construction, callers list the labels and
 * convert between a label and its value.
 */
package com.obtetec.scanner.service.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MsiPlesseyParity {
    /**
     * Resolves to MSI_PLESSEY_PARITY's code, 132, narrowed to a short.
     */
    public final Short configCode = MsiPlesseySubType.MSI_PLESSEY_PARITY.getCode().shortValue();

    public final Map<Short, String> parityItems = new HashMap<>();

    public MsiPlesseyParity() {
        initItems();
    }

    /**
     * The keys are not contiguous (0, 2 to 5, 10, 11, 20, 21), so a value must come from this map,
     * never from a label's position in getParityList.
     */
    public void initItems() {
        parityItems.put((short) 0, "不校验");
        parityItems.put((short) 3, "模10校验传输校验位");
        parityItems.put((short) 2, "模10校验不传输校验位");
        parityItems.put((short) 11, "模11校验传输校验位");
        parityItems.put((short) 10, "模11校验不传输校验位");
        parityItems.put((short) 5, "模10,10校验传输校验位");
        parityItems.put((short) 4, "模10,10校验不传输校验位");
        parityItems.put((short) 21, "模11,10校验传输校验位");
        parityItems.put((short) 20, "模11,10校验不传输校验位");
    }

    public ArrayList<String> getParityList() {
        ArrayList<String> results = new ArrayList<>();
        for (String items : parityItems.values()) {
            results.add(items);
        }
        return results;
    }

    public Short getKeyByValue(String value) {
        for (short key : parityItems.keySet()) {
            if (value.equals(parityItems.get(key))) {
                return key;
            }
        }
        return null;
    }

    public String getValueByKey(Short key) {
        for (Short child : parityItems.keySet()) {
            if (child.equals(key)) {
                return parityItems.get(key);
            }
        }
        return null;
    }
}
