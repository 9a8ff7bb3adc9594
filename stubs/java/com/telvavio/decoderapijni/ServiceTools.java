/* Stand-in for the NEWDL decoder's start-up helper (com.telvavio.decoderapijni), see SoftEngine. */
package com.telvavio.decoderapijni;

import android.content.Context;

import java.io.File;

public class ServiceTools {
    private static final ServiceTools instance = new ServiceTools();

    public static ServiceTools getInstance() {
        return instance;
    }

    /** Prepares the decoder's data folder; false when it cannot be made. */
    public boolean startInit(Context context, String dataPath) {
        File dir = new File(dataPath);
        return (dir.isDirectory() || dir.mkdirs()) && SoftEngine.getInstance().initSoftEngine(context);
    }
}
