/*
 * Drives each board game through Partida. Juego records, per screen class, where its menu button
 * sits and the lower-left corner of each answer cell. abre taps the button and waits for a
 * problem; digitos turns a number into the digits to place; responde drags one piece per digit
 * into the rightmost cells. The parameterized test plays a right and then a wrong answer on every
 * game except E3, checking the static fields pb and pm after each.
 */
package com.garvevo.addingwithtoothy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector2;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class JuegosTest {

	/** Each game: its menu button, its board cells (lower-left corners) and whether answers are zero-padded. */
	enum Juego {
		/**
		 * The numbers after the padding flag are x, y pairs, one pair per cell, from left to
		 * right.
		 */
		M1(M1.class, 14, 305, false, 126, 405, 208, 405),
		M2(M2.class, 129, 305, false, 86, 400, 168, 400, 250, 400),
		M3(M3.class, 244, 305, false, 36, 400, 118, 400, 200, 400, 282, 400),
		M4(M4.class, 359, 305, false, 31, 378, 113, 378, 195, 378, 277, 378),
		R1(R1.class, 70, 10, true, 208, 405),
		R2(R2.class, 185, 10, true, 168, 400, 250, 400),
		R3(R3.class, 300, 10, true, 118, 400, 200, 400, 282, 400),
		/** The exam, opened by ExamenTest with its own settings; the game tests leave it out. */
		E3(E3.class, 180, 210, false, 86, 410, 168, 410, 250, 410);

		final Class<?> clase;
		final float botonX, botonY;
		final boolean relleno;
		final int[] celdas;

		Juego(Class<?> clase, float botonX, float botonY, boolean relleno, int... celdas) {
			this.clase = clase;
			this.botonX = botonX;
			this.botonY = botonY;
			this.relleno = relleno;
			this.celdas = celdas;
		}

		int numCeldas() {
			return celdas.length / 2;
		}
	}

	static Partida abre(Juego juego) {
		Partida partida = Partida.menu();
		// The offsets 45 and 52 from the stored corner put the tap inside the button.
		partida.toca(juego.botonX + 45, juego.botonY + 52);
		assertInstanceOf(juego.clase, partida.pantalla());
		esperaProblema(partida, juego);
		return partida;
	}

	static void esperaProblema(Partida partida, Juego juego) {
		// Polls at most 400 frames for entrastart to turn false; the assertion then reports a
		// problem that never appeared, instead of letting the test carry on.
		for (int i = 0; i < 400 && (Boolean) Partida.estatico(juego.clase, "entrastart"); i++) partida.frames(1);
		assertFalse((Boolean) Partida.estatico(juego.clase, "entrastart"), "no problem appeared");
	}

	/** Digits as the board takes them: right-aligned, zero-padded to every cell where the game asks for it. */
	static int[] digitos(Juego juego, int numero) {
		String texto = Integer.toString(numero);
		// With padding, the cell count sets the width: R2 has 2 cells, so 7 becomes "07" and the
		// digits {0, 7}. Without padding, 7 stays {7}.
		if (juego.relleno) texto = String.format("%0" + juego.numCeldas() + "d", numero);
		return texto.chars().map(c -> c - '0').toArray();
	}

	/** Drags the digit's piece from its home slot into cell number celda. */
	static void coloca(Partida partida, Juego juego, int digito, int celda) {
		Vector2 casa = ((Vector2[]) Partida.estatico(juego.clase, "inicial"))[digito];
		// The offsets move the press and the drop from the stored corners into the piece and the
		// cell.
		partida.arrastra(casa.x + 41, casa.y + 49, juego.celdas[2 * celda] + 41, juego.celdas[2 * celda + 1] + 41);
	}

	static void responde(Partida partida, Juego juego, int[] digitos) {
		// Right-aligns the answer: M3 has 4 cells, so a two-digit answer goes to cells 2 and 3.
		int primera = juego.numCeldas() - digitos.length;
		for (int k = 0; k < digitos.length; k++) coloca(partida, juego, digitos[k], primera + k);
	}

	static int respuesta(Juego juego) {
		return Partida.entero(juego.clase, "solucion");
	}

	@ParameterizedTest
	@EnumSource(value = Juego.class, names = "E3", mode = EnumSource.Mode.EXCLUDE)
	void unaRespuestaBienSumaAciertoYTraeOtroProblemaUnaMalSumaFalloYMenuYAtrasVuelvenAlMenu(Juego juego) {
		Partida partida = abre(juego);
		assertEquals(600, partida.anchoConLaVentanaA600x1000());
		int primero = respuesta(juego);
		responde(partida, juego, digitos(juego, primero));
		assertEquals(1, Partida.entero(juego.clase, "pb"));
		assertEquals(0, Partida.entero(juego.clase, "pm"));
		// A right answer sets entrastart again, so the next problem has to be awaited before
		// answering.
		assertTrue((Boolean) Partida.estatico(juego.clase, "entrastart"));

		esperaProblema(partida, juego);
		int[] mal = digitos(juego, respuesta(juego));
		mal[mal.length - 1] = (mal[mal.length - 1] + 1) % 10;
		responde(partida, juego, mal);
		assertEquals(1, Partida.entero(juego.clase, "pb"));
		assertEquals(1, Partida.entero(juego.clase, "pm"));

		// Back to the menu with the in-game button, then into the game again to check that BACK
		// also returns.
		partida.toca(45, 750);
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
		partida.toca(juego.botonX + 45, juego.botonY + 52);
		partida.atras();
		assertInstanceOf(MenuScreeN.class, partida.pantalla());
	}
}
