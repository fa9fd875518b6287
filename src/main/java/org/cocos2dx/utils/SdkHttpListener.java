package org.cocos2dx.utils;

/**
 * 网络请求返回处理接口
 * 
 */
public interface SdkHttpListener
{
	/**
	 * 请求返回内容处理函数
	 * 
	 * @param rtnData
	 *            请求返回的字符串内容
	 */
	public abstract void onResponse(String rtnData);
	
	/**
	 * Carries no data, unlike onResponse.
	 */
	public abstract void onCancelled();
}
