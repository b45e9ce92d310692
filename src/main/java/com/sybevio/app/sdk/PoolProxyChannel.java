/*
 * Maps the Pool framework's PoolProxy calls onto SDKAPI and turns SDKAPI results back into the
 * listeners inherited from PoolProxy. onCreate must run first: it stores the activity that login,
 * pay, exit and the service pages hand to SDKAPI, and it registers a global callback that routes
 * SDKAPI channel codes to the private handle methods. It then starts SDKAPI init. Each outgoing
 * call also passes its own callback to the same handle method, so both routes share one result
 * path. Login results are verified through PoolLoginChecker, and pay creates a server order before
 * opening SDKAPI payment. Role reports keep the last PoolRoleInfo, so onDestroy can send a final
 * report.
 */
package com.sybevio.app.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.solvivik.union.sdk.api.SDKAPI;
import com.solvivik.union.sdk.project_util.base_interface.CallBackListener;
import com.solvivik.union.sdk.service_manager.module_account.model.UserExtraData;
import com.solvivik.union.sdk.service_manager.module_purchase.model.PayInfo;
import com.sybevio.app.sdk.framework.PoolLoginChecker;
import com.sybevio.app.sdk.framework.PoolLoginInfo;
import com.sybevio.app.sdk.framework.PoolPayCreateOrder;
import com.sybevio.app.sdk.framework.PoolPayInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderInfo;
import com.sybevio.app.sdk.framework.PoolPayOrderListener;
import com.sybevio.app.sdk.framework.PoolProxy;
import com.sybevio.app.sdk.framework.PoolRoleInfo;
import com.sybevio.app.sdk.framework.PoolSdkHelper;
import com.sybevio.app.sdk.framework.PoolSdkLog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PoolProxyChannel extends PoolProxy {

	/**
	 * Last role passed to submitRoleData; it is null until the first create, login or level-up
	 * report, and submitPlayerInfo reads every field from it.
	 */
	PoolRoleInfo role;
	private static PoolProxyChannel instance = null;
	private JSONObject userInfo;
	private JSONObject idcard;
	private JSONObject roleInfo;
	/**
	 * Custom string of the current payment, kept so handlePay can return it to onPayFailed when
	 * the SDK reports a failure.
	 */
	private String payCustomString;
	/**
	 * Set only in onCreate; login, pay, exit, onActivityResult and the service pages use it
	 * instead of their own activity argument.
	 */
	private Activity mContext;

	PoolProxyChannel() {
	}

	/*
	 * 退出弹框
	 */
	private void exitDialog(Activity myMainActivity) {
		// Only built when handleExit sees a successful SDK exit; the confirm button reports 1 and
		// the cancel button reports -1 to exitDialogListener.
		final AlertDialog.Builder builder = new AlertDialog.Builder(myMainActivity);
		builder.setTitle("确定要退出游戏吗？");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				exitDialogListener.onDialogResult(1, "退出成功");
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				exitDialogListener.onDialogResult(-1, "取消退出");
			}
		});
		builder.show();
	}

	/**
	 * Creates the single instance lazily on first call, checking for null again inside the lock so
	 * that two racing callers do not both construct it.
	 */
	public static PoolProxyChannel getInstance() {
		if (instance == null) {
			synchronized (PoolProxyChannel.class) {
				if (instance == null) {
					instance = new PoolProxyChannel();
				}
			}
		}
		return instance;
	}

	private void handleExit(boolean isSuccess, String data, String message) {
		if (isSuccess) {
			// Uses the activity stored in onCreate, not an activity passed by the caller.
			exitDialog(mContext);
		}
	}

	private void handleLogout(boolean isSuccess, String data, String message) {
		if (isSuccess) {
			logoutListener.onLogoutSuccess();
		}
	}

	private void handleBindPhone(boolean isSuccess, String data, String message) {

	}

	/**
	 * 初始化结果回调
	 * 
	 * @param isSuccess
	 * @param data
	 * @param message
	 */
	private void handleInit(boolean isSuccess, String data, String message) {

		if (isSuccess) {
			// Reports 11 to the framework callback on success and -11 on failure, with no detail
			// from data or message.
			callBackListener.poolSdkCallBack(11, "success");
		} else {
			callBackListener.poolSdkCallBack(-11, "err");
		}
	}

	private void handleLogin(boolean isSuccess, String data, String message) {
		if (isSuccess) {

			try {
				// On success, data must be a JSON object carrying "userId" and "sign". These go to
				// loginCheck as open id and token. A parse failure only prints the stack trace,
				// and no listener call follows.
				userInfo = new JSONObject(data);
				loginCheck(userInfo.getString("userId"), userInfo.getString("sign"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			loginListener.onLoginFailed("err=" + message);
		}

	}

	private void handlePay(boolean isSuccess, String data, String message) {
		if (isSuccess) {
			// The message is appended with no separator, so a message "ok" yields "successok".
			payListenter.onPaySuccess("success" + message);
		} else {
			payListenter.onPayFailed(payCustomString, message);
		}
	}

	private void handleRealName(boolean isSuccess, String data, String message) {
		if (isSuccess) {
			try {
				// Forwards only the "birthday" field, under code 1001; a failed verification or
				// unparsable data sends nothing.
				idcard = new JSONObject(data);
				String birthday = idcard.getString("birthday");

				callBackListener.poolSdkCallBack(1001, birthday);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void handleSubmitRole(boolean isSuccess, String data, String message) {

	}

	private void loginCheck(String openId, String token) {
		PoolLoginInfo loginInfo = createLoginInfo();

		loginInfo.setToken(token);
		// Timestamp is the current time in milliseconds as a decimal string; the custom string is
		// the one stored by the most recent login call.
		loginInfo.setTimestamp(System.currentTimeMillis() + "");
		loginInfo.setOpenId(openId);
		loginInfo.setCustom(loginCustomString);
		loginInfo.setUserName("");
		// Hands the assembled info and the inherited loginListener to PoolLoginChecker, which
		// reports the final login result.
		new PoolLoginChecker(loginInfo, loginListener).startCheck();
	}

	@Override
	public void getChannelParams() {
		PoolSdkLog.logError("getChannelParams");
	}

	/**
	 * These flags tell the framework which channel features exist: assistant center, bind phone,
	 * user center, exit dialog, logout and real-name view are on, and switching accounts is off.
	 */
	public boolean hasAssistantCenter() {
		return true;
	}

	public boolean hasBindPhone() {
		return true;
	}

	// 是否有渠道自己的用户中心
	@Override
	public boolean hasChannelCenter(Activity mainActivity) {
		return true;
	}

	@Override
	public boolean hasExitDialog() {
		return true;
	}

	@Override
	public boolean hasLogout() {
		return true;
	}

	public boolean hasRealNameVerifyView() {
		return true;
	}

	@Override
	public boolean hasSwitchAccount() {
		return false;
	}

	@Override
	public void login(Activity activity, String custom) {
		// Stored before the SDK call so that loginCheck can attach it once the login result
		// arrives.
		this.loginCustomString = custom;
		SDKAPI.getmInstence().login(PoolProxyChannel.this.mContext, new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				handleLogin(isSuccess, data, callBackMsg);
			}
		});
	}

	@Override
	public void logout(Activity activity) {
		PoolSdkLog.logError("SDKAPI.getmInstence().logout");
		SDKAPI.getmInstence().logout(activity, new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				handleLogout(isSuccess, data, callBackMsg);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		SDKAPI.getmInstence().onActivityResult(PoolProxyChannel.this.mContext, requestCode, resultCode, data);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SDKAPI.getmInstence().onConfigurationChanged(newConfig);
		PoolSdkLog.logError("onConfigurationChanged");
	}

	@Override
	public void onCreate(Activity activity) {
		this.mContext = activity;
		// Set before SDKAPI init is started or its result is known.
		PoolSdkHelper.hasInit = true;

		// Registered before init, so every SDKAPI result is routed by its channel code: 1 init, 2
		// login, 3 pay, 4 logout, 5 exit, 6 bind phone, 7 real name, 8 role report. Any other code
		// is ignored.
		SDKAPI.getmInstence().setGlobalCallBackLister(new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				switch (channel) {
					case 1: // 初始化
						handleInit(isSuccess, data, callBackMsg);
						break;
					case 4: // 登出
						handleLogout(isSuccess, data, callBackMsg);
						break;
					case 2: // 登录
						handleLogin(isSuccess, data, callBackMsg);
						break;
					case 3: // 支付
						handlePay(isSuccess, data, callBackMsg);
						break;
					case 5: // 退出
						handleExit(isSuccess, data, callBackMsg);
						break;
					case 6: // 绑定手机
						handleBindPhone(isSuccess, data, callBackMsg);
						break;
					case 7: // 实名认证
						handleRealName(isSuccess, data, callBackMsg);
						break;
					case 8: // 角色数据上报
						handleSubmitRole(isSuccess, data, callBackMsg);
						break;
				}
			}
		});
		// Starts SDK initialisation with a null second argument; the result goes to handleInit,
		// which reports 11 or -11.
		SDKAPI.getmInstence().init(activity, null, new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				handleInit(isSuccess, data, callBackMsg);
			}
		});

	}

	@Override
	public void onDestroy(Activity activity) {
		if (null != role) {
			// Sends a final report with data type 5 only if a role was submitted earlier, and does
			// so before the SDK is destroyed.
			submitPlayerInfo(5);
		}
		SDKAPI.getmInstence().onDestroy(activity);
		PoolSdkLog.logError("onDestroy");
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		SDKAPI.getmInstence().onNewIntent(activity, intent);
		PoolSdkLog.logError("onNewIntent");
	}

	@Override
	public void onPause(Activity activity) {
		SDKAPI.getmInstence().onPause(activity);
		PoolSdkLog.logError("onPause");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Runs the base framework handling before the SDK sees the permission result.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SDKAPI.getmInstence().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onRestart(Activity activity) {
		SDKAPI.getmInstence().onRestart(activity);
		PoolSdkLog.logError("onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		SDKAPI.getmInstence().onResume(activity);
		PoolSdkLog.logError("onResume");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart(Activity activity) {
		SDKAPI.getmInstence().onStart(activity);
		PoolSdkLog.logError("onStart");
	}

	@Override
	public void onStop(Activity activity) {

		SDKAPI.getmInstence().onStop(activity);
		PoolSdkLog.logError("onStop");
	}

	public void openAssistantCenter(Map<Object, Object> arg) {
		SDKAPI.getmInstence().showService(PoolProxyChannel.this.mContext);
		PoolSdkLog.logError("客服中心=openAssistantCenter");
	}

	// 打开渠道用户中心
	@Override
	public void openChannelCenter(Activity mainActivity) {
		SDKAPI.getmInstence().showUserCenter(mainActivity);
		PoolSdkLog.logError("用户中心=openChannelCenter=" + hasChannelCenter(mainActivity));
	}

	// 渠道自己的支付
	@Override
	public void pay(Activity activity, final PoolPayInfo poolPayInfo) {
		// Saved so that handlePay can return it on an SDK payment failure; order-creation failures
		// read it from poolPayInfo directly.
		this.payCustomString = poolPayInfo.getCustom();
		new PoolPayCreateOrder(poolPayInfo, this.sdkUserId, createPayCreateOrderUrl()).createOrder(activity, new PoolPayOrderListener() {
			@Override
			public void onCreateOrderFailed(String errMsg) {
				if (payListenter != null) {
					// Order-creation failure skips the SDK entirely and is reported only if a pay
					// listener is set.
					payListenter.onPayFailed(poolPayInfo.getCustom(), errMsg);
				}
			}

			/**
			 * 订单创建成功，请使用订单号调用SDK支付接口
			 */
			@Override
			public void onCreateOrderSuccess(PoolPayOrderInfo poolPayOrderInfo) {
				final PayInfo payInfo = new PayInfo();
				payInfo.setProductId(poolPayOrderInfo.getProductId());// 游戏商品id
				payInfo.setProductDesc(poolPayInfo.getProductName()); // 商品名称
				payInfo.setRoleId(poolPayOrderInfo.getRoleID());// 角色id
				payInfo.setRoleName(poolPayInfo.getRoleName());// 角色名称
				// Role level and amount must be integer strings, or parsing throws
				// NumberFormatException before onPay is reached.
				payInfo.setRoleLevel(Integer.parseInt(poolPayInfo.getRoleLevel()));// 角色等级
				payInfo.setServerId(poolPayInfo.getServerID());// 服务器id
				payInfo.setServerName(poolPayInfo.getServerName());// 服务器名称
				payInfo.setBuyNum(1);// 购买该商品的数量
				payInfo.setBillNo(poolPayOrderInfo.getQueryId());// 厂商订单号
				payInfo.setRatio(10);// 游戏货币兑换比例
				// Amount is multiplied by 100 before storing, so an amount of "6" is stored as
				// money "600".
				payInfo.setMoney(String.valueOf(Integer.valueOf(poolPayInfo.getAmount()) * 100));
				payInfo.setProductName(poolPayInfo.getProductName());
				SDKAPI.getmInstence().onPay(PoolProxyChannel.this.mContext, payInfo, new CallBackListener<String>() {
					@Override
					public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
						handlePay(isSuccess, data, callBackMsg);
					}
				});
			}
		});
	}

	public void showBindPhone(Map<Object, Object> arg) {
		SDKAPI.getmInstence().showBindPage(PoolProxyChannel.this.mContext);
		PoolSdkLog.logError("绑定手机=showBindPhone");
	}

	// 调用渠道的退出
	@Override
	public void showExitDialog(Activity mainActivity) {
		SDKAPI.getmInstence().exit(PoolProxyChannel.this.mContext, new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				handleExit(isSuccess, data, callBackMsg);

			}
		});
	}

	public void showRealNameVerifyView(Map<Object, Object> arg) {
		SDKAPI.getmInstence().realNameRegister(PoolProxyChannel.this.mContext);
		PoolSdkLog.logError("实名认证=showRealNameVerifyView");
	}

	/**
	 * The role field must be set and its diamond value must be an integer string, because it is
	 * parsed for the money count; roleState becomes the data type, for example 1 after role
	 * creation.
	 */
	public void submitPlayerInfo(int roleState) {// 上报数据接口
		UserExtraData extraData = new UserExtraData();

		extraData.setDataType(roleState);
		String diamond = role.getDiamond();
		extraData.setMoneyNum(Integer.parseInt(diamond));
		extraData.setRoleID(role.getRoleID());
		extraData.setRoleLevel(role.getRoleLevel());
		extraData.setRoleName(role.getRoleName());
		extraData.setServerID(role.getServerID());
		extraData.setServerName(role.getServerName());
		extraData.setRoleCreateTime(role.getRoleCTime());
		extraData.setRoleLevelUpTime(role.getRoleChangeTime());
		SDKAPI.getmInstence().submitExtraData(extraData, new CallBackListener<String>() {
			@Override
			public void onCallBack(int channel, boolean isSuccess, String data, int status, String callBackMsg) {
				handleSubmitRole(isSuccess, data, callBackMsg);
			}
		});
	}

	@Override
	public void submitRoleData(Activity activity, PoolRoleInfo roleInfo) {

		String function = roleInfo.getCallType();
		// Call type "2" reports data type 1, "1" reports 2, and "3" reports 3 and then 4. Any
		// other type leaves the stored role unchanged and reports nothing. A null call type throws
		// on equals.
		if (function.equals("2")) {// 创角
			role = roleInfo;
			submitPlayerInfo(1);
		} else if (function.equals("1")) {// 登入
			role = roleInfo;
			submitPlayerInfo(2);
		} else if (function.equals("3")) {// 升级
			role = roleInfo;
			submitPlayerInfo(3);
			submitPlayerInfo(4);
		}

	}

	// 渠道自己的用户切换
	@Override
	public void switchAccount(Activity activity) {
	}

	@Override
	public String verifyRealName(Activity activity) {
		// Returns whatever birthday SDKAPI holds, without opening the verification view.
		return SDKAPI.getmInstence().getBirthday();
	}

}
