package com.jalnetor.main;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galvovel.FHUnit;
import com.raldetia.pay.PayManager;
import com.raldetia.util.AppInfoUtil;

/**
 * The Android start. The meta-data "server" of the manifest is the game server's root URL (the
 * main and the rank server); without it the game runs offline and only the device is read.
 */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(createGame(), new AndroidApplicationConfiguration());
	}

	/**
	 * The platform part: the device and the game server, the pay SDK, then the game with the
	 * Android services.
	 */
	JalneTorGame createGame() {
		String server = AppInfoUtil.getString(this, "server");
		if (server != null) {
			FHUnit.init(this, server, server);
		} else {
			FHUnit.initPhone(this);
		}
		PayManager.loadPayTypes();
		PayManager.initPay(this);
		PayManager.loadPayPopup(this);
		return new JalneTorGame(new AndroidStatisticsService(this, server), new AndroidGamePay(this));
	}
}
