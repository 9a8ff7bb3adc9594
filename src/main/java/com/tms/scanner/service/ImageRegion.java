package com.tms.scanner.service;

/**
 * Size of the engine's last image, in pixels.
 */
public class ImageRegion {
    public final int width;
    public final int height;

    public ImageRegion(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
