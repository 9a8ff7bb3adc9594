/* Stand-in for the UHF reader SDK's inventory listener (com.xlzn.hcpda.uhf), see UHFReader. */
package com.xlzn.hcpda.uhf.interfaces;

import com.xlzn.hcpda.uhf.entity.UHFTagEntity;

import java.util.List;

public interface OnInventoryDataListener {
    void onInventoryData(List<UHFTagEntity> data);
}
