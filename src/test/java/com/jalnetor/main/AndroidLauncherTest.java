/*
 * Runs the Android launcher and pay classes under Robolectric, with shadow telephony and settings
 * supplying the device values. One test feeds manifest meta-data, a granted phone permission and
 * SIM values into createGame, then reads back PhoneData and the chosen pay type. Another routes an
 * order through each SIM operator's pay type and records the answers. A third checks that the uid
 * falls back to the Android id.
 */
package com.jalnetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.galvovel.FHUnit;
import com.galvovel.PhoneData;
import com.raldetia.pay.PayManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * The Android start under Robolectric. libGDX's Android backend needs a native EGL that
 * Robolectric lacks, so the launcher's platform part (createGame) is run without initialize.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	/** Records what reaches SendFinish instead of posting it to the render thread. */
	static class RecordingPay extends AndroidGamePay {
		/**
		 * Collects each answer as "<index> paid" or "<index> not paid", in the order the answers
		 * come.
		 */
		final List<String> answers = new ArrayList<String>();

		RecordingPay(Activity activity) {
			super(activity);
		}

		@Override
		public void onPayResult(int payIndex, boolean paid, String msg) {
			answers.add(payIndex + (paid ? " paid" : " not paid"));
		}
	}

	private static ShadowTelephonyManager telephony(Activity activity) {
		// Wraps the activity's TelephonyManager in its shadow, whose setters change what the code
		// reads back.
		return shadowOf(activity.getSystemService(TelephonyManager.class));
	}

	@Test
	public void launcherReadsTheDeviceAndChoosesThePayTypeOfTheSim() {
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
		Bundle metaData = new Bundle();
		metaData.putString("gid", "g7");
		metaData.putInt("DC_CHANNEL", 3);
		// The meta-data is put on the package's application info, so the launcher reads gid "g7"
		// and DC_CHANNEL 3, which comes back as the text "3".
		shadowOf(launcher.getPackageManager()).getInternalMutablePackageInfo(launcher.getPackageName())
				.applicationInfo.metaData = metaData;
		shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		telephony(launcher).setSimState(TelephonyManager.SIM_STATE_READY);
		// The operator code picks the pay type; the next test's table maps 46003 to "dx", which
		// the assertions below expect along with carrier 3.
		telephony(launcher).setSimOperator("46003");
		telephony(launcher).setSubscriberId("460031234567890");
		telephony(launcher).setDeviceId("864000000000001");

		JalneTorGame game = launcher.createGame();

		assertEquals("g7", PhoneData.gameUid);
		assertEquals("3", PhoneData.channelUid);
		assertEquals(3, PhoneData.carrier);
		assertEquals("864000000000001", PhoneData.uid);
		assertEquals("dx", PayManager.getCurrentPayName());
		assertTrue(JalneTorGame.statisticsService instanceof AndroidStatisticsService);
		assertTrue(game.slistener instanceof AndroidGamePay);
	}

	@Test
	public void anOrderThroughEachSdkComesBackNotPaid() {
		// Pay types are loaded once; initPay then picks one per activity from that activity's SIM
		// operator.
		PayManager.loadPayTypes();
		String[][] sims = { { "46000", "mm" }, { "46001", "lt" }, { "46003", "dx" } };
		for (String[] sim : sims) {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			telephony(activity).setSimOperator(sim[0]);
			PayManager.initPay(activity);
			RecordingPay pay = new RecordingPay(activity);
			// send and sendWeiXin must each end in onPayResult with paid false, in call order.
			pay.send(7);
			pay.sendWeiXin(8);
			assertEquals(sim[1], PayManager.getCurrentPayName());
			assertEquals("[7 not paid, 8 not paid]", pay.answers.toString());
		}
	}

	@Test
	public void devicesWithThePlatformsPlaceholderMacGetTheirOwnAndroidIdAsUid() {
		// Two different ids show that the uid follows whatever ANDROID_ID holds.
		for (String androidId : new String[] { "3f2a9c41d07b5e16", "8b04e7d2c9a1f350" }) {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			// A SIM with no readable ICCID or IMEI; the wifi gives the placeholder MAC of Android 6 and later.
			shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			telephony(activity).setSimState(TelephonyManager.SIM_STATE_READY);
			Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
			// initPhone alone reads the device here, without createGame.
			FHUnit.initPhone(activity);
			assertEquals("02:00:00:00:00:00", PhoneData.mac);
			assertEquals(androidId, PhoneData.uid);
		}
	}
}
