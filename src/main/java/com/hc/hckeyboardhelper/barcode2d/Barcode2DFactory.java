/*
 * Works out which barcode scan engine the device has and returns the matching IBarcodeScan
 * singleton. getManufacturers reads the camera info text and checks it for known sensor names in a
 * fixed order. If none match, it decides by whether /dev/tms_scn exists, then caches the result in
 * scanningEngine for the life of the process. getBarcodeScan maps the cached manufacturer to an
 * implementation, so every call after the first gives the same engine without reading files again.
 */
package com.hc.hckeyboardhelper.barcode2d;

import com.hc.hckeyboardhelper.entity.ScanningEngineEntity;
import com.hc.hckeyboardhelper.interfaces.IBarcodeScan;
import com.hc.hckeyboardhelper.module.BarcodeHardDecode;
import com.hc.hckeyboardhelper.util.FileUtils;
import com.hc.hckeyboardhelper.util.Logger;

import java.io.File;

public class Barcode2DFactory {
    private  String TAG ="Barcode2DFactory";
    public static Barcode2DFactory barcode2DFactory = new Barcode2DFactory();

    private   Barcode2DFactory() {
    }

    public static Barcode2DFactory getInstance() {
        return barcode2DFactory;
    }


    /**
     * Filled by the first getManufacturers call, and no detection runs while it is non-null. It is
     * public, so assigning it directly overrides detection.
     */
    public  ScanningEngineEntity scanningEngine=null;


    /**
     * Returns null when no implementation matches, and Barcode2DManage treats null as a reason to
     * skip the action.
     */
    public IBarcodeScan getBarcodeScan() {
        ScanningEngineEntity scanInfo = getManufacturers();
        //获取不到设备型号
        if (scanInfo == null) {
            Logger.e(TAG, "获取不到扫描头型号!");
            return null;
        }

        //判断厂商信息
        if (ScanningEngineEntity.MANUFACTURER_HONNEY.equals(scanInfo.getManufacturer())) {

            return BarcodeHonney.getInstance();

        } else if (ScanningEngineEntity.MANUFACTURER_ZEBRA.equals(scanInfo.getManufacturer())) {
            //斑马

            return  BarcodeZebra.getInstance();

        } else if (ScanningEngineEntity.MANUFACTURER_NDL.equals(scanInfo.getManufacturer())) {
            //新大陆

            return BarcodeNDL.getInstance();

        } else if (ScanningEngineEntity.MANUFACTURER_UNIS.equals(scanInfo.getManufacturer())) {
            //紫光
            return BarcodeUnis.getInstance();
        } else if (ScanningEngineEntity.MANUFACTURER_HST.equals(scanInfo.getManufacturer())) {
            //华盛通
            return BarcodeHST.getInstance();
        }else if(ScanningEngineEntity.MANUFACTURER_NDL_N1.equals(scanInfo.getManufacturer())){
            // NDL_N1 is what detection picks when no sensor name matched and /dev/tms_scn is
            // absent, and it selects the hard-decode module.
            Logger.e(TAG, "是未知扫描头，硬解的,-->" + scanInfo.getManufacturer() + "," + scanInfo.getEngineModel());
            return BarcodeHardDecode.getInstance();
        }else {
            //未知扫描头
            Logger.e(TAG, "未知扫描头,-->" + scanInfo.getManufacturer() + "," + scanInfo.getEngineModel());
            // Also reached when the manufacturer is null, because every comparison puts the
            // constant on the left.
            return null;
        }
    }



    public  ScanningEngineEntity getManufacturers(){
        if (scanningEngine != null) {
            return scanningEngine;
        }
        File file = new File("/dev/tms_scn");
        String  readCameraInfo = FileUtils.readCameraInfo();
        Logger.d(TAG,"readCameraInfo data="+readCameraInfo);

        // The first match wins, so text holding both hsm_mipi_raw and tms_mipi_raw is taken as
        // Honney.
        if(readCameraInfo.contains("hsm_mipi_raw")){
            Logger.d(TAG,"霍尼扫描头!");
            //霍尼
            scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_HONNEY, ScanningEngineEntity.HONNEY_HS7);

        }else if(readCameraInfo.contains("se47xx_mipi_yuv")){
            //斑马
            Logger.d(TAG,"斑马扫描头!");
            scanningEngine =  new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_ZEBRA, ScanningEngineEntity.ZEBRA_4710);
        }else if(readCameraInfo.contains("tms_mipi_raw")){
            //紫光
            Logger.d(TAG,"紫光扫描头!");
            scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_UNIS, ScanningEngineEntity.UNIS_E60);
        }else if(readCameraInfo.contains("t30_mipi_raw")||readCameraInfo.contains("t10_mipi_raw")){
            //华盛通
            Logger.d(TAG,"华盛通!");
            // Either t30 or t10 text selects the same HST_T10 model.
            scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_HST, ScanningEngineEntity.HST_T10);
        }else if(readCameraInfo.contains("cm60_mipi_raw")){
            //cm60
            Logger.d(TAG,"cm60读头!");
            scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_NDL, ScanningEngineEntity.NEWDL_CM60);
        }else{
            // When the camera info names no known sensor, the presence of the /dev/tms_scn node
            // alone selects the Unis E60.
            if(file.exists()){
                //紫光
                Logger.d(TAG,"紫光扫描头!");
                scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_UNIS, ScanningEngineEntity.UNIS_E60);
            }else{
                //硬解
                scanningEngine  = new ScanningEngineEntity(ScanningEngineEntity.MANUFACTURER_NDL_N1, ScanningEngineEntity.NEWDL_N1);

                Logger.d(TAG,"未知读头,硬解");
            }
        }
        return scanningEngine;
    }



}
