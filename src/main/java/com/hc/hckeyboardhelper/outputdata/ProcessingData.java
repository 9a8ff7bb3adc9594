/*
 * Runs one scanned BarcodeInfo through six stage objects in a fixed order, and the stages change
 * that same BarcodeInfo in place. Feedback comes first. Then the raw bytes are filtered and
 * rewritten, decoded into strData, wrapped with prefix and suffix, given an end mark, and finally
 * delivered.
 */
package com.hc.hckeyboardhelper.outputdata;

import com.hc.hckeyboardhelper.entity.BarcodeInfo;
import com.hc.hckeyboardhelper.interfaces.IProcessingData;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingAddEndMark;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingCharacters;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingEncodingFormat;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingPresuffix;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingSendToTarget;
import com.hc.hckeyboardhelper.outputdata.processing.ProcessingTriggerSoundVibration;

public class ProcessingData implements IProcessingData {
    // 处理编码格式
    ProcessingEncodingFormat processingEncodingFormat = new ProcessingEncodingFormat();
    //触发声音\震动
    ProcessingTriggerSoundVibration processingTriggerSoundVibration = new ProcessingTriggerSoundVibration();
    // 处理是否添加后缀
    ProcessingAddEndMark processingAddEndMark = new ProcessingAddEndMark();
    // 处理编码输出
    ProcessingSendToTarget processingSendToTarget = new ProcessingSendToTarget();
    // 处理输出字符
    ProcessingCharacters processingCharacters = new ProcessingCharacters();
    // 添加前后缀
    ProcessingPresuffix processingPresuffix = new ProcessingPresuffix();
    @Override
    public void processing(BarcodeInfo barcodeInfo) {
        // Order matters: the byte-level edits must run before the decode that builds strData, and
        // the string additions must run before the send step, which reads strData; sound and
        // vibration fire before any data is touched.
        processingTriggerSoundVibration.processing(barcodeInfo);
        processingCharacters.processing(barcodeInfo);
        processingEncodingFormat.processing(barcodeInfo);
        processingPresuffix.processing(barcodeInfo);
        processingAddEndMark.processing(barcodeInfo);
        processingSendToTarget.processing(barcodeInfo);
    }

}
