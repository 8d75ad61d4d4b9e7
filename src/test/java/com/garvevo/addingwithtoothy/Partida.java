/*
 * Runs the real Principal without a window. One HeadlessApplication is shared by all tests, and
 * each Partida gets fresh Gdx.graphics and Gdx.input plus a mocked GL20 that reports every shader
 * as compiled and linked. Input is sent straight to the Stage that the current screen set as input
 * processor, with y flipped, because Stage takes screen coordinates with y down. Reflection
 * helpers read the games' private static fields.
 */
package com.garvevo.addingwithtoothy;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.lang.reflect.Field;
import java.nio.IntBuffer;

/**
 * Starts Principal on the headless backend as the launcher does, with a mocked GL20 and a
 * 480x800 screen, and plays it through the stage that has the input, as a player would.
 */
class Partida {
	/**
	 * Created by the first Partida only; later instances reuse it.
	 */
	static HeadlessApplication app;
	final Principal principal;

	/** Started with the stand-ins of stubs/, as the launcher does, and rendered until the menu shows. */
	static Partida menu() {
		return new Partida(new SharingEscritorio(), new IabEscritorio()).hastaElMenu();
	}

	Partida(sharing_game share, IabInterface compras) {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate keeps the headless loop from rendering by itself, so frames happen
			// only when the test calls render.
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		Gdx.app = app;
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
			public int getBackBufferWidth() { return 480; }
			public int getBackBufferHeight() { return 800; }
			// A fixed delta of 1/60 makes 60 frames equal one second of screen time.
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			InputProcessor procesador;
			// Keeps the processor the screen sets, so stage() can read it back.
			public void setInputProcessor(InputProcessor processor) { procesador = processor; }
			public InputProcessor getInputProcessor() { return procesador; }
		};
		GL20 gl = mock(GL20.class);
		// Nonzero handles, and a status of 1 for compile and link, let SpriteBatch's shader pass
		// its checks. A plain mock returns 0 for all of these, which counts as failure.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 into slot 0 of the IntBuffer passed as the third argument.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		principal = new Principal(share, compras);
		// Called directly, because the headless application runs an empty adapter and not
		// Principal.
		principal.create();
	}

	Partida hastaElMenu() {
		// Renders until the menu shows, sleeping 1 ms per frame so background asset loading can
		// advance. After 5000 tries it returns anyway, and the caller's assertions catch the
		// failure.
		for (int i = 0; i < 5000 && !(pantalla() instanceof MenuScreeN); i++) {
			principal.render();
			dormir();
		}
		return this;
	}

	static void dormir() {
		try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			// Rethrown unchecked so callers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	Screen pantalla() {
		return principal.getScreen();
	}

	Stage stage() {
		// The cast assumes the input processor is a Stage; the result is null before any screen
		// sets one.
		return (Stage) Gdx.input.getInputProcessor();
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) principal.render();
	}

	/** Touch down and up at a point of the 480x800 world (y up), as a tap on the screen. */
	void toca(float x, float y) {
		Stage stage = stage();
		// Converts world y (up) to screen y (down): y=185 becomes 615. The int cast truncates
		// fractions.
		stage.touchDown((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
		stage.touchUp((int) x, (int) (800 - y), 0, Input.Buttons.LEFT);
	}

	void toca(Actor actor) {
		// The actor's centre, converted to stage coordinates.
		Vector2 centro = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		toca(centro.x, centro.y);
	}

	/** Drags with the finger from one point to another in two quick moves and lifts it there. */
	void arrastra(float x0, float y0, float x1, float y1) {
		Stage stage = stage();
		stage.touchDown((int) x0, (int) (800 - y0), 0, Input.Buttons.LEFT);
		// The midpoint step makes drag listeners see movement before the final point.
		stage.touchDragged((int) ((x0 + x1) / 2), (int) (800 - (y0 + y1) / 2), 0);
		stage.touchDragged((int) x1, (int) (800 - y1), 0);
		stage.touchUp((int) x1, (int) (800 - y1), 0, Input.Buttons.LEFT);
	}

	/** The stage's width on the screen once the window is resized to 600x1000; the window is then set back. */
	int anchoConLaVentanaA600x1000() {
		// 600x1000 keeps the 480x800 aspect ratio, so a stage that fits the window reports 600.
		// The size is set back so later taps still map to 480x800.
		principal.resize(600, 1000);
		int ancho = stage().getViewport().getScreenWidth();
		principal.resize(480, 800);
		return ancho;
	}

	void atras() {
		stage().keyDown(Input.Keys.BACK);
		// The frame applies any screen change that the key asked for.
		frames(1);
	}

	static Object estatico(Class<?> clase, String campo) {
		try {
			// getDeclaredField finds only fields declared in that class itself, and get(null)
			// reads them as static.
			Field f = clase.getDeclaredField(campo);
			f.setAccessible(true);
			return f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static int entero(Class<?> clase, String campo) {
		// Throws ClassCastException if the field does not hold an Integer.
		return (Integer) estatico(clase, campo);
	}
}
