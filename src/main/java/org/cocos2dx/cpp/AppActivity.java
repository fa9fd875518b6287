/*
 * Bridges a cocos2d-x game's native C++ layer to Android services. On startup and resume it sends
 * native code the signing MD5, a remote version parameter and an NTP time through
 * nativeSendMessageToCPP, using ToCppEvent ordinals as message ids. Native code calls
 * SendMessageToJava to start purchases and SendStatEventToJava to record analytics and to request
 * login, quit and sharing, each time passing a JSON string of parameters. A purchase copies its
 * JSON fields into instance fields and hands the order to the payment SDK on the UI thread. The
 * SDK callback routes the result through PayListener, which reads those same fields for analytics
 * and reports the outcome to native code, while mLockPlay makes any second Pay request fail as
 * long as it stays set.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fensaria.Utility.GameUtil;
import com.fensaria.Utility.PollingService;
import com.fensaria.Utility.PollingUtils;
import com.fensaria.wxapi.igsSocialTransfer;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Calendar;
import java.util.HashMap;

import org.cocos2dx.payment.QihooPayInfo;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on SdkUserBaseActivity for the inherited helpers used here: doSdkLogin, doSdkPay,
 * doSdkQuit, getQihooPayInfo, mQihooUserInfo and the isAccessTokenValid and isQTValid flags.
 */
public class AppActivity  extends SdkUserBaseActivity {

	
	/**
	 * Turns a payment result into three effects. It clears mLockPlay so a new Pay request is
	 * accepted, records an analytics event from the goods fields the Pay case stored, and posts a
	 * native message plus a toast on the UI thread. It holds no state of its own and reads the
	 * activity's fields when it is called.
	 */
	class PayListener
	{
		public void onCanceled(String remain)
		{
			mLockPlay = false;
			Log.v(PayTAG," 取消支付 " + remain );
			// The Runnable below reads tmpUseString when it runs on the UI thread, not when it is
			// posted, so the toast shows whatever the field holds at that moment.
			tmpUseString = remain;
			HashMap<String, String> Eventmap = new HashMap<String, String>();
			Eventmap.put("goods_name", goods_name);
			Eventmap.put("goods_id", goods_id);
			Eventmap.put("scene", sceneID);
			Eventmap.put("reason", remain); 
			UMGameAgent.onEvent(mActivity, EVENTID_PAY_FAIL, Eventmap);	
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Native code gets PayFailed for a cancellation as well, because there is no
					// separate cancel message.
					nativeSendMessageToCPP(ToCppEvent.PayFailed.ordinal(),"");
					Toast.makeText(mActivity, ("取消支付  "+tmpUseString)  , Toast.LENGTH_LONG).show();						
				}
			});		
		}
		public  void onFailed(String remain)
		{
			mLockPlay = false;
			Log.v(PayTAG," 支付失败 " + remain + " , " +goods_name);
			tmpUseString = remain;
			HashMap<String, String> Eventmap = new HashMap<String, String>();
			Eventmap.put("goods_name", goods_name);
			Eventmap.put("goods_id", goods_id);
			Eventmap.put("scene", sceneID);
			Eventmap.put("reason", remain); 
			UMGameAgent.onEvent(mActivity, EVENTID_PAY_FAIL, Eventmap);	
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					nativeSendMessageToCPP(ToCppEvent.PayFailed.ordinal(),"");
					Toast.makeText(mActivity, ("支付失败 "+tmpUseString)  , Toast.LENGTH_LONG).show();						
				}
			});		
		}
		public void onSuccess(String remain)
		{
			mLockPlay = false;
			
			Log.v(PayTAG," 支付成功  " + remain + " , " +goods_name);
			tmpUseString = remain;
			// unit_price and goods_number are the strings copied from the Pay JSON. parseDouble
			// and parseInt throw NumberFormatException if either is missing or non-numeric, and
			// then the native message below is never sent.
			double dprice_ =  Double.parseDouble(unit_price);
			int inumber_ = Integer.parseInt(goods_number);
			UMGameAgent.pay(dprice_,goods_name,inumber_,dprice_,5);			
			
			HashMap<String, String> Eventmap = new HashMap<String, String>();
			Eventmap.put("goods_name", goods_name);
			Eventmap.put("goods_id", goods_id);
			Eventmap.put("unit_price", unit_price);
			Eventmap.put("scene", sceneID);
			UMGameAgent.onEvent(mActivity, EVENTID_PAY_OK, Eventmap);	
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					nativeSendMessageToCPP(ToCppEvent.PaySuccess.ordinal(),"");								
					Toast.makeText(mActivity, "支付成功 " + tmpUseString , Toast.LENGTH_LONG).show();						
				}
			});	
		}

	}
	/**
	 * Set in onCreate and read statically by GetActivityObj and by the payment callbacks; it stays
	 * null until the activity is first created.
	 */
	public static AppActivity mActivity = null;
	
	protected static final String LogTAG = "mylog";
	protected static final String PayTAG = "paylog";
	
	public static final boolean  UseLogSDK = true;
	
	/**
	 * Constant true, so the onCreate block that reports UsePaySDK to native code always runs.
	 */
	public static final boolean UsePaySDK = true;
	public static final boolean CheckMD5ForIGSGAMES = true;
	
	/**
	 * Written on the worker thread started by DoGetSystemTime; -1 marks a failed or throwing NTP
	 * request.
	 */
	private long nowSystemTime;
	
	private String tmpUseString = "";
	
	private static final String EVENTID_ITEM_EVENT = "ItemLog";
	private static final String EVENTID_LEAVE_GAME = "ExitGame";
	private static final String EVENTID_SCENE_EVENT = "SceneLog";
	private static final String EVENTID_LOGIN = "Login";
	private static final String EVENTID_PAY_START = "PayStart";
	private static final String EVENTID_PAY_FAIL = "PayFail";
	private static final String EVENTID_MAP_EVENT = "MapLog";
	private static final String EVENTID_MAIN_EVENT = "MainLog";
	private static final String EVENTID_PAY_OK = "PayOK";
	
	/**
	 * Key of the online config parameter that DoCheckValidVersiong reads and forwards as
	 * NowVersion.
	 */
	private static final String VERSION_PARAM = "HERO_LINK_TRAIL";
	
	
	/**
	 * Holds the result of TelephonyManager.getDeviceId, not a subscriber id, and is only written
	 * to the purchase log.
	 */
	private String IMSI;
	
	/**
	 * Each accepted Pay request overwrites the purchase fields below, and PayListener reads them
	 * later, so they describe the most recent order.
	 */
	private String goods_id;
	private String goods_name;
	private String shops_id;
	private String unit_price;
	private String orderId;
	private String desc;
	private String sceneID;
	private String goods_number;
		
	private String ShareContent;

	/**
	 * Set when a Pay request is accepted; while it is true, further Pay requests are rejected and
	 * reported as PayFailed.
	 */
	private boolean mLockPlay;
	String FailMsg = "";
	
	/**
	 * Startup time in epoch milliseconds; the Login stat subtracts it to measure the Java-side
	 * startup time.
	 */
	private long onCreateTime;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		
		// The signing certificate's MD5 goes to native code first, as the MD5Check message.
		String md5 = GameUtil.getSignMD5(mActivity, this.getPackageName());
		
		nativeSendMessageToCPP(ToCppEvent.MD5Check.ordinal(),md5);
						
		onCreateTime = System.currentTimeMillis();
		// -1 clears any recovery time that an earlier Logout scheduled; onResume does the same.
		PollingService.APRecoverDoneTime = -1;
		
		PollingUtils.startPollingService(mActivity, 600, PollingService.class, "com.fensaria.Utility.PollingService");
		
		getContext();
		
		TelephonyManager mTelManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);		
		IMSI = mTelManager.getDeviceId();
		
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(this);
    	UMGameAgent.startLevel("Start");
    	
    	// The version check and the NTP time are redone on every onResume, so native code can
    	// receive these messages more than once.
    	DoCheckValidVersiong();
    	
    	igsSocialTransfer.Init(mActivity);
    	
    	if(UsePaySDK == true)
    	{ 
    		try {
            	// Sends {"UsePaySDK":1} as the OnCreateValue message.
            	JSONObject jo = new JSONObject();
            	jo.put("UsePaySDK", 1);
                nativeSendMessageToCPP(ToCppEvent.OnCreateValue.ordinal(),jo.toString());
    		} catch (JSONException e){
            	Log.v(LogTAG,"onCreate UsePaySDK == true "+e.toString());
    		}
		}
    	
    	// Returns at once; the time reaches native code later from a worker thread.
    	DoGetSystemTime();
    	
    	TestinAgent.init(mActivity,"YOUR_TESTIN_APP_KEY","IGS001_37");
	}
	
	/**
	 * Fetches network time off the main thread, passing a 5000 timeout to SntpClient.requestTime,
	 * and calls native code from that worker thread. A successful request sends the NTP time as
	 * ServerTime, while a failed or throwing request sends "-1".
	 */
	private void DoGetSystemTime()
	{
				
		new Thread(new Runnable() {
	      public void run() {
	        try{
	        	SntpClient timeclient = new SntpClient();
	        	if(timeclient.requestTime("0.cn.pool.ntp.org",5000))
	        	{        			  
	        		nowSystemTime = timeclient.getNtpTime();
	 				Log.i(LogTAG,"the time is : "+nowSystemTime );
	 				nativeSendMessageToCPP(ToCppEvent.ServerTime.ordinal(),String.valueOf(nowSystemTime));
	        	}else
	        	{
	        		Log.i(LogTAG,"NOOOOOOO time"  );
	        		nowSystemTime = -1;
	 				nativeSendMessageToCPP(ToCppEvent.ServerTime.ordinal(),String.valueOf(nowSystemTime));
	        	}
	        	
	        }catch(Exception e)
	 	    {
	 		    e.printStackTrace();	 				 
	 		    nowSystemTime = -1;
 				nativeSendMessageToCPP(ToCppEvent.ServerTime.ordinal(),String.valueOf(nowSystemTime));
	 	    }
	        
	      }
	    }).start();		
	}	
	
	/**
	 * Reads VERSION_PARAM from the analytics agent's online config and sends it to native code as
	 * {"NowVersion": value} under CheckValidVersion.
	 */
	private void DoCheckValidVersiong()
	{
		String value = UMGameAgent.getConfigParams(mActivity, VERSION_PARAM);
		try {
        	JSONObject jo = new JSONObject();
        	jo.put("NowVersion", value);        
            nativeSendMessageToCPP(ToCppEvent.CheckValidVersion.ordinal(),jo.toString());
		} catch (JSONException e){
        	Log.v(LogTAG,"DoCheckValidVersiong fail "+e.toString());
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume(){
		super.onResume(); 		
		// Clears the scheduled recovery time each time the app comes back to the foreground.
		PollingService.APRecoverDoneTime = -1;
 	    UMGameAgent.onResume(this);
 	    DoCheckValidVersiong();
 	    DoGetSystemTime();
	}		
	
	@Override
	public void onPause(){
	  super.onPause(); 
 	  UMGameAgent.onPause(this);
	}
	
	public static AppActivity GetActivityObj()
	{
		return mActivity;
	}
	
	/**
	 * Returns false when there is no active network; otherwise it returns whether that network is
	 * connected.
	 */
	public boolean GetNetworkState()
	{
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();  
		if(mNetworkInfo == null) return false;
		return mNetworkInfo.isConnected();
	}

	public static void GetMyRanking(final String RankingID)
	{
		
		
	}

	public static void SendRankingScore(final String RankingID,final int Score)
	{
		
		
		
	}
	
	public static void GetRankings(final String RankingID,final int StartIdx,final int EndIdx)
	{
		
	
		
	}

	public static void GetFriendRankings(final String RankingID,final int StartIdx,final int EndIdx)
	{
		
		
		
	}
	
	private String getBillingIndex(int index) 
	{
	    return index < 10 ? "00" + index : index < 100 ? "0" + index : Integer.toString(index);
	}
	
	/**
	 * Dispatches a native request by ToAndroidEvent ordinal. An event_ outside the enum's range
	 * throws ArrayIndexOutOfBoundsException from values()[event_]. Pay is the only case handled.
	 */
	public void SendMessageToJava(final int event_,final String jsonPareamter)
	{
		Log.v(LogTAG," GetEventFromCpp "+jsonPareamter + " - " +event_);		
		switch(ToAndroidEvent.values()[event_])
		{
			case Pay:
				// A Pay request while the lock is set is rejected. It logs PayFail with the
				// reason, shows a toast and sends PayFailed, and it leaves the stored order fields
				// untouched.
				if(mLockPlay == true){
					FailMsg = "前次支付未完成";
					try {
						JSONObject jobj = new JSONObject(jsonPareamter);						
						String id_ = jobj.optString("goods_id");
						String name_ = jobj.optString("goods_name");
						String scene_ = jobj.optString("scene");	
						
						HashMap<String, String> Eventmap = new HashMap<String, String>();
							Eventmap.put("goods_name", name_);
							Eventmap.put("goods_id", id_);
							Eventmap.put("scene", scene_);
							Eventmap.put("reason", FailMsg); 
						UMGameAgent.onEvent(mActivity, EVENTID_PAY_FAIL, Eventmap);	
						
					}catch(JSONException e){}	
					Log.v(PayTAG,"购买失敗:" + FailMsg);
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(mActivity, "支付失敗:" + FailMsg  , Toast.LENGTH_SHORT).show();	
							nativeSendMessageToCPP(ToCppEvent.PayFailed.ordinal(),"");
						}
					});
					break;
				}else
				{
					// Accepting the order sets the lock and falls through to the try below, which
					// still belongs to the Pay case.
					mLockPlay = true;
				}
			try {
				JSONObject jobj = new JSONObject(jsonPareamter);
				Log.i(PayTAG, "开始购买  jsonPareamter : " +jsonPareamter + " IMSI: "+IMSI);
				unit_price = jobj.optString("price");
				shops_id = jobj.optString("shops_id");
				goods_id =jobj.optString("goods_id");
				goods_name = jobj.optString("goods_name");
				desc = jobj.optString("desc");
				sceneID = jobj.optString("scene");				
				goods_number = jobj.optString("number");
	
				orderId = "DFY" +System.currentTimeMillis();
								
				HashMap<String, String> Eventmap = new HashMap<String, String>();
				Eventmap.put("goods_name", goods_name);
				Eventmap.put("goods_id", goods_id);
				Eventmap.put("unit_price", unit_price);
				Eventmap.put("scene", sceneID);
				UMGameAgent.onEvent(mActivity, EVENTID_PAY_START, Eventmap);		

					// The SDK call runs on the UI thread, so this method returns before the
					// payment completes; the result comes back through mPayCall.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {	
							Log.i(PayTAG, "开始支付  - "  + goods_name);									
							Log.i(PayTAG, "getBillingIndex final  - " + shops_id);	
							
							int amount_ = Integer.parseInt(goods_number);
							
							try{
							QihooPayInfo payInfo = getQihooPayInfo(true);
							payInfo.setProductName(goods_name);
						    // The price is sent times 100: a price of "6" becomes 600.0 and is
						    // passed as the string "600.0".
						    payInfo.setMoneyAmount(Double.toString(Double.parseDouble(unit_price)*100));
							payInfo.setProductId(shops_id);
							Log.v("XXXX", "shops_id = " + payInfo.getProductId());
							
							IDispatcherCallback mPayCall = new IDispatcherCallback() 
						    {
								@Override
								public void onFinished(String data)
								{
									// An empty result is ignored: no listener runs, so neither
									// mLockPlay nor native code gets an update from this callback.
									if (TextUtils.isEmpty(data)) {
										return;
								    }
								    try 
								    {
								    	JSONObject jsonRes = new JSONObject(data);
								    	int errorCode = jsonRes.optInt("error_code");
								    	PayListener mPayListener = new PayListener();
								    	// Codes -2 through 1 count as a completed exchange and
								    	// mark both tokens valid. Within them, -1 cancels, 0
								    	// succeeds and 1 fails, while -2 reaches no listener at
								    	// all. Any other code apart from the two token errors
								    	// below is ignored.
								    	switch (errorCode) {					    	
									    	case -2:
									    	case -1:
									    	case 0:
									    	case 1:
									    		switch (errorCode) {
									    			case -1:
									    				mPayListener.onCanceled("1");
									    				break;
									    			case 0:
									    				mPayListener.onSuccess("1");
									    				break;
									    			case 1:
									    				mPayListener.onFailed("1");
									    				break;
									    		}
									    		isAccessTokenValid = true;
									    		isQTValid = true;
									    		break;
							                // Each token error marks its matching flag invalid and
							                // reports the payment as failed.
							                case 4009911:
							                	// QT no longer valid
							                	isQTValid = false;
							                	mPayListener.onFailed("1");
							                	break;
							                case 4010201:    
							                	// access token no longer valid
							                	isAccessTokenValid = false;
							                	mPayListener.onFailed("1");
							                	break;
							                default:
							                	break;
								    	}
									   
								    } catch (JSONException e) 
								    {
								    	e.printStackTrace();
								    }
								}
						    };
								mLockPlay = false;
								doSdkPay(mQihooUserInfo, false, payInfo, mPayCall);
							}catch(Exception e)
							{
								e.printStackTrace();
								Log.i("XXXXXXXXXXXXXXxxx", "SDK購買出問題了");
							}
						}
					});										
			}catch(JSONException e)
			{
				Toast.makeText(mActivity, "购买失敗:"  + e.toString()  , Toast.LENGTH_LONG).show();
				Log.v(PayTAG,"ToAndroidEvent.Pay Exception = " +e.toString());	
				nativeSendMessageToCPP(ToCppEvent.PayFailed.ordinal(),"");
				mLockPlay = false;
				
				HashMap<String, String> Eventmap = new HashMap<String, String>();
				Eventmap.put("goods_name", goods_name);
				Eventmap.put("goods_id", goods_id);
				Eventmap.put("scene", sceneID);
				Eventmap.put("reason", e.toString()); 
				UMGameAgent.onEvent(mActivity, EVENTID_PAY_FAIL, Eventmap);				
			}
			break;
		}
	}
	
	/**
	 * Dispatches analytics and platform requests from native code, with StatEvent.forValue mapping
	 * event_ to a case. Each case parses jsonPareamter itself and catches only JSONException, so a
	 * number field holding non-numeric text throws NumberFormatException out of this method.
	 */
	public void SendStatEventToJava(final int event_,final String jsonPareamter)
	{
		Log.v(LogTAG," GetEventFromCpp "+jsonPareamter + " - " +event_);		
		switch(StatEvent.forValue(event_))
		{
			case Login:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					String type_ = jobj.optString("type");
					String useTime_ = jobj.optString("use");	
					
					// Java-side startup time is the time elapsed since onCreate. For example,
					// onCreateTime 1000 and now 4500 give "type : 3500" under JAVA, next to the
					// C++ value under CPP.
					long nowTime = System.currentTimeMillis();
					long JavaUse_ =  nowTime-onCreateTime;
										
					HashMap<String, String> hashmap_ = new HashMap<String, String>();
					hashmap_.put("CPP",type_+" : "+useTime_);
					hashmap_.put("JAVA",type_+" : "+Long.toString(JavaUse_));
							
					Log.v(LogTAG,"LoginTime "+jsonPareamter +" FromJava : "+JavaUse_);
					
					UMGameAgent.onEvent(mActivity, EVENTID_LOGIN, hashmap_);	
					
					// SDK login starts only after the login stat has been recorded.
					doSdkLogin(false);
					
									
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.GameStat Exception = "+e.toString());
				}				
				break;
				
			case Logout:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					String APTime_ = jobj.optString("APTime");
					String type_ = jobj.optString("type");					
					int iAPTime_ = Integer.parseInt(APTime_);
					int iType_ = Integer.parseInt(type_);
					// A positive APTime sets PollingService.APRecoverDoneTime to now plus that
					// many seconds, in epoch milliseconds; 120 gives the current time plus 120000.
					// Zero or a negative value leaves the previous value in place.
					if(iAPTime_>0)
					{
						Calendar cal = Calendar.getInstance();  
						cal.add(Calendar.SECOND, iAPTime_); 
						PollingService.APRecoverDoneTime = cal.getTime().getTime();		
						Log.v(LogTAG,"RecoverDoneTime... "+PollingService.APRecoverDoneTime + " iAPTime_ "+iAPTime_);
					}							
					
					HashMap<String, String> hashmap_ = new HashMap<String, String>();	
					
					
					// Type 0 only records a temporary leave; type 1 and any unknown type also
					// start the SDK quit flow.
					switch(iType_)
					{
						case 0:
							hashmap_.put("Type","暫離遊戲");		
							break;
						case 1:
							hashmap_.put("Type","退出遊戲");									
							doSdkQuit(false);
							break;
						default:
							hashmap_.put("Type","無法判定離開方法");
							doSdkQuit(false);
							break;
					}
					
					Log.v(LogTAG,"Type... "+hashmap_.get("Type"));	
										
					UMGameAgent.onEvent(mActivity, EVENTID_LEAVE_GAME, hashmap_);						
					break;
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.GameStat Exception = "+e.toString());
				}
				break;	
			case GameStat:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					int itype_ = Integer.parseInt(jobj.optString("type"));
					String stage = jobj.optString("scene");
					
					HashMap<String, String> Eventmap = new HashMap<String, String>();
					Eventmap.put("scene",stage);
									
					// Types 2 and 3 both report failLevel. Any other type calls no level method
					// and leaves the map without a type key.
					switch(itype_)
					{
						case 0:
							UMGameAgent.startLevel(stage);
							Eventmap.put("type","開始");
							break;
						case 1:
							UMGameAgent.finishLevel(stage);
							Eventmap.put("type","過關");
							break;
						case 2:
							UMGameAgent.failLevel(stage);
							Eventmap.put("type","失敗");
							break;
						case 3:
							UMGameAgent.failLevel(stage);
							Eventmap.put("type","離開");
							break;
					}
					
					UMGameAgent.onEvent(mActivity, EVENTID_SCENE_EVENT, Eventmap);					
					break;
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.GameStat Exception = "+e.toString());
				}
				break;
			case ItemStat:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					int itype_ = Integer.parseInt(jobj.optString("type"));
					String id_ = jobj.optString("itemid");
					int inumber_ = Integer.parseInt( jobj.optString("number"));
					String scene_ = jobj.optString("scene");
					
					String price_ = jobj.optString("price");
					
					double dprice_ =  Double.parseDouble(price_);
					
					HashMap<String, String> Eventmap = new HashMap<String, String>();
					Eventmap.put("goods_name",id_);
								
					// Type 0 only records the ItemLog event. Types 1 to 3 record a bonus with 2, 3
					// and 4 as the last argument, and type 4 records item use. Unknown types add
					// no type key.
					switch(itype_)
					{
						case 0:
							Eventmap.put("type","buy");
							break;
						case 1:							
							UMGameAgent.bonus(id_, inumber_, dprice_, 2);
							Eventmap.put("type","package get");
							break;
						case 2:
							UMGameAgent.bonus(id_, inumber_, dprice_, 3);
							Eventmap.put("type","mission get");							
							break;
						case 3:
							UMGameAgent.bonus(id_, inumber_, dprice_, 4);
							Eventmap.put("type","achieve get");							
							break;
						case 4:
							UMGameAgent.use(id_, inumber_, dprice_);
							Eventmap.put("type","use");							
							break;
					}					
					Eventmap.put("price", price_);														
					Eventmap.put("scene",scene_);					
					UMGameAgent.onEvent(mActivity, EVENTID_ITEM_EVENT, Eventmap);	
					
					break;
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.ItemStat Exception = "+e.toString());
				}
				break;
			case MapEvent:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					String type_ = jobj.optString("type");
					String map_ = jobj.optString("map");
					String content_ = jobj.optString("content");
					
					HashMap<String, String> hashmap_ = new HashMap<String, String>();
					hashmap_.put("map",map_);
					hashmap_.put("content",content_);					
					
					UMGameAgent.onEvent(mActivity, EVENTID_MAP_EVENT, hashmap_);	
					
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.MapEvent Exception = "+e.toString());
				}
				break;					
			case GameEvent:
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					String type_ = jobj.optString("type");
					String scene_ = jobj.optString("scene");
					String content_ = jobj.optString("content");
					
					HashMap<String, String> hashmap_ = new HashMap<String, String>();
					hashmap_.put("scene",scene_);
					hashmap_.put("content",content_);					
					
					UMGameAgent.onEvent(mActivity, EVENTID_MAIN_EVENT, hashmap_);						
					
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.GameEvent Exception = "+e.toString());
				}
				break;						
			case PostToWeiXin:				
				try {
					JSONObject jobj = new JSONObject(jsonPareamter);
					// The content is stored in a field that the UI-thread Runnable reads when it
					// runs.
					ShareContent = jobj.optString("content");
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							igsSocialTransfer.DirectShare(ShareContent);									
						}
					});																			
				}catch (JSONException e){
					Log.v(LogTAG,"ToAndroidEvent.GameEvent Exception = "+e.toString());
				}
				break;		
		};
	}
	
	/**
	 * Implemented in native code. Callers pass ToCppEvent.ordinal(), so reordering ToCppEvent
	 * changes the ids native code receives. It is called from the main thread, from UI-thread
	 * Runnables and from the NTP worker thread.
	 */
	public static native void nativeSendMessageToCPP(int event,String message);
	

}
