/* Stand-in for the UHF reader SDK's tag (com.xlzn.hcpda.uhf), see UHFReader. */
package com.xlzn.hcpda.uhf.entity;

public class UHFTagEntity {
    private String ecpHex;
    private String tidHex;

    public String getEcpHex() {
        return ecpHex;
    }

    public void setEcpHex(String ecpHex) {
        this.ecpHex = ecpHex;
    }

    public String getTidHex() {
        return tidHex;
    }

    public void setTidHex(String tidHex) {
        this.tidHex = tidHex;
    }
}
