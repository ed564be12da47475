/*
 * Runs on the UI thread once FrameProcessor finishes a frame. With a positive frameCount it stores
 * the bitmap and vibrates; otherwise it posts message 5 after 30 ms, which asks for the next
 * preview frame.
 */
package com.branolia.view.activity.Migration.WithEID;

import android.os.Handler;

class FrameResultPoster implements Runnable {
    final FrameProcessor processor;

    FrameResultPoster(FrameProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        if (processor.frameCount > 0) {
            processor.frontCapture.capturedBitmap = processor.processedBitmap;
            processor.frontCapture.vibrate3();
        } else {
            Handler handler = processor.frontCapture.handler;
            handler.sendMessageDelayed(handler.obtainMessage(5), 30);
        }

    }
}
