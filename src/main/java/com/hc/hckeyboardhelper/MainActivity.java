/*
 * Hosts a two-page tabbed screen and, on creation, builds the pages, asks for storage, camera and
 * contacts permissions, binds to a service in the com.kte.interfacesettings package and logs the
 * SIM serial number. Once the binding completes, the connection callback gets an ITools proxy and
 * calls setPersistentApp with this app's own package name and true. The binding made in onCreate
 * is released in onDestroy, so those two calls must stay paired.
 */
package com.hc.hckeyboardhelper;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hc.hckeyboardhelper.adapter.MyPagerAdapter;
import com.kte.interfacesettings.aidl.ITools;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept in the same order as titles: index 0 pairs MainFragment with the scan string and index
     * 1 pairs SetFragment with the set string.
     */
    private List<Fragment> dataList = new ArrayList<>();

    private List<String> titles = new ArrayList<>();
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; bindService
     * returns before the connection exists, so onCreate itself cannot use this proxy.
     */
    private ITools myAIDLService;
    private ServiceConnection connectionService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            myAIDLService = ITools.Stub.asInterface(iBinder);
            if (myAIDLService != null) {
                Log.d("TAG", " myAIDLService" + myAIDLService.toString() + " AIDL 连接成功");
            }
            try {

                myAIDLService.setPersistentApp("com.hc.hckeyboardhelper", true);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Log.d("TAG", "AIDL 绑定成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Drops the proxy when the service process goes away; the binding itself stays
            // registered until onDestroy unbinds it.
            myAIDLService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initFragment();
        requestPermissionsI();
        initAIDL();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getSimSerialNumber throws SecurityException without phone-state access; catching it logs
        // the message instead of ending onCreate.
        try {
            String deviceId = telephonyManager.getSimSerialNumber();
            Log.e("TAG", "onCreate: " + deviceId );
        } catch (SecurityException e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the bindService made by initAIDL during onCreate.
        unbindService(connectionService);
        super.onDestroy();
    }

    private void initAIDL() {
        // The implicit action is narrowed by setPackage so only a service in that package can
        // match; BIND_AUTO_CREATE starts the service if it is not already running.
        Intent i = new Intent("com.kte.interfacesettings.aidl");
        i.setPackage("com.kte.interfacesettings");
        bindService(i, connectionService, BIND_AUTO_CREATE);
    }


    private void requestPermissionsI() {
        // Only WRITE_EXTERNAL_STORAGE is checked: if it is missing, all four permissions are
        // requested together under request code 1, and once it is granted no request is made even
        // if the other three were denied.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    1);
        }
    }


    private void initFragment() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabs = findViewById(R.id.tabs);


        dataList.add(new MainFragment());
        dataList.add(new SetFragment());


        titles.add(getString(R.string.scan));
        titles.add(getString(R.string.set));


        // The adapter gets the fragment manager and both lists; setupWithViewPager then builds the
        // tab row from this adapter's pages.
        MyPagerAdapter fragmentPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), dataList, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabs.setupWithViewPager(viewPager);

    }


    /**
     * This hook and onCreateOptionsMenu only defer to the superclass and add no items.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }


}
