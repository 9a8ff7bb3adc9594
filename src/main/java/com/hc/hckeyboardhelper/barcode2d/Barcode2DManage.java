/*
 * Runs scan-engine commands (open, close, startScan, stopScan) one at a time on a single worker
 * thread. startBarcode2D makes sure a live worker exists and drops open and startScan while the
 * camera is in use or the screen is off. It then hands the action to the worker. The worker keeps
 * one pending slot, lastAction, and replays the newest value until it equals the action it last
 * ran, so actions sent in a burst collapse to the latest one. Each run looks up the engine through
 * Barcode2DFactory and records the power state through SystemPropertiesUtils.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.os.SystemClock;

import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScan;
import com.hc.hckeyboardhelper.outputdata.OutputDataManage;
import com.hc.hckeyboardhelper.util.Logger;
import com.hc.hckeyboardhelper.util.SystemPropertiesUtils;

public class Barcode2DManage {


    private  String TAG="Barcode2DManage";
    private  static  Barcode2DManage barcode2DManage =new Barcode2DManage();

    private Barcode2DThread barcode2DThread = null ;

    public static Barcode2DManage getInstance(){
        return barcode2DManage;
    }


    /**
     * stopScan and close skip the camera and screen checks, so they are passed on even while the
     * camera is open or the screen is off.
     */
    public void startBarcode2D(String action) {
        // Runs before the checks, so a rejected action still leaves a started worker.
        startThread();

        if(HCAppliction.ACTION_START_SCAN.equals(action)||HCAppliction.ACTION_OPEN.equals(action)
        ){
            if(SystemPropertiesUtils.isCameraOpen()){
                Logger.d(TAG,"摄像头已经被打开了,扫描头上电和扫码取消!");
                return;
            }

            if(HCAppliction.isSCREEN_OFF){
                Logger.d(TAG,"已经锁屏,扫描头上电和扫码取消!");
                return;
            }

        }

        notifyAll(action);
    }


    /**
     * Synchronized so that concurrent callers create only one worker. A dead worker is replaced.
     * The 100 ms sleeps give the new thread time to reach wait(); an action sent before that
     * still runs, unless it repeats the worker's current action.
     */
    private synchronized void startThread(){
        if(barcode2DThread!=null&&!barcode2DThread.isAlive()){
            barcode2DThread.stopThread();
            barcode2DThread=null;
            SystemClock.sleep(100);
        }
        if (barcode2DThread == null) {
            barcode2DThread = new Barcode2DThread();
            barcode2DThread.start();
            SystemClock.sleep(100);
        }
    }



    /**
     * Overloads Object.notifyAll with a String argument. The action is silently dropped if the
     * worker is not alive.
     */
    private  void notifyAll(String action){
        Logger.d(TAG,"startBarcode2D action="+action);
        if(barcode2DThread!=null&& barcode2DThread.isAlive()){
            barcode2DThread.notifyAll(action);
        }

    }





    /**
     * Both action fields start as close, so a new worker waits until a different action arrives.
     */
    class Barcode2DThread extends Thread{
        private Object object = new Object();
        private String currentAction = HCAppliction.ACTION_CLOSE;
        private boolean isRunning = true;
        private String lastAction = HCAppliction.ACTION_CLOSE;


        public Barcode2DThread() {
            this.isRunning = true;
        }

        @Override
        public void run() {
            while(isRunning){
                synchronized (object) {
                    try {
                        // Any wakeup, including a spurious one, runs whatever lastAction holds at
                        // that moment. An action that came in before this thread reached wait()
                        // is run at once rather than lost.
                        if (currentAction.equals(lastAction)) {
                            object.wait();
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the worker; startThread replaces the dead thread on the
                        // next call.
                        throw new RuntimeException(e);
                    }
                }
                // For example, open arrives and open2D starts, then startScan arrives meanwhile.
                // After open, currentAction is open and lastAction is startScan, so the loop runs
                // again with startScan. If close and then startScan both arrive during one run,
                // only startScan is executed.
                do {
                    IBarcodeScan iBarcodeScan = Barcode2DFactory.getInstance().getBarcodeScan();
                    if(iBarcodeScan==null){
                        Logger.d(TAG, "获取不到扫描头型号!");
                        break;
                    }


                    // The output callback is attached before each action, so the engine reports to
                    // OutputDataManage's current callback.
                    iBarcodeScan.setBarcodeScanCallbank(OutputDataManage.getInstance().barcodeScanCallbank);
                    // currentAction is copied before the switch, so the while test sees any action
                    // that arrived while this one ran.
                    currentAction = lastAction;
                    Logger.d(TAG, "执行action="+currentAction);
                    switch (currentAction){
                        case HCAppliction.ACTION_STOP_SCAN:
                            iBarcodeScan.stopScan();
                            break;
                        case HCAppliction.ACTION_OPEN:
                            open2D(iBarcodeScan);
                            break;
                        case HCAppliction.ACTION_CLOSE:
                            iBarcodeScan.close();
                            SystemClock.sleep(200);
                            SystemPropertiesUtils.writeScanState(false);
                            break;
                        case HCAppliction.ACTION_START_SCAN:
                                // startScan powers the engine up first when needed. open2D can
                                // still refuse, for example when the camera is open, and then no
                                // scan starts.
                                if(!iBarcodeScan.isOpen()){
                                    open2D(iBarcodeScan);
                                }
                                if(iBarcodeScan.isOpen()){
                                    Barcode2DFactory.getInstance().getBarcodeScan().startScan();
                                }else{
                                    Logger.d(TAG,"扫描头没有上电，扫描操作不执行!");
                                }
                            break;
                    }
                }while (!currentAction.equals(lastAction));
            }
        }

        /**
         * Checks the camera twice, 100 ms apart, so a camera opened in that gap still cancels the
         * power-up. The scan state is written true only after a successful open, followed by
         * initParameter. A failed open writes it false.
         */
        private  void open2D(IBarcodeScan barcodeScan){
            if(SystemPropertiesUtils.isCameraOpen()){
                Logger.d(TAG,"摄像头已经被打开了,扫描头上电取消!");
                return;
            }
            SystemClock.sleep(100);
            if(SystemPropertiesUtils.isCameraOpen()){
                SystemPropertiesUtils.writeScanState(false);
                Logger.d(TAG,"摄像头已经被打开了2,扫描头上电取消!");
                return;
            }
            boolean openState = barcodeScan.open();
            Logger.d(TAG,"iBarcodeScan.open() result="+openState);

            if(!openState){
                SystemPropertiesUtils.writeScanState(false);
                return;
            }else{
                SystemPropertiesUtils.writeScanState(true);
                barcodeScan.initParameter();
            }
        }


        public void stopThread(){
            // isRunning is checked only at the top of the loop. A waiting worker woken here still
            // runs lastAction once before it exits.
            isRunning = false;
            synchronized (object) {
                object.notifyAll();
            }
        }
        /**
         * lastAction is written before the lock is taken, and only the newest value survives
         * because older pending actions are overwritten.
         */
        public void notifyAll(String action) {
            lastAction = action;
            synchronized (object) {
                object.notifyAll();
            }
        }
    }


}
