/*
 * Opens the game in a desktop window sized to the HUD's virtual resolution, capped at 60 frames
 * per second. Principal receives the desktop implementations of sharing and purchases.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/** Arranque de escritorio (LWJGL3), con los sustitutos de compartir y de compras de stubs/. */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Adding with Toothy");
		config.setForegroundFPS(60);
		config.setWindowedMode(Principal.VIRTUAL_WIDTH_HUD, Principal.VIRTUAL_HEIGHT_HUD);
		new Lwjgl3Application(new Principal(new SharingEscritorio(), new IabEscritorio()), config);
	}
}
