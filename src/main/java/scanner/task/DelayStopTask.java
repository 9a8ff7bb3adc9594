/*
 * Runnable that, when run while the service's delayMode flag is still set, clears the flag and
 * then stops decoding; otherwise it does nothing.
 */
package scanner.task;

import com.tms.scanner.service.ScannerService;

public final class DelayStopTask implements Runnable {
    public final ScannerService service;

    public DelayStopTask(ScannerService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (service.delayMode.get()) {
            service.delayMode.compareAndSet(true, false);
            service.stopDecode();
        }
    }
}
