package org.cocos2dx.cpp;

/**
 * Events the game sends to SendMessageToJava; there are no explicit codes, so ordinal() is the code.
 */
enum ToAndroidEvent {
    Pay
}
