/*
 * Names event kinds for payment results, lifecycle, music, server time, version checks, rankings
 * and rewards.
 */
package org.cocos2dx.cpp;

enum  ToCppEvent{
    PaySuccess,
    PayFailed,
    PayCancel,
    OnPause,
    OnResume,
    ExitGame,
    EnableMusic,
    OnCreateValue,
    ServerTime,
    CheckValidVersion,
    MD5Check,
    RankingsInfo,
    Rankings,
    FriendRankingsInfo,
    FriendRankings,
    MyRanking,
    Reward,
    MusicOn,
    MusicOff
}
