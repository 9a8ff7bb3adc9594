/*
 * LitePal model whose instances each persist a single epc string through LitePalSupport.
 */
package com.hc.hckeyboardhelper.entity;

import org.litepal.crud.LitePalSupport;

public class UhfTagCacheBean extends LitePalSupport {
    String epc;

    public String getEpc() {
        return epc;
    }

    public void setEpc(String epc) {
        this.epc = epc;
    }
}
