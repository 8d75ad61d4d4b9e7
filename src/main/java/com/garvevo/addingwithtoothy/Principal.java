/*
 * Starts the application. The constructor keeps the platform's share and purchase interfaces.
 * create sets up the cameras and resolutions before super.create, hands both interfaces to Game,
 * loads assets and opens LoadingScreen. The static matrices are shared with screens and pieces;
 * PiezaR3, for example, reads and writes mat7.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Principal extends Game{
    public sharing_game sh_game_i;
    public static final int VIRTUAL_WIDTH_GAME  = 15;
    public static final int VIRTUAL_HEIGHT_GAME = 25;
    public static final int VIRTUAL_WIDTH_HUD = 480;
    public static final int VIRTUAL_HEIGHT_HUD = 800;
    Screen menuScreen;
    Screen menuScreen_2;
    
    Screen MiniGamesList;
    Screen juego3x3;

    public SpriteBatch batch;
    
    /**
     * Static, so pieces reach them through the class, as PiezaR3 does with Principal.mat7; only
     * mate3 is created in this class.
     */
    static Matrix mat1;
    static Matrix2 mat2;
    static Matrix3 mat3;
    static Matrix4 mat4;
    static MatrixR1 mat5;
    static MatrixR2 mat6;
    static MatrixR3 mat7;
    static E3Matrix mate3;

    private ResolutionFileResolver.Resolution[] resolutions = {
        new ResolutionFileResolver.Resolution(VIRTUAL_HEIGHT_HUD, VIRTUAL_WIDTH_HUD, "480x800")
    };
    public IabInterface Iabc;
	public Principal(sharing_game sh,IabInterface iab) {
                sh_game_i=sh;
                Iabc=iab;
        }
	
	@Override
	public void create() {
            super.setupHUDcam(VIRTUAL_WIDTH_HUD, VIRTUAL_HEIGHT_HUD);
        super.setupGAMEcam(VIRTUAL_WIDTH_GAME, VIRTUAL_HEIGHT_GAME);
        super.setResolutions(resolutions);
        super.create();
        super.asigna_share(sh_game_i);
        super.asigna_compras(Iabc);
        // Both asset sets are loaded before the first screen is created.
        Assets.load(); 
        Assets.Carga_load();
        mate3= new E3Matrix(0,3);

  batch = new SpriteBatch();
         menuScreen = new LoadingScreen(this);
       this.setScreen(menuScreen);
	}
	
	@Override
	public void render() {
		super.render();
	}
	
	@Override
	public void dispose() {
            // Game's own cleanup runs first, then the batch and both asset sets are released.
            super.dispose();
            batch.dispose();
            Assets.Remove_load();
            Assets.Carga_dispose();
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
       
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
