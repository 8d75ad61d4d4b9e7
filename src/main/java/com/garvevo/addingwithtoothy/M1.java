/*
 * Runs the addition round of the puzzle game as a libGDX Screen. The constructor builds the fonts,
 * the stage with its background images and menu button, ten pieces at fixed home slots, and three
 * frame animations. render counts frames, and once EMPIEZA frames have passed while entrastart is
 * set it calls Inicializaygenera, which picks two random operands from 0 to 9 and rebuilds the
 * pieces through FLUSH and Genera_Piezas. The static flags ok and fa select the success or failure
 * animation. The constructor must run before any static method, because those methods use the
 * stage, skin, slot table and list it creates.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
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

/**
 * Clase que manipula todo lo que tiene que ver con la parte de sumas y como se juega
 */

public class M1 implements Screen {
    final int _SIZE_FICHA= 82;
    final int NUM_PiezaS=16;
    final float _POSY= 90;
    /**
     * Number of pieces and home slots, and so the length of inicial and the bound of the loop that
     * fills it.
     */
    static final int NUMEROS=10;
    static final int TAB4X4 = 4;

    /**
     * Frame count to wait before a round starts, and also the length of the failure display;
     * render resets it to 230 or 100 from Assets.animaciondemax. Because it is static, a new
     * screen starts with whatever value the last round left.
     */
    static int EMPIEZA=230;

    /**
     * Piece width and height passed to every Pieza1; the slot grid in devuelvepos steps 87 across
     * (82 plus a 5-pixel gap) and 104 up (99 plus 5).
     */
    static final int _SIZE_Pieza=82;
    static final int _SIZE_PiezaH=99;
    /**
     * Home position of each piece, indexed 0 to 9, filled in the constructor from devuelvepos(i+1)
     * and reused whenever pieces are rebuilt.
     */
    public static Vector2[] inicial = new Vector2[NUMEROS];
    /**
     * Success and failure flags read by render, cleared in the constructor and at every round
     * start.
     */
    public static boolean ok;
    public static boolean fa;

    /**
     * While true, a set fa plays the failure display and advances esperafa; render clears it after
     * EMPIEZA frames, and in this file only the constructor sets it back to true.
     */
    public static boolean terminafa;
    /**
     * Held statically so the static rebuild methods can pass it to each new Pieza1.
     */
    public static Game game;
    private SpriteBatch batch;
    /**
     * Offsets applied to the board image: x = 50 + 76 - 5 = 121, y = -25 + 430 - 5 = 400.
     */
    int dx=50;
    int dy=-25;

    /** Atributos que zonifican la pantalla */
    Image base;     // Fondo
    Image tablero1;
    Image placa;    // Placa donde se muestran los operandos
    Image linea;    // Linea separadora
    Image placa1;
    Image hueso;
    Image tmal;
    Image placa3;
    Image s_ena=null;
    Image s_disa=null;
    Image sourceImage;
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
    int y1=17;
    /**
     * True while the failure wait is running; cleared when it ends and at each round start.
     */
    static boolean fallando;
    private static float moveDuration = 0.5f;


    /** Animaciones a la hora de acertar o fallar las operaciones */
    Texture MenuTexture;
    Texture an1;
    Texture an2;
    Texture an3;
    Texture an4;
    /**
     * Four frames at 0.20 s, ping-ponging 1-2-3-4-3-2 so the motion reverses smoothly instead of
     * jumping back.
     */
    Animation<TextureRegion> animacionbien;
    Texture z1;
    Texture z2;
    Texture z3;
    Texture z4;
    Texture z5;
    /**
     * Five frames at 0.40 s in a plain loop, so one cycle lasts 2.0 s.
     */
    Animation<TextureRegion> zani;
    Texture an1m;
    Texture an2m;
    Texture an3m;
    Texture an4m;
    /**
     * Four frames at 0.30 s in ping-pong order, drawn on a failed answer.
     */
    Animation<TextureRegion> animacionmal;
    /*************************************************************************************************/

    public static Pieza1 generic;
    /**
     * This field shares the class's name; Java reads it as the type in "new Pieza1(...)" and as
     * this field elsewhere.
     */
    public static Pieza1 Pieza1;
    public static Pieza1 Pieza2;
    public static Pieza1 Pieza3;
    public static Pieza1 Pieza4;
    public static Pieza1 Pieza5;
    public static Pieza1 Pieza6;
    public static Pieza1 Pieza7;
    public static Pieza1 Pieza8;
    public static Pieza1 Pieza9;
    public static Pieza1 Pieza10;



    /**
     * Static so the static piece methods can add actors; the BACK handler in the constructor also
     * reaches it through this field.
     */
    private static Stage stage;

    private BitmapFont mBitmapFont;
    private BitmapFont marcador;
    private BitmapFont marcadormal;
    private BitmapFont signomas;


    protected OrthographicCamera HUDCamera;

    /** Skin que contiene las imagenes asociadas a las fichas del puzle */
    public static Skin imagen_puzzle;
    private Skin skin_b;
    /**
     * First operand of the previous round, kept so the next first operand differs from it.
     */
    public static int anterior;

    private Rectangle viewportHUD;

    Sound click;
    TextureAtlas Piezas_4x4;
    /**
     * Frames spent in the current failure display, compared against EMPIEZA.
     */
    public int esperafa;

    public class indice_4 {
        int x1;
        int y1;
    }

    /**
     * Frame counter and gate for the round start: start counts up every frame while entrastart
     * stays true.
     */
    static int start;
    static boolean entrastart;

    static Sound flush_fichas;

    static boolean versuma;
    /**
     * Operands are each 0 to 9, so the stored sum ranges from 0 to 18.
     */
    static int num1,num2,solucion;
    static String snum1,snum2;
    /**
     * Accumulated seconds used to pick animation frames; zeroed at each round start so animations
     * begin on their first frame.
     */
    static float StateTime;
    static float StateTime1;
    /**
     * Counts drawn on the score plates, reset to zero in the constructor.
     */
    static int pb;
    static int pm;

    /** Método Contructor de la clase */
    public M1(Game m, final int iscolor) {
        game = m;
        batch=m.getSpritebatch();
        HUDCamera=m.getHUDCamera();

        // cargar fonts
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 120;
        mBitmapFont=generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);

        FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter2.size=50;
        marcador=generator2.generateFont(parameter2);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);

        // The same parameter object is reused by changing its size before each generateFont, so
        // each size line must stay before its own generateFont call.
        parameter2.size=40;
        marcadormal=generator2.generateFont(parameter2);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);


        parameter2.size=140;
        signomas=generator2.generateFont(parameter2);
        signomas.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        signomas.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);

        // The generated fonts keep their own glyph textures, so the generators can be freed once
        // all four fonts exist.
        generator.dispose();
        generator2.dispose();

        // Both sounds must already be loaded in Assets.carga before this screen is built.
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);


        // The stage subclass catches BACK and queues the return to the menu as a stage action, so
        // the switch happens during stage.act in render rather than inside input handling.
        stage= new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT()),batch) {
            @Override
            public boolean keyDown (int keyCode) {
                if (keyCode== Input.Keys.BACK){
                    Assets.playSound(click);
                    stage.addAction( Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreeN(game));
                        }
                    })));
                }
                return super.keyDown(keyCode);
            }

        };
        viewportHUD=game.getViewportGAME();

        // Makes the stage the input processor, and catches BACK so it reaches keyDown instead of
        // being handled by the system.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        // Actors draw in the order they are added, so the background goes first and each later
        // image sits above it.
        base= new Image(Assets.carga.get("base4y5.png",Texture.class));
        stage.addActor(base);

        tablero1= new Image(Assets.carga.get("tablero1.png",Texture.class));
        tablero1.setSize(176,92);
        tablero1.setPosition(dx+76-5, dy+430-5);
        stage.addActor(tablero1);

        placa= new Image(Assets.carga.get("placa.png",Texture.class));
        placa.setSize(175,220);
        placa.setPosition(125,535);
        stage.addActor(placa);

        linea=new Image(Assets.carga.get("linea.png",Texture.class));
        linea.setSize(175,12);
        linea.setPosition(125,515);
        stage.addActor(linea);

        placa1= new Image(Assets.carga.get("placa2.png",Texture.class));
        placa1.setSize(100,120);
        placa1.setPosition(370,640);
        stage.addActor(placa1);

        hueso=new Image(Assets.carga.get("hueso.png",Texture.class));
        hueso.setSize(80,47);
        hueso.setPosition(380,710);
        stage.addActor(hueso);

        tmal=new Image(Assets.carga.get("mal.png",Texture.class));
        tmal.setSize(100,100);
        tmal.setPosition(370,525);
        stage.addActor(tmal);

        placa3= new Image(Assets.carga.get("placa3.png",Texture.class));
        placa3.setSize(440,237);
        placa3.setPosition(20,105);
        stage.addActor(placa3);

        TextButton.TextButtonStyle stylemedal1 = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        stylemedal1.up = skin_b.getDrawable("menu_up");
        stylemedal1.down = skin_b.getDrawable("menu_down");

        // Top-left button that plays the click and returns straight to the menu, with no queued
        // action.
        Button btnMenuTexture1 = new Button(stylemedal1);
        btnMenuTexture1.setWidth(80);
        btnMenuTexture1.setHeight(88);
        btnMenuTexture1.setPosition(5, 707);
        btnMenuTexture1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreeN(game));
            }
        });
        stage.addActor(btnMenuTexture1);

        pb=0;
        pm=0;
        anterior=0;

        // Same two-null-entry reset that FLUSH performs each round.
        Principal.mat1=new Matrix(0,2);
        Principal.mat1.SetValue(0,0,null);
        Principal.mat1.SetValue(0,1,null);


        // Slot i gets devuelvepos(i + 1); for example, i = 0 gives (25, 120) and i = 5 gives (25,
        // 224).
        for (int i =0;i<NUMEROS;i++) {inicial[i] =devuelvepos(i+1);}

        // The atlas file depends on the colour argument, so iscolor 1 loads "puzzle4x4_1.pack";
        // its regions are looked up as p1 to p10.
        Piezas_4x4 =Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(iscolor)+".pack");
        imagen_puzzle= new Skin(Piezas_4x4);
        // Piece i uses region "p" + (i + 1), home slot inicial[i] and index i, matching the
        // pattern GeneraFicha builds.
        Pieza1=new Pieza1(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_Pieza,_SIZE_PiezaH,0,m);
        Pieza2=new Pieza1(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_Pieza,_SIZE_PiezaH,1,m);
        Pieza3=new Pieza1(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_Pieza,_SIZE_PiezaH,2,m);
        Pieza4=new Pieza1(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_Pieza,_SIZE_PiezaH,3,m);
        Pieza5=new Pieza1(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_Pieza,_SIZE_PiezaH,4,m);
        Pieza6=new Pieza1(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_Pieza,_SIZE_PiezaH,5,m);
        Pieza7=new Pieza1(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_Pieza,_SIZE_PiezaH,6,m);
        Pieza8=new Pieza1(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_Pieza,_SIZE_PiezaH,7,m);
        Pieza9=new Pieza1(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_Pieza,_SIZE_PiezaH,8,m);
        Pieza10=new Pieza1(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_Pieza,_SIZE_PiezaH,9,m);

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


        an1=Assets.carga.get("anim1b.png", Texture.class);
        an2=Assets.carga.get("anim2b.png", Texture.class);
        an3=Assets.carga.get("anim3b.png", Texture.class);
        an4=Assets.carga.get("anim4b.png", Texture.class);

        animacionbien= new Animation<TextureRegion>(0.20f, new TextureRegion(an1),
                new TextureRegion(an2), new TextureRegion(an3),new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1=Assets.carga.get("zana1.png", Texture.class);
        z2=Assets.carga.get("zana2.png", Texture.class);
        z3=Assets.carga.get("zana3.png", Texture.class);
        z4=Assets.carga.get("zana4.png", Texture.class);
        z5=Assets.carga.get("zana5.png", Texture.class);

        zani= new Animation<TextureRegion>(0.40f, new TextureRegion(z1),new TextureRegion(z2)
                ,new TextureRegion(z3),new TextureRegion(z4),new TextureRegion(z5));
        zani.setPlayMode(Animation.PlayMode.LOOP);

        an1m=Assets.carga.get("anim1m.png", Texture.class);
        an2m=Assets.carga.get("anim2m.png", Texture.class);
        an3m=Assets.carga.get("anim3m.png", Texture.class);
        an4m=Assets.carga.get("anim4m.png", Texture.class);

        animacionmal= new Animation<TextureRegion>(0.30f, new TextureRegion(an1m),
                new TextureRegion(an2m), new TextureRegion(an3m),new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // Opens the waiting phase: the first round starts after EMPIEZA frames, and no failure
        // frames have been counted yet.
        entrastart=true;
        start=0;
        esperafa=0;
        terminafa=true;


        ok=false;
        fa=false;
        // Created here because GeneraFicha adds to it directly; RemoveLista skips a null list.
        ListaFichas = new ArrayList<Pieza1>();
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.694f, 0.373f, 0.694f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Frame-based timing: with EMPIEZA at 230 and roughly 60 frames per second, the first
        // round appears after about 3.8 s.
        start++;
        if ((start >= EMPIEZA) && entrastart) {
            start = 0;
            // The new EMPIEZA also sets how long the failure display lasts, so turning the
            // animations off shortens both waits to 100 frames.
            if (Assets.animaciondemax) {EMPIEZA = 230;
            } else {EMPIEZA=100;
            }

            Inicializaygenera();

            entrastart = false;
            // Clears any result left from before, so no animation plays at the start of the new
            // round.
            ok=false;fa=false;
        }

        HUDCamera.update();
        Gdx.gl.glLineWidth(1.0f);
        // Runs queued actions, including the menu switch from BACK, before anything is drawn.
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        stage.draw();
        batch.begin();
        marcadormal.draw(batch,Integer.toString(pm),390,608);
        marcador.draw(batch,Integer.toString(pb),395,708);
        signomas.draw(batch,"+",130,700);
        // The operand strings are set by Inicializaygenera, so they are drawn only once a round
        // has been generated.
        if (!entrastart) {
            mBitmapFont.draw(batch, snum1, 215, 740);
            mBitmapFont.draw(batch, snum2, 215, 630);
        }


        StateTime+=delta;
        StateTime1+=delta;

        // This branch needs ok and entrastart both set, and redraws the operands before the
        // success animation.
        if (ok && entrastart) {
            mBitmapFont.draw(batch, snum1, 215, 740);
            mBitmapFont.draw(batch, snum2, 215, 630);
            if (Assets.animaciondemax){
                // The success character is stretched into a 170x186 box, while the second
                // animation is drawn at its native size from the origin.
                batch.draw(animacionbien.getKeyFrame(StateTime), 290,330, 170, 186);
                batch.draw(zani.getKeyFrame(StateTime1),0, 0);
            }
        }
        if (fa && terminafa) {
            if (Assets.animaciondemax){
                batch.draw(animacionmal.getKeyFrame(StateTime), 290,330, 170, 186);
            }
            // One step per frame: with EMPIEZA at 100 the failure state ends after 100 frames, and
            // clearing terminafa stops this branch even while fa stays true.
            esperafa++;
            fallando=true;
            if (esperafa>=(EMPIEZA)) {
                esperafa=0;
                terminafa=false;
                fallando=false;
            }
        }

        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // The stage is resized only when the game has a HUD viewport, fitting the virtual HUD size
        // into the new screen size and recentring the camera.
        viewportHUD = game.getViewportHUD();
        if (viewportHUD!=null) {
            stage.getViewport().update(width, height, true);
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
        // Frees the fonts and puzzle textures but keeps the stage, which only dispose frees; the
        // check after stage.act in render depends on this.
        imagen_puzzle.dispose();
        mBitmapFont.dispose();
        marcador.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
        signomas.dispose();
    }

    @Override
    public void dispose() {
        imagen_puzzle.dispose();
        mBitmapFont.dispose();
        marcador.dispose();
        marcadormal.dispose();
        stage.dispose();
        Piezas_4x4.dispose();
        signomas.dispose();
    }


    /**
     * Maps 1 to 10 onto two rows of five: x = 25 + 87 * ((n - 1) % 5), y = 120 for 1 to 5 and 224
     * for 6 to 10. Any other number leaves the new vector at (0, 0).
     */
    public Vector2 devuelvepos(int numero)    {
        Vector2 pos=new Vector2();

        switch (numero){
            case 1:
                pos.x=25;
                pos.y=120;
                break;
            case 2:
                pos.x=112;
                pos.y=120;
                break;
            case 3:
                pos.x=199;
                pos.y=120;
                break;
            case 4:
                pos.x=286;
                pos.y=120;
                break;
            case 5:
                pos.x=373;
                pos.y=120;
                break;
            case 6:
                pos.x=25;
                pos.y=224;
                break;
            case 7:
                pos.x=112;
                pos.y=224;
                break;
            case 8:
                pos.x=199;
                pos.y=224;
                break;
            case 9:
                pos.x=286;
                pos.y=224;
                break;
            case 10:
                pos.x=373;
                pos.y=224;
                break;

        }
        return pos;
    }

    public static void Inicializaygenera(){
        // Saved before num1 changes; on the first round num1 still holds its previous static value
        // (0 if never set), so that value is excluded.
        anterior=num1;
        StateTime=0;
        StateTime1=0;
        fallando=false;

        // Clears the extra pieces and plays the flush sound before FLUSH rebuilds the board.
        RemoveLista();
        Assets.playSound(flush_fichas);
        FLUSH();
        // Se generan los dos operandos para el programa
        num1 = (int)(Math.random() * (10-0)+0);
        num2= (int)(Math.random() * (10-0)+0);
        // Redraws only the first operand until it differs from the previous one; num2 may repeat
        // freely.
        while (anterior == num1){
            num1 = (int)(Math.random() * (10-0)+0);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW" + anterior + " "+ num1);
        }
        // For example, 7 and 5 store a solution of 12 and the strings "7" and "5" that render
        // draws.
        solucion=num1+num2;
        snum1=Integer.toString(num1);
        snum2=Integer.toString(num2);


    }

    /**
     * Rebuilds the board: drops list pieces, recreates the ten home pieces, then resets
     * Principal.mat1 to the same two null entries the constructor sets.
     */
    public static void FLUSH() {
        RemoveLista();
        Genera_Piezas();



        Principal.mat1=new Matrix(0,2);
        Principal.mat1.SetValue(0,0,null);
        Principal.mat1.SetValue(0,1,null);


    }

    public static void Genera_Piezas(){
        // Each old piece has its image taken off the stage and is removed itself before its field
        // is replaced, so no stale copy stays on screen.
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



        // New pieces return to their home slots from inicial with the same region names and
        // indices as in the constructor.
        Pieza1=new Pieza1(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_Pieza,_SIZE_PiezaH,0,game);
        Pieza2=new Pieza1(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_Pieza,_SIZE_PiezaH,1,game);
        Pieza3=new Pieza1(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_Pieza,_SIZE_PiezaH,2,game);
        Pieza4=new Pieza1(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_Pieza,_SIZE_PiezaH,3,game);
        Pieza5=new Pieza1(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_Pieza,_SIZE_PiezaH,4,game);
        Pieza6=new Pieza1(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_Pieza,_SIZE_PiezaH,5,game);
        Pieza7=new Pieza1(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_Pieza,_SIZE_PiezaH,6,game);
        Pieza8=new Pieza1(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_Pieza,_SIZE_PiezaH,7,game);
        Pieza9=new Pieza1(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_Pieza,_SIZE_PiezaH,8,game);
        Pieza10=new Pieza1(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_Pieza,_SIZE_PiezaH,9,game);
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


        // addActor appends, so the new pieces draw above every background image added earlier.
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

    /**
     * Shared iterator so removal can go through Iterator.remove while the list is being walked.
     */
    static Iterator<Pieza1> LTIterator;

    static ArrayList<Pieza1> ListaFichas;



    /**
     * Removes every extra piece from the stage and empties the list; removing through the iterator
     * avoids a ConcurrentModificationException while looping.
     */
    public static void RemoveLista()   {
        if (ListaFichas!=null){
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                Pieza1 number = LTIterator.next();
                number._imagen.remove();
                number.remove();
                if (LTIterator!=null){
                    LTIterator.remove();
                }
            }
        }
    }

    /**
     * Adds one extra piece of type tipo (0 to 9) at its home slot: tipo 3 uses region "p4" at
     * inicial[3] = (286, 120). A tipo outside 0 to 9 throws ArrayIndexOutOfBoundsException on
     * inicial.
     */
    public static void GeneraFicha(int tipo){
        String pieza="p"+Integer.toString(tipo+1);
        generic = new Pieza1(TAB4X4, imagen_puzzle,pieza, inicial[tipo], _SIZE_Pieza, _SIZE_PiezaH,tipo, game);
        // Listed so the next RemoveLista takes it off the stage.
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }

}
