/*
 * Shows a help screen: the help.png picture and one line of instructions chosen by the device
 * locale, drawn through the game's shared batch, with a scene2d stage on top that holds a menu
 * button. The button and the device back key do the same thing: play the touch sound and replace
 * this screen with a new MenuScreeN. The constructor takes input focus and catches the back key,
 * so the screen responds as soon as it is built. The font generated here belongs to this screen.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.Locale;

public class Help implements Screen {

	protected Game game;

	private BitmapFont helpFont;
	private Stage stage;
	protected SpriteBatch batch;
	protected OrthographicCamera HUDCamera;
	private Rectangle viewportHUD;
	public String showt;
	private Skin skin_b;
	Sound botones_menu;
	Texture help;
	private BitmapFont mBitmapFont,frases_logo,frases_t;

	public Help(Game g) {
		game = g;
		batch = game.getSpritebatch();
		HUDCamera = game.getHUDCamera();

		// Builds a 20px bitmap font from the bundled OpenType file with linear filtering, so the
		// text is smoothed when scaled. The generator is only needed while generating and is
		// released right after.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("LapsusPro-Bold.otf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 20;
		parameter.magFilter = TextureFilter.Linear;
		parameter.minFilter = TextureFilter.Linear;
		helpFont = generator.generateFont(parameter);
		helpFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		helpFont.setColor(1, 1, 1, 1);

		generator.dispose();

		// The stage shares the game's batch and fits the game's screen size. keyDown is overridden
		// to catch the back key, which setCatchBackKey below stops the system from handling.
		stage = new Stage(new FitViewport(game.getSCREENWIDTH(),game.getSCREENHEIGHT()),batch){

			@Override
			public boolean keyDown(int keyCode) {

				if(keyCode==Keys.BACK){
					Assets.playSound(botones_menu);
					game.setScreen(new MenuScreeN(game));
				}

				// Passing the key on to super still lets the stage's actors receive it.
				return super.keyDown(keyCode);
			}


		};
		viewportHUD = game.getViewportHUD();
		// Routing input to this stage is what lets the button and the back key respond. It
		// replaces whatever processor was active before.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

		// Only a default language of "es" gives the Spanish text; every other language gets
		// English. The \n splits the text over two lines when drawn.
		if (Locale.getDefault().getLanguage().equals(new Locale("es").getLanguage())) {
			showt = "Jugar es muy sencillo: solo tienes que arrastrar y soltar\n los números en el tablero";
		} else {
			showt = "Playing is very easy: you just have\n to drag and drop the numbers";
		}
		
		skin_b =Assets.skin_b;

		TextButtonStyle gameStyle = new TextButtonStyle();
		
		gameStyle.up = skin_b.getDrawable("menu_up");
		gameStyle.down = skin_b.getDrawable("menu_down");

		Button menu_b = new Button(gameStyle);
		menu_b.setWidth(80);
		menu_b.setHeight(67);
		// Pins the button to the top-left corner: 5 units from the left, with its top edge 8 units
		// below VIRTUAL_HEIGHT_HUD.
		menu_b.setPosition(5, Principal.VIRTUAL_HEIGHT_HUD - menu_b.getHeight() - 8);
		menu_b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// botones_menu is read only when a click happens, so it still works although the
				// field is assigned after this listener is added.
				Assets.playSound(botones_menu);
				game.setScreen(new MenuScreeN(game));
			}
		});

		stage.addActor(menu_b);

		// Assets.carga.get only returns assets that have already been loaded; it does not load
		// them.
		botones_menu = Assets.carga.get("touch.mp3", Sound.class);
		help = Assets.carga.get("help.png",Texture.class);
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.486f, 0.235f, 0.608f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The picture and text are drawn before stage.draw, so the menu button appears on top of
		// them.
		batch.setProjectionMatrix(HUDCamera.combined);
		stage.act(delta);
		game.useHUDCam();

		batch.begin();
	
		batch.draw(help, 0, 0);
		// With BitmapFont, y is the top of the text, so both lines hang down from y=150 at x=10.
		helpFont.draw(batch, showt, 10, 150);
		batch.end();
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {
		viewportHUD = game.getViewportHUD();
		if (viewportHUD != null) {
			// Passing true re-centres the stage camera on the virtual area after each resize.
			stage.getViewport().update(width, height, true);
		}

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		helpFont.dispose();
	

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		stage.dispose();
		helpFont.dispose();
	

	}
}
