/*
 * Main screen, with a scan tab and a settings tab in a `ViewPager`. On create it builds the pages,
 * asks for storage, contacts and camera permissions, registers `CameraReceiver` for screen and
 * scan broadcasts, and binds a remote `ITools` service to mark this package as persistent.
 * `onDestroy` undoes the receiver registration and the service binding. The options menu opens the
 * scanner-engine settings screen that matches the 2D module's manufacturer.
 */
package com.hc.hckeyboardhelper.ui;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hc.hckeyboardhelper.R;
import com.hc.hckeyboardhelper.adapter.MyPagerAdapter;
import com.hc.hckeyboardhelper.barcode2d.Barcode2DFactory;
import com.hc.hckeyboardhelper.broadcast.CameraReceiver;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.ui.cm60.CodeSetActivity;
import com.hc.hckeyboardhelper.ui.e60config.CodeConfigActivity;
import com.hc.hckeyboardhelper.ui.hs7config.ConfigurationSettingsActivity;
import com.hc.hckeyboardhelper.ui.hst.ConfigurationSettingsActivityHST;
import com.hc.hckeyboardhelper.ui.zebra.BarcodeZebraConfigActivity;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.kte.interfacesettings.aidl.ITools;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept in step with `titles`: title i labels fragment i, so both lists need the same order and
     * length.
     */
    private List<Fragment> dataList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //初始化Fragment
        initFragment();
        requestPermissionsIfMissing();
        register();
        initAIDL();
        getCurrentFocus();
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver and the binding made in `onCreate`; both calls rely on `register`
        // and `initAIDL` having run.
        unregisterReceiver(cameraReceiver);
        unbindService(connectionService);
        super.onDestroy();
    }

    /**
     * Created in `register` and unregistered in `onDestroy`.
     */
    CameraReceiver cameraReceiver;

    private void register() {
        //注册屏幕与扫描相关的广播
        cameraReceiver = new CameraReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver hears the standard screen on/off actions, their `_UHF` variants,
        // "com.hc.scan" and the configured barcode action.
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_OFF_UHF");
        filter.addAction("android.intent.action.SCREEN_ON_UHF");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("com.hc.scan");
        // The configured action is read once, here, so a later change takes effect only when the
        // activity is created again.
        filter.addAction(HelperConfig.getHelperConfig().getBarcodeAction());
        registerReceiver(cameraReceiver, filter);
        LogUtil.print("注册广播");
    }

    /**
     * Null until the service connects, and null again after it disconnects.
     */
    private ITools myAIDLService;

    private ServiceConnection connectionService = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the binder, then asks the remote service to keep this package persistent; a
            // `RemoteException` is only printed.
            myAIDLService = ITools.Stub.asInterface(service);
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
        public void onServiceDisconnected(ComponentName name) {
            myAIDLService = null;
        }
    };

    private void initAIDL() {
        // The package is set to make the intent explicit, which `bindService` requires on recent
        // Android. `BIND_AUTO_CREATE` starts the service if it is not running.
        Intent intent = new Intent("com.kte.interfacesettings.aidl");
        intent.setPackage("com.kte.interfacesettings");
        bindService(intent, connectionService, BIND_AUTO_CREATE);
    }

    private void requestPermissionsIfMissing() {
        // Only write-storage is checked. If it is already granted, the other three permissions are
        // not requested even when they are missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 如果不是默认授权，则去申请授权。
            // 第二个参数是个String数组，我们可以在这一次性申请多个授权
            ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    1);
        }
    }


    /**
     * 初始化Fragment
     */
    private void initFragment() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabs = findViewById(R.id.tabs);
        dataList.add(new MainFragment());
        dataList.add(new SetFragment());
        titles.add(getString(R.string.scan));
        titles.add(getString(R.string.set));
        // The adapter gets both lists, and `setupWithViewPager` takes the tab labels from the
        // adapter.
        MyPagerAdapter fragmentPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), dataList, titles);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intent intent;
        Log.e("TAG", "onOptionsItemSelected: " + item.getItemId());
        // Only `codeSet` is handled here; other items go straight to `super`.
        switch (item.getItemId()) {
            case R.id.codeSet:
                //扫码头参数设置
                if (!Barcode2DFactory.getInstance().getBarcodeScan().isOpen()) {
                    Toast.makeText(this, "Please open the 2D first!", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The manufacturer is compared with five engine constants in turn, each leading to
                // its own settings activity; no match shows an unsupported toast.
                if (Barcode2DFactory.getInstance().getManufacturers().getManufacturer().equals(ScanningEngineEntity.MANUFACTURER_UNIS)) {
                    intent = new Intent(this, CodeConfigActivity.class);
                    startActivity(intent);
                } else if (Barcode2DFactory.getInstance().getManufacturers().getManufacturer().equals(ScanningEngineEntity.MANUFACTURER_HONNEY)) {
                    intent = new Intent(this, ConfigurationSettingsActivity.class);
                    startActivity(intent);
                } else if (Barcode2DFactory.getInstance().getManufacturers().getManufacturer().equals(ScanningEngineEntity.MANUFACTURER_NDL)) {
                    intent = new Intent(this, CodeSetActivity.class);
                    startActivity(intent);
                } else if (Barcode2DFactory.getInstance().getManufacturers().getManufacturer().equals(ScanningEngineEntity.MANUFACTURER_HST)) {
                    //HST扫码模块
                    intent = new Intent(this, ConfigurationSettingsActivityHST.class);
                    startActivity(intent);
                } else if (Barcode2DFactory.getInstance().getManufacturers().getManufacturer().equals(ScanningEngineEntity.MANUFACTURER_ZEBRA)) {
                    //ZEBRA扫码模块
                    intent = new Intent(this, BarcodeZebraConfigActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "不支持!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // `super` is called for every item, including the handled one.
        return super.onOptionsItemSelected(item);
    }
}
