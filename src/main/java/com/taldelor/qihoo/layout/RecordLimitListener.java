package com.taldelor.qihoo.layout;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Hands a recording that reached its time limit to VoiceRecordTimeoutTask on the main thread
 */
final class RecordLimitListener implements MediaRecorder.OnInfoListener {
    final VoiceRecordTouchListener touchListener;
    
    RecordLimitListener(VoiceRecordTouchListener touchListener) {
        this.touchListener = touchListener;
    }
    
    @Override
    public final void onInfo(MediaRecorder recorder, int what, int extra) {
        if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            new Handler(Looper.getMainLooper()).post(new VoiceRecordTimeoutTask(this));
        }
    }
}
