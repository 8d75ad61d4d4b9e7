/*
 * Shows loading progress while Assets.carga loads the assets. Each frame draws an empty bar, a
 * full bar whose width follows the progress, and the percentage, then calls update to push loading
 * forward. When update reports completion, it switches to a new MenuScreeN. The logo is a stage
 * actor, drawn after the bar. Every texture, the font and the stage created here are released in
 * hide, not in dispose.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class LoadingScreen implements Screen {
    
	protected Game game;
	protected SpriteBatch batch;
	protected OrthographicCamera HUDCamera;
	private Stage stage;
	private Rectangle viewportHUD;
	Screen menuScreen;
	private BitmapFont mBitmapFont;

	Texture emptyT,fullT;
	NinePatch empty,full;
	private Texture t_logo;
	private Image logo;
	
	public LoadingScreen(Game g) {
		game = g;
		batch = game.getSpritebatch();
		HUDCamera = game.getHUDCamera(); 
        
		stage = new Stage(new FitViewport(game.getSCREENWIDTH(),game.getSCREENHEIGHT()),batch){
            	@Override
    			public boolean keyDown(int keyCode) {
    				return super.keyDown(keyCode);
    			}
               
            };
            
       viewportHUD = game.getViewportGAME();
            
       //NOMBRE DE FUENTE DEL JUEGO
  		FreeTypeFontGenerator generator_2 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
  		FreeTypeFontParameter parameter_2 = new FreeTypeFontParameter();
  		parameter_2.size = 26;
  		mBitmapFont = generator_2.generateFont(parameter_2);
  		generator_2.dispose();
  		mBitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
  		mBitmapFont.setColor(1, 1, 1, 1); 
  		
  		emptyT = new Texture(Gdx.files.internal("empty.png"));
  		fullT = new Texture(Gdx.files.internal("full.png"));
  		emptyT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
  		fullT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
  		// A 24x24 region with 8px borders on all sides keeps the corners fixed and stretches only
  		// the centre, so the bar can be drawn at any width without distortion.
  		empty = new NinePatch(new TextureRegion(emptyT,24,24),8,8,8,8);
  		full = new NinePatch(new TextureRegion(fullT,24,24),8,8,8,8);
        	      
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        
        t_logo= new Texture(Gdx.files.internal("logo.png"));
  		t_logo.setFilter(TextureFilter.Linear, TextureFilter.Linear);
  		logo = new Image(t_logo);
  		logo.setSize(80, 80);
  		// Centres the 80x80 logo on the point (240, 400).
  		logo.setPosition(240-logo.getWidth()/2, 400-logo.getHeight()/2);
  		stage.addActor(logo);

       
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.694f, 0.380f, 0.690f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		

        game.useHUDCam();
		
		batch.begin();
		// Both bars start at (40, 225) and are 30 high. The full bar is progress*400 wide: a
		// progress of 0.5 gives 200, covering half of the 400-wide empty bar.
		empty.draw(batch, 40, 225, 400, 30);
		full.draw(batch, 40, 225, Assets.carga.getProgress()*400, 30);
		// The int cast truncates, so a progress of 0.999 shows 99%. A target width of 0 with align
		// 1 centres the text on x=230.
		mBitmapFont.draw(batch, (int)(Assets.carga.getProgress()*100)+"% loaded", 230, 252,0,1,false);
		batch.end();
		
		
		// Each update call loads a little more and returns true only once everything has finished.
		// The stage still acts and draws for the rest of this frame after the switch.
		if(Assets.carga.update()){
			menuScreen = new MenuScreeN(game);
			game.setScreen(menuScreen);
		}

		stage.act(delta);
		stage.draw();
	}


	@Override	
	public void resize(int width, int height) {
		viewportHUD = game.getViewportHUD();
        // The stage viewport is updated only when the game's HUD viewport exists.
        if(viewportHUD!=null){
            
        stage.getViewport().update(width,height,true);
        }
       
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		mBitmapFont.dispose();
		emptyT.dispose();
		fullT.dispose();
		t_logo.dispose();
		stage.dispose();
		
	}

	@Override
	public void dispose() {
		
	}

}
