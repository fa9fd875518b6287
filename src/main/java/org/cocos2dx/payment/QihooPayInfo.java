/*
 * A plain holder of the five payment values, all strings. getQihooPayInfo fills the token and user
 * id, and doSdkPay reads all five for Matrix.pay.
 */
package org.cocos2dx.payment;

/**
 * 360支付信息
 */
public class QihooPayInfo {

	private String accessToken;
	private String qihooUserId;
	/**
	 * Kept as a string and passed to the SDK without parsing.
	 */
	private String moneyAmount;
	private String productName;
	private String productId;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getQihooUserId() {
		return qihooUserId;
	}

	public void setQihooUserId(String qihooUserId) {
		this.qihooUserId = qihooUserId;
	}

	public String getMoneyAmount() {
		return moneyAmount;
	}

	public void setMoneyAmount(String moneyAmount) {
		this.moneyAmount = moneyAmount;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
