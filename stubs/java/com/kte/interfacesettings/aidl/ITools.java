/*
 * Stand-in for the AIDL interface of the device's settings program (com.kte.interfacesettings),
 * which keeps chosen apps running. That program is not here: binding to it finds nothing, and
 * Stub.asInterface gives an interface only for a binder in this process.
 */
package com.kte.interfacesettings.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITools extends IInterface {
    String DESCRIPTOR = "com.kte.interfacesettings.aidl.ITools";

    abstract class Stub extends Binder implements ITools {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITools asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITools ? (ITools) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    void setPersistentApp(String packageName, boolean persistent) throws RemoteException;
}
