/*
 * Extends the libgdx Game with shared rendering state: one SpriteBatch, the HUD and game cameras,
 * two viewport rectangles, and the AssetManager stored in Assets.carga. setupHUDcam, setupGAMEcam
 * and setResolutions only store values that create() reads. They must therefore run before create,
 * or the cameras get size 0 and the resolver gets a null resolution list. Each frame, render()
 * turns Escape into BACK for the current input processor before the active screen renders.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base de Principal: camaras HUD y de juego, el SpriteBatch comun, las resoluciones del
 * AssetManager y los enganches de compras y de compartir.
 */
public class Game extends com.badlogic.gdx.Game {
	public IabInterface Iabc_i;
	public sharing_game sharing_i;
	private SpriteBatch batch;
	private OrthographicCamera HUDCamera, GAMECamera;
	private int anchoHUD, altoHUD, anchoGAME, altoGAME;
	private Rectangle viewportHUD, viewportGAME;
	private ResolutionFileResolver.Resolution[] resoluciones;

	public void setupHUDcam(int ancho, int alto) {
		anchoHUD = ancho;
		altoHUD = alto;
	}

	public void setupGAMEcam(int ancho, int alto) {
		anchoGAME = ancho;
		altoGAME = alto;
	}

	public void setResolutions(ResolutionFileResolver.Resolution[] resolutions) {
		resoluciones = resolutions;
	}

	@Override
	public void create() {
		// Con una sola pagina de 2048 cada fuente guarda sus glifos (el '-' de R1-R3 tambien) donde los dibuja.
		FreeTypeFontGenerator.setMaxTextureSize(2048);
		batch = new SpriteBatch();
		HUDCamera = new OrthographicCamera();
		HUDCamera.setToOrtho(false, anchoHUD, altoHUD);
		GAMECamera = new OrthographicCamera();
		GAMECamera.setToOrtho(false, anchoGAME, altoGAME);
		// Both rectangles start as the whole window at creation. viewportGAME is a separate copy,
		// so changing one leaves the other alone.
		viewportHUD = new Rectangle(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		viewportGAME = new Rectangle(viewportHUD);
		// Every asset path goes through the resolver, which picks the folder of the listed
		// resolution that best fits the screen.
		Assets.carga = new AssetManager(new ResolutionFileResolver(new InternalFileHandleResolver(), resoluciones));
	}

	/** En escritorio no hay tecla BACK del telefono: Escape hace sus veces. */
	@Override
	public void render() {
		// Escape does nothing while no input processor is set.
		if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE) && Gdx.input.getInputProcessor() != null) {
			Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
		}
		super.render();
	}

	@Override
	public void dispose() {
		// super.dispose hides the current screen first; only then is the batch it drew with freed.
		super.dispose();
		batch.dispose();
	}

	public void asigna_share(sharing_game share) {
		sharing_i = share;
	}

	public void asigna_compras(IabInterface compras) {
		Iabc_i = compras;
	}

	public void useHUDCam() {
		// The camera is updated first so that moves or zooms made since the last frame reach the
		// projection matrix.
		HUDCamera.update();
		batch.setProjectionMatrix(HUDCamera.combined);
	}

	public SpriteBatch getSpritebatch() {
		return batch;
	}

	public OrthographicCamera getHUDCamera() {
		return HUDCamera;
	}

	public float getSCREENWIDTH() {
		// This is the virtual HUD width passed to setupHUDcam, not the window's pixel width.
		return anchoHUD;
	}

	public float getSCREENHEIGHT() {
		return altoHUD;
	}

	public Rectangle getViewportHUD() {
		return viewportHUD;
	}

	public Rectangle getViewportGAME() {
		return viewportGAME;
	}
}
