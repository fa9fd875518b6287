/*
 * Stand-in for Umeng social's platform names (Umeng social is not served by any registry).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
