/*
 * Runs one libGDX screen of a subtraction round. The constructor loads fonts, sounds and images
 * and builds a Stage with ten PiezaR3 pieces set in two rows. Each render call counts a frame;
 * once `start` reaches EMPIEZA while `entrastart` is set, Inicializaygenera picks two new
 * three-digit numbers and rebuilds the pieces through FLUSH and Genera_Piezas. Most state is
 * static and shared with the static methods and Principal.mat7. These include the stage, the
 * pieces, the flags ok, fa and terminafa, and the pb and pm counters. render only reads ok and fa,
 * and this class only ever sets them to false.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Iterator;

public class R3 implements Screen {
	/**
	 * Static, although the constructor assigns it through `this`, so the static methods
	 * GeneraFicha and Genera_Piezas can pass it to new pieces.
	 */
	public static Game game;

	final int NUM_PiezaS = 16;
	/**
	 * Static so that the static piece-building methods can add actors to it. Each new R3 replaces
	 * it.
	 */
	private static Stage stage;
	/**
	 * Width (82) and height (99) passed to every PiezaR3 built in this class.
	 */
	static final int _SIZE_Pieza = 82;
	static final int _SIZE_PiezaH = 99;

	/**
	 * Shared iterator that RemoveLista overwrites on each call.
	 */
	static Iterator<PiezaR3> LTIterator;

	/**
	 * The ten fixed pieces. Genera_Piezas replaces all of them with new instances at their home
	 * positions.
	 */
	public static PiezaR3 Pieza1, Pieza2, Pieza3, Pieza4, Pieza5, Pieza6, Pieza7, Pieza8, Pieza9, Pieza10;
	/**
	 * Holds the piece most recently made by GeneraFicha, which is also kept in ListaFichas.
	 */
	public static PiezaR3 generic;
	final int _SIZE_FICHA = 82;
	final float _POSY = 90;
	Image sourceImage;

	static int solucion;

	/**
	 * Extra pieces added by GeneraFicha and emptied by RemoveLista. It stays null until the first
	 * constructor runs.
	 */
	static ArrayList<PiezaR3> ListaFichas;

	static int[] nume;
	static final int NUMEROS = 10;
	static final int TAB4X4 = 4;

	/**
	 * Seconds accumulated from render's delta. It drives the frame choice of all three animations.
	 */
	float StateTime = 0;
	public static boolean ok;

	public static boolean fa;
	static boolean entrastart;
	/**
	 * Frame counter, not a time: it goes up by one per render call and is compared with EMPIEZA.
	 */
	static int start;
	/**
	 * Static, so a value set during one round persists into later rounds and later R3 instances.
	 * It is also the frame length of the failure animation.
	 */
	static int EMPIEZA = 230;
	private static float moveDuration = 0.5F;

	public static boolean terminafa;

	public static int anterior;

	/**
	 * Home positions for piece indexes 0..9, filled by the constructor from devuelvepos(1..10).
	 */
	public static Vector2[] inicial = new Vector2[NUMEROS];

	/**
	 * Set while the failure animation is counting in render, and cleared when it ends or a new
	 * round starts.
	 */
	static boolean fallando;

	protected OrthographicCamera HUDCamera;

	private BitmapFont marcadormal;
	private BitmapFont marcador;

	private SpriteBatch batch;

	/**
	 * Drawn in render as plain numbers. pb is drawn at (400,708) with the larger font and pm at
	 * (400,600). The constructor resets both to zero.
	 */
	static int pb;
	static int pm;

	Texture MenuTexture;

	Image base;
	Image tablero3;
	Image placa;
	Image placa3;
	Image linea;
	Image placa1;
	Image hueso;
	Image tmal;

	Image s_ena;
	Image s_disa;

	ShapeRenderer shape1;
	ShapeRenderer shape2;
	ShapeRenderer shape3;
	ShapeRenderer shape4;
	ShapeRenderer shape5;
	ShapeRenderer shape6;
	ShapeRenderer shape7;
	ShapeRenderer shape8;
	ShapeRenderer shape9;
	ShapeRenderer shape10;
	ShapeRenderer shape11;
	ShapeRenderer shape12;
	ShapeRenderer shape13;
	ShapeRenderer shape14;
	ShapeRenderer shape15;
	ShapeRenderer shape16;

	static boolean versuma;
	private Skin skin_save;

	static Skin imagen_puzzle;
	private Skin skin_b;

	private Rectangle viewportHUD;

	static int cntn;

	TextureAtlas Piezas_4x4;

	Texture an1;
	Texture an2;
	Texture an3;
	Texture an4;
	Animation<TextureRegion> animacionbien;

	Texture z1;
	Texture z2;
	Texture z3;
	Texture z4;
	Texture z5;
	Animation<TextureRegion> zani;

	Texture an1m;
	Texture an2m;
	Texture an3m;
	Texture an4m;
	Animation<TextureRegion> animacionmal;

	private BitmapFont mBitmapFont;

	Sound click;
	static Sound flush_fichas;
	public int esperafa;

	public R3(Game game,int nivel) {
		this.game = game;

		// reuse the game's shared sprite batch and HUD camera
		batch = this.game.getSpritebatch();
		HUDCamera = this.game.getHUDCamera();


		// Archivo at size 120 draws the two numbers and the minus sign. Qarmic is used at size 50
		// for pb and at size 40 for pm.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 120;
		mBitmapFont = generator.generateFont(parameter);
		mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mBitmapFont.setColor(1, 1, 1, 1);

		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter1.size = 50;
		marcador = generator1.generateFont(parameter1);
		marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		marcador.setColor(1, 1, 1, 1);

		// The same parameter object is reused with only its size changed, so the second font
		// differs from the first only in size.
		parameter1.size = 40;
		marcadormal = generator1.generateFont(parameter1);
		marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		marcadormal.setColor(1, 1, 1, 1);

		// The generators are needed only to build the fonts. The fonts are released later in hide
		// and dispose.
		generator.dispose();
		generator1.dispose();

		click = Assets.carga.get("click.mp3",Sound.class);
		flush_fichas = Assets.carga.get("flush.mp3",Sound.class);

		// The Stage subclass intercepts BACK. It plays the click and queues a run action, so the
		// switch to MenuScreeN happens inside a later stage.act rather than during input handling.
		// The key still passes on to super.
		stage = new Stage(new FitViewport(this.game.getSCREENWIDTH(),this.game.getSCREENHEIGHT()),batch){
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK) {
					Assets.playSound(click);
			    	stage.addAction(Actions.sequence(Actions.run(new Runnable() {
			    		public void run() {
			    							
			    	game.setScreen(new MenuScreeN(game));
			    		}})));}
				return super.keyDown(keycode);
			}};

		viewportHUD = this.game.getViewportGAME();
		Gdx.input.setInputProcessor(stage);
		//Para detecte la tecla back
		Gdx.input.setCatchBackKey(true);

	
			// The stage draws actors in the order they are added, so the base image added first
			// sits behind everything else.
			base = new Image(Assets.carga.get("base4y5.png",Texture.class));		
			stage.addActor(base);
			
			tablero3 = new Image(Assets.carga.get("tablero2.png",Texture.class));
			tablero3.setSize(258, 92);
			// dx and dy are instance field initializers, so they already hold -40 and -30 here
			// even though they are declared further down. This places the board at (-40+158-5,
			// -30+430-5) = (113, 395).
			tablero3.setPosition(dx+(100+58)-5, dy+(400+30)-5);
			stage.addActor(tablero3);

			placa = new Image(Assets.carga.get("placa.png",Texture.class));
			placa.setSize(335, 235);
			placa.setPosition(35, 525);
			stage.addActor(placa);
			
			linea = new Image(Assets.carga.get("linea.png",Texture.class));
			linea.setSize(335, 15);
			linea.setPosition(35, 505);
			stage.addActor(linea);
						
			placa1 = new Image(Assets.carga.get("placa2.png",Texture.class));
			placa1.setSize(90, 120);
			placa1.setPosition(382, 640);
			stage.addActor(placa1);
			
			hueso = new Image(Assets.carga.get("hueso.png",Texture.class));
			hueso.setSize(70, 33);
			hueso.setPosition(390, 710);
			stage.addActor(hueso);
			
			tmal = new Image(Assets.carga.get("mal.png",Texture.class));
			tmal.setSize(90, 90);
			tmal.setPosition(382, 525);
			stage.addActor(tmal);

			placa3 = new Image(Assets.carga.get("placa3.png",Texture.class));
			placa3.setSize(440, 237);
			placa3.setPosition(20, 105);
			stage.addActor(placa3);

		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		skin_b = Assets.skin_b;
		textButtonStyle.up = skin_b.getDrawable("menu_up");
		textButtonStyle.down = skin_b.getDrawable("menu_down");

		// The 80x88 menu button at the top left switches screens directly from the click listener,
		// unlike BACK, which defers the switch through an action.
		Button boton = new Button (textButtonStyle);
		boton.setWidth(80);
		boton.setHeight(88);
		boton.setPosition(5, 707);
		boton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Assets.playSound(click);

				game.setScreen(new MenuScreeN(game));
			}});

		stage.addActor(boton);

		pb=0;
		pm=0;
		anterior=0;

		// Starts Principal.mat7 as a fresh MatrixR3(0,3) with its three slots set to null. FLUSH
		// performs the same reset at every new round.
		Principal.mat7 = new MatrixR3(0,3);
		Principal.mat7.SetValue(0, 0, null);
		Principal.mat7.SetValue(0, 1, null);
		Principal.mat7.SetValue(0, 2, null);

		// Maps array index i to layout slot i+1, because devuelvepos numbers its slots from 1.
		for (int i = 0; i < 10; i++) {

			inicial[i] = devuelvepos(i + 1);

		}

		// The atlas depends on the level; for example, nivel 2 loads "puzzle4x4_2.pack". Each
		// piece reads region "p1".."p10" from it through the skin.
		Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(nivel)+".pack");
		imagen_puzzle = new Skin(Piezas_4x4);

		// Piece k (0-based) gets region "p"+(k+1), home position inicial[k], the 82x99 size and k
		// as its index.
		Pieza1 = new PiezaR3(TAB4X4, imagen_puzzle, "p1",inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0,game);
		Pieza2 = new PiezaR3(TAB4X4, imagen_puzzle, "p2",inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1,game);
		Pieza3 = new PiezaR3(TAB4X4, imagen_puzzle, "p3",inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2,game);
		Pieza4 = new PiezaR3(TAB4X4, imagen_puzzle, "p4",inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3,game);
		Pieza5 = new PiezaR3(TAB4X4, imagen_puzzle, "p5",inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4,game);
		Pieza6 = new PiezaR3(TAB4X4, imagen_puzzle, "p6",inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5,game);
		Pieza7 = new PiezaR3(TAB4X4, imagen_puzzle, "p7",inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6,game);
		Pieza8 = new PiezaR3(TAB4X4, imagen_puzzle, "p8",inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7,game);
		Pieza9 = new PiezaR3(TAB4X4, imagen_puzzle, "p9",inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8,game);
		Pieza10 = new PiezaR3(TAB4X4, imagen_puzzle, "p10",inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9,game);

		stage.addActor(Pieza1._imagen);
		stage.addActor(Pieza2._imagen);
		stage.addActor(Pieza3._imagen);
		stage.addActor(Pieza4._imagen);
		stage.addActor(Pieza5._imagen);
		stage.addActor(Pieza6._imagen);
		stage.addActor(Pieza7._imagen);
		stage.addActor(Pieza8._imagen);
		stage.addActor(Pieza9._imagen);
		stage.addActor(Pieza10._imagen);

		an1 = Assets.carga.get("anim1b.png",Texture.class);
		an2 = Assets.carga.get("anim2b.png",Texture.class);
		an3 = Assets.carga.get("anim3b.png",Texture.class);
		an4 = Assets.carga.get("anim4b.png",Texture.class);

		// The success animation has four frames of 0.2 s played ping-pong. The other animations
		// loop: the carrot animation has five frames of 0.4 s, and the failure animation four
		// frames of 0.3 s.
		animacionbien= new Animation<TextureRegion>(0.2f,new TextureRegion(an1),new TextureRegion(an2),
				new TextureRegion(an3),
				new TextureRegion(an4));
		animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

		z1 = Assets.carga.get("zana1.png",Texture.class);
		z2 = Assets.carga.get("zana2.png",Texture.class);
		z3 = Assets.carga.get("zana3.png",Texture.class);
		z4 = Assets.carga.get("zana4.png",Texture.class);
		z5 = Assets.carga.get("zana5.png",Texture.class);

		zani= new Animation<TextureRegion>(0.4f, new TextureRegion(z1), new TextureRegion(z2),
																																								new TextureRegion(z3),
																																								new TextureRegion(z4),
																																								new TextureRegion(z5));
		zani.setPlayMode(Animation.PlayMode.LOOP);

		an1m = Assets.carga.get("anim1m.png",Texture.class);
		an2m = Assets.carga.get("anim2m.png",Texture.class);
		an3m = Assets.carga.get("anim3m.png",Texture.class);
		an4m = Assets.carga.get("anim4m.png",Texture.class);

		animacionmal= new Animation<TextureRegion>(0.3f,new TextureRegion(an1m),new TextureRegion(an2m),
																																									new TextureRegion(an3m),
																																									new TextureRegion(an4m));
		animacionmal.setPlayMode(Animation.PlayMode.LOOP);

		// While entrastart is true, no round is running. render waits EMPIEZA frames, then starts
		// one and clears the flag, and only after that does it draw the numbers.
		entrastart=true;
		start=0;
		esperafa=0;

		terminafa=true;
		ok=false;
		fa=false;

		ListaFichas = new ArrayList<PiezaR3>();

	}
	/**
	 * Adds one extra piece for index i (0..9, since inicial has ten entries), using region
	 * "p"+(i+1) at that index's home position. It relies on the constructor having set stage,
	 * imagen_puzzle and game.
	 */
	public static void GeneraFicha (int i) {

		String imagenes;
		imagenes = "p" + Integer.toString(i+1);

		generic = new PiezaR3(TAB4X4, imagen_puzzle, imagenes,inicial[i], _SIZE_Pieza, _SIZE_PiezaH, i,game);
				ListaFichas.add(generic);
		stage.addActor(generic._imagen);

	}
	/**
	 * Takes every extra piece off the stage and detaches it, then drops it through the iterator so
	 * the list is emptied during the loop without a ConcurrentModificationException. It does
	 * nothing before ListaFichas exists.
	 */
	public static void RemoveLista () {

		if( ListaFichas != null ) {

			LTIterator = ListaFichas.iterator ();
			while( LTIterator.hasNext() ) {
				PiezaR3 PiezaRem = LTIterator.next();
				PiezaRem._imagen.remove();
				PiezaRem.remove();
				if( LTIterator != null ) {
					LTIterator.remove ();
				}
			}
		}
	}

	static int num1, num2;
	static String  snum1, snum2;
	/**
	 * Starts a new round. It saves the old num1, clears the extra pieces, plays the flush sound
	 * and rebuilds the ten pieces. It then draws num1 as Math.random()*900+100, which truncates to
	 * 100..999.
	 */
	public static void Inicializaygenera (){

		anterior=num1;
		fallando=false;

		RemoveLista();
		Assets.playSound(flush_fichas);
		FLUSH();
		num1 = (int) ((Math.random() * 900) + 100);
		// avoid repeating the previous first number
		while (anterior == num1){

			num1 = (int) ((Math.random() * 900) + 100);
			System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);

		}

		// With num1 in 100..999 this yields num2 between 101 and num1, since the range factor (101
		// - num1) is zero or negative. For example, num1 = 500 gives num2 in 101..500, and num1 =
		// 100 gives exactly 100.
		num2 = (int) ((Math.random() * (100 - num1 + 1)) + num1);

		// solucion is the first displayed number minus the second.
		solucion=num1-num2;
		// The string forms are cached once per round so render does not convert the numbers on
		// every frame.
		snum1 = Integer.toString(num1);
		snum2 = Integer.toString(num2);

		// Points input back at this screen's stage each round.
		Gdx.input.setInputProcessor(stage);

	}

	int dx=-40,dy=-30,y1=17;

	public void render(float delta) {

		Gdx.gl.glClearColor(0.694f, 0.373f, 0.694f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Counts frames, so the wait between rounds depends on the frame rate. At 60 fps, 230
		// frames is about 3.8 s.
		start++;

		if (start >= EMPIEZA && entrastart){
			start=0;

			// Sets the wait for later rounds and for the failure animation. With animaciondemax
			// off, the first wait uses the static 230 and later waits use 100.
			if (Assets.animaciondemax)EMPIEZA = 230;
			else EMPIEZA = 100;

			Inicializaygenera();
			entrastart=false;
			// Cleared after Inicializaygenera so that no success or failure display carries over
			// into the new round.
			ok=false;
			fa=false;
		}
		HUDCamera.update();

		Gdx.gl.glLineWidth(1);

		 stage.act(delta);         // Perform actions on Actors.
		 // BACK's action may have left this screen and freed its fonts: nothing more to draw.
		 if (game.getScreen() != this) return;
		 stage.draw();             // Draw the Stage (GUI)

		batch.begin();

		marcadormal.draw(batch, Integer.toString(pm), 400, 600);

		marcador.draw(batch,Integer.toString(pb),400, 708);

		// The minus sign is drawn on every frame, whether or not a round is running.
		mBitmapFont.draw(batch, "-", 55, 685);

		if (!entrastart) {

			mBitmapFont.draw(batch, snum1, 130, 740);
			mBitmapFont.draw(batch, snum2, 130, 630);
		}

		StateTime += delta;

		// The earlier branch skips the numbers once entrastart is set again, so this branch keeps
		// them visible while ok is set. The success and carrot animations appear only with
		// animaciondemax.
		if (ok && entrastart ) {
			mBitmapFont.draw(batch, snum1, 130, 740);
			mBitmapFont.draw(batch, snum2, 130, 630);

			if (Assets.animaciondemax) {
				batch.draw(animacionbien.getKeyFrame(StateTime), 310, 330, 170, 186);
				batch.draw(zani.getKeyFrame(StateTime), 0,0);
			}

		}

		// The failure display lasts EMPIEZA frames, for example 100 frames when the wait is 100.
		// After that, terminafa becomes false and the branch stops until terminafa is set again.
		if (fa && terminafa) {
			if (Assets.animaciondemax)batch.draw(animacionmal.getKeyFrame(StateTime),310,330,170,186);

			esperafa++;
			fallando=true;
			if (esperafa>= EMPIEZA){
				esperafa=0;
				terminafa=false;
				fallando=false;
			}
		}

		batch.end();

	}

	@Override

	public void resize(int width, int height) {

		// Fit the stage's virtual size into the screen and recenter its camera, but only once a HUD
		// viewport exists.
		viewportHUD=game.getViewportHUD();

		if (viewportHUD !=null) stage.getViewport().update(width,
																																												height,true);

	}
	public void show() {

	}

	/**
	 * Releases the level's skin and atlas and all three fonts, but not the stage.
	 */
	public void hide() {
		imagen_puzzle.dispose();
		marcador.dispose();
		mBitmapFont.dispose();
		marcadormal.dispose();
		Piezas_4x4.dispose();

	}

	public void pause() {

	}

	public void resume() {

	}

	/**
	 * Releases the same resources as hide, plus the stage.
	 */
	public void dispose() {
		imagen_puzzle.dispose();
		marcador.dispose();
		marcadormal.dispose();
		mBitmapFont.dispose();
		stage.dispose();
		Piezas_4x4.dispose();

	}

	/**
	 * Slots 1..5 form the row at y=120 and slots 6..10 the row at y=224, with x = 25 + 87*((p-1)
	 * mod 5). For example, p=7 gives (112,224). The 87 and 104 steps leave 5-pixel gaps between
	 * the 82x99 pieces. Any other p returns (0,0).
	 */
	public Vector2 devuelvepos(int p1) {

		Vector2 tpos = new Vector2();

		switch (p1) {
		case 1:
			tpos.x = 25;
			tpos.y = 120;

			break;
		case 2:
			tpos.x = 112;
			tpos.y = 120;

			break;
		case 3:
			tpos.x = 199;
			tpos.y = 120;

			break;
		case 4:
			tpos.x = 286;
			tpos.y = 120;

			break;
		case 5:
			tpos.x = 373;
			tpos.y = 120;

			break;
		case 6:
			tpos.x = 25;
			tpos.y = 224;
			break;
		case 7:
			tpos.x = 112;
			tpos.y = 224;

			break;
		case 8:
			tpos.x = 199;
			tpos.y = 224;

			break;
		case 9:
			tpos.x = 286;
			tpos.y = 224;

			break;
		case 10:
			tpos.x = 373;
			tpos.y = 224;

			break;

		}

		return tpos;
	}
	/**
	 * Called at each new round. It clears the extra pieces, rebuilds the ten fixed ones and resets
	 * Principal.mat7 to three empty slots.
	 */
	public static void FLUSH(){

		RemoveLista();
		Genera_Piezas();

		Principal.mat7 = new MatrixR3(0,3);
		Principal.mat7.SetValue(0, 0, null);
		Principal.mat7.SetValue(0, 1, null);
		Principal.mat7.SetValue(0, 2, null);

	}
	/**
	 * Detaches each current piece and its image, then creates new pieces at their home positions.
	 * Pieces moved during the last round therefore start back in their slots.
	 */
	public static void Genera_Piezas(){

		Pieza1._imagen.remove();
		Pieza1.remove();
		Pieza2._imagen.remove();
		Pieza2.remove();
		Pieza3._imagen.remove();
		Pieza3.remove();
		Pieza4._imagen.remove();
		Pieza4.remove();
		Pieza5._imagen.remove();
		Pieza5.remove();
		Pieza6._imagen.remove();
		Pieza6.remove();
		Pieza7._imagen.remove();
		Pieza7.remove();
		Pieza8._imagen.remove();
		Pieza8.remove();
		Pieza9._imagen.remove();
		Pieza9.remove();
		Pieza10._imagen.remove();
		Pieza10.remove();

		Pieza1 = new PiezaR3(TAB4X4, imagen_puzzle, "p1",inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0,game);
		Pieza2 = new PiezaR3(TAB4X4, imagen_puzzle, "p2",inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1,game);
		Pieza3 = new PiezaR3(TAB4X4, imagen_puzzle, "p3",inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2,game);
		Pieza4 = new PiezaR3(TAB4X4, imagen_puzzle, "p4",inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3,game);
		Pieza5 = new PiezaR3(TAB4X4, imagen_puzzle, "p5",inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4,game);
		Pieza6 = new PiezaR3(TAB4X4, imagen_puzzle, "p6",inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5,game);
		Pieza7 = new PiezaR3(TAB4X4, imagen_puzzle, "p7",inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6,game);
		Pieza8 = new PiezaR3(TAB4X4, imagen_puzzle, "p8",inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7,game);
		Pieza9 = new PiezaR3(TAB4X4, imagen_puzzle, "p9",inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8,game);
		Pieza10 = new PiezaR3(TAB4X4, imagen_puzzle, "p10",inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9,game);

		Pieza1._imagen.setZIndex(5); Pieza2._imagen.setZIndex(5);
		Pieza3._imagen.setZIndex(5); Pieza4._imagen.setZIndex(5);
		Pieza5._imagen.setZIndex(5); Pieza6._imagen.setZIndex(5);
		Pieza7._imagen.setZIndex(5); Pieza8._imagen.setZIndex(5);
		Pieza9._imagen.setZIndex(5); Pieza10._imagen.setZIndex(5);

		// Adding the images last places them after the background images and the menu button in
		// the stage's drawing order.
		stage.addActor(Pieza1._imagen); stage.addActor(Pieza2._imagen);
		stage.addActor(Pieza3._imagen); stage.addActor(Pieza4._imagen);
		stage.addActor(Pieza5._imagen); stage.addActor(Pieza6._imagen);
		stage.addActor(Pieza7._imagen); stage.addActor(Pieza8._imagen);
		stage.addActor(Pieza9._imagen); stage.addActor(Pieza10._imagen);

	}

	/**
	 * A non-static inner class holding an integer pair, so each instance needs an enclosing R3.
	 */
	public class indice_4 {
		int x1;
		int y1;

	}
}
