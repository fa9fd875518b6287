/*
 * A single holder for one MediaPlayer. stop halts the player but keeps it; release frees it and
 * clears the field, so both calls then do nothing.
 */
package com.taldelor.qihoo.manager;

import android.media.MediaPlayer;

/**
 * The one player of voice messages
 */
public final class VoicePlayer {
    private static final VoicePlayer INSTANCE = new VoicePlayer();
    
    private MediaPlayer player;
    
    public static VoicePlayer getInstance() {
        return INSTANCE;
    }
    
    public void stop() {
        if(this.player != null) {
            this.player.stop();
        }
    }
    
    public void release() {
        if(this.player != null) {
            this.player.release();
            this.player = null;
        }
    }
}
