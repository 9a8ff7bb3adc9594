/*
 * Stand-in for the AIDL interface of the HST scanner service program (com.hc.barcodeservice),
 * a separate app that drives the HST 2D engine; ScanHSTService stands in for that program.
 * Stub.asInterface hands out the service's binder in this process (no cross-process proxy).
 */
package com.hc.barcodeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScanHST extends IInterface {
    String DESCRIPTOR = "com.hc.barcodeservice.IScanHST";

    abstract class Stub extends Binder implements IScanHST {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null both for a null binder and for any binder whose local interface is not an
         * IScanHST, such as one from another process. AIDL-generated asInterface instead wraps
         * such a binder in a Proxy that forwards calls with transact.
         */
        public static IScanHST asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IScanHST ? (IScanHST) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    boolean open() throws RemoteException;

    void close() throws RemoteException;

    boolean isOpen() throws RemoteException;

    void startScan() throws RemoteException;

    void stopScan() throws RemoteException;

    void setScanCallback(IScanResultListener listener) throws RemoteException;

    void setTimeOut(int timeOut) throws RemoteException;

    boolean setPowerMode(int mode) throws RemoteException;

    boolean setDecodeAttemptLimit(int limit) throws RemoteException;

    boolean setDecodeParameter(long id, long value) throws RemoteException;

    boolean setEnhanceDotCode(int mode) throws RemoteException;

    boolean setExposureGain(int gain) throws RemoteException;

    boolean setExposureMode(int mode) throws RemoteException;

    boolean setExposureValue(int value) throws RemoteException;

    boolean setIllumColour(int colour) throws RemoteException;

    boolean setIllumLevel(int level) throws RemoteException;

    boolean setLightsMode(int mode) throws RemoteException;

    boolean setVideoReverse(int reverse) throws RemoteException;

    boolean setOCRMode(int mode) throws RemoteException;

    boolean setOCRTemplates(int templates) throws RemoteException;

    boolean setOCRUserTemplate(byte[] template) throws RemoteException;

    boolean setSymbologyConfig(SymbologyConfig config) throws RemoteException;

    boolean getSymbologyConfig(SymbologyConfig config) throws RemoteException;

    boolean getSymbologyConfigDefaults(SymbologyConfig config) throws RemoteException;

    int getSymbologyMinRange(int symId) throws RemoteException;

    int getSymbologyMaxRange(int symId) throws RemoteException;
}
