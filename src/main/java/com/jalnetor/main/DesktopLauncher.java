package com.jalnetor.main;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.OnscreenKeyboardType;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.galvovel.FHUnit;
import com.galvovel.PhoneData;

import java.util.UUID;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Desktop start: a 480x800 window. The system property "server" names the game server's root
 * (e.g. http://127.0.0.1:8080); without it the game runs offline and calls no server.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		// The build passes the setting empty when none is given: that is no server too.
		String root = System.getProperty("server", "").isEmpty() ? null : System.getProperty("server");
		if (root != null) {
			// The main and the rank server share the root. The uid is made once per install and kept
			// in the game's Preferences.
			Preferences prefs = new Lwjgl3Preferences("StormPlaneX2-cg", ".prefs/");
			if (!prefs.contains("uid")) {
				prefs.putString("uid", "desk-" + UUID.randomUUID()).flush();
			}
			FHUnit.initDesktop(prefs.getString("uid"), PhoneData.gameUid, root, root);
		}
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("JalneTor");
		cfg.setWindowedMode(480, 800);
		// The battle steps 1/60 s a frame.
		cfg.setForegroundFPS(60);
		new Lwjgl3Application(new JalneTorGame(new StatisticsService(root), new GamePay()), cfg) {
			// Lwjgl3 cancels every text input at once: the input asks in a Swing dialog, as libGDX's
			// Lwjgl 2 backend does, and answers on the render thread.
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					public void getTextInput(final TextInputListener listener, final String title, final String text,
							String hint, OnscreenKeyboardType type) {
						SwingUtilities.invokeLater(() -> {
							final String input = (String) JOptionPane.showInputDialog(null, null, title,
									JOptionPane.QUESTION_MESSAGE, null, null, text);
							Gdx.app.postRunnable(() -> {
								if (input == null) {
									listener.canceled();
								} else {
									listener.input(input);
								}
							});
						});
					}
				};
			}
		};
	}
}
