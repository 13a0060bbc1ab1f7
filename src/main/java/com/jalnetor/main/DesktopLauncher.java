package com.jalnetor.main;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.galvovel.FHUnit;
import com.galvovel.PhoneData;

/**
 * Desktop start: a 480x800 window. The system property "server" names the game server's root
 * (e.g. http://127.0.0.1:8080); without it the game runs offline and calls no server.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		String root = System.getProperty("server");
		if (root != null) {
			// The main and the rank server share the root.
			FHUnit.initDesktop(PhoneData.uid, PhoneData.gameUid, root, root);
		}
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("JalneTor");
		cfg.setWindowedMode(480, 800);
		// The battle steps 1/60 s a frame.
		cfg.setForegroundFPS(60);
		new Lwjgl3Application(new JalneTorGame(new StatisticsService(root), new GamePay()), cfg);
	}
}
