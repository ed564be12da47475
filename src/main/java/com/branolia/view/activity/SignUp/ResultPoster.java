/*
 * Runs on the UI thread after a frame is processed. A positive frameResult keeps the bitmap and
 * vibrates; any other value asks the activity's handler for another preview frame.
 */
package com.branolia.view.activity.SignUp;

import android.os.Handler;

class ResultPoster implements Runnable {

    final PreviewFrameProcessor processor;

    ResultPoster(PreviewFrameProcessor previewFrameProcessor) {
        this.processor = previewFrameProcessor;
    }

    @Override
    public void run() {
        if ((processor.frameResult > 0)) {
            processor.activity.capturedBitmap = processor.processedBitmap;
            processor.activity.vibrateOnCapture();
        } else {
            Handler handler = processor.activity.handler;
            // Message 5 is REQUEST_PREVIEW_FRAME, so 30 ms later the handler re-registers the
            // one-shot preview callback.
            handler.sendMessageDelayed(handler.obtainMessage(5), 30);
        }
    }


}
