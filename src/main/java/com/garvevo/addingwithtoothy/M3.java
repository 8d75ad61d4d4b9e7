/*
 * Runs one libGDX screen of a column-addition exercise: it picks two random three-digit numbers,
 * works out the carries out of the units and tens columns, and draws the addends, those carries,
 * two score counters and feedback animations over a scene2d stage. The constructor builds the
 * fonts, board images, menu button and ten Pieza3 pieces placed at positions from devuelvepos, but
 * shows no numbers yet. render counts frames and, once EMPIEZA frames have passed while entrastart
 * is set, calls Inicializaygenera, which rebuilds the pieces through FLUSH and draws a new pair.
 * Most state is public and static (ok, fa, terminafa, pb, pm, the pieces, solucion), so other
 * classes can read and set it between frames; render reacts to ok and fa and clears them when a
 * round starts. The constructor must run before any static method here, since they use the stage,
 * skin, positions and pieces it sets up.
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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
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

public class M3 implements Screen
{
    /**
     * Static so the static helpers (GeneraFicha, Genera_Piezas) can pass it to Pieza3; each new M3
     * overwrites it.
     */
    public static Game game;
    private static float moveDuration = 0.5f;

    /**
     * Static so the static helpers can add and remove actors; each new M3 replaces it.
     */
    private static Stage stage;
    protected OrthographicCamera HUDCamera;
    private SpriteBatch batch;
    Sound click;
    private Rectangle viewportHUD;
    private Skin skin_b;
    private Skin skin_save;
    Image sourceImage;
    Image base, tablero3, placa,linea,placa1,hueso,tmal,placa3;
    ShapeRenderer shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,shape16;

    /**
     * Piece width for the pieces the constructor builds; equal to _SIZE_Pieza, which the static
     * rebuild uses, so both paths make pieces the same size.
     */
    final int _SIZE_FICHA=82;
    static final int _SIZE_Pieza=82;
    /**
     * Piece height passed to every Pieza3: 99, against a width of 82.
     */
    static final int _SIZE_PiezaH=99;
    final int NUM_PiezaS=16;
    final float _POSY = 90;

    /**
     * Skin over Piezas_4x4 that pieces take their regions from by name; static so the rebuild
     * methods can reach it.
     */
    static Skin imagen_puzzle;
    /**
     * Offsets added to the tablero3 position in the constructor: x = -40 + 76 - 5 = 31, y = -30 +
     * 430 - 5 = 395.
     */
    int dx = -40;
    int dy= -30;
    /**
     * True while the failure countdown in render runs; cleared by Inicializaygenera and when that
     * countdown ends.
     */
    static boolean fallando;
    public static Pieza3 generic;
    /**
     * Pieces made by GeneraFicha; null until the end of the constructor, which is why RemoveLista
     * checks for null.
     */
    static ArrayList<Pieza3> ListaFichas;
    static Iterator<Pieza3> LTIterator;

    public static Pieza3 Pieza1;
    public static Pieza3 Pieza2;
    public static Pieza3 Pieza3;
    public static Pieza3 Pieza4;
    public static Pieza3 Pieza5;
    public static Pieza3 Pieza6;
    public static Pieza3 Pieza7;
    public static Pieza3 Pieza8;
    public static Pieza3 Pieza9;
    public static Pieza3 Pieza10;

    static final int TAB4X4=4;
    static final int NUMEROS=10;
    /**
     * Column results for the current pair, recomputed by Inicializaygenera; acarreo1 and acarreo2
     * are the carries render draws, and anterior keeps the previous num1.
     */
    public static int acarreo1,acarreo2,sumadecena,dec1,unidades1,unidades2,auxnum,dec2,anterior;
    /**
     * num1 + num2 for the current round; at least 200, since both addends are at least 100.
     */
    static int solucion;

    static int[] nume;

    /**
     * pb and pm are the scores render draws and the constructor zeroes; start counts frames toward
     * EMPIEZA.
     */
    static int pb,pm,start,cntn;
    static int num1,num2;
    /**
     * render plays the success animation when ok is set and the failure animation while fa and
     * terminafa both are; starting a round clears ok and fa.
     */
    public static boolean ok,fa,terminafa;
    /**
     * While true, render counts start up to EMPIEZA and then starts a round; it also hides the
     * addends unless ok is set.
     */
    static boolean entrastart;
    /**
     * A count of frames, not seconds, before a round starts, and also the length in frames of the
     * failure display. It is static and not reset by the constructor, so a new M3 keeps the last
     * value.
     */
    static int EMPIEZA=230;

    static String snum1,snum2;

    float StateTime=0;
    int y1=17;
    public int esperafa;
    static boolean versuma;

    //inicializar fotos
    Texture z1,z2,z3,z4,z5,MenuTexture,an1,an2,an3,an4,an1m,an2m,an3m,an4m;
    //texture de la animacion
    Animation<TextureRegion> animacionbien,zani,animacionmal;
    /**
     * Atlas of the chosen puzzle, wrapped by imagen_puzzle; both are disposed in hide and dispose.
     */
    TextureAtlas Piezas_4x4;
    //BITMAP FONTS
    private BitmapFont mBitmapFont;
    private BitmapFont signomas;
    private BitmapFont marcador;
    private BitmapFont llevada;
    private BitmapFont marcadormal;
    //inicial[FICHA1] = devuelvepos(1) -- PARA SACAR VECTORES DE POSICIONES DE LAS FICHAS
    public  static Vector2 inicial[]= new Vector2[NUMEROS];
    /**
     * Static because the static Inicializaygenera plays it.
     */
    static Sound flush_fichas;
    Image s_ena,s_disa;
    /**
     * Builds one piece for index which (0 to 9) from region "p" + (which + 1), so which = 9 gives
     * "p10", placed at inicial[which]. It is kept in ListaFichas so RemoveLista can take it off
     * the stage later; an index of 10 or more runs past inicial and throws.
     */
    public static void GeneraFicha(int which){
        String targetRegionName = "p" + Integer.toString(which+1);
        generic = new Pieza3(TAB4X4,imagen_puzzle, targetRegionName, inicial[which], _SIZE_Pieza, _SIZE_PiezaH, which, game);
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }

    /**
     * Takes every piece in ListaFichas off the stage, calls its remove and empties the list
     * through the iterator, the one way to drop list entries during the loop without a
     * ConcurrentModificationException. It does nothing while the list is null.
     */
    public static void RemoveLista(){
        if(ListaFichas!=null) {

            Pieza3 _tmpPieza;
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                _tmpPieza = LTIterator.next();
                _tmpPieza._imagen.remove();
                _tmpPieza.remove();
                if (LTIterator != null)
                    LTIterator.remove();
            }
        }
    }

    /**
     * Starts a round: it rebuilds the pieces with a flush sound, draws a new pair, works out the
     * column carries and makes the stage receive input again.
     */
    public static void Inicializaygenera(){

        // Saved before num1 is redrawn so the loop below can refuse a repeat of the last round's
        // first addend; num2 may repeat.
        anterior = num1;
        fallando = false;
        // FLUSH calls RemoveLista again, and that second pass finds the list already empty.
        RemoveLista();
        Assets.playSound(flush_fichas);
        FLUSH();
        // Math.random() is in [0, 1), so this yields 100.0 to 999.99, and the int cast truncates
        // it to a three-digit value from 100 to 999. solucion is therefore at most 1998.
        num1 = (int) (Math.random() * 900 + 100);
        num2 = (int) (Math.random() * 900 + 100);
        // Redraws until num1 differs from the previous one, so anterior 478 and a draw of 478 loop
        // again; each draw repeats with chance 1 in 900.
        while(anterior==num1){
            num1 = (int) (Math.random() * 900 + 100);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);
        }
        solucion = num2 + num1;
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);
        Gdx.input.setInputProcessor(stage);

        // TAB4X4 is the constant 4, so the case 4 branch always runs.
        switch (TAB4X4) {

            case 4:

                // Example: 478 + 356. The units give 8 + 6 = 14, so acarreo1 = 1; the tens give 7
                // + 5 + 1 = 13, so acarreo2 = 1; the sum is 834. Two digits add to at most 18, or
                // 19 with a carry, so each carry is 0 or 1 and the % 10 steps leave it unchanged.
                unidades1=num1%10;
                unidades2=num2%10;
                auxnum=unidades1+unidades2;
                System.out.println("--------------------------SUMA1 "+auxnum);
                acarreo1=auxnum/10;
                acarreo1=acarreo1%10;
                // Tens digit: 478 / 10 = 47, then 47 % 10 = 7.
                dec1=num1/10;
                dec1=dec1%10;
                dec2=num2/10;
                dec2=dec2%10;
                sumadecena=dec1+dec2+acarreo1;
                System.out.println("--------------------------SUMA2 "+sumadecena);
                acarreo2=sumadecena/10;
                acarreo2=acarreo2%10;

                break;

            default:
                break;
        }

    }




    ///////////////RENDER////////////////
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0.694f,0.373f,0.694f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Counts frames, so the wait depends on frame rate: 230 frames at 60 per second is about
        // 3.8 seconds.
        start++;

        if(start>=EMPIEZA && entrastart)
        {
            start=0;
            // The wait for later rounds is 230 frames with Assets.animaciondemax on and 100
            // without; the failure display reuses the same length.
            if(Assets.animaciondemax)EMPIEZA=230;
            else EMPIEZA=100;
            Inicializaygenera();
            // Cleared so this round starts once; no other round starts until entrastart is set
            // true again.
            entrastart = false;
            ok=false;
            fa=false;
        }
        HUDCamera.update();
        Gdx.gl.glLineWidth(1);

        // Actions and listeners run first, so drags and the queued BACK switch take effect before
        // drawing.
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        stage.draw();
        // Text and animations go through the shared batch after stage.draw, so they appear above
        // every stage actor.
        batch.begin();
        //Pintar marcadores
        marcadormal.draw(batch,Integer.toString(pm), 400, 600);
        marcador.draw(batch,Integer.toString(pb), 400, 708);


        signomas.draw(batch, "+", 55,700);
        // Hidden until a round has started, because the constructor sets entrastart.
        if(!entrastart) {
            mBitmapFont.draw(batch, snum1, 130, 720 + 20);
            mBitmapFont.draw(batch, snum2, 130, 610 + 20);
            if(Assets.mostrarllevadas==true) {
                // A zero carry is not drawn; acarreo1 at x 238 sits right of acarreo2 at x 160,
                // both at y 780 above the first addend.
                if(acarreo1!=0)
                    llevada.draw(batch, Integer.toString(acarreo1), 238, 780);
                if(acarreo2!=0)
                    llevada.draw(batch, Integer.toString(acarreo2), 160, 780);
            }
        }

        // Never reset, so the looping animations pick up wherever they are when they are shown.
        StateTime += delta;     // Acumular el tiempo entre frames

        // With ok set while waiting for the next round, the addends stay on screen and, with
        // Assets.animaciondemax on, the success animations play.
        if(ok && entrastart) {
            mBitmapFont.draw(batch, snum1, 130, 720+ 20);
            mBitmapFont.draw(batch, snum2, 130, 610+ 20);

            if(Assets.animaciondemax) {
                // Drawn at 170 by 186. animacionbien ping-pongs through 4 frames of 0.2 s
                // (0,1,2,3,2,1), a 1.2 s cycle; zani loops 5 frames of 0.4 s, a 2 s cycle, at its
                // texture size from the corner.
                batch.draw(animacionbien.getKeyFrame(StateTime), 310, 330, 170, 186);
                batch.draw(zani.getKeyFrame(StateTime), 0, 0);
            }
        }



        // esperafa counts frames while fa and terminafa are set, keeping fallando true; after
        // EMPIEZA frames terminafa drops, and the display stays off until terminafa is set again.
        if(fa && terminafa){
            if (Assets.animaciondemax)
                batch.draw(animacionmal.getKeyFrame(StateTime), 310, 330, 170, 186);
            esperafa++;
            fallando=true;
            if (esperafa >= EMPIEZA) {
                esperafa = 0;
                terminafa = false;
                fallando=false;
            }
        }
        batch.end();

    }



    /**
     * Builds the whole screen once: fonts, sounds, a stage that handles BACK, board images, the
     * menu button, ten pieces and three animations, then arms the first round's countdown.
     * puzzle_num picks the puzzle4x4_ atlas the pieces come from.
     */
    public M3(Game game,int puzzle_num)
    {
        this.game = game;
        batch = this.game.getSpritebatch();
        HUDCamera=game.getHUDCamera();
        // One generator per font file gives several sizes; the generators are freed below, while
        // the fonts they made stay until hide or dispose.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));

        FreeTypeFontParameter parametro = new FreeTypeFontParameter();
        parametro.size = 120;
        mBitmapFont = generator.generateFont(parametro);
        // Linear filtering smooths the glyphs when the FitViewport scales the screen.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(1, 1, 1, 1.0f);

        parametro.size = 40;
        llevada = generator.generateFont(parametro);
        llevada.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        llevada.setColor(0.698f,0.796f,0.922f,1f);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        parametro = new FreeTypeFontParameter();
        parametro.size = 50;
        marcador = generator1.generateFont(parametro);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(1, 1, 1, 1.0f);

        parametro.size = 40;
        marcadormal = generator1.generateFont(parametro);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(1, 1, 1, 1.0f);

        parametro.size = 140;
        signomas = generator1.generateFont(parametro);
        signomas.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        signomas.setColor(1, 1, 1, 1.0f);

        generator.dispose();
        generator1.dispose();

        click= Assets.carga.get("click.mp3", Sound.class);
        flush_fichas=Assets.carga.get("flush.mp3", Sound.class);
        // The Stage uses the game's shared batch and its keyDown catches BACK. The switch to the
        // menu is queued as a stage action, so it runs inside stage.act in render, which then
        // returns early.
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(),game.getSCREENHEIGHT()),batch){
            @Override
            public boolean keyDown(int keyCode) {
                if(keyCode==Input.Keys.BACK){
                    Assets.playSound(click);
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreeN(game));
                        }
                    })));
                }
                // The key still reaches the stage's usual handling.
                return super.keyDown(keyCode);
            }
        };

        viewportHUD = game.getViewportGAME();

        Gdx.input.setInputProcessor(stage);
        // Without this the system handles BACK itself and keyDown never sees it.
        Gdx.input.setCatchBackKey(true);
        //cargar base


        base= new Image(Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);

        tablero3 = new Image(Assets.carga.get("tablero3.png",Texture.class));
        tablero3.setSize(340,92);
        tablero3.setPosition(dx+76-5,dy+430-5);
        stage.addActor(tablero3);

        placa= new Image(Assets.carga.get("placa.png", Texture.class));
        placa.setSize(335,235);
        placa.setPosition(35,525);
        stage.addActor(placa);

        linea= new Image(Assets.carga.get("linea.png", Texture.class));
        linea.setSize(335,15);
        linea.setPosition(35,505);
        stage.addActor(linea);

        placa1= new Image(Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(90,120);
        placa1.setPosition(382,640);
        stage.addActor(placa1);

        hueso= new Image(Assets.carga.get("hueso.png", Texture.class));
        hueso.setSize(70,33);
        hueso.setPosition(390,710);
        stage.addActor(hueso);

        tmal= new Image(Assets.carga.get("mal.png", Texture.class));
        tmal.setSize(90,90);
        tmal.setPosition(382,525);
        stage.addActor(tmal);

        placa3= new Image(Assets.carga.get("placa3.png", Texture.class));
        placa3.setSize(440,237);
        placa3.setPosition(20,105);
        stage.addActor(placa3);


        TextButton.TextButtonStyle textstylemenu= new TextButton.TextButtonStyle();
        skin_b= Assets.skin_b;
        textstylemenu.up=skin_b.getDrawable("menu_up");
        textstylemenu.down=skin_b.getDrawable("menu_down");
        Button bt_menu = new Button(textstylemenu);
        bt_menu.setWidth(80);
        bt_menu.setHeight(88);
        // 005 is an octal literal, equal to 5.
        bt_menu.setPosition(005,707);

        // Plays the click, then switches to the menu screen directly from the click handler.
        bt_menu.addListener(new ClickListener(){
            public void clicked(InputEvent event,float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreeN(game));
            }
        });
        stage.addActor(bt_menu);


        //INICIALIZA LOS MARCADORES
        pb=0;
        pm=0;
        anterior=0;

        // reinicia la matriz del tablero
        Principal.mat3 = new Matrix3(0, 4);
        Principal.mat3.SetValue(0, 0, null);
        Principal.mat3.SetValue(0, 1, null);
        Principal.mat3.SetValue(0, 2, null);
        Principal.mat3.SetValue(0, 3, null);

        switch (TAB4X4) {
            case 4:

                    // Fills inicial before any piece is built, since each Pieza3 takes its home
                    // position from it.
                    for (int i = 0; i < NUMEROS; ++i) {
                        inicial[i] = devuelvepos(i + 1);
                    }

                // The atlas name follows puzzle_num: 2 gives "puzzle4x4_2.pack"; its regions p1 to
                // p10 give the ten pieces.
                Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(puzzle_num) + ".pack");
                imagen_puzzle = new Skin(Piezas_4x4);
            // Kept in static fields so Genera_Piezas can take them off and rebuild them; they are
            // not put in ListaFichas.
            Pieza1 = new Pieza3(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_FICHA,_SIZE_PiezaH, 0, game);
            Pieza2 = new Pieza3(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_FICHA, _SIZE_PiezaH, 1, game);
            Pieza3 = new Pieza3(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_FICHA,_SIZE_PiezaH, 2, game);
            Pieza4 = new Pieza3(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_FICHA,_SIZE_PiezaH, 3, game);
            Pieza5 = new Pieza3(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_FICHA,_SIZE_PiezaH, 4, game);
            Pieza6= new Pieza3(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_FICHA,_SIZE_PiezaH, 5, game);
            Pieza7 = new Pieza3(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_FICHA,_SIZE_PiezaH, 6, game);
            Pieza8 = new Pieza3(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_FICHA,_SIZE_PiezaH, 7, game);
             Pieza9 = new Pieza3(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_FICHA,_SIZE_PiezaH, 8, game);
              Pieza10 = new Pieza3(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_FICHA,_SIZE_PiezaH, 9, game);
            // Added after the board images, so the pieces draw above them.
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

            break;
    }

        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 = Assets.carga.get("anim2b.png", Texture.class);
        an3 = Assets.carga.get("anim3b.png", Texture.class);
        an4 = Assets.carga.get("anim4b.png", Texture.class);

        // The frame textures come from Assets.carga and nothing here disposes them.
        animacionbien = new Animation<>(0.2f, new TextureRegion(an1),new TextureRegion(an2),new TextureRegion(an3),new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1 = Assets.carga.get("zana1.png", Texture.class);
        z2 = Assets.carga.get("zana2.png", Texture.class);
        z3 = Assets.carga.get("zana3.png", Texture.class);
        z4 = Assets.carga.get("zana4.png", Texture.class);
        z5 = Assets.carga.get("zana5.png", Texture.class);
        zani = new Animation<>(0.4f, new TextureRegion(z1),new TextureRegion(z2),new TextureRegion(z3),new TextureRegion(z4),new TextureRegion(z5));
        zani.setPlayMode(Animation.PlayMode.LOOP);

        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);
        animacionmal = new Animation<>(0.3f, new TextureRegion(an1m),new TextureRegion(an2m),new TextureRegion(an3m),new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);

        // Arms the first round: render calls Inicializaygenera after EMPIEZA frames, and terminafa
        // starts true so a failure can show its animation.
        entrastart=true;
        start=0;
        esperafa=0;
        terminafa=true;
        ok=false;
        fa=false;
        // Created last; GeneraFicha and RemoveLista have a list once the constructor returns.
        ListaFichas = new ArrayList<>();
    }



    @Override
    public void resize(int width, int height) {
        // Used only as a null check; the stage's own viewport is what gets updated.
        viewportHUD = game.getViewportHUD();

        if (viewportHUD != null) {

            // The viewport fits the virtual HUD size into the width and height passed in, and the
            // camera is recentred.
            stage.getViewport().update(width, height, true);
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // Frees the fonts and puzzle atlas when another screen takes over; render's early return
        // after stage.act keeps it from drawing with them.
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
        signomas.dispose();
        llevada.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {


    }

    @Override
    public void dispose() {
        // Besides what hide frees, this also frees the stage.
        imagen_puzzle.dispose();
        marcador.dispose();
        marcadormal.dispose();
        mBitmapFont.dispose();
        stage.dispose();
        Piezas_4x4.dispose();
        signomas.dispose();
        llevada.dispose();
    }





    //cordenadas iniciales de las estampas en el lateral de la pantalla
    public Vector2 devuelvepos(int numero){
        // Two rows of five: 1 to 5 at y 120 and 6 to 10 at y 224, each at x 25, 112, 199, 286 or
        // 373. The step of 87 is 5 more than the 82 width given to the pieces; any other number
        // falls through to (0, 0).
        Vector2 tmp = new Vector2();
        switch (numero){
            case 1:
                tmp.x = 25;
                tmp.y = 120;
                break;
            case 2:
                tmp.x = 112;
                tmp.y = 120;
                break;
            case 3:
                tmp.x = 199;
                tmp.y = 120;
                break;
            case 4:
                tmp.x = 286;
                tmp.y = 120;
                break;
            case 5:
                tmp.x = 373;
                tmp.y = 120;
                break;
            case 6:
                tmp.x = 25;
                tmp.y = 224;
                break;
            case 7:
                tmp.x = 112;
                tmp.y = 224;
                break;
            case 8:
                tmp.x = 199;
                tmp.y = 224;
                break;
            case 9:
                tmp.x = 286;
                tmp.y = 224;
                break;
            case 10:
                tmp.x = 373;
                tmp.y = 224;
                break;
        }
        return tmp;
    }
    /**
     * A non-static inner class, so each instance needs an enclosing M3.
     */
    public class indice_4{
        int x1;
        int y1;
    }


    /**
     * Rebuilds the ten pieces at their home positions and replaces the shared board; the
     * constructor must already have created the pieces and filled inicial.
     */
    public static void FLUSH(){

        RemoveLista();
        Genera_Piezas();

            // reinicia la matriz del tablero
            Principal.mat3 = new Matrix3(0, 4);
            Principal.mat3.SetValue(0, 0, null);
            Principal.mat3.SetValue(0, 1, null);
            Principal.mat3.SetValue(0, 2, null);
            Principal.mat3.SetValue(0, 3, null);

    }
    public static void Genera_Piezas() {

            // Each piece's image leaves the stage and the piece itself is removed before a new
            // Pieza3 replaces it at inicial[i]; a null piece, as before the constructor has run,
            // throws NullPointerException.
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

            Pieza1 = new Pieza3(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0, game);
            Pieza2 = new Pieza3(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1, game);
            Pieza3 = new Pieza3(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2, game);
            Pieza4 = new Pieza3(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza,_SIZE_PiezaH, 3, game);
            Pieza5 = new Pieza3(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4, game);
            Pieza6 = new Pieza3(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza,_SIZE_PiezaH, 5, game);
            Pieza7 = new Pieza3(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza,_SIZE_PiezaH, 6, game);
            Pieza8 = new Pieza3(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7, game);
            Pieza9 = new Pieza3(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza,_SIZE_PiezaH, 8, game);
            Pieza10 = new Pieza3(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH,9, game);
            Pieza1._imagen.setZIndex(5);
            Pieza2._imagen.setZIndex(5);
            Pieza3._imagen.setZIndex(5);
            Pieza4._imagen.setZIndex(5);
            Pieza5._imagen.setZIndex(5);
            Pieza6._imagen.setZIndex(5);
            Pieza7._imagen.setZIndex(5);
            Pieza8._imagen.setZIndex(5);
            Pieza9._imagen.setZIndex(5);
            Pieza10._imagen.setZIndex(5);

        // addActor appends, so the new pieces draw above every other actor, the board images
        // included.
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
    }

}
