package com.taldelor.qihoo.manager;

import android.media.MediaRecorder;

import com.taldelor.api.SendCallback;
import com.taldelor.api.Session;
import com.taldelor.api.model.Message;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Records voice messages from the microphone, one at a time, and sends them
 */
public final class VoiceRecorder {
    /**
     * Longest recording in milliseconds
     */
    private static final int TIME_LIMIT = 60000;
    
    private static MediaRecorder recorder;
    
    /**
     * Starts recording into the file; the listener learns when the time limit is reached.
     */
    public static MediaRecorder start(File file, MediaRecorder.OnInfoListener limitListener) {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getPath());
        recorder.setMaxDuration(TIME_LIMIT);
        recorder.setOnInfoListener(limitListener);
        try {
            recorder.prepare();
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
        recorder.start();
        return recorder;
    }
    
    /**
     * Ends the recording, if one is running
     */
    public static void stop() {
        if(recorder == null) {
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
    }
    
    public static void send(Session session, Message message, File file, SendCallback callback) {
        session.send(message, file, callback);
    }
}
