package org.cocos2dx.utils;

/**
 * 用户信息回调接口
 */
public interface QihooUserInfoListener  
{
	
	/**
	 * 获取到用户信息时回调
	 */
	public abstract void onGotUserInfo(QihooUserInfo userInfo);

}
