/*
 * Application subclass holding a ServiceConnection that turns the bound IBinder into an ITools
 * proxy and clears that proxy on disconnect.
 */
package com.hc.hckeyboardhelper;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.hc.hckeyboardhelper.util.LogUtil;
import com.kte.interfacesettings.aidl.ITools;

public class KeyBoardAPP extends Application {

    private ITools myAIDLService;
    /**
     * myAIDLService is null before onServiceConnected runs and is null again after
     * onServiceDisconnected.
     */
    private ServiceConnection connectionService = new ServiceConnection() {
        /**
         * 服务绑定成功后会回调此方法
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //通过IBinder获取服务
            myAIDLService = ITools.Stub.asInterface(service);
            // The success line is logged only when asInterface returned a proxy.
            if (myAIDLService!=null) {
                LogUtil.print(myAIDLService.toString()+"==AIDL 绑定成功");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myAIDLService = null;
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
    }
}
