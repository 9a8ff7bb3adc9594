/* Stand-in for the HST scanner service's AIDL result callback (com.hc.barcodeservice), see IScanHST. */
package com.hc.barcodeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanResultListener extends IInterface {
    abstract class Stub extends Binder implements IScanResultListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** state 0: a code in data; 1: no code */
    void onComplete(int state, int symbology, byte[] data, int decodingTime, int aimId, int aimModifier)
            throws RemoteException;
}
