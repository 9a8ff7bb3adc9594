/* Stand-in for the NEWDL decoder's camera base class (com.telvavio.decoderapijni), extended by ScanCamera2. */
package com.telvavio.decoderapijni;

public abstract class Camera {
    /** set while frames are not to be handed to the decoder */
    protected boolean imageShortcutIsEnable;

    public abstract void cameraOpen(int id, int width, int height);

    public abstract int cameraClose();

    public abstract void cameraStart();

    public abstract void cameraStop();
}
