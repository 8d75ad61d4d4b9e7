/*
 * Plays the timed exam from the menu through Partida. examen sets the number of additions on the
 * menu slider and opens E3. responde drags the solution's digits onto the board, changing the last
 * digit to make a wrong answer. juega answers every problem, so the tests can check E3's static
 * record of answers and the result screen that follows.
 */
package com.garvevo.addingwithtoothy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.garvevo.addingwithtoothy.JuegosTest.Juego;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ExamenTest {
	/** Sets the number of additions with its slider and opens the exam from the menu. */
	static Partida examen(int sumas) {
		Partida partida = Partida.menu();
		// Slider tap x is 50 + 4 * (sumas - 10): 10 sums tap at x=50 and 11 sums at x=54.
		partida.toca(50 + 4 * (sumas - 10), 185);
		// The minutes slider's left end, which MenuTest shows sets velocidad to 1 minute.
		partida.toca(246, 185);
		partida.toca(245, 242);
		assertInstanceOf(E3.class, partida.pantalla());
		return partida;
	}

	/** Answers the problem on the board, with a wrong last digit unless bien. */
	static void responde(Partida partida, boolean bien) {
		int[] digitos = JuegosTest.digitos(Juego.E3, E3.solucion);
		// Adding 1 modulo 10 always changes the digit: 7 becomes 8 and 9 becomes 0, so the answer
		// no longer matches.
		if (!bien) digitos[digitos.length - 1] = (digitos[digitos.length - 1] + 1) % 10;
		JuegosTest.responde(partida, Juego.E3, digitos);
	}

	static Partida juega(int sumas, int bien) {
		Partida partida = examen(sumas);
		for (int i = 0; i < sumas; i++) {
			JuegosTest.esperaProblema(partida, Juego.E3);
			// The first bien problems get a right answer and the rest a wrong one.
			responde(partida, i < bien);
		}
		// The extra second of frames lets the screen switch after the last answer.
		partida.frames(60);
		return partida;
	}

	@Test
	void elExamenGuardaCadaRespuestaYTrasLaUltimaAbreElResultado() {
		Partida partida = juega(10, 7);
		assertInstanceOf(ResultadoExamen_Select_Tablas.class, partida.pantalla());
		for (int i = 0; i < 10; i++) {
			assertTrue(E3.myexam[i].Activado);
			assertEquals(i < 7, E3.myexam[i].AC);
			assertEquals(E3.vnum1[i] + "", E3.myexam[i].M1);
		}
		// Only 10 problems were played, so slot 10 must stay inactive.
		assertFalse(E3.myexam[10].Activado);
	}

	static List<Actor> actores(Group grupo) {
		List<Actor> todos = new ArrayList<>();
		for (Actor actor : grupo.getChildren()) {
			todos.add(actor);
			// For a ScrollPane the recursion goes into the widget it scrolls, so the rows of a
			// scrolled table are collected too.
			if (actor instanceof ScrollPane) actor = ((ScrollPane) actor).getActor();
			if (actor instanceof Group) todos.addAll(actores((Group) actor));
		}
		return todos;
	}

	static long imagenes(Partida partida, String textura) {
		Texture buscada = Assets.carga.get(textura, Texture.class);
		// Matching is by Texture identity. The cast assumes every Image holds a
		// TextureRegionDrawable; an Image with any other drawable throws ClassCastException.
		return actores(partida.stage().getRoot()).stream().filter(a -> a instanceof Image
				&& ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == buscada).count();
	}

	static boolean texto(Partida partida, String texto) {
		return actores(partida.stage().getRoot()).stream()
				.anyMatch(a -> a instanceof Label && ((Label) a).getText().toString().equals(texto));
	}

	@Test
	void alAcabarseElTiempoSeAcabaElExamen() {
		Partida partida = examen(10);
		assertEquals(600, partida.anchoConLaVentanaA600x1000());
		for (int i = 0; i < 2; i++) {
			JuegosTest.esperaProblema(partida, Juego.E3);
			responde(partida, true);
		}
		// One render with a 60-second delta uses up the whole minute that examen set, so the next
		// frame ends the exam.
		partida.pantalla().render(60f);
		partida.frames(1);
		assertInstanceOf(ResultadoExamen_Select_Tablas.class, partida.pantalla());
		assertTrue(actores(partida.stage().getRoot()).stream()
				.anyMatch(a -> a instanceof Label && ((Label) a).getText().toString().endsWith("(2/10)")));
		partida.toca(45, 760);
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
	}

	@Test
	void elResultadoMuestraLaNotaCortadaAUnDecimalYCadaProblemaConSuMarca() {
		Partida partida = juega(11, 7);
		assertEquals(600, partida.anchoConLaVentanaA600x1000());
		Table tabla = (Table) ((ScrollPane) ((Table) partida.stage().getActors().first()).getChildren().first()).getActor();
		// 7 right out of 11 is 6.36 on a scale of 10. It is shown cut to "6.3", where rounding
		// would give "6.4".
		assertEquals("6.3", ((Label) tabla.getChildren().get(1)).getText().toString());
		assertEquals(7, imagenes(partida, "check_v.png"));
		assertEquals(4, imagenes(partida, "check_r.png"));
		assertTrue(texto(partida, E3.myexam[10].M2));

		partida.atras();
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
	}
}
