/* Stand-in for the UHF reader SDK's call result (com.xlzn.hcpda.uhf), see UHFReader. */
package com.xlzn.hcpda.uhf.entity;

public class UHFReaderResult<T> {
    private final int resultCode;
    private final T data;

    public UHFReaderResult(int resultCode, T data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /** 0 on success. */
    public int getResultCode() {
        return resultCode;
    }

    public T getData() {
        return data;
    }
}
