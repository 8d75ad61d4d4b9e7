/*
 * Holds the static resources and settings every screen reads: the AssetManager in carga, five
 * skins built from atlases, the menu's flags and the exam settings. load() builds the skins, then
 * gives skin_dialo_panel a generated font and default styles for dialogs, windows, labels and text
 * buttons. Carga_load() only queues the named textures and sounds on carga, so carga must already
 * exist when it runs. Screens then fetch each resource by its file name, with the extension that
 * the queueing adds. Carga_dispose() frees the manager and the skins together.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Recursos y ajustes compartidos por todas las pantallas. carga la crea Game.create() con las
 * resoluciones de Principal.
 */
public class Assets {
	/**
	 * Created outside this class. Carga_load, Remove_load and Carga_dispose all dereference it, so
	 * they throw NullPointerException while it is still null.
	 */
	public static AssetManager carga;
	public static Skin skin_b, skin_botones_generales, skin_botones_generales_eng, skin_ta_slider, skin_dialo_panel;

	public static boolean ADS_REMOVED = false;
	public static boolean animaciondemax = true;
	public static boolean mostrarllevadas = true;
	/** Sumas del examen (10..50) y minutos del examen (1..30). */
	public static float numsumas = 10, velocidad = 5, veloaux = 5;

	/**
	 * Base names only: Carga_load appends ".png", so a screen asks carga for "border.png", not
	 * "border".
	 */
	static final String[] TEXTURAS = {"anim1b", "anim2b", "anim3b", "anim4b", "anim1m", "anim2m", "anim3m",
			"anim4m", "anim_ex0", "anim_ex1", "anim_ex2", "anim_ex3", "anim_ex4", "base4y5", "border", "check_r",
			"check_v", "cr", "cv", "exam", "exam_esp", "fondo_principal", "fondo_principal_eng", "help", "hueso",
			"linea", "mal", "max1", "max2", "max3", "max4", "placa", "placa2", "placa3", "placa_tiempo",
			"publi_max_es", "publi_max_eng", "tablero1", "tablero2", "tablero3", "tablero_r1", "zana1", "zana2",
			"zana3", "zana4", "zana5"};
	/**
	 * Carga_load appends ".mp3" to each name, so screens fetch these as, for example, "touch.mp3".
	 */
	static final String[] SONIDOS = {"Multiplayer_acierto", "Multiplayer_fallo", "click", "ficha_retorna",
			"flush", "incorrecto", "max_fallo", "max_hueso", "toothycontento", "touch"};

	/** Las skins, que las pantallas usan antes y despues de la carga. */
	public static void load() {
		skin_b = new Skin(loadTextureAtlas("botones_b.atlas"));
		skin_botones_generales = new Skin(loadTextureAtlas("botones_generales.atlas"));
		skin_botones_generales_eng = new Skin(loadTextureAtlas("botones_generales_eng.atlas"));
		skin_ta_slider = new Skin(loadTextureAtlas("ta_slider.atlas"));
		skin_dialo_panel = new Skin(loadTextureAtlas("dialo_panel.atlas"));

		// The generator is needed only to build the 28-pixel font, so it is disposed at once. The
		// font lives on in the skin, and Skin.dispose frees it in Carga_dispose.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 28;
		BitmapFont fuente = generator.generateFont(parameter);
		generator.dispose();
		// Every style is registered as "default", so a Dialog, Label or TextButton built from this
		// skin with no style name picks it up; CustomDialog relies on this.
		skin_dialo_panel.add("default", fuente);
		skin_dialo_panel.add("default", new ScrollPane.ScrollPaneStyle());
		skin_dialo_panel.add("default", new Window.WindowStyle(fuente, Color.BLACK, skin_dialo_panel.getDrawable("panel")));
		skin_dialo_panel.add("default", new Label.LabelStyle(fuente, Color.BLACK));
		// The checked drawable is null, so this button has no separate checked look.
		TextButton.TextButtonStyle boton = new TextButton.TextButtonStyle(skin_dialo_panel.getDrawable("boton_up"),
				skin_dialo_panel.getDrawable("boton_down"), null, fuente);
		boton.fontColor = Color.BLACK;
		skin_dialo_panel.add("default", boton);
	}

	/** Pone en la cola de carga todas las texturas y sonidos que se piden por nombre. */
	public static void Carga_load() {
		// Only queues the files: nothing is loaded until the manager is updated, and calling get
		// before then throws.
		for (String textura : TEXTURAS) carga.load(textura + ".png", Texture.class);
		for (String sonido : SONIDOS) carga.load(sonido + ".mp3", Sound.class);
	}

	public static void Remove_load() {
		// Unloads every loaded asset and empties the queue; the skins built in load() are
		// untouched.
		carga.clear();
	}

	public static void Carga_dispose() {
		carga.dispose();
		// Each Skin.dispose also frees the atlas the skin was built from, so those atlases must
		// not be disposed again elsewhere.
		skin_b.dispose();
		skin_botones_generales.dispose();
		skin_botones_generales_eng.dispose();
		skin_ta_slider.dispose();
		skin_dialo_panel.dispose();
	}

	/** Un atlas nuevo en cada llamada: las pantallas lo liberan en hide(). */
	public static TextureAtlas loadTextureAtlas(String nombre) {
		return new TextureAtlas(Gdx.files.internal(nombre));
	}

	public static void playSound(Sound sonido) {
		// Each call starts a new playback, so quick repeated taps overlap.
		sonido.play();
	}
}
