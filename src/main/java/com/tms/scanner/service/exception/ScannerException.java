/*
 * Unchecked exception for scanner failures, with ErrorCode giving one set code and one get code
 * for each setting.
 */
package com.tms.scanner.service.exception;

public class ScannerException extends RuntimeException {
    public ScannerException(int code, String message) {
        super(message);
    }

    /**
     * The message is the constant's name, for example TIMEOUT_MODE_GET, since ErrorCode does not
     * override toString.
     */
    public ScannerException(ErrorCode message) {
        super(message.toString());
    }

    /**
     * Codes run from 42000 to 42011: each SET code is even and its GET code is the next odd
     * number.
     */
    public enum ErrorCode {
        CONTINUOUS_MODE_SET(42000),
        CONTINUOUS_MODE_GET(42001),
        TIMEOUT_MODE_SET(42002),
        TIMEOUT_MODE_GET(42003),
        TIMEOUT_POWER_OFF_SET(42004),
        TIMEOUT_POWER_OFF_GET(42005),
        CONTROL_MODE_SET(42006),
        CONTROL_MODE_GET(42007),
        EXPOSURE_STRATEGY_SET(42008),
        EXPOSURE_STRATEGY_GET(42009),
        LUMINANCE_STRATEGY_SET(42010),
        LUMINANCE_STRATEGY_GET(42011);

        ErrorCode(int value) {
        }
    }
}
