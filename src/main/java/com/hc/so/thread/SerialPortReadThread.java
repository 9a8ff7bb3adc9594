/*
 * Polls an InputStream on its own thread every 50 ms and gathers the bytes that arrive into a
 * pending frame. When a poll finds no new data, the frame goes to the subclass's onDataReceived.
 * The loop ends on interrupt, when the stream becomes null, or on any exception. release
 * interrupts the thread, then closes and clears the stream.
 */
package com.hc.so.thread;

import android.os.SystemClock;
import android.util.Log;

import com.hc.so.StringTool;

import java.io.IOException;
import java.io.InputStream;

public abstract class SerialPortReadThread extends Thread {

    private static final String TAG = SerialPortReadThread.class.getSimpleName();
    private InputStream mInputStream;
    private byte[] mReadBuffer;

    public SerialPortReadThread(InputStream inputStream) {
        mInputStream = inputStream;
        mReadBuffer = new byte[1024];
    }

    @Override
    public void run() {
        super.run();
        while (!isInterrupted()) {
            int size = 0;
            try {
                if (mInputStream == null) return;
                // Checking available first keeps read from blocking, so an idle poll can be
                // noticed and can end the current frame.
                int available = mInputStream.available();
                if(available == 0){
                    size = 0;
                }else {
                    size = mInputStream.read(mReadBuffer);
                }

                if (size > 0) {

                    // Passes the pending frame, the buffer and the byte count to
                    // StringTool.arrayAppend, and keeps its result as the new pending frame.
                    readBytes = StringTool.arrayAppend(readBytes, mReadBuffer, size);

                }else {
                    // 没有新数据时，把已累积的数据作为一帧交出
                    if(readBytes != null)
                        onDataReceived(readBytes);
                    // Clearing lets the next frame start empty; idle polls with nothing pending
                    // deliver nothing.
                    readBytes = null;
                }
            } catch (Throwable e) {
                Log.e("TAG","串口异常: "+e.getMessage());
                return;
            }
            SystemClock.sleep(50);
        }
    }
    byte[] readBytes = null;
    public abstract void onDataReceived(byte[] readBytes);

    @Override
    public synchronized void start() {
        super.start();
    }

    public void release() {
        interrupt();

        if (mInputStream != null) {
            try {
                mInputStream.close();
                mInputStream = null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
