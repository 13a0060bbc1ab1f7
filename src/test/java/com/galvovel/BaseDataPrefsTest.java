package com.galvovel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Android: the server's base data is kept in the SharedPreferences of the game and channel, and
 * read back at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDataPrefsTest {
	@Test
	public void baseDataIsKeptAndReadBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FHUnit.initPhone(activity);
		SharedPreferences prefs = activity.getSharedPreferences(
				PhoneData.gameUid + PhoneData.channelUid + "data", Context.MODE_PRIVATE);

		GameData.setJsonBaseData("{\"gold\":12}");
		assertEquals("{\"gold\":12}", prefs.getString("baseData", null));

		prefs.edit().putString("baseData", "{\"gold\":5}").commit();
		GameData.initData();
		assertEquals("5", GameData.getBaseData("gold"));
	}
}
