/*
 * A Dialog drawn with skin_dialo_panel's default styles. Its text and button methods return
 * CustomDialog, so calls can be chained without casts.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Dialogo de salida del menu, en Assets.skin_dialo_panel. Cada boton lleva su listener y cierra
 * el dialogo al pulsarlo.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(String title, Game game) {
		super(title, Assets.skin_dialo_panel);
		pad(50, 20, 20, 20);
		getButtonTable().defaults().pad(10);
	}

	@Override
	public CustomDialog text(String text) {
		super.text(text);
		return this;
	}

	public CustomDialog button(String text, InputListener listener) {
		TextButton boton = new TextButton(text, Assets.skin_dialo_panel);
		boton.addListener(listener);
		// Dialog.button puts the button in the button table, where the 10-unit pad applies, and
		// the dialog hides itself when the button is clicked.
		button(boton);
		return this;
	}
}
