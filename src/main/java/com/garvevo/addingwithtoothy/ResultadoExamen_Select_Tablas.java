/*
 * Builds and shows the results screen for an exam. The constructor reads the shared E3.myexam
 * entries and counts correct, failed and activated items. It computes a grade out of ten and lays
 * out a scrollable scene2d table holding the grade, the counts, the time text and one card per
 * activated sum with a check image. render then draws the stage and, for grades of 9 or more, a
 * ping-pong animation that stops after about ten counted seconds. The exit button or the BACK key
 * goes to MenuScreeN, and hide and dispose free the four generated fonts and the stage.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class ResultadoExamen_Select_Tablas  implements Screen {

	Image lista,masp,linea,checkv,checkr,logo;
	/**
	 * seg holds whole seconds counted by render from cntseg; once it reaches 10, fin stops the
	 * animation.
	 */
	int NM,reales,seg;
	int NUMEXAM,nota1;
    protected Game game;
    Texture frame;
    protected SpriteBatch batch;
 	protected OrthographicCamera HUDCamera;
 	Sound botones_menu,examen;
 	private BitmapFont mBitmapFont,mBitmapFont1,acfa,temps;
 	private Stage stage;
 	private Rectangle viewportHUD;
 	private Skin  skin_b;
 	boolean fin;
 	Texture an0,an1,an2,an3,an4;
 	private Animation<TextureRegion> animacionbien;
 	/**
 	 * Elapsed time passed to animacionbien.getKeyFrame; render adds delta to it each frame.
 	 */
 	float StateTime=0f;
 	private Table table;
 	float nota;
 	Table t1;
 	Table tablem;
 	float cntseg;
	ScrollPane pane;
	Label por,vacia;
	TextureAtlas botones4x4;
	/**
	 * Copy of the grade kept for render, which draws the animation only when it is 9 or more.
	 */
	float notaglobal;
	/**
	 * nm is the divisor for the grade and the total in the "(shown/total)" text, and sB is
	 * printed after "Time:".
	 */
	public ResultadoExamen_Select_Tablas(Game game, int nm, int numexam,StringBuilder sB) {
 		this.game=game;
 		NM=nm;
 		NUMEXAM=numexam;
 		batch=game.getSpritebatch();
 		HUDCamera	=game.getHUDCamera();
 		
 		botones_menu = Assets.carga.get("touch.mp3", Sound.class); 
 		examen = Assets.carga.get("toothycontento.mp3", Sound.class);
 		// All four fonts come from one generator, which is disposed right after them; the fonts
 		// themselves live until hide or dispose.
 		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
 		
 		FreeTypeFontParameter parameter5 = new FreeTypeFontParameter();
 		parameter5.size = 70;
 		mBitmapFont = generator.generateFont(parameter5);
 		mBitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
 		mBitmapFont.setColor(0.8f, 0f, 0.2f, 1f);
 		
 	
 		FreeTypeFontParameter parameter6 = new FreeTypeFontParameter();
 		parameter6.size = 70;
 		mBitmapFont1 = generator.generateFont(parameter6);
 		mBitmapFont1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
 		mBitmapFont1.setColor(0f, 0.933f, 0f, 1f);//verde

 		
 		FreeTypeFontParameter parameter8 = new FreeTypeFontParameter();
 		parameter8.size = 22;
 		acfa = generator.generateFont(parameter8);
 		acfa.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
 		acfa.setColor(1f, 1f, 1f, 1f);
 		
 		FreeTypeFontParameter parameter10 = new FreeTypeFontParameter();
 		parameter10.size = 22;
 		temps = generator.generateFont(parameter10);
 		temps.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
 		temps.setColor(0f, 0.933f, 0f, 1f);//verde
 		
 		generator.dispose();
 		
 		
 		// A scene2d.ui Stage and its own Viewport for HUD
 		stage = new Stage( new FitViewport(game.getSCREENWIDTH() , game.getSCREENHEIGHT()),batch){
 			@Override
 			public boolean keyDown(int keyCode) {
 				if(keyCode == Keys.BACK) {
 					
 					Assets.playSound(botones_menu);
 					stage.addAction(Actions.run(new Runnable() {
 						@Override
 						public void run() {
 							game.setScreen(new MenuScreeN(game));

 						}
 					}));
 				}
 				
 				return super.keyDown(keyCode);
 				
 			}
 		};
 		viewportHUD		=game.getViewportHUD();
 		
 		
 		// The stage receives all input, and catching BACK keeps the platform from handling that
 		// key itself so keyDown above can act on it.
 		Gdx.input.setInputProcessor(stage);
 		Gdx.input.setCatchBackKey(true);
 		
 		
      
 		
 			if(MenuScreeN.idioma){
 				skin_b = Assets.skin_b;
 			}else{
 				skin_b = Assets.skin_b;
 			}	
 			
 			//button de salir
 			TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
 			textButtonStyle.up = skin_b.getDrawable("menu_up");
 			textButtonStyle.down = skin_b.getDrawable("menu_down");
 			final Button exit = new Button(textButtonStyle);
 			exit.setWidth(80f);
 			exit.setHeight(67f);
 			exit.setPosition(5f, 728f);
 			exit.addListener(new ClickListener()
 			{
 				@Override
 				public void clicked(InputEvent event, float x, float y)
 				{
 					
 					Assets.playSound(botones_menu);
 					game.setScreen(new MenuScreeN(game));
 					

 				}
 			});
     
 		//animacion ok
 		StateTime = 0f;
 		
 		
 		        
 
 		
           
 		fin=false;
 		an0 = Assets.carga.get("anim_ex0.png", Texture.class);
 		an1 = Assets.carga.get("anim_ex1.png", Texture.class);
 		an2 = Assets.carga.get("anim_ex2.png", Texture.class); 
 		an3 = Assets.carga.get("anim_ex3.png", Texture.class);
 		an4 = Assets.carga.get("anim_ex4.png", Texture.class); 
 		
 		// Only an1 to an4 become frames, 0.2 seconds each; LOOP_PINGPONG plays them forward and
 		// then backward.
 		animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(an1),new TextureRegion(an2),new TextureRegion(an3),new TextureRegion(an4));
           animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
           
           Color color = new Color( 1f, 1f, 1f, 1f);
      	 
      	 Label.LabelStyle labelStyle = new Label.LabelStyle(mBitmapFont, color);
      	 Color color9 = new Color( 1f, 1f, 1f, 1f);
      	 Label.LabelStyle labelStyle1 = new Label.LabelStyle(mBitmapFont, color9);
      	
      	 
        table = new Table();
    
 		
 		Table tbl = new Table();
 		
 		
 		// The results table scrolls inside a pane sized to the virtual HUD; the 90 padding at top
 		// and bottom leaves space before the first row and after the last.
 		tbl.add(new ScrollPane(table, Assets.skin_dialo_panel)).width(Principal.VIRTUAL_WIDTH_HUD).height(Principal.VIRTUAL_HEIGHT_HUD);
 		tbl.setBounds(0, 0, Principal.VIRTUAL_WIDTH_HUD,Principal.VIRTUAL_HEIGHT_HUD);
 		stage.addActor(tbl);
 		
 		table.padTop(90f);
 		table.padBottom(90f);
 		
		Texture texture = Assets.carga.get("border.png", Texture.class);
		NinePatch patch = new NinePatch(texture,  1, 1, 1, 1);
		NinePatchDrawable drawable = new NinePatchDrawable(patch);
		
		
		
 		
 		
 		    
 		
 			int ok=0;
 		int fallos=0;
 		int activadas=0;
 		nota1=0;
 		 nota=0f;
		    
		///////////////////////
		///INICIO ADDRESULTS///
		///////////////////////
 		
		for(int q=0;q<E3.MAX_SUMAS;q++){
			if((E3.myexam[q].Activado)){
				activadas++;
				if(E3.myexam[q].AC==false){fallos++;}
			}
			
			if((E3.myexam[q].AC)){
				ok++;
				
			}
		}

		int mostradas;
		// When NUMEXAM is 1, the shown count in the "(shown/total)" text is 0; otherwise it is the
		// activated count.
		if(NUMEXAM==1){
			mostradas=0;
		}else{
			mostradas=activadas;
		}
			
			
		
		// Grade out of ten, for example 7 correct with NM 10 gives 7.0 and 5 with NM 8 gives 6.25.
		// When ok and NM are both zero, the float division yields NaN, which the next line turns
		// into 0.
		nota=(float)ok*10f/NM;
		if(Float.isNaN(nota)){nota=0f;}//Divide por cero
		
		
		notaglobal=nota;
			
				// Grades of 9 or more also play the happy sound once here.
				if (nota>=9f){Assets.playSound(examen);}
				Color color7 = new Color( 0f, 0.933f, 0f, 1f);
				Label.LabelStyle labelStyle2 = new Label.LabelStyle(mBitmapFont1, color7);
				
			 
			 Color color8 = new Color( 1f, 1f, 1f, 1f);
				Label.LabelStyle labelStyle3 = new Label.LabelStyle(acfa, color8);  
				
		
	
				
			if(MenuScreeN.idioma){
			Image title = new Image(Assets.carga.get("exam_esp.png",  Texture.class));
			table.add(title).width(200f).height(50f).colspan(2).pad(10.0f);
			}else{
			Image title = new Image(Assets.carga.get("exam.png",  Texture.class));
			table.add(title).width(200f).height(50f).colspan(2).pad(10.0f);
			}

			// Cuts the grade to at most one decimal by slicing Float.toString. 6.25 gives "6.25",
			// whose third character is "2", so st1 is "6.2"; 8.0 gives "8.0", whose third
			// character is "0", so st1 is "8". For 10.0 the slice would give "10.", which is why
			// 10 is set to "10" below.
			String st=Float.toString(nota);
		
			String st1="";
			if(st.substring(2,3).equals("0")){
				st1=st.substring(0,1);
			}else{
				st1=st.substring(0,1)+st.substring(1,2)+st.substring(2, 3);
					}
			if(nota==10f){st1="10";}
				// Grades of 5 or more use labelStyle2, built on mBitmapFont1; lower grades use
				// labelStyle1.
				if(nota>=5){
					table.add(new Label(st1,labelStyle2)).width(200f).height(50f).colspan(2).pad(10.0f);
				}else{
					table.add(new Label(st1,labelStyle1)).width(200f).height(50f).colspan(2).pad(10.0f);
				}
				table.row();
				 t1 = new Table();
				
				
			
				 // Summary row: the correct icon with ok, the wrong icon with fallos, then the
				 // time text with the shown and total counts.
				 t1.add(new Image(Assets.carga.get("cv.png",  Texture.class))).width(50f).height(50f).pad(5.0f);
				 t1.add(new Label(Integer.toString(ok),labelStyle3)).width(50f).height(50f).pad(5.0f);
				 t1.add(new Image(Assets.carga.get("cr.png",  Texture.class))).width(50f).height(50f).pad(5.0f);
				 t1.add(new Label(Integer.toString(fallos),labelStyle3)).width(30f).height(30f).pad(5.0f);
				 if(MenuScreeN.idioma){
					 t1.add(new Label("Time:"+sB+" ("+Integer.toString(mostradas)+"/"+Integer.toString(NM)+")",labelStyle3)).width(50f).height(40f).pad(4.0f);
				 }else{
					 t1.add(new Label("Time:"+sB+" ("+Integer.toString(mostradas)+"/"+Integer.toString(NM)+")",labelStyle3)).width(50f).height(50f).pad(5.0f);
				 }
				 
			 	// Spans four cells, the width of one row of the card grid below.
			 	table.add(t1).colspan(4).fillY().align(Align.left);	
				
			 	 
			 	table.row();
			 	
			 	
			 	table.add(new Label(" ",labelStyle)).width(100f).height(20f).colspan(4).pad(10.0f);
			 	table.row();
			 	int tab=0;
		
			// One card for each index below activadas, so the cards show the first activadas
			// entries of E3.myexam. Each card is a three-column table: a blank cell and the two
			// characters of M1, then "+" and M2, then a line, then the result RE.
			for(int t=0;t<activadas;t++){
				  tablem=new Table();
				tablem.add(new Label("",labelStyle)).width(40f).height(50f);
				// M1 needs at least two characters, or substring throws.
				tablem.add(new Label(E3.myexam[t].M1.substring(0,1),labelStyle)).width(40f).height(50f);
				tablem.add(new Label(E3.myexam[t].M1.substring(1, 2),labelStyle)).width(40f).height(50f);
				tablem.row();
			
				tablem.add(new Label("+",labelStyle)).width(40f).height(50f);
				tablem.add(new Label(E3.myexam[t].M2,labelStyle)).width(40f).height(70);
				tablem.row();
				
				
				 linea= new Image(Assets.carga.get("linea.png", Texture.class));
				tablem.add(linea).width(130f).height(20f).colspan(3);
				tablem.row();
				
				
				
				
		
				// A result of three or more characters fills all three cells from its first three
				// characters. A shorter one starts with an empty cell and uses its first two
				// characters, so RE needs at least two.
				if(E3.myexam[t].RE.length()>=3){
					if(E3.myexam[t].AC){//ponemos ok
						tablem.add(new Label(E3.myexam[t].RE.substring(0,1),labelStyle)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(1, 2),labelStyle)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(2, 3),labelStyle)).width(40f).height(60f);
					}else{
						tablem.add(new Label(E3.myexam[t].RE.substring(0,1),labelStyle1)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(1, 2),labelStyle1)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(2, 3),labelStyle1)).width(40f).height(60f);
					}
				}else{	
					if(E3.myexam[t].AC){//ponemos ok
						tablem.add(new Label("",labelStyle)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(0,1),labelStyle)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(1, 2),labelStyle)).width(40f).height(60f);
					}else{
						tablem.add(new Label("",labelStyle1)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(0,1),labelStyle1)).width(40f).height(60f);
						tablem.add(new Label(E3.myexam[t].RE.substring(1, 2),labelStyle1)).width(40f).height(60f);
					}
				}	
				tablem.background(drawable);
				table.add(tablem).width(180f).height(250f).padBottom(1f);
				
				
				
		
			 	  // Each card is followed by a check image chosen by AC.
			 	  if(E3.myexam[t].AC){//ponemos ok
					  
						
					  table.add(new Image(Assets.carga.get("check_v.png",  Texture.class))).width(50f).height(133f).colspan(1);
				  }else{
					  
					
					  table.add(new Image(Assets.carga.get("check_r.png",  Texture.class))).width(50f).height(133f).colspan(1);
				  }
			 	// tab counts the cards in the current row. After two cards, each a card cell plus
			 	// a check cell, the table starts a new row, giving four cells per row.
			 	tab++;
			 	if(tab==2){tab=0;
		 		table.row();
			 	}
			   
		 		
			}
				
			// Added after the scroll table, so the exit button is drawn above it and is hit first
			// by touches.
			stage.addActor(exit);

}

	 
		


	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.694f, 0.373f, 0.694f, 1f);       
	 	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	 	StateTime += delta;
	 	 TextureRegion currentFrame = animacionbien.getKeyFrame(StateTime);
	 	// cntseg accumulates delta; each time it passes one second, seg goes up and cntseg
	 	// restarts at 0, dropping the excess.
	 	cntseg += delta;
		if (cntseg > 1) {
			seg++;
			cntseg=0;
		}
	 	// After 10 counted seconds, fin stops the animation from being drawn.
	 	if(seg>=10){fin=true;}
		//////////////////////////////////////////
		stage.act(delta);
		// BACK's action may have left this screen and freed its fonts: nothing more to draw.
		if (game.getScreen() != this) return;
		// Stage should control its own viewport
		game.useHUDCam();		
		stage.draw();
		
		
		
		//Draw the animation
		batch.begin();
		  // The animation frame is drawn after the stage, at 90,200 and sized 300x251, and only
		  // for grades of 9 or more.
		  if (!fin) {
		if(notaglobal>=9){batch.draw(currentFrame, 90 , 200,300,251); }
		  }
		batch.end();
		
	}
	
	


	

	@Override
	public void resize(int width, int height) {
		viewportHUD=game.getViewportHUD();
		// Skips the update until the game has a HUD viewport. It fits the game's virtual HUD
		// size into the window size.
		if(viewportHUD!=null){
		stage.getViewport().update(width, height, true);
		}
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Frees the four generated fonts and the stage. The sounds and textures come from
		// Assets.carga and are not freed here.
		temps.dispose();
	 	acfa.dispose();
		mBitmapFont.dispose();
	 	mBitmapFont1.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees the same resources as hide.
		temps.dispose();
	 	acfa.dispose();
		mBitmapFont.dispose();
	 	mBitmapFont1.dispose();
		stage.dispose();

	}

}
