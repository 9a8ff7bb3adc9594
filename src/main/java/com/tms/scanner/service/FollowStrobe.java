/*
 * Three strobe-following choices, with ordinals 0 (none), 1 (auto) and 2 (always).
 */
package com.tms.scanner.service;

/**
 * 跟随快闪模式
 */
public enum FollowStrobe {
    /**
     * 无快闪
     */
    FollowStrobeNone,
    FollowStrobeAuto,
    /**
     * 总是快闪
     */
    FollowStrobeAlways
}
