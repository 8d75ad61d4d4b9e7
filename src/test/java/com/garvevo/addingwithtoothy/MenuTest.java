/*
 * Checks the menu on a headless Partida: the loading screen handing over to the menu, the
 * checkboxes and sliders writing the Assets settings, the remove-ads purchase, help, the exit
 * dialog, sharing and the advert. Taps use coordinates of the 480x800 world with y up. Mocks stand
 * in for the purchase, sharing, Gdx.app and Gdx.net hooks, so each expected call can be verified.
 */
package com.garvevo.addingwithtoothy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import org.junit.jupiter.api.Test;

class MenuTest {

	@Test
	void elArranqueMuestraLaCargaYPasaAlMenu() {
		Partida partida = new Partida(new SharingEscritorio(), new IabEscritorio());
		assertInstanceOf(LoadingScreen.class, partida.pantalla());
		assertEquals(600, partida.anchoConLaVentanaA600x1000());
		partida.hastaElMenu();
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
		// Full progress and a loaded sound show that everything Carga_load queued finished loading
		// before the menu appeared.
		assertEquals(1f, Assets.carga.getProgress());
		assertTrue(Assets.carga.isLoaded("touch.mp3", Sound.class));
	}

	@Test
	void lasCasillasYLosDeslizadoresCambianLosAjustes() {
		Partida partida = Partida.menu();
		// Starts from whatever values the flags hold; each pair of taps toggles them, and the
		// second pair restores them.
		boolean toothy = Assets.animaciondemax, llevadas = Assets.mostrarllevadas;
		partida.toca(102, 572);
		partida.toca(25, 435);
		assertEquals(!toothy, Assets.animaciondemax);
		assertEquals(!llevadas, Assets.mostrarllevadas);
		partida.toca(102, 572);
		partida.toca(25, 435);
		assertEquals(toothy, Assets.animaciondemax);
		assertEquals(llevadas, Assets.mostrarllevadas);

		// Taps the right end of the sums slider and the left end of the minutes slider; the frame
		// lets the labels catch up.
		partida.toca(229, 185);
		partida.toca(246, 185);
		partida.frames(1);
		MenuScreeN menu = (MenuScreeN) partida.pantalla();
		assertEquals(50f, Assets.numsumas);
		assertEquals(1f, Assets.velocidad);
		assertEquals("50", menu.numbersumas.getText().toString());
		assertEquals("1", menu.number.getText().toString());
		// The opposite ends give the other limits, 10 sums and 30 minutes.
		partida.toca(31, 185);
		partida.toca(444, 185);
		assertEquals(10f, Assets.numsumas);
		assertEquals(30f, Assets.velocidad);
	}

	@Test
	void quitarAnunciosPideLaCompraYSeOcultaSiYaSeQuitaron() {
		IabInterface compras = mock(IabInterface.class);
		Partida partida = new Partida(new SharingEscritorio(), compras).hastaElMenu();
		MenuScreeN menu = (MenuScreeN) partida.pantalla();
		assertEquals("----", menu.pricec.getText().toString());
		partida.toca(415, 530);
		verify(compras).removeAds();

		Assets.ADS_REMOVED = true;
		try {
			// A new menu is needed because the flag is read while the menu is built.
			partida.principal.setScreen(new MenuScreeN(partida.principal));
			menu = (MenuScreeN) partida.pantalla();
			assertFalse(menu.pricec.isVisible());
			partida.toca(415, 530);
			// times(1) still counts only the earlier call, so the tap on the hidden button asked
			// for nothing.
			verify(compras, times(1)).removeAds();
		} finally {
			// The static flag is reset even when an assertion fails, so the tests that follow
			// start with adverts on.
			Assets.ADS_REMOVED = false;
		}
	}

	@Test
	void laAyudaSeAbreYVuelveAlMenuConSuBotonYConAtras() {
		Partida partida = Partida.menu();
		partida.toca(50, 735);
		assertInstanceOf(Help.class, partida.pantalla());
		assertEquals(600, partida.anchoConLaVentanaA600x1000());
		partida.toca(45, 758);
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
		partida.toca(50, 735);
		partida.atras();
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
	}

	static CustomDialog dialogo(Partida partida) {
		// Only the stage's top-level actors are searched; returns null when no dialog is shown.
		for (Actor actor : partida.stage().getActors()) if (actor instanceof CustomDialog) return (CustomDialog) actor;
		return null;
	}

	static TextButton boton(CustomDialog dialogo, String texto) {
		for (Actor actor : dialogo.getButtonTable().getChildren()) {
			// The cast assumes every child of the button table is a TextButton.
			if (((TextButton) actor).getText().toString().equals(texto)) return (TextButton) actor;
		}
		return null;
	}

	@Test
	void atrasAbreElDialogoDeSalidaNoLoCierraYSalirPideSalir() {
		Partida partida = Partida.menu();
		partida.atras();
		CustomDialog dialogo = dialogo(partida);
		assertTrue(dialogo != null);
		partida.toca(boton(dialogo, "No"));
		// A second's worth of frames lets the hide animation finish, so the dialog is gone from
		// the stage.
		partida.frames(60);
		assertNull(dialogo(partida));

		partida.atras();
		dialogo = dialogo(partida);
		Gdx.app = mock(Application.class);
		// The button label depends on the menu's language.
		partida.toca(boton(dialogo, MenuScreeN.idioma ? "Salir" : "Yes, Quit"));
		verify(Gdx.app).exit();
	}

	@Test
	void compartirLlamaAlGanchoDePrincipalYLaPublicidadAbreLaTienda() {
		sharing_game share = mock(sharing_game.class);
		Partida partida = new Partida(share, new IabEscritorio()).hastaElMenu();
		partida.toca(430, 735);
		verify(share).Share();

		// Replaced so that openURI is recorded instead of opening anything.
		Gdx.net = mock(Net.class);
		partida.toca(47, 637);
		partida.frames(1);
		verify(Gdx.net).openURI("market://details?id=com.example.multiplygame.android");
	}
}
