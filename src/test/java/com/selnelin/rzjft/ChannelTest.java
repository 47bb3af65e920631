package com.selnelin.rzjft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnelin.framework.callback.KLoginCallback;
import com.selnelin.framework.callback.KLogoutCallback;
import com.selnelin.framework.platform.bean.KPayInfo;
import com.selnelin.framework.platform.bean.KUserInfo;

import org.junit.After;
import org.junit.Test;

import channel.Channel;

/** The channel that SelneLin made at launch, through the SDK stand-in. */
public class ChannelTest extends AppTestBase {
	/** What the last login answered: "user id/token" or "failed: message". */
	private String answer;

	@After
	public void forgetTheAccount() {
		// System properties outlive a test, so without this an account set here would also log in
		// the next test.
		System.clearProperty("sdk185.token");
		System.clearProperty("sdk185.userid");
	}

	private void login(Channel channel) {
		channel.login(new KLoginCallback() {
			@Override
			public void onSuccess(KUserInfo userInfo, String message, boolean isSwitchAccount) {
				answer = userInfo.getUser_ID() + "/" + userInfo.getToken();
			}

			@Override
			public void onFailed(String error) {
				answer = "failed: " + error;
			}
		});
	}

	@Test
	public void loginTakesTheSdkAccountOnlyWithBothTokenAndUserId() throws Exception {
		Channel channel = channel();
		login(channel);
		assertEquals("failed: no account: set sdk185.token and sdk185.userid", answer);

		System.setProperty("sdk185.token", "t1");
		login(channel);
		assertEquals("failed: null", answer);
		assertFalse(channel.isLogin());

		System.setProperty("sdk185.userid", "u1");
		login(channel);
		assertEquals("u1/t1", answer);
		assertTrue(channel.isLogin());
	}

	@Test
	public void logoutAnswersWhileStillLoggedInThenClearsIt() throws Exception {
		System.setProperty("sdk185.token", "t1");
		System.setProperty("sdk185.userid", "u1");
		final Channel channel = channel();
		login(channel);
		// A one-element array, because the anonymous callback can only capture an effectively
		// final local.
		final boolean[] loggedInDuringCallback = new boolean[1];
		channel.logout(new KLogoutCallback() {
			@Override
			public void onSuccess() {
				loggedInDuringCallback[0] = channel.isLogin();
			}
		});
		assertTrue(loggedInDuringCallback[0]);
		assertFalse(channel.isLogin());
		assertEquals("loginout " + activity, lastSdkCall());
	}

	@Test
	public void payHandsTheOrderToTheSdkUnpaid() throws Exception {
		channel().pay("o1", "https://notify.invalid", new KPayInfo("p1", 2, 6.5f, "u1", "s1", "r1", "c1"), null);
		assertTrue(lastSdkCall().startsWith(
				"buy " + activity + " [u1, s1, 13.0, r1, r1, o1, c1, null, null]"));
	}
}
