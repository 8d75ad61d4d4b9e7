/*
 * Adds the menu's share button to the given stage, choosing the Spanish or English skin by
 * MenuScreeN.idioma, and then adds the Publicidad element. A click plays the touch sound and calls
 * the game's sharing hook. "touch.mp3" must already be loaded in carga, because get throws for an
 * asset that is not loaded.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Botones generales del menu: compartir el juego y la imagen promocional (Publicidad).
 */
public class Botones_generales {

	public Botones_generales(Stage stage, final Game game) {
		final Sound botones_menu = Assets.carga.get("touch.mp3", Sound.class);
		Skin skin = MenuScreeN.idioma ? Assets.skin_botones_generales : Assets.skin_botones_generales_eng;

		Button.ButtonStyle compartir = new Button.ButtonStyle();
		compartir.up = skin.getDrawable("share_up");
		compartir.down = skin.getDrawable("share_down");
		Button button_share = new Button(compartir);
		button_share.setSize(70, 70);
		// Arriba a la derecha, simetrico al boton de ayuda y encima de Toothy.
		button_share.setPosition(Principal.VIRTUAL_WIDTH_HUD - button_share.getWidth() - 15, Principal.VIRTUAL_HEIGHT_HUD - button_share.getHeight() - 30);
		button_share.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(botones_menu);
				game.sharing_i.Share();
			}
		});
		stage.addActor(button_share);

		// The instance is not kept; only what its constructor does with the stage matters here.
		new Publicidad(stage);
	}
}
