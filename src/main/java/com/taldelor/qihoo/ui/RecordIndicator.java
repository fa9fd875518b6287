package com.taldelor.qihoo.ui;

import android.content.Context;
import android.media.MediaRecorder;
import android.widget.TextView;

/**
 * Shows, while a recording runs, how loud it is
 */
public final class RecordIndicator extends TextView implements Runnable {
    private MediaRecorder recorder;
    
    public RecordIndicator(Context context) {
        super(context);
        setVisibility(GONE);
    }
    
    public void start(MediaRecorder recorder) {
        this.recorder = recorder;
        setVisibility(VISIBLE);
        run();
    }
    
    /**
     * Hides the indicator before its recorder is stopped
     */
    public void stop() {
        removeCallbacks(this);
        this.recorder = null;
        setVisibility(GONE);
    }
    
    @Override
    public void run() {
        setText("录音中 " + "|".repeat(1 + this.recorder.getMaxAmplitude() / 4096));
        postDelayed(this, 200);
    }
}
