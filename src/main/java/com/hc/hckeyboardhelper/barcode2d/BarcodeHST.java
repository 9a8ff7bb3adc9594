/*
 * Controls a 2D scan engine through a bound Android service and keeps the engine's decode settings
 * in the app's default SharedPreferences. open() binds the service, polls until the binder
 * arrives, then opens the engine and registers resultListener. startScan(), startDecode() and
 * stopScan() keep the isScaning and isContinuousScan flags in step. resultListener turns each
 * result into a BarcodeInfo for the registered callback and, in continuous mode, queues the next
 * decode on the work handler. initParameter() fills preferences from the service defaults on first
 * run through SetSymbologyDefault, then pushes the preferences back to the service through
 * SetSymbology, whose calls go through the thin wrappers below that return false or -1 when
 * unbound or on RemoteException.
 */
package com.hc.hckeyboardhelper.barcode2d;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.hc.barcodeservice.IScanHST;
import com.hc.barcodeservice.IScanResultListener;
import com.hc.barcodeservice.SymbologyConfig;
import com.hc.hckeyboardhelper.HCAppliction;
import com.hc.hckeyboardhelper.config.HelperConfig;
import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IBarcodeHST;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScanCallbank;
import com.hc.hckeyboardhelper.util.LogUtil;
import com.hc.hckeyboardhelper.util.Logger;

/**
 * 二维扫描头, 通过绑定扫描服务 (com.hc.barcodeservice) 进行控制
 */
public class BarcodeHST extends BaseBarcode implements IBarcodeHST, ServiceConnection {

	/**
	 * Created eagerly when the class loads and handed out by getInstance(), so all scan state and
	 * the single service binding live in this one object.
	 */
	private static BarcodeHST hst = new BarcodeHST();
	/**
	 * Used as the log tag by this class and by both inner classes.
	 */
	private String TAG = "BarcodeHST";
	/**
	 * Receives every result from resultListener; while it is null results are dropped, but the
	 * continuous-scan rescheduling in onComplete still runs.
	 */
	private IBarcodeScanCallbank iBarcodeScanCallbank = null;
	/**
	 * Guards startScan() against repeat triggers. It is set only after startDecode() succeeds and
	 * cleared by stopScan(), by a result outside continuous mode, or by startDecode() when the
	 * engine is closed.
	 */
	private boolean isScaning = false;//是否正在扫描
    /**
     * When true, SetSymbologyPreferences writes true for the enable keys of code11, code39,
     * code93, EAN-8, RSS, UPC-A, UPC-E0, ISBT, MSI, Code32, strt25, matrix25 and gridmatrix, and
     * for a few UPC-A, UPC-E0 and RSS options, instead of taking them from the service's flag
     * bits. Nothing in this class changes it.
     */
    private boolean defaultOpen = true;
	/**
	 * Set by startScan() only when the global continuous switch is on. While it is set, the next
	 * startScan() call stops scanning instead of starting.
	 */
	private boolean isContinuousScan = false;//是否连扫
	/**
	 * 开始扫描时间start scan time
	 */
	private long startTime = 0;
	/**
	 * hst service interface
	 */
	private IScanHST iScanHST = null;
  	//结果返回
	IScanResultListener resultListener = new IScanResultListener.Stub() {
		// Called by the service through the binder after each decode attempt. A state of 1 is
		// mapped to a failure and any other state to success.
		@Override
		public void onComplete(int state, int symbology, byte[] data, int decodingTime,
							   int aimId, int aimModifier) throws RemoteException {
			if (iBarcodeScanCallbank != null ) {
				BarcodeInfo barcodeInfo = new BarcodeInfo();
				// On failure the data reference is set to null, so the callback never gets bytes
				// with a failed state. For example, state 0 with a byte array gives STATE_SUCCESS
				// with those bytes, and state 1 gives STATE_FAILURE with null data.
				if(state == 1){
					data = null;
					barcodeInfo.state = BarcodeInfo.STATE_FAILURE;
				}else {
					barcodeInfo.state = BarcodeInfo.STATE_SUCCESS;
				}
				// The symbology number from the service is passed on unchanged as the BarcodeInfo
				// type.
				barcodeInfo.type = symbology;
				barcodeInfo.byteData = data;
				barcodeInfo.decodingTime = decodingTime;
				iBarcodeScanCallbank.onScanResult(barcodeInfo);
			}
			// Continuous mode needs both the global config switch and isContinuousScan. stopScan
			// clears the flag, so a result that arrives after a stop ends the cycle. MSG_START_DECODER
			// is posted after the interval plus 1, so an interval of 500 schedules it at 501.
			// stopScan removes it again.
			if( HelperConfig.getHelperConfig().getContinuousScan() && isContinuousScan){
				//连扫模式
				Logger.d(TAG, "准备下一次扫描!");
				workHandler.sendEmptyMessageDelayed(MSG_START_DECODER, HelperConfig.getHelperConfig().
						getContinuousScanInterval() + 1);
			} else {
				// Outside continuous mode one result ends the cycle, and clearing the flag lets
				// the next startScan() get past its repeat-trigger check.
				isScaning = false;
			}
		}
	};

	/**
	 * Writes defaults read from the service into preferences; used only on the first
	 * initParameter() run.
	 */
	SetSymbologyDefault setSymbologyDefault = new SetSymbologyDefault();
	/**
	 * Reads preferences and pushes them to the service. Both helpers are inner classes, so they
	 * call this object's wrappers and share its binder.
	 */
	SetSymbology symbology = new SetSymbology();

	/**
	 * Returns the eager singleton. No lazy creation is involved, so any thread sees the same
	 * instance.
	 */
	public static BarcodeHST getInstance(){
		return hst;
	}

	/**
	 * Starts one decode on the engine without touching isScaning; startScan() sets the flag after
	 * this returns true. When the engine is not open, both flags are cleared so no continuous
	 * cycle can keep going.
	 */
	@Override
	public boolean startDecode() {
		if(!isOpen()){
			Logger.d(TAG, "startDecode()2d 没有打开!");
			isScaning = false;
			isContinuousScan = false;
			return false;
		}
		// code11 校验码参数
		boolean b = setDecodeParameter(1073813506L, 1L);
		// The result of setDecodeParameter is only logged, so a false return does not stop the
		// scan from starting.
		Logger.d(TAG, "code11 设置校验码  " + b);
		if(iScanHST != null){
			// A RemoteException from startScan is a failed start.
			try {
				iScanHST.startScan();
			} catch (RemoteException e) {
				// A failed start also ends continuous mode. startScan() then returns false without
				// setting isScaning, so a later trigger can try again.
				isContinuousScan = false;
				return false;
			}
		}
		Logger.d(TAG, "startDecode() 开始扫描");
		return true;
	}

	/* 开始扫描 */
	@Override
	public boolean startScan() {
		// This makes the trigger a toggle in continuous mode: the first press starts the cycle and
		// the second press calls stopScan() and still reports true.
		if (isContinuousScan) {
			stopScan();
			return true;
		}

		// A trigger while a single scan is running is ignored and reported as false, so the engine
		// never gets a second start.
		if(isScaning){
			Logger.d(TAG, "startScan() 还在扫描中，重复触发扫描不执行!");
			return false;
		}

		// The continuous flag is set before startDecode(), and startDecode() clears it again on
		// failure, so a failed start never leaves the object in continuous mode.
		if(HelperConfig.getHelperConfig().getContinuousScan()){
			isContinuousScan = true;
		}
		if(!startDecode()){
			return false;
		}

		// isScaning is only set once the start has succeeded, so a failure leaves the object idle.
		isScaning = true;
		startTime = System.currentTimeMillis();
		return true;
	}

	@Override
	public boolean stopScan() {
		// Returns false when nothing is running, so close() can call it without checking first.
		if(!isScaning){
			Logger.d(TAG, "stopScan() 没有扫描，不执行停止扫描!");
			return false;
		}
		Logger.d(TAG, "stopScan() 停止扫描");

		// The pending MSG_START_DECODER is removed before the flags are cleared, so a queued
		// continuous-scan message cannot fire after this stop.
		workHandler.removeMessages(MSG_START_DECODER);
		// Clearing the flag makes any result that arrives later take the non-continuous branch in
		// onComplete.
		isContinuousScan = false;
		if(iScanHST != null){
			try {
				iScanHST.stopScan();
			} catch (RemoteException e) {
				// Unlike the other wrappers, a RemoteException here is rethrown unchecked and
				// reaches the caller, and the isScaning = false below is then skipped.
				throw new RuntimeException(e);
			}
		}
		isScaning = false;
		return true;
	}

	/**
	 *打开条码模块
	 */
	@Override
	public boolean open() {
		// Already open means the service is bound and the engine reports open, so nothing is
		// rebound and true is returned.
		if(isOpen()){
			Logger.d(TAG, "2D已经上电,不重复执行!");
			return true;
		}
		boolean b = false;
		try {
			// bindService only asks for the connection, and iScanHST is set later in
			// onServiceConnected. The loop checks every 50 ms for up to 2000 ms. For example, if
			// the binder arrives after 120 ms, the checks at roughly 0, 50 and 100 ms still see
			// null and the one at about 150 ms exits.
			bindService(HCAppliction.getAppContext());
			long currTime = SystemClock.elapsedRealtime();
			//检测服务绑定成功
			if (iScanHST == null) {
				Logger.d(TAG, "绑定扫描接口服务...");
				while ((SystemClock.elapsedRealtime() - currTime < 2000) && iScanHST == null) {
					SystemClock.sleep(50);
				}
			}
			// Order matters here: the engine is opened, then set to power mode 1, and then the
			// result listener is registered. Only the open() result goes into b; the power-mode
			// result is ignored.
			if(iScanHST != null){
				Logger.d(TAG, "绑定扫描接口服务成功, 用时: " + (SystemClock.elapsedRealtime() - currTime) + "ms");
				b = iScanHST.open();
				iScanHST.setPowerMode(1);
				iScanHST.setScanCallback(resultListener);
			}else{
				Logger.e(TAG, "绑定扫描接口服务成功失败!");
			}
		} catch (Exception ex) {
			Logger.d(TAG, "open! ex=" + ex.toString());
		}
		return b;
	}

	/**
	 * 关闭条码模块
	 */
	@Override
	public boolean close() {
		// A closed or unbound engine counts as already closed and gives true.
		if (!isOpen()) {
			return true;
		}
		try {
			if (iScanHST != null) {
				// The scan is stopped first so a queued continuous-scan message is removed and the
				// flags are cleared before power mode 0 and close(). The service binding is kept;
				// close() does not unbind.
				stopScan();
				boolean b = iScanHST.setPowerMode(0);
				LogUtil.print( " 关闭扫描头 iScanHST.setPowerMode(0) = " + b );
				iScanHST.close();

				return true;
			}
		} catch (Exception ex) {
			Logger.d(TAG, "close! ex=" + ex.toString());
		}
		// Reached when the binder is null or one of the calls threw.
		return false;
	}

	/**
	 * 设置条码回调
	 * @param iBarcodeScanCallbank
	 */
	@Override
	public void setBarcodeScanCallbank(IBarcodeScanCallbank iBarcodeScanCallbank) {
		// Replaces any earlier callback; passing null makes resultListener drop results.
		this.iBarcodeScanCallbank = iBarcodeScanCallbank;
	}

	/**
	 * return open state
	 *
	 * @return true if opened，false otherwise
	 */
	@Override
	public boolean isOpen() {
		// Asks the service every time instead of caching a flag, so the answer follows the
		// engine's real state. It is false when the service is not bound or the call throws.
		try {
			if (iScanHST != null) {
				return iScanHST.isOpen();
			}
		} catch (Exception ex) {
			Logger.d(TAG, "isOpen! ex=" + ex.toString());
		}
		return false;
	}

	/**
	 * On first run, defaults are written to preferences and then pushed to the service. On later
	 * runs only the stored preferences are pushed. In both cases the timeout from HelperConfig is
	 * applied last, and false is returned either way.
	 */
	@Override
	public boolean initParameter() {
		if( HelperConfig.getHelperConfig().isFirst()) {
			Logger.d(TAG, "第一次加载参数!");
			// The first-run flag is cleared before the defaults are written, so if writing throws,
			// later calls go straight to the push branch.
			HelperConfig.getHelperConfig().setFirst(false);
			//加载默认参数到本地
			setSymbologyDefault.SetSymbologyPreferences(true);
			setSymbologyDefault.SetOcrPreferences(true);
			setSymbologyDefault.SetDecodingPreferences(true);
			setSymbologyDefault.SetScanningPreferences(true);
			Logger.d(TAG, "加载完成  = " );
			//将本地参数设置到服务，让服务使用本地参数
			Logger.d(TAG, "设置加载参数!");
			// The four pushes read the keys that the four preference writers above have just
			// committed, so they must run after them.
			symbology.SetSymbologySettings();
			symbology.SetOcrSettings();
			symbology.SetDecodingSettings();
			symbology.SetScanningSettings();
			Logger.d(TAG, "设置完成  = " );
		}else {
			Logger.d(TAG, "设置加载参数!");
			symbology.SetSymbologySettings();
			symbology.SetOcrSettings();
			symbology.SetDecodingSettings();
			symbology.SetScanningSettings();
		}
		// The configured timeout goes through setTimeOut(), which clamps it to 500..10000 before
		// sending it to the service.
		setTimeOut(HelperConfig.getHelperConfig().getTimeOut());
		return false;
	}

	/**
	 * Reports the flag kept by startScan(), stopScan() and onComplete, not a value queried from
	 * the service.
	 */
	@Override
	public boolean isScanning() {
		return isScaning;
	}

	@Override
	public String getFirmwareVersion() {
		// No version is read from the service; callers always get null.
		return null;
	}

	@Override
	public boolean setTimeOut(int timeOut) {
		// Clamps the value before it is sent. For example, 200 becomes 500, 15000 becomes 10000
		// and 3000 is sent unchanged.
		if (timeOut < 500) {
			timeOut = 500;
		} else if (timeOut > 10000) {
			timeOut = 10000;
		}
		if(iScanHST != null){
			try {
				iScanHST.setTimeOut(timeOut);
			} catch (RemoteException e) {
				// As in stopScan(), a RemoteException is rethrown unchecked instead of being
				// turned into a false return.
				throw new RuntimeException(e);
			}
		}
		// Returns false whether or not the value reached the service, so callers cannot use the
		// result to detect success.
		return false;
	}

	@Override
	public boolean setDecodeCenter(boolean result) {
		isOpen();
		return false;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.d(TAG, "绑定服务成功!");
		iScanHST = null;
		try {
			iScanHST = IScanHST.Stub.asInterface(service);
		} catch (Exception ex) {
			Logger.d(TAG, "获取霍尼扫描服务异常! ex=" + ex.toString());
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Only logs; iScanHST keeps its last value, so later wrapper calls go to that binder and
		// report their failure values if it throws RemoteException.
		Logger.d(TAG, "解除绑定服务成功!");
	}

	/**
	 * 绑定扫描模块接口服务
	 */
	public synchronized void bindService(Context context) {
		Logger.d(TAG, "绑定扫描接口服务 bindService!");
		Intent intent = new Intent();
		intent.setAction("com.hc.barcodeservice.ScanHST");
		intent.setPackage("com.hc.barcodeservice");
		context.bindService(intent, this, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 解除绑定扫描模块接口服务
	 */
	public synchronized void unbindService(Context context) {
		// Context.unbindService throws IllegalArgumentException if this connection is not
		// currently bound.
		Logger.d(TAG, "unbindService!");
		context.unbindService(this);
	}

	//---------------服务接口----------------
	/**
	 * 获取最小扫描长度
	 *
	 * @param symID
	 * @return 失败返回-1
	 */
	@Override
	public int getSymbologyMinRange(int symID) {
		// Returns -1 when unbound or on RemoteException. SetSymbologySettings turns that value
		// into the string "-1", which becomes the fallback minimum for missing preferences.
		if(iScanHST != null){
			try {
				return iScanHST.getSymbologyMinRange(symID);
			} catch (RemoteException e) {
			}
		}
		return -1;
	}

	/**
	 * 获取最大扫描长度
	 *
	 * @param symID
	 * @return 失败返回-1
	 */
	@Override
	public int getSymbologyMaxRange(int symID) {
		// Same sentinel rules as the minimum; the result becomes the fallback maximum string in
		// SetSymbologySettings.
		if(iScanHST != null){
			try {
				return iScanHST.getSymbologyMaxRange(symID);
			} catch (RemoteException e) {
			}
		}
		return -1;
	}

	/**
	 * 设置扫描尝试次数
	 *
	 * @param i
	 * @return 失败返回false
	 */
	@Override
	public boolean setDecodeAttemptLimit(int i) {
		// Used by SetDecodingSettings with the decode_time_limit preference, which falls back to
		// 200.
		if(iScanHST != null){
			try {
				return iScanHST.setDecodeAttemptLimit(i);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	/**
	 * 设置LED闪光模式
	 *
	 * @param Mode
	 * @return 失败返回false
	 */
	@Override
	public boolean setLightsMode(int Mode) {
		// Used by SetScanningSettings with the value from the lightsConfig preference.
		if(iScanHST != null){
			try {
				return iScanHST.setLightsMode(Mode);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	/**
	 * 设置电源模式
	 *
	 * @param mode
	 * @return 失败返回false
	 */
	@Override
	public boolean setPowerMode(int mode) {
		// open() and close() call the binder's setPowerMode directly with 1 and 0 instead of going
		// through this wrapper.
		if(iScanHST != null){
			try {
				return iScanHST.setPowerMode(mode);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	/**
	 * This and the exposure value and illumination level setters are only sent by
	 * SetDecodingSettings when the exposure mode is 1.
	 */
	@Override
	public boolean setExposureGain(int i) {
		if(iScanHST != null){
			try {
				return iScanHST.setExposureGain(i);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setExposureMode(int mExposureMode) {
		// SetDecodingSettings always sends this before the mode-dependent exposure values.
		if(iScanHST != null){
			try {
				return iScanHST.setExposureMode(mExposureMode);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setExposureValue(int i) {
		if(iScanHST != null){
			try {
				return iScanHST.setExposureValue(i);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setIllumLevel(int i) {
		if(iScanHST != null){
			try {
				return iScanHST.setIllumLevel(i);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setEnhanceDotCode(int i) {
		if(iScanHST != null){
			try {
				return iScanHST.setEnhanceDotCode(i);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setIllumColour(int mIlluColour) {
		// SetDecodingSettings sends the decode_illum_colour preference here, with a fallback of 0.
		if(iScanHST != null){
			try {
				return iScanHST.setIllumColour(mIlluColour);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setVideoReverse(int mVideoReverse) {
		if(iScanHST != null){
			try {
				return iScanHST.setVideoReverse(mVideoReverse);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setOCRMode(int ocr_mode) {
		// SetOcrSettings sends the OCR mode first, then the template set, then the user template
		// bytes.
		if(iScanHST != null){
			try {
				return iScanHST.setOCRMode(ocr_mode);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setOCRTemplates(int ocr_template) {
		if(iScanHST != null){
			try {
				return iScanHST.setOCRTemplates(ocr_template);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean getSymbologyConfigDefaults(SymbologyConfig symbology) {
		// SetSymbologyPreferences reads symConfig's Flags, MinLength and MaxLength right after
		// this call, so the service must fill the object it is given. The boolean result is
		// ignored there.
		if(iScanHST != null){
			try {
				return iScanHST.getSymbologyConfigDefaults(symbology);
			} catch (RemoteException e) {

			}
		}
		return false;
	}

	@Override
	public boolean getSymbologyConfig(SymbologyConfig symbology) {
		// SetSymbologySettings calls this to load the current config into symConfig before it
		// overwrites some fields and sends it back, so fields it does not overwrite keep the
		// service's values.
		if(iScanHST != null){
			try {
				return iScanHST.getSymbologyConfig(symbology);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setSymbologyConfig(SymbologyConfig symbology) {
		// The service applies only the fields chosen by symConfig.Mask: SetSymbologySettings uses
		// 7 for flags plus lengths and 1 for flags only.
		if(iScanHST != null){
			try {
				return iScanHST.setSymbologyConfig(symbology);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	@Override
	public boolean setOCRUserTemplate(byte[] ocr_user_defined_template) {
		if(iScanHST != null){
			try {
				return iScanHST.setOCRUserTemplate(ocr_user_defined_template);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	/**
	 * Not part of the interface; startDecode() uses it to set one parameter before each scan.
	 */
	public boolean setDecodeParameter(long id, long value) {
		if(iScanHST != null){
			try {
				return iScanHST.setDecodeParameter(id, value);
			} catch (RemoteException e) {
			}
		}
		return false;
	}

	//-------加载默认参数到本地----------
	private class SetSymbologyDefault {
		 /**
		  * Goes through symbology IDs 0..99 with one reused SymbologyConfig, loads either the
		  * service defaults or the current config, and turns the flag bits into preference keys.
		  * IDs without a case write nothing. Bits map the same way that SetSymbology reads them
		  * back. For example, Codabar Flags 0x5 gives enable true, check false and check-transmit
		  * true.
		  */
		 void SetSymbologyPreferences(boolean bDefault)
		{
			Logger.d(TAG, "SetSymbologyPreferences++");
			SymbologyConfig symConfig = new SymbologyConfig();

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
			SharedPreferences.Editor editor = prefs.edit();

			for(int i = 0; i < 100; i++) {
				symConfig.symID = i;

				if(bDefault) {
					// The return value is ignored and symConfig is shared across IDs, so if a
					// query fails the fields still hold whatever the last successful fill left.
					getSymbologyConfigDefaults( symConfig );
				} else {
					getSymbologyConfig( symConfig );
				}

				switch (i) {
					case 0:
						// Lengths are stored as strings because SetSymbology reads them back with
						// getString and Integer.parseInt.
						editor.putBoolean("sym_aztec_enable", (symConfig.Flags & 0x1) > 0);
						editor.putString("sym_aztec_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_aztec_max", Integer.toString(symConfig.MaxLength));
						break;
					case 1:
						editor.putBoolean("sym_codabar_enable", (symConfig.Flags & 0x1) > 0);
						editor.putBoolean("sym_codabar_check_enable", (symConfig.Flags & 0x2) > 0);
						editor.putBoolean("sym_codabar_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
						editor.putBoolean("sym_codabar_start_stop_transmit_enable", (symConfig.Flags & 0x8) > 0);
						editor.putBoolean("sym_codabar_concatenate_enable", (symConfig.Flags & 0x20000000) > 0);

						editor.putString("sym_codabar_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_codabar_max", Integer.toString(symConfig.MaxLength));
						break;
					case 2:
						// With defaultOpen set, the enable key is forced on whatever the service
						// default says, while the check bit still comes from the service.
						if(defaultOpen){
							editor.putBoolean("sym_code11_enable", true);
						} else {
							editor.putBoolean("sym_code11_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putBoolean("sym_code11_check_enable", (symConfig.Flags & 0x2) > 0);

						editor.putString("sym_code11_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_code11_max", Integer.toString(symConfig.MaxLength));
						break;
					case 3:
						editor.putBoolean("sym_code128_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_code128_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_code128_max", Integer.toString(symConfig.MaxLength));
						break;
					case 4:
						if(defaultOpen){
							editor.putBoolean("sym_code39_enable", true);
						} else {
							editor.putBoolean("sym_code39_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putBoolean("sym_code39_check_enable", (symConfig.Flags & 0x2) > 0);
						editor.putBoolean("sym_code39_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
						editor.putBoolean("sym_code39_start_stop_transmit_enable", (symConfig.Flags & 0x8) > 0);
						editor.putBoolean("sym_code39_append_enable", (symConfig.Flags & 0x10) > 0);
						editor.putBoolean("sym_code39_fullascii_enable", (symConfig.Flags & 0x20) > 0);

						editor.putString("sym_code39_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_code39_max", Integer.toString(symConfig.MaxLength));
						break;
					case 6:
						if(defaultOpen){
							editor.putBoolean("sym_code93_enable", true);
						} else {
							editor.putBoolean("sym_code93_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putString("sym_code93_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_code93_max", Integer.toString(symConfig.MaxLength));
						break;

					case 7:
						editor.putBoolean("sym_composite_enable", (symConfig.Flags & 0x1) > 0);
						editor.putBoolean("sym_composite_upc_enable", (symConfig.Flags & 0x2000) > 0);
						editor.putString("sym_composite_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_composite_max", Integer.toString(symConfig.MaxLength));
						break;

					case 8:
						editor.putBoolean("sym_datamatrix_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_datamatrix_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_datamatrix_max", Integer.toString(symConfig.MaxLength));
						break;
					case 9:
						if(defaultOpen){
							editor.putBoolean("sym_ean8_enable", true);
						} else {
							editor.putBoolean("sym_ean8_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putBoolean("sym_ean8_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
						editor.putBoolean("sym_ean8_addenda_separator_enable", (symConfig.Flags & 0x400) > 0);
						editor.putBoolean("sym_ean8_2_digit_addenda_enable", (symConfig.Flags & 0x80) > 0);
						editor.putBoolean("sym_ean8_5_digit_addenda_enable", (symConfig.Flags & 0x100) > 0);
						editor.putBoolean("sym_ean8_addenda_required_enable", (symConfig.Flags & 0x200) > 0);

						break;
					case 10:
						Logger.d(TAG, "SetSymbologySettings set EAN13 11111111");
						editor.putBoolean("sym_ean13_enable", (symConfig.Flags & 0x1) > 0);
						editor.putBoolean("sym_ean13_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
						editor.putBoolean("sym_ean13_addenda_separator_enable", (symConfig.Flags & 0x400) > 0);
						editor.putBoolean("sym_ean13_2_digit_addenda_enable", (symConfig.Flags & 0x80) > 0);
						editor.putBoolean("sym_ean13_5_digit_addenda_enable", (symConfig.Flags & 0x100) > 0);
						editor.putBoolean("sym_ean13_addenda_required_enable", (symConfig.Flags & 0x200) > 0);
						break;
					case 11: //I2of5
						editor.putBoolean("sym_int25_enable", (symConfig.Flags & 0x1) > 0);
						editor.putBoolean("sym_int25_check_enable", (symConfig.Flags & 0x2) > 0);
						editor.putBoolean("sym_int25_check_transmit_enable", (symConfig.Flags & 0x4) > 0);

						editor.putString("sym_int25_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_int25_max", Integer.toString(symConfig.MaxLength));
						break;

					case 12:
						editor.putBoolean("sym_maxicode_enable", (symConfig.Flags & 0x1) > 0);
						editor.putString("sym_maxicode_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_maxicode_max", Integer.toString(symConfig.MaxLength));
						break;

					case 13:
						editor.putBoolean("sym_micropdf_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_micropdf_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_micropdf_max", Integer.toString(symConfig.MaxLength));
						break;

					case 15:
						editor.putBoolean("sym_pdf417_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_pdf417_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_pdf417_max", Integer.toString(symConfig.MaxLength));
						break;

					// ID 16 writes its check-transmit flag and then continues into the shared
					// postal branch below, so it also writes sym_post_config.
					case 16:
						editor.putBoolean("sym_postnet_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
					case 23:
					case 24:
					case 25:
					case 28:
					case 29:
					case 30:
					case 44:
					case 45:
					case 51:
						// 各邮政码共用 sym_post_config
						editor.putString("sym_post_config", "0");
						// Only ID 25 has the extra output and interpret keys. Interpret mode "0"
						// sets none of bits 20..22 in SetSymbologySettings.
						if(i == 25) {
							editor.putBoolean("sym_auspost_bar_output_enable", false);
							editor.putString("sym_aus_interpret_mode", "0");
						}
						break;

					case 17:
						Logger.d(TAG, "SetSymbologySettings set SYM_QR 11111111");
						editor.putBoolean("sym_qr_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_qr_min", Integer.toString( symConfig.MinLength ));
						editor.putString("sym_qr_max", Integer.toString( symConfig.MaxLength ));
						break;

					case 18:
						if(defaultOpen){
							editor.putBoolean("sym_rss_rss_enable", true);
							editor.putBoolean("sym_rss_rsl_enable", true);
							editor.putBoolean("sym_rss_rse_enable", true);
						} else {
							// RSS uses three separate bits instead of 0x1: 0x2000000, 0x1000000
							// and 0x800000, which SetSymbologySettings reads back with the same
							// masks.
							editor.putBoolean("sym_rss_rss_enable", (symConfig.Flags & 0x2000000) > 0);
							editor.putBoolean("sym_rss_rsl_enable", (symConfig.Flags & 0x1000000) > 0);
							editor.putBoolean("sym_rss_rse_enable", (symConfig.Flags & 0x800000) > 0);
						}
						editor.putString("sym_rss_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_rss_max", Integer.toString(symConfig.MaxLength));
						break;

					case 19:
						if(defaultOpen){
							editor.putBoolean("sym_upca_enable", true);
							editor.putBoolean("sym_upca_check_transmit_enable", true);
							editor.putBoolean("sym_upca_sys_num_transmit_enable", true);
							editor.putBoolean("sym_upca_2_digit_addenda_enable", true);
						} else {
							editor.putBoolean("sym_upca_enable", (symConfig.Flags & 0x1) > 0);
							editor.putBoolean("sym_upca_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
							editor.putBoolean("sym_upca_sys_num_transmit_enable", (symConfig.Flags & 0x40) > 0);
							editor.putBoolean("sym_upca_2_digit_addenda_enable", (symConfig.Flags & 0x80) > 0);
						}
						editor.putBoolean("sym_upca_addenda_separator_enable", (symConfig.Flags & 0x400) > 0);
						editor.putBoolean("sym_upca_5_digit_addenda_enable", (symConfig.Flags & 0x100) > 0);
						editor.putBoolean("sym_upca_addenda_required_enable", (symConfig.Flags & 0x200) > 0);

						// The translate option is stored with the UPC-A keys and read back from
						// the same bit, 0x200000, for ID 19.
						editor.putBoolean("sym_translate_upca_to_ean13_enable", (symConfig.Flags & 0x200000) > 0);
						break;

					case 20:
						if(defaultOpen){
							Log.e(TAG, "开启 EPC-E0: 默认");
							editor.putBoolean("sym_upce0_enable", true);
							editor.putBoolean("sym_upce0_check_transmit_enable", true);
							editor.putBoolean("sym_upce0_sys_num_transmit_enable", true);
						} else {
							editor.putBoolean("sym_upce0_enable", (symConfig.Flags & 0x1) > 0);
							editor.putBoolean("sym_upce0_check_transmit_enable", (symConfig.Flags & 0x4) > 0);
							editor.putBoolean("sym_upce0_sys_num_transmit_enable", (symConfig.Flags & 0x40) > 0);
						}
						editor.putBoolean("sym_upce0_upce_expanded_enable", (symConfig.Flags & 0x800) > 0);
						editor.putBoolean("sym_upce0_addenda_separator_enable", (symConfig.Flags & 0x400) > 0);
						editor.putBoolean("sym_upce0_2_digit_addenda_enable", (symConfig.Flags & 0x80) > 0);
						editor.putBoolean("sym_upce0_5_digit_addenda_enable", (symConfig.Flags & 0x100) > 0);
						editor.putBoolean("sym_upce0_addenda_required_enable", (symConfig.Flags & 0x200) > 0);
						break;

					case 21:
						// UPC-E1 has no 0x1 enable key here; its enable is stored from bit 0x1000,
						// the bit SetSymbologySettings sets for ID 21.
						editor.putBoolean("sym_upce1_upce1_enable", (symConfig.Flags & 0x1000) > 0);
						break;

					case 22:
						if(defaultOpen){
							editor.putBoolean("sym_isbt_enable", true);
						} else {
							editor.putBoolean("sym_isbt_enable", (symConfig.Flags & 0x1) > 0);
						}
						break;

					case 26:
						editor.putBoolean("sym_iata25_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_iata25_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_iata25_max", Integer.toString(symConfig.MaxLength));
					case 27:
						editor.putBoolean("sym_codablock_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_codablock_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_codablock_max", Integer.toString(symConfig.MaxLength));
						break;

					case 31:
						if(defaultOpen){
							editor.putBoolean("sym_msi_enable", true);
						} else {
							editor.putBoolean("sym_msi_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putBoolean("sym_msi_check_enable", (symConfig.Flags & 0x2) > 0);

						editor.putString("sym_msi_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_msi_max", Integer.toString(symConfig.MaxLength));
					case 32:
						editor.putBoolean("sym_tlcode39_enable", (symConfig.Flags & 0x1) > 0);
						break;

					case 33:
						editor.putBoolean("sym_trioptic_enable", (symConfig.Flags & 0x1) > 0);
						break;

					case 34:
						if(defaultOpen){
							editor.putBoolean("sym_code32_enable", true);
						} else {
							editor.putBoolean("sym_code32_enable", (symConfig.Flags & 0x1) > 0);
						}
						break;

					case 35:
						if(defaultOpen){
							editor.putBoolean("sym_strt25_enable", true);
						} else {
							editor.putBoolean("sym_strt25_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putString("sym_strt25_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_strt25_max", Integer.toString(symConfig.MaxLength));
						break;

					case 36:
						if(defaultOpen){
							editor.putBoolean("sym_matrix25_enable", true);
						} else {
							editor.putBoolean("sym_matrix25_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putString("sym_matrix25_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_matrix25_max", Integer.toString(symConfig.MaxLength));
						break;

					case 38:
						editor.putBoolean("sym_chinapost_enable", (symConfig.Flags & 0x1) > 0);
						editor.putString("sym_chinapost_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_chinapost_max", Integer.toString(symConfig.MaxLength));

					case 40:
						editor.putBoolean("sym_telepen_enable", (symConfig.Flags & 0x1) > 0);
						editor.putBoolean("sym_telepen_telepen_old_style_enable", (symConfig.Flags & 0x4000000) > 0);

						editor.putString("sym_telepen_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_telepen_max", Integer.toString(symConfig.MaxLength));
						break;

					case 39:
						editor.putBoolean("sym_koreapost_enable", (symConfig.Flags & 0x1) > 0);

						editor.putString("sym_koreapost_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_koreapost_max", Integer.toString(symConfig.MaxLength));
						break;

					case 43:
						editor.putBoolean("sym_couponcode_enable", (symConfig.Flags & 0x1) > 0);
						break;
					case 47:
						editor.putBoolean("sym_gs1_128_enable", (symConfig.Flags & 0x1) > 0);
						editor.putString("sym_gs1_128_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_gs1_128_max", Integer.toString(symConfig.MaxLength));
						break;
					case 48:
						editor.putBoolean("sym_hanxin_enable", (symConfig.Flags & 0x1) > 0);
						editor.putString("sym_hanxin_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_hanxin_max", Integer.toString(symConfig.MaxLength));
						break;

					case 49:
						if(defaultOpen){
							editor.putBoolean("sym_gridmatrix_enable", true);
						} else {
							editor.putBoolean("sym_gridmatrix_enable", (symConfig.Flags & 0x1) > 0);
						}
						editor.putString("sym_gridmatrix_min", Integer.toString(symConfig.MinLength));
						editor.putString("sym_gridmatrix_max", Integer.toString(symConfig.MaxLength));
						break;
				}
				// Committing inside the loop writes each ID's keys synchronously before the next
				// ID is queried.
				editor.commit();
			}

			// OCR defaults are fixed: disabled, mode 0, template 1, and a comma-separated list of
			// byte values that SetOcrSettings parses back into a byte array.
			editor.putBoolean("sym_ocr_enable", false);
			editor.putString("sym_ocr_mode_config", Integer.toString(0));
			editor.putString("sym_ocr_template_config", Integer.toString(1));
			editor.putString("sym_ocr_user_template", "1,3,7,7,7,7,7,7,7,7,0");

			editor.commit();

			Logger.d(TAG, "SetSymbologyPreferences--");
		}

		 void SetOcrPreferences(boolean bDefault)
		{
			Logger.d(TAG, "SetOcrPreferences++");

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
			SharedPreferences.Editor editor = prefs.edit();

			editor.commit();

			Logger.d(TAG, "SetOcrPreferences--");
		}

		 /**
		  * Each decoding key is read with a built-in fallback and written straight back, so
		  * existing values are kept and missing keys get the fallback. For example, with no
		  * decode_exposure_mode stored, "0" is written. bDefault does not change what is written.
		  */
		 void SetDecodingPreferences(boolean bDefault)
		{
			String temp;
			int mExposureMode = 0;
			int mIllumLevel = 18;
			int mExposureGain = 64;
			int mExposureValue = 1000;
			int mIlluColour = 0;
			int mVideoReverse = 0;

			Logger.d(TAG, "SetDecodingPreferences++");
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
			SharedPreferences.Editor editor = prefs.edit();

			// This is the same default preferences file as prefs above, opened again for reading.
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

			temp = sharedPrefs.getString("decode_exposure_mode" , Integer.toString(mExposureMode));
			// Stored values are parsed with Integer.parseInt, so a non-numeric value throws
			// NumberFormatException out of initParameter.
			mExposureMode = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_illumination_level" , Integer.toString(mIllumLevel));
			mIllumLevel = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_value" , Integer.toString(mExposureValue));
			mExposureValue = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_gain" , Integer.toString(mExposureGain));
			mExposureGain = Integer.parseInt(temp);

			temp = sharedPrefs.getString("decode_illum_colour" , Integer.toString(mIlluColour));
			int illumColour = Integer.parseInt(temp);

			temp = sharedPrefs.getString("decode_video_reverse" , Integer.toString(mVideoReverse));
			int videoReverse = Integer.parseInt(temp);


			editor.putString("decode_exposure_mode", Integer.toString(mExposureMode));
			editor.putString("exposure_mode_illumination_level", Integer.toString(mIllumLevel));
			editor.putString("exposure_mode_value", Integer.toString(mExposureValue));
			editor.putString("exposure_mode_gain", Integer.toString(mExposureGain));
			editor.putString("decode_illum_colour", Integer.toString(illumColour));
			editor.putString("decode_video_reverse", Integer.toString(videoReverse));

			editor.putString("decoding_pref_decode_timeout", Integer.toString(10));
			editor.putString("decode_search_limit", Integer.toString(800));

			editor.commit();
		}

		 /**
		  * Writes only the lights default, "3", which SetScanningSettings reads back with the same
		  * fallback.
		  */
		 void SetScanningPreferences(boolean bDefault)
		{
			Logger.d(TAG, "SetScanningPreferences++");

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());
			SharedPreferences.Editor editor = prefs.edit();

			//lights defaults
			editor.putString("lightsConfig", Integer.toString(3));

			editor.commit();
		}
	}

	//-------加载参数到服务----------
	private class SetSymbology {

		/**
		 * Each postal symbology is enabled only when the shared sym_post_config value equals its
		 * constant. For example, a stored "6" sets the enable bit for ID 16 only, and every other
		 * postal ID is sent with enable 0.
		 */
		private static final int AUS_POST = 1;
		private static final int JAPAN_POST = 3;
		private static final int KIX = 4;
		private static final int PLANETCODE = 5;
		private static final int POSTNET = 6;
		private static final int ROYAL_MAIL = 7;
		private static final int UPU_4_STATE = 9;
		private static final int USPS_4_STATE = 10;
		private static final int CANADIAN = 30;
		private static final int US_POSTALS = 29;

		 /**
		  * Makes two passes per ID. The first switch decides whether the ID is sent, loads its
		  * current config, and sets Mask 7 with length fallbacks or Mask 1 for flags only. The
		  * second switch builds the flags and lengths from preferences. IDs in neither group get
		  * Mask 0 and are not sent.
		  */
		 void SetSymbologySettings() {
			Logger.d(TAG, "SetSymbologySettings++");
			int flags;
			String strMin = null;
			String strMax = null;
			int min =  0;
			int max = 0;
			boolean bNotSupported = false;
			SymbologyConfig symConfig = new SymbologyConfig();

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

			for (int i = 0; i < 100; i++) {
				symConfig.symID = i;
				// flags starts at 0 for each ID, so every bit that is sent comes only from this
				// ID's preferences or forced values.
				flags = 0;

				switch (i) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 6:
					case 7:
					case 8:
					case 11:
					case 12:
					case 13:
					case 15:
					case 17:
					case 18:
					case 26:
					case 27:
					case 31:
					case 35:
					case 36:
					case 38:
					case 39:
					case 40:
					case 47:
					case 48:
					case 49:
						// The range queries provide fallback strings for missing length keys.
						// strMin and strMax persist across iterations but are refreshed for every
						// Mask 7 ID before they are used.
						getSymbologyConfig(symConfig);
						int min_default = getSymbologyMinRange( i );
						strMin = Integer.toString(min_default);
						int max_default = getSymbologyMaxRange( i );
						strMax = Integer.toString(max_default);

						symConfig.Mask = 7;//Min,Max
						break;
					case 9:
					case 10:
					case 16:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 28:
					case 29:
					case 30:
					case 32:
					case 33:
					case 34:
					case 43:
					case 44:
					case 45:
					case 51:
					case 52:
						getSymbologyConfig(symConfig);
						// Mask 1 IDs send flags only, and the lengths already loaded from the
						// service stay in the object.
						symConfig.Mask = 1;//enable only
						break;
					default:
						// bNotSupported makes the check after the second switch set Mask 0, so
						// this ID is not sent even if the second switch builds flags for it.
						bNotSupported = true;
						break;
				}

				switch (i) {
					case 0:
						flags |= sharedPrefs.getBoolean("sym_aztec_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_aztec_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_aztec_max", strMax));
						break;

					case 1:
						flags |= sharedPrefs.getBoolean("sym_codabar_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_codabar_check_enable", false) ? 0x2 : 0;
						flags |= sharedPrefs.getBoolean("sym_codabar_check_transmit_enable", false) ? 0x4 : 0;
						flags |= sharedPrefs.getBoolean("sym_codabar_start_stop_transmit_enable", false) ? 0x8 : 0;
						flags |= sharedPrefs.getBoolean("sym_codabar_concatenate_enable", false) ? 0x20000000 : 0;

						min = Integer.parseInt(sharedPrefs.getString("sym_codabar_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_codabar_max", strMax));
						break;

					case 2:
						flags |= sharedPrefs.getBoolean("sym_code11_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_code11_check_enable", false) ? 0x2 : 0;

						min = Integer.parseInt(sharedPrefs.getString("sym_code11_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_code11_max", strMax));
						break;

					case 3:
						flags |= sharedPrefs.getBoolean("sym_code128_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_code128_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_code128_max", strMax));
						break;

					case 4:
						flags |= sharedPrefs.getBoolean("sym_code39_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_code39_check_enable", false) ? 0x2 : 0;
						flags |= sharedPrefs.getBoolean("sym_code39_check_transmit_enable", false) ? 0x4 : 0;
						flags |= sharedPrefs.getBoolean("sym_code39_start_stop_transmit_enable", false) ? 0x8 : 0;
						flags |= sharedPrefs.getBoolean("sym_code39_append_enable", false) ? 0x10 : 0;
						flags |= sharedPrefs.getBoolean("sym_code39_fullascii_enable", false) ? 0x20 : 0;

						min = Integer.parseInt(sharedPrefs.getString("sym_code39_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_code39_max", strMax));
						break;

					case 5:
						Logger.d(TAG, "SetSymbologySettings set SYM_CODE49 22222");
						flags |= 0x1;
						break;

					case 6:
						flags |= sharedPrefs.getBoolean("sym_code93_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_code93_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_code93_max", strMax));
						break;

					case 7:
						flags |= sharedPrefs.getBoolean("sym_composite_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_composite_upc_enable", false) ? 0x2000 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_composite_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_composite_max", strMax));
						break;

					case 8:
						// DataMatrix is always sent enabled; the stored sym_datamatrix_enable
						// value is not read here.
						flags |= 0x01;
						min = Integer.parseInt(sharedPrefs.getString("sym_datamatrix_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_datamatrix_max", strMax));
						break;

					case 9:
						flags |= sharedPrefs.getBoolean("sym_ean8_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean8_check_transmit_enable", false) ? 0x4 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean8_addenda_separator_enable", false) ? 0x400 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean8_2_digit_addenda_enable", false) ? 0x80 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean8_5_digit_addenda_enable", false) ? 0x100 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean8_addenda_required_enable", false) ? 0x200 : 0;
						break;

					case 10:
						Logger.d(TAG, "SetSymbologySettings set EAN13 22222");
						flags |= sharedPrefs.getBoolean("sym_ean13_enable", false) ? 1 : 0;
						// EAN-13 always gets bit 0x4 (1 << 2 = 4), whatever
						// sym_ean13_check_transmit_enable holds.
						flags |= 1 << 2;
						flags |= sharedPrefs.getBoolean("sym_ean13_addenda_separator_enable", false) ? 0x400 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean13_2_digit_addenda_enable", false) ? 0x80 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean13_5_digit_addenda_enable", false) ? 0x100 : 0;
						flags |= sharedPrefs.getBoolean("sym_ean13_addenda_required_enable", false) ? 0x200 : 0;
						break;

					case 11: //I2of5
						flags |= sharedPrefs.getBoolean("sym_int25_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_int25_check_enable", false) ? 0x2 : 0;
						flags |= sharedPrefs.getBoolean("sym_int25_check_transmit_enable", false) ? 0x4 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_int25_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_int25_max", strMax));
						break;

					case 12:
						// MaxiCode is always sent enabled; only its lengths come from preferences.
						flags |= 0x1;
						min = Integer.parseInt(sharedPrefs.getString("sym_maxicode_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_maxicode_max", strMax));
						break;

					case 13:
						flags |= sharedPrefs.getBoolean("sym_micropdf_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_micropdf_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_micropdf_max", strMax));
						break;

					case 15:
						flags |= sharedPrefs.getBoolean("sym_pdf417_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_pdf417_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_pdf417_max", strMax));

						break;

					case 16:
						Logger.d(TAG, "Configure SYM_POSTNET");
						// The postal selection is one shared number, parsed from sym_post_config
						// with "0" when missing, and compared against this ID's constant.
						String temp = sharedPrefs.getString("sym_post_config", "0");
						int postal_config = Integer.parseInt(temp);
						flags |= (postal_config == POSTNET) ? 1 : 0;
						Logger.d(TAG, "SYM_POSTNET postal_config = " + postal_config);
						Logger.d(TAG, "SYM_POSTNET flags = " + flags);

						flags |= sharedPrefs.getBoolean("sym_postnet_check_transmit_enable", false) ? 0x4 : 0;
						break;

					case 17:
						Logger.d(TAG, "SetSymbologySettings set SYM_QR 2222222");
						flags |= sharedPrefs.getBoolean("sym_qr_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_qr_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_qr_max", strMax));
						break;

					case 18:
						flags |= sharedPrefs.getBoolean("sym_rss_rss_enable", false) ? 0x2000000 : 0;
						flags |= sharedPrefs.getBoolean("sym_rss_rsl_enable", false) ? 0x1000000 : 0;
						flags |= sharedPrefs.getBoolean("sym_rss_rse_enable", false) ? 0x800000 : 0;

						min = Integer.parseInt(sharedPrefs.getString("sym_rss_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_rss_max", strMax));
						break;

					case 19:
						flags |= sharedPrefs.getBoolean("sym_upca_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_check_transmit_enable", false) ? 0x4 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_sys_num_transmit_enable", false) ? 0x40 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_addenda_separator_enable", false) ? 0x400 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_2_digit_addenda_enable", false) ? 0x80 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_5_digit_addenda_enable", false) ? 0x100 : 0;
						flags |= sharedPrefs.getBoolean("sym_upca_addenda_required_enable", false) ? 0x200 : 0;
						flags |= sharedPrefs.getBoolean("sym_translate_upca_to_ean13_enable", false) ? 0x200000 : 0;
						break;

					case 20:
						flags |= sharedPrefs.getBoolean("sym_upce0_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_upce_expanded_enable", false) ? 0x800 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_check_transmit_enable", false) ? 0x4 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_sys_num_transmit_enable", false) ? 0x40 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_addenda_separator_enable", false) ? 0x400 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_2_digit_addenda_enable", false) ? 0x80 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_5_digit_addenda_enable", false) ? 0x100 : 0;
						flags |= sharedPrefs.getBoolean("sym_upce0_addenda_required_enable", false) ? 0x200 : 0;

						break;

					case 21:
						flags |= sharedPrefs.getBoolean("sym_upce1_upce1_enable", false) ? 0x1000 : 0;
						break;

					case 22:
						flags |= sharedPrefs.getBoolean("sym_isbt_enable", false) ? 0x1 : 0;
						break;

					case 23:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == ROYAL_MAIL) ? 1 : 0;
						break;

					case 24:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == CANADIAN) ? 1 : 0;
						break;

					case 25:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == AUS_POST) ? 1 : 0;

						sharedPrefs.getBoolean("sym_auspost_bar_output_enable", false);

						String interpretMode = sharedPrefs.getString("sym_aus_interpret_mode", "0");
						// Maps the interpret mode to one bit: 1 sets 0x100000 (bit 20), 2 sets
						// 0x200000 (bit 21), 3 sets 0x400000 (bit 22), and 0 or any other value
						// sets none.
						switch( Integer.parseInt(interpretMode) ) {
							case 1:
								flags |=  (0x1 << 20);
								break;
							case 2:
								flags |=  (0x1 << 21);
								break;
							case 3:
								flags |=  ( 0x1 << 22 );
								break;
						}
						break;

					case 26:
						flags |= sharedPrefs.getBoolean("sym_iata25_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_iata25_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_iata25_max", strMax));
						break;

					case 27:
						flags |= sharedPrefs.getBoolean("sym_codablock_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_codablock_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_codablock_max", strMax));
						break;

					case 28:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == JAPAN_POST) ? 1 : 0;
						break;

					case 29:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == PLANETCODE) ? 1 : 0;
						break;

					case 30:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == KIX) ? 1 : 0;
						break;

					case 31:
						flags |= sharedPrefs.getBoolean("sym_msi_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_msi_check_enable", false) ? 0x2 : 0;
						Logger.d(TAG, "sym msi flags = " + flags);
						min = Integer.parseInt(sharedPrefs.getString("sym_msi_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_msi_max", strMax));
						break;

					case 32:
						flags |= sharedPrefs.getBoolean("sym_tlcode39_enable", false) ? 0x1 : 0;
						break;

					case 33:
						flags |= sharedPrefs.getBoolean("sym_trioptic_enable", false) ? 0x1 : 0;
						break;

					case 34:
						flags |= sharedPrefs.getBoolean("sym_code32_enable", false) ? 0x1 : 0;
						break;

					case 35:
						flags |= sharedPrefs.getBoolean("sym_strt25_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_strt25_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_strt25_max", strMax));
						break;

					case 36:
						flags |= sharedPrefs.getBoolean("sym_matrix25_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_matrix25_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_matrix25_max", strMax));
						break;

					// These IDs add no flags, and because they are not in the first switch, they
					// are marked unsupported and never sent.
					case 37:
					case 41:
					case 42:
					case 46:
						break;

					case 38:
						flags |= sharedPrefs.getBoolean("sym_chinapost_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_chinapost_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_chinapost_max", strMax));
						break;

					case 39:
						flags |= sharedPrefs.getBoolean("sym_koreapost_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_koreapost_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_koreapost_max", strMax));
						break;

					case 40:
						flags |= sharedPrefs.getBoolean("sym_telepen_enable", false) ? 0x1 : 0;
						flags |= sharedPrefs.getBoolean("sym_telepen_telepen_old_style_enable", false) ? 0x4000000 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_telepen_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_telepen_max", strMax));
						break;

					case 43:
						flags |= sharedPrefs.getBoolean("sym_couponcode_enable", false) ? 0x1 : 0;
						break;

					case 44:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == USPS_4_STATE) ? 1 : 0;
						break;

					case 45:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == UPU_4_STATE) ? 1 : 0;
						break;

					case 47:
						flags |= sharedPrefs.getBoolean("sym_gs1_128_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_gs1_128_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_gs1_128_max", strMax));
						break;

					case 48:
						flags |= sharedPrefs.getBoolean("sym_hanxin_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_hanxin_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_hanxin_max", strMax));
						break;

					case 49:
						flags |= sharedPrefs.getBoolean("sym_gridmatrix_enable", false) ? 0x1 : 0;
						min = Integer.parseInt(sharedPrefs.getString("sym_gridmatrix_min", strMin));
						max = Integer.parseInt(sharedPrefs.getString("sym_gridmatrix_max", strMax));
						break;

					case 51:
						temp = sharedPrefs.getString("sym_post_config", "0");
						flags |= (Integer.parseInt(temp) == US_POSTALS) ? 1 : 0;
						break;

					// ID 52 is always sent with only the enable bit set and Mask 1.
					case 52:
						flags |= 0x1;
						break;

					default:
						// An ID in neither switch group already has bNotSupported set, so this
						// reset leads to the same outcome.
						symConfig.Mask = 0;
						break;
				}

				// bNotSupported is declared outside the loop, so it must be reset here or every
				// later ID would also be skipped.
				if( bNotSupported ) {
					symConfig.Mask = 0;
					bNotSupported = false;
				}
				// For Mask 7 the flags and both lengths are overwritten before sending. For
				// example, QR with enable true, min 1 and max 50 is sent as Flags 0x1, MinLength 1
				// and MaxLength 50.
				if( symConfig.Mask == 7 ) {
					symConfig.Flags = flags;
					symConfig.MinLength = min;
					symConfig.MaxLength = max;
					Logger.d(TAG, "SetSymbologySettings id=" + symConfig.symID + "  flags = " + symConfig.Flags + "  MinLength=" + min + "  max=" + max);
					setSymbologyConfig( symConfig );
				}
				else if ( symConfig.Mask == 1 ) {
					// Only Flags is replaced, so the min and max in the log line are left over
					// from an earlier ID and are not what is sent.
					symConfig.Flags = flags;
					Logger.d(TAG, "SetSymbologySettings2 id=" + symConfig.symID + "  flags = " + symConfig.Flags + "  MinLength=" + min + "  max=" + max);
					setSymbologyConfig( symConfig );
				}
			}

			Logger.d(TAG, "SetSymbologySettings--");
		}

		 /**
		  * Reads the OCR mode, template and user template from preferences and sends them in that
		  * order. The template falls back to "0" here, while SetSymbologyPreferences stores "1".
		  */
		 void SetOcrSettings() {
			Logger.d(TAG, "SetOcrSettings++");
			String temp;

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

			temp = sharedPrefs.getString("sym_ocr_mode_config", "0");
			int ocr_mode = Integer.parseInt(temp);

			temp = sharedPrefs.getString("sym_ocr_template_config", "0");
			int ocr_template = Integer.parseInt(temp);

			temp = sharedPrefs.getString("sym_ocr_user_template", "1,3,7,7,7,7,7,7,7,7,0");
			// split always returns at least one element, so the do-while runs at least once.
			// Byte.parseByte throws NumberFormatException for any non-numeric item or any value
			// outside -128..127.
			String[] separated = temp.split(",");

			byte[] ocr_user_defined_template = new byte[separated.length];
			int i = 0;
			do {
				ocr_user_defined_template[i] = Byte.parseByte(separated[i]);
				i++;
			} while (i != separated.length);

			Logger.d(TAG, "ocr mode = " + ocr_mode);
			Logger.d(TAG, "ocr template config = " + ocr_template);
			Logger.d(TAG, "ocr user template string = " + temp);

			for( i = 0; i < ocr_user_defined_template.length; i++ ) {
				Logger.d(TAG, "ocr user template bytes[" + i + "] = " + ocr_user_defined_template[i]);
			}

			setOCRMode( ocr_mode );
			setOCRTemplates( ocr_template );
			setOCRUserTemplate( ocr_user_defined_template );

			Logger.d(TAG, "SetOcrSettings--");
		}

		 /**
		  * The exposure mode, illumination colour and video reverse are always sent. The
		  * illumination level, exposure value and gain are only sent when the mode is 1. For
		  * example, with mode 0 those three are skipped and the engine keeps its own values.
		  */
		 void SetDecodingSettings() {
			Logger.d(TAG, "SetDecodingSettings++");
			String temp;
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

			temp = sharedPrefs.getString("decode_exposure_mode", "0");
			int mExposureMode = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_illumination_level", "18");
			int mIllumLevel = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_value", "1000");
			int mExposureValue = Integer.parseInt(temp);

			temp = sharedPrefs.getString("exposure_mode_gain", "64");
			int mExposureGain = Integer.parseInt(temp);

			temp = sharedPrefs.getString("decode_illum_colour", "0");
			int mIlluColour = Integer.parseInt(temp);

			temp = sharedPrefs.getString("decode_video_reverse", "0");
			int mVideoReverse = Integer.parseInt(temp);

			Logger.d(TAG, "ExposureMode = " + mExposureMode);
			Logger.d(TAG, "Illumination_level = " + mIllumLevel);
			Logger.d(TAG, "ExposureValue = " + mExposureValue);
			Logger.d(TAG, "ExposureGain = " + mExposureGain);
			Logger.d(TAG, "mIlluColour = " + mIlluColour);
			Logger.d(TAG, "mVideoReverse = " + mVideoReverse);

			setExposureMode( mExposureMode );
			setIllumColour( mIlluColour );
			setVideoReverse( mVideoReverse );

			if (mExposureMode == 1) {
				setIllumLevel(mIllumLevel);
				setExposureValue(mExposureValue);
				setExposureGain(mExposureGain);
			}

			// The attempt limit comes from decode_time_limit, with a fallback of "200";
			// SetDecodingPreferences does not write this key.
			temp = sharedPrefs.getString("decode_time_limit", "200");
			setDecodeAttemptLimit(Integer.parseInt(temp));
		}


		//----------------------------------
		 void SetScanningSettings() {
			// The initial value 5 is only what the log line prints; the value sent is parsed from
			// lightsConfig, with "3" used when the key is missing.
			Logger.d(TAG, "SetScanningSettings++");
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(HCAppliction.getAppContext());

			int myLightsMode = 5;

			Logger.d(TAG, "myLightsMode = " + myLightsMode);

			String lightsModeString = prefs.getString("lightsConfig", "3");
			myLightsMode = Integer.parseInt(lightsModeString);

			setLightsMode( myLightsMode );
		}
	}
}
