/*
 * Finishes one background frame job for the capture screen: when FrameProcessor marks the frame
 * ready, its bitmap becomes capturedBitmap and vibrate4 runs.
 */
package com.branolia.view.activity.Migration.WithEID;

class FrameResultTask implements Runnable {
    final FrameProcessor processor;

    FrameResultTask(FrameProcessor target) {
        this.processor = target;
    }

    @Override
    public void run() {
        if (processor.frameReady > 0) {
            processor.capture.capturedBitmap = processor.processedBitmap;
            processor.capture.vibrate4();
        } else {
            // A frame that is not ready posts message 5 (SET_PREVIEW_CALLBACK in SelfieCapture)
            // after 30 ms, which asks the camera for one more preview frame.
            processor.capture.handler.sendMessageDelayed(processor.capture.handler.obtainMessage(5), 30);
        }
    }
}
