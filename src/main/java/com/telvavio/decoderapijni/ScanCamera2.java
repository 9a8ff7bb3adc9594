/*
 * Drives a camera through the camera2 API to feed raw frames to the soft decoder. Callers go
 * through cameraOpen, then cameraStart, then cameraStop and cameraClose. The camera and session
 * callbacks run on a private HandlerThread and hand their results back through two lock objects,
 * DeviceWrap and SessionWrap, on which the calling thread waits up to one second. open builds an
 * ImageReader and a preview request with automatic controls off. start then opens a capture
 * session on that reader and begins the repeating request, and the first plane of each frame is
 * copied and passed to SoftEngine. A failure in open or start ends in cameraClose.
 */
package com.telvavio.decoderapijni;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Collections;

public class ScanCamera2 extends Camera {

    private final static String TAG = "ScanJni/ScanCamera2";
    private final CameraManager mCameraManager;
    private final SessionWrap mCameraCaptureSession;
    private final DeviceWrap mCameraDevice;
    public int mPreviewFormat;
    /**
     * Created in the constructor. Camera, session and image callbacks and the repeating request
     * are all dispatched on its looper.
     */
    HandlerThread mBackgroundThread;
    private final Handler mBackgroundHandler;
    /**
     * Built by a successful open and used by start, and null until open succeeds.
     */
    private CaptureRequest mPreviewRequest = null;

    public ScanCamera2(Context context, int format) {
        super();
        Log.d(TAG, "New instance ....");
        mCameraDevice = new DeviceWrap();
        mCameraCaptureSession = new SessionWrap();

        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mPreviewFormat = format;
        mBackgroundThread = new HandlerThread("ScanCamera2");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Serves both as the lock for the device handshake and as the slot the callbacks fill, so the
     * device can change while the final reference stays the same.
     */
    private static class DeviceWrap {
        public CameraDevice device = null;
        public ImageReader reader = null;
    }

    private static class SessionWrap {
        public CameraCaptureSession session = null;
    }

    ImageReader.OnImageAvailableListener onImage = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            // acquireLatestImage discards older queued frames, so the decoder sees only the newest
            // one. The close at the end frees a slot, since the reader holds at most four images.
            Image image = reader.acquireLatestImage();
            if (image == null) {
                return;
            }

            // imageShortcutIsEnable is inherited from Camera. When it is set, frames are taken and
            // closed without being copied.
            if (!imageShortcutIsEnable) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();

                // Copies every remaining byte of plane 0, so the decoder gets that plane only,
                // with whatever length the buffer holds.
                byte[] imageData = new byte[buffer.remaining()];
                buffer.get(imageData);
                Log.i(TAG, "++++++++++++++++ onPreviewFrame ++++++++++  bufsize : " + imageData.length);
                SoftEngine.getInstance().setDecodeImage(imageData);
            }
            image.close();
        }
    };

    CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            Log.i(TAG, "CameraStateCallback: Camera Open Success");
            // Stores the device and wakes the thread blocked in open.
            synchronized (mCameraDevice) {
                mCameraDevice.device = device;
                mCameraDevice.notify();
            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            Log.i(TAG, "CameraStateCallback: Camera disconnect");
            // Runs on the background thread, where cameraClose does not wait for onClosed.
            cameraClose();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            Log.e(TAG, "CameraStateCallback: Camera state error: " + error);
            cameraClose();
        }

        @Override
        public void onClosed(CameraDevice device) {
            Log.i(TAG, "CameraStateCallback: onClosed");
            // Wakes a cameraClose that is waiting after device.close().
            synchronized (mCameraDevice) {
                mCameraDevice.notify();
            }
        }
    };

    private final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            Log.i(TAG, "SessionStateCallback: Configured Success");
            synchronized (mCameraCaptureSession) {
                mCameraCaptureSession.session = session;
                mCameraCaptureSession.notify();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Log.e(TAG, "SessionStateCallback: Configure Failed");
            // Closing the failed session triggers onClosed, whose notify ends the wait in start
            // with the session still null, so start then closes the camera.
            session.close();
        }

        @Override
        public void onClosed(CameraCaptureSession session) {
            super.onClosed(session);
            Log.i(TAG, "SessionStateCallback: onClosed");
            synchronized (mCameraCaptureSession) {
                mCameraCaptureSession.notify();
            }
        }
    };

    @Override
    public void cameraOpen(int cameraMode, int width, int height) {
        open(cameraMode, width, height);
    }

    @Override
    public int cameraClose() {
        Log.i(TAG, "cameraClose ....");
        synchronized (mCameraDevice) {
            if (mCameraDevice.device != null) {
                Log.i(TAG, "Close camera");
                mCameraDevice.device.close();
                try {
                    // onClosed comes on the background thread, so a close from that thread does
                    // not wait for it.
                    if (Looper.myLooper() != mBackgroundThread.getLooper()) mCameraDevice.wait(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Cleared whether or not onClosed arrived within the second.
                mCameraDevice.device = null;
            }
            if (mCameraDevice.reader != null) {
                Log.i(TAG, "Close ImageReader");
                mCameraDevice.reader.close();
                mCameraDevice.reader = null;
            }
            return 0;
        }
    }

    @Override
    public void cameraStart() {
        start();
    }

    @Override
    public void cameraStop() {
        synchronized (mCameraCaptureSession) {
            if (mCameraCaptureSession.session == null) {
                Log.e(TAG, "Session is close!");
                return;
            }
            // Repeating is stopped and in-flight captures are aborted before the session closes.
            // Exceptions from these two calls are only logged, so the close still happens.
            try {
                Log.i(TAG, "cameraStop: stopRepeating");
                mCameraCaptureSession.session.stopRepeating();
                Log.i(TAG, "cameraStop: abortCaptures");
                mCameraCaptureSession.session.abortCaptures();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "About to close camera session");

            mCameraCaptureSession.session.close();

            try {
                // Waits up to one second for SessionStateCallback.onClosed, and the slot is
                // cleared either way.
                mCameraCaptureSession.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mCameraCaptureSession.session = null;

        }

    }

    public boolean open(int cameraMode, int width, int height) {
        Log.i(TAG, "cameraOpen " + cameraMode + ", Resolution = " + width + " * " + height);
        try {
            // The camera id is the decimal text of cameraMode, so 0 becomes "0".
            mCameraManager.openCamera("" + cameraMode, cameraStateCallback, mBackgroundHandler);
            CaptureRequest.Builder previewRequestBuilder = null;
            synchronized (mCameraDevice) {
                Log.i(TAG, "Camera wait ready");
                // If onOpened runs before this thread takes the lock, its notify finds no waiter.
                // The wait then ends after the full second, and the device the callback stored is
                // still used.
                mCameraDevice.wait(1000);
                if (mCameraDevice.device != null) {
                    previewRequestBuilder = mCameraDevice.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                    // The reader uses the requested size and the format given to the constructor,
                    // and it queues up to four images.
                    mCameraDevice.reader = ImageReader.newInstance(width, height, mPreviewFormat, 4);
                    mCameraDevice.reader.setOnImageAvailableListener(onImage, mBackgroundHandler);
                    previewRequestBuilder.addTarget(mCameraDevice.reader.getSurface());
                }
            }
            // previewRequestBuilder is non-null only when the device opened within the wait.
            if (previewRequestBuilder != null) {
                previewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                    CaptureRequest.FLASH_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                // Turning CONTROL_MODE off disables the automatic exposure, focus and white
                // balance routines, and each of those modes is also set off below.
                previewRequestBuilder.set(CaptureRequest.
                        CONTROL_MODE,
                    CaptureRequest.CONTROL_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.
                        CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.
                        STATISTICS_FACE_DETECT_MODE,
                    CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.
                        CONTROL_AWB_MODE,
                    CaptureRequest.CONTROL_AWB_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.
                        CONTROL_AE_MODE,
                    CaptureRequest.CONTROL_AE_MODE_OFF);
                previewRequestBuilder.set(CaptureRequest.
                        CONTROL_EFFECT_MODE,
                    CaptureRequest.CONTROL_EFFECT_MODE_OFF);
                mPreviewRequest = previewRequestBuilder.build();
                return true;
            }
        } catch (CameraAccessException | InterruptedException e) {
            e.printStackTrace();
        }
        // Reached on a timeout, an access error or an interrupt, and releases whatever device and
        // reader were set.
        cameraClose();
        return false;
    }

    public boolean start() {
        // Requires a successful open, because the session's single output is the reader surface
        // created there.
        synchronized (mCameraDevice) {
            if (mCameraDevice.device == null) {
                Log.e(TAG, "cameraStart: camera open is not success");
                return false;
            }
            Log.i(TAG, "cameraStart: setRepeatingRequest");
            try {

                mCameraDevice.device.createCaptureSession(
                    Collections.singletonList(mCameraDevice.reader.getSurface()),
                    sessionStateCallback, mBackgroundHandler);

            } catch (CameraAccessException e) {
                e.printStackTrace();
                cameraClose();
                return false;
            }
        }

        synchronized (mCameraCaptureSession) {
            try {
                // Woken by onConfigured, or by onClosed after a failed configuration.
                mCameraCaptureSession.wait(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mCameraCaptureSession.session != null) {
                try {
                    // The repeating request has no capture callback, so frames arrive only through
                    // the reader listener.
                    mCameraCaptureSession.session.setRepeatingRequest(
                        mPreviewRequest, null, mBackgroundHandler);
                    return true;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
            // Reached when the session did not configure within one second or setRepeatingRequest
            // threw.
            cameraClose();
        }
        return false;
    }

}
