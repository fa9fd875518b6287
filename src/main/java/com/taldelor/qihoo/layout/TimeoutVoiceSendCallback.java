package com.taldelor.qihoo.layout;

/**
 * The send callback of a recording ended by the time limit
 */
final class TimeoutVoiceSendCallback extends VoiceSendCallback {
    TimeoutVoiceSendCallback(VoiceRecordTimeoutTask parent) {
        super(parent.parent.touchListener.chat);
    }
}
