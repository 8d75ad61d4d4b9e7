/*
 * Checks the games' rules by opening each game through JuegosTest and reading its static state.
 * The tests cover column-addition carries, that the exam never repeats a pair of addends, the page
 * count of the subtraction font, and that subtraction results are never negative. They also check
 * what happens to a piece dropped on a filled cell or dragged off the board. The helpers campo and
 * celda read piece fields and board cells by reflection.
 */
package com.garvevo.addingwithtoothy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.garvevo.addingwithtoothy.JuegosTest.Juego;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class ReglasTest {

	@Test
	void lasLlevadasDeM2M3M4YE3SonLasDeLaSumaEnColumna() {
		JuegosTest.abre(Juego.M2);
		for (int i = 0; i < 30; i++) {
			M2.Inicializaygenera();
			// The carry is the tens digit of the units sum; for 27 + 15 that is (7 + 5) / 10 = 1.
			assertEquals((M2.num1 % 10 + M2.num2 % 10) / 10, M2.acarreo1);
		}
		JuegosTest.abre(Juego.M3);
		for (int i = 0; i < 30; i++) {
			M3.Inicializaygenera();
			int unidades = M3.num1 % 10 + M3.num2 % 10;
			assertEquals(unidades / 10, M3.acarreo1);
			// The second carry includes the first; for 58 + 47 the units give 15, a carry of 1,
			// and the tens give 5 + 4 + 1 = 10, a carry of 1.
			assertEquals((M3.num1 / 10 % 10 + M3.num2 / 10 % 10 + unidades / 10) / 10, M3.acarreo2);
		}
		JuegosTest.abre(Juego.M4);
		for (int i = 0; i < 30; i++) {
			M4.Inicializaygenera();
			// With three addends the units sum can reach 27, so this carry can be 2.
			int unidades = M4.num1 % 10 + M4.num2 % 10 + M4.num3 % 10;
			assertEquals(unidades / 10, M4.acarreo1);
			assertEquals((M4.num1 / 10 % 10 + M4.num2 / 10 % 10 + M4.num3 / 10 % 10 + unidades / 10) / 10, M4.acarreo2);
		}
		// The exam game is not opened directly like the others; the test waits for its problem
		// after ExamenTest.examen(10) starts.
		JuegosTest.esperaProblema(ExamenTest.examen(10), Juego.E3);
		for (int i = 0; i < 30; i++) {
			E3.Inicializaygenera();
			assertEquals((E3.num1 % 10 + E3.num2 % 10) / 10, E3.acarreo1);
		}
	}

	@Test
	void elExamenNoRepiteUnParDeSumandos() {
		JuegosTest.esperaProblema(ExamenTest.examen(10), Juego.E3);
		Set<String> pares = new HashSet<>();
		// Runs MAX_SUMAS - 1 more generations, but the loop below reads all MAX_SUMAS slots, so
		// the first slot must already be filled once the exam's problem has appeared.
		for (int i = 1; i < E3.MAX_SUMAS; i++) E3.Inicializaygenera();
		for (int i = 0; i < E3.MAX_SUMAS; i++) {
			// HashSet.add returns false on a duplicate, and the key keeps the order of the
			// addends, so 3+5 and 5+3 count as different pairs.
			assertTrue(pares.add(E3.vnum1[i] + "+" + E3.vnum2[i]));
			assertTrue(E3.existen(E3.vnum1[i], E3.vnum2[i]));
		}
		// Finds the smallest n from 10 up whose pair n+n was not used, so existen is also checked
		// on a pair that must be missing.
		int libre = 10;
		while (pares.contains(libre + "+" + libre)) libre++;
		assertFalse(E3.existen(libre, libre));
	}

	@Test
	void elSignoMenosDeLasRestasEstaEnLaUnicaPaginaDeSuFuente() throws ReflectiveOperationException {
		Partida partida = JuegosTest.abre(Juego.R1);
		Field fuente = R1.class.getDeclaredField("mBitmapFont");
		fuente.setAccessible(true);
		// getRegions().size is the number of texture pages in the font, which must be exactly one.
		assertEquals(1, ((BitmapFont) fuente.get(partida.pantalla())).getRegions().size);
	}

	@Test
	void unaRestaNuncaDaNegativoAunqueSeRepitaElPrimerNumero() {
		JuegosTest.abre(Juego.R2);
		// Many draws make it likely that a case with a repeated first number comes up; on failure
		// the message shows both operands.
		for (int i = 0; i < 10000; i++) {
			R2.Inicializaygenera();
			assertTrue(R2.solucion >= 0, R2.num1 + "-" + R2.num2);
		}
	}

	/**
	 * getField finds only public fields. Checked reflection errors are rethrown unchecked so that
	 * tests can call this inline.
	 */
	static Object campo(Object objeto, String nombre) {
		try {
			return objeto.getClass().getField(nombre).get(objeto);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static Object celda(Juego juego, int columna) {
		// The board field name is built from the enum position, so the first constant reads mat1.
		Object tablero = Partida.estatico(Principal.class, "mat" + (juego.ordinal() + 1));
		try {
			return tablero.getClass().getMethod("GetValue", int.class, int.class).invoke(tablero, 0, columna);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@ParameterizedTest
	@EnumSource(value = Juego.class, names = {"R1", "E3"}, mode = EnumSource.Mode.EXCLUDE)
	void unaFichaSobreUnaCasillaLlenaVuelveYUnaSacadaDelTableroLaVacia(Juego juego) {
		Partida partida = JuegosTest.abre(juego);
		JuegosTest.coloca(partida, juego, 1, 0);
		Object pieza = celda(juego, 0);
		assertNotNull(pieza);

		JuegosTest.coloca(partida, juego, 2, 0);
		partida.frames(60);
		assertSame(pieza, celda(juego, 0));
		Vector2 casa = ((Vector2[]) Partida.estatico(juego.clase, "inicial"))[2];
		// The actor found at the offset (41, 49) from home slot 2 must sit exactly on that slot.
		Actor enCasa = partida.stage().hit(casa.x + 41, casa.y + 49, true);
		assertEquals(casa, new Vector2(enCasa.getX(), enCasa.getY()));
		assertEquals(0, Partida.entero(juego.clase, "pm"));

		Image imagen = (Image) campo(pieza, "_imagen");
		partida.arrastra(imagen.getX() + 41, imagen.getY() + 49, 240, 40);
		assertNull(celda(juego, 0));
		partida.frames(60);
		// After the drag and 60 frames, the image is back at its stored origin O_x, O_y.
		assertEquals(campo(pieza, "O_x"), imagen.getX());
		assertEquals(campo(pieza, "O_y"), imagen.getY());

		partida.toca(enCasa);
		// Tapping the piece that bounced back must not place it into the cell that is now empty.
		assertNull(celda(juego, 0), "a tap moved the piece that bounced off the cell onto it");
	}
}
