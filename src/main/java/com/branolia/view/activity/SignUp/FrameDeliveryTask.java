/*
 * Runs on the UI thread after a FrameProcessor finishes: with validFrames above zero the cropped
 * bitmap becomes the activity's capture and the phone vibrates; otherwise message 5 is posted
 * after 30 ms so the activity asks for another preview frame.
 */
package com.branolia.view.activity.SignUp;

class FrameDeliveryTask implements Runnable {
    final FrameProcessor processor;

    FrameDeliveryTask(FrameProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        if (processor.validFrames > 0) {
            processor.activity.capturedBitmap = processor.processedBitmap;
            processor.activity.vibrate5();
        } else {
            final int RESET_PREVIEW_DELAY_MILLIS = 30;
            processor.activity.handler.sendMessageDelayed(processor.activity.handler.obtainMessage(5),
                    RESET_PREVIEW_DELAY_MILLIS);
        }
    }
}
