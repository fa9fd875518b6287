/*
 * Reuses the Umeng WeChat callback activity unchanged, adding no behaviour.
 */
package com.fensaria.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
