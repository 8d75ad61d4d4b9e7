/*
 * Runs a timed exam of two-digit additions on a scene2d Stage. The constructor loads fonts and
 * sounds, lays out background images, a menu button, labels and ten puzzle pieces, and resets the
 * session's shared state. render counts frames, and once EMPIEZA frames have passed with
 * entrastart set it starts a round: it advances the counter pb and calls Inicializaygenera. That
 * call rebuilds the pieces through FLUSH and picks a pair not used before in this session. Nearly
 * all state is static, so the static methods act on the stage and pieces of the most recently
 * built screen, and the constructor must run before any of them.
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class E3 implements Screen {
    /**
     * Frames render waits before starting a round: 100 before the first, then render sets it to
     * 30. The constructor does not reset it, so a later E3 in the same process starts with 30.
     */
    static int EMPIEZA = 100;

    static Iterator<E3Pieza> LTIterator;
    /**
     * Sizes myexam, vnum1 and vnum2, so it caps how many rounds one session can record.
     */
    public static int MAX_SUMAS = 50;
     static ArrayList<E3Pieza> ListaFichas;
    /**
     * Set by Inicializaygenera: auxnum is the sum of the two units digits and acarreo1 is the
     * carry that sum makes into the tens column.
     */
    public static int auxnum, acarreo1;
    public static int unidades1, unidades2;
    public static E3Pieza generic;
    public static Exam myexam[] = new Exam[MAX_SUMAS];
    public static Game game;
    public static Label lnum1, lnum2, labelcontador, labelcontador_elegido, marca1b, marca2m;
    public static boolean ok;
    /**
     * vnum1 and vnum2 store each round's addends at position indicenums so existen can reject
     * repeats; anterior keeps the previous round's num1.
     */
    public static int vnum1[] = new int[MAX_SUMAS], vnum2[] = new int[MAX_SUMAS], indicenums = 0, anterior;
    public static boolean fa = false, terminafa;
    static Skin imagen_puzzle;
    static final int NUMEROS = 10;
    static final int TAB4X4 = 4;
    public static int tabla;
    /**
     * Piece width and height in pixels, passed to every E3Pieza; devuelvepos spaces its slots by
     * these plus 5.
     */
    static final int _SIZE_Pieza = 82, _SIZE_PiezaH = 99;
    static int num1, num2;
    static int pb;
    /**
     * Gate for starting a round in render; in this file only the constructor sets it to true.
     */
    static boolean entrastart = false;
    static int solucion;
    /**
     * Elapsed exam seconds, added to only while EMPEZAMOS is true and reset by the constructor.
     */
    static float gameTime;  //reloj
    float minutes, seconds;
    public static E3Pieza Pieza1, Pieza2, Pieza3, Pieza4, Pieza5, Pieza6, Pieza7, Pieza8, Pieza9, Pieza10;
    /**
     * Start positions of the ten pieces, filled once by the constructor and reused by GeneraFicha
     * and Genera_Piezas.
     */
    public static Vector2[] inicial = new Vector2[NUMEROS];
    ShapeRenderer shape1, shape2, shape3, shape4, shape5, shape6, shape7, shape8, shape9, shape10, shape11, shape12, shape13, shape14, shape15, shape16;
    final int _SIZE_FICHA = 82, NUM_PiezaS = 16;
    final float _POSY = 90;
    Image sourceImage;
    /**
     * Offset applied to tablero2, which lands at (10+76-5, -20+430-5) = (81, 405).
     */
    int dx = 10, dy = -20;
    public int NM;
    static String snum1, snum2;
    boolean EMPEZAMOS;
    private SpriteBatch batch;
    /**
     * StateTime is zeroed at each round and grows by delta each frame; seg gathers delta for the
     * once-a-second tick sound.
     */
    static float StateTime, seg;
    protected OrthographicCamera HUDCamera;
    private static float moveDuration = 0.5f;
    static int start;
    private BitmapFont mBitmapFont, llevada, por;
    private BitmapFont marcador, marcadormal, vertabla;
    private BitmapFont signomas;
    Sound click, flush_fichas, incorrecto;
    private static Stage stage;
    private Rectangle viewportHUD;
    Image base, tablero2, placa, linea, placa1,placa3, placat;
    static boolean fallando;
    private Skin skin_b;
    /**
     * Time limit in whole minutes, taken from Assets.velocidad with the fraction cut off.
     */
    public int tiempo;
    TextureAtlas Piezas_4x4;
    public  int esperafa;
    DecimalFormat df;

    /**
     * textura picks the atlas file, NUMERO is the number of rounds kept in NM, and TABLA is stored
     * in the static tabla.
     */
    public E3(Game principal,int textura, int NUMERO, int TABLA) {

        game = principal;
        NM = NUMERO;
        EMPEZAMOS = false;
        tabla = TABLA;

        // The history arrays are static and outlive a screen, so they are cleared here; otherwise
        // existen would reject pairs from an earlier session.
        for (int i = 0; i < MAX_SUMAS; i++) {
            myexam[i] = new Exam();
            vnum1[i] = vnum2[i] = 0;
        }
        indicenums = 0;

        batch = game.getSpritebatch();
        HUDCamera = game.getHUDCamera();


        // One generator and one parameter object make three fonts; each generateFont call uses the
        // size set just before it. Both generators are disposed once all fonts exist, and the
        // fonts remain usable afterwards.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 120;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(0.4f,0.2f,0f,1);

        parameter.size = 50;
        llevada = generator.generateFont(parameter);
        llevada.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        llevada.setColor(0.698f,0.796f,0.922f,1);

        parameter.size = 100;
        por = generator.generateFont(parameter);
        por.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        por.setColor(0.4f,0.2f,0f,1);

//Fuente para marcadores
        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter1.size = 38;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(0.90f,0.90f,0.90f,1);

//Fuente para marcadores
        FreeTypeFontGenerator.FreeTypeFontParameter parameter2 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // A velocidad of 10 or more gives a two-digit tiempo, such as "10m:00s" instead of
        // "5m:00s" in labelcontador_elegido, and the smaller size goes with that wider text.
        if(Assets.velocidad>=10) parameter2.size = 27;
        else parameter2.size = 30;

        marcadormal = generator1.generateFont(parameter2);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(1,Color.YELLOW.g,Color.YELLOW.b ,1);

        parameter1.size = 30;
        vertabla = generator1.generateFont(parameter1);
        vertabla.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        vertabla.setColor(0.90f,0.90f,0.90f,1);

        parameter1.size = 130;
        signomas = generator1.generateFont(parameter1);
        signomas.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        signomas.setColor(Color.WHITE.r,Color.WHITE.g,Color.WHITE.b,1);
        generator.dispose();
        generator1.dispose();

        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);
        incorrecto = Assets.carga.get("incorrecto.mp3", Sound.class);

        // The Stage subclass catches the BACK key. It plays the click and queues the switch to the
        // menu as a stage action, so the switch runs during the next stage.act and not inside the
        // key event. The key is still passed on to super.
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT()), batch) {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK) {
                    Assets.playSound(click);
                    stage.addAction(
                            Actions.sequence(
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            game.setScreen(new MenuScreeN(game));
                                        }
                                    })));
                }

                return super.keyDown(keyCode);
            }
        };
        viewportHUD = game.getViewportGAME();

        // Catching BACK keeps Android from handling the key itself, so the stage's keyDown
        // receives it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);

        tablero2 = new Image(Assets.carga.get("tablero2.png", Texture.class));

        tablero2.setSize(258, 92);

        tablero2.setPosition(dx + 76 - 5, dy + 430 - 5);
        stage.addActor(tablero2);

        placa = new Image(Assets.carga.get("placa.png", Texture.class));
        placa.setSize(175,235);

        placa.setPosition(165,525);
        stage.addActor(placa);

        linea = new Image(Assets.carga.get("linea.png", Texture.class));
        linea.setSize(255,15);
        linea.setPosition(85,505);
        stage.addActor(linea);

        placa1 = new Image(Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(120,70);
        placa1.setPosition(352,690);
        placa1.setZIndex(0);
        stage.addActor(placa1);

        placa3 = new Image(Assets.carga.get("placa3.png", Texture.class));
        placa3.setSize(440,237);
        placa3.setPosition(20,115);
        stage.addActor(placa3);

        placat = new Image(Assets.carga.get("placa_tiempo.png", Texture.class));
        placat.setSize(128,100);
        placat.setPosition(345,565);
        placat.setZIndex(0);
        stage.addActor(placat);

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");
        Button boton1 = new Button(textButtonStyle);
        boton1.setWidth(80);
        boton1.setHeight(67);
        boton1.setPosition(5, 700+28);
        // Unlike BACK, the on-screen menu button switches screens directly inside the click
        // handler.
        boton1.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreeN(game));
            }

        });
        stage.addActor(boton1);

        pb = 0;
        anterior = 0;
        gameTime = 0;
        seg = 0;
        tiempo =(int)Assets.velocidad;
        // Puts 99 in entries 0 to 2 of row 0 of Principal.mate3; FLUSH writes the same values at
        // every round.
        Principal.mate3.SetValue(0, 0, 99);
        Principal.mate3.SetValue(0, 1, 99);
        Principal.mate3.SetValue(0, 2, 99);

        // Slot numbers run from 1 and indexes from 0, so inicial[0] is (25,135) and inicial[9] is
        // (373,239).
        for (int i = 0; i < NUMEROS; i++) {
            inicial[i] = devuelvepos(i + 1);
        }

        // The atlas name is built from textura; for example, 3 gives "puzzle4x4_3.pack". Its
        // regions are looked up by the names "p1" to "p10".
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" +Integer.toString(textura)  + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        // Each piece gets its region name, its start slot, the piece size and its index 0 to 9.
        Pieza1 = new E3Pieza(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0,game);
        Pieza2 = new E3Pieza(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1,game);
        Pieza3 = new E3Pieza(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2,game);
        Pieza4 = new E3Pieza(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3,game);
        Pieza5 = new E3Pieza(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4,game);
        Pieza6 = new E3Pieza(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5,game);
        Pieza7 = new E3Pieza(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6,game);
        Pieza8 = new E3Pieza(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7,game);
        Pieza9 = new E3Pieza(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8,game);
        Pieza10 = new E3Pieza(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9,game);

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

        // With entrastart true and start at 0, the first round begins after EMPIEZA frames of
        // render.
        entrastart = true;
        start = 0;
        esperafa=0;

        terminafa = true;
        ok = false;
        fa = false;
        // Holds extra pieces made by GeneraFicha; RemoveLista empties it.
        ListaFichas=new ArrayList<>();
        Color gris2=new Color(Color.WHITE.r,Color.WHITE.g,Color.WHITE.b,1);
        Label.LabelStyle labelStyle1 = new Label.LabelStyle(mBitmapFont, gris2);
        Label.LabelStyle labelStyle2 = new Label.LabelStyle(por, gris2);

        snum1 = "";
        snum2 = "";
        lnum1 = new Label(snum1, labelStyle1);
        lnum2 = new Label(snum2, labelStyle1);

        lnum1.setPosition(180, 690);
        lnum2.setPosition(180, 590);
        stage.addActor(lnum1);
        stage.addActor(lnum2);

        Color verde=new Color(0.90f,0.90f,0.90f,1);
        Color amarillo=new Color(0.20f,0.40f,0.10f,1);

        Label.LabelStyle labelStyle = new Label.LabelStyle(marcador, verde);
        Label.LabelStyle labelStyle_ok = new Label.LabelStyle(marcadormal, amarillo);

        marca1b = new Label( "1/" + Integer.toString(NM), labelStyle);
         // Pads seconds to two digits, so 7 seconds shows as "07".
         df = new DecimalFormat("00");
        labelcontador = new Label(""  , labelStyle_ok);

        marca1b.setPosition(365, 700);
        labelcontador.setPosition(350,590);
        labelcontador.setText("");

        stage.addActor(marca1b);
        stage.addActor(labelcontador);

        Color rojo=new Color(0.847f,0.055f,0.184f,1);
        Label.LabelStyle labelStylenmax = new Label.LabelStyle(marcadormal, rojo);

        // Shows the limit 50 px above the running timer; for example, tiempo 5 shows "5m:00s".
        labelcontador_elegido = new Label("",labelStylenmax);
        labelcontador_elegido.setPosition(labelcontador.getX(),labelcontador.getY() + 50);

        labelcontador_elegido.setText(Integer.toString(tiempo) + "m:00s");
        stage.addActor(labelcontador_elegido);
    }

    /**
     * Makes another piece for slot i using region "p(i+1)" and start inicial[i], then tracks it in
     * ListaFichas and puts its image on the stage. i must be 0 to 9 for inicial, and the
     * constructor must have filled imagen_puzzle and stage.
     */
    public static void GeneraFicha(int i) {
        String con="p" + Integer.toString(i+1);
            //agregamos la otra
            generic = new E3Pieza(TAB4X4, imagen_puzzle, con, inicial[i], _SIZE_Pieza, _SIZE_PiezaH, i,game);
            ListaFichas.add(generic);
            stage.addActor(generic._imagen);

    }

    /**
     * Takes each listed piece's image off the stage, removes the piece itself, then drops it from
     * the list. Dropping it through the iterator lets the list shrink during the loop without a
     * ConcurrentModificationException. The list is empty afterwards.
     */
    public static void  RemoveLista() {
        if(ListaFichas!=null) {
            LTIterator = ListaFichas.iterator();
            E3Pieza fich = null;
            while (LTIterator.hasNext()) {
                fich = LTIterator.next();
                fich._imagen.remove();
                fich.remove();
                if (LTIterator != null) LTIterator.remove();
            }
        }

    }

    /**
     * Starts a round: it clears the extra pieces, rebuilds the ten main ones, draws a fresh pair,
     * records it, and works out the sum and the units carry.
     */
    public static void Inicializaygenera(){
        StateTime = 0;
        fallando = false;
        RemoveLista();
        FLUSH();
        anterior = num1;
        // Math.random() is in [0,1), so the product plus 10 lies in [10,100) and the cast gives 10
        // to 99.
        num1 = (int)(Math.random() * 90 + 10);
        num2 = (int)(Math.random() * 90 + 10);
        // Pairs are compared in order, so (23,45) and (45,23) count as different rounds.
        while (existen(num1, num2)) {
            num1 = (int)(Math.random() * 90 + 10);
            num2 = (int)(Math.random() * 90 + 10);
            System.out.println("GENERADOS REPETIDOS");
        }

        // indicenums grows by one per round and is never reset here, so a session can hold at most
        // MAX_SUMAS (50) rounds before this index leaves the array.
        vnum1[indicenums] = num1;
        vnum2[indicenums] = num2;
        indicenums++;

        solucion = num1 + num2;

        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);
        lnum1.setText(snum1);
        lnum2.setText(snum2);

        // For example, 47 + 38 gives units 7 and 8, auxnum 15 and acarreo1 1. Two digits add up to
        // at most 18, so the carry is 0 or 1 and the %10 below leaves it as it is.
        unidades1 = num1 % 10;
        unidades2 = num2 % 10;
        auxnum = unidades1 + unidades2;
        acarreo1 = auxnum / 10;

        acarreo1 %= 10;
    }

    /**
     * Returns true if any recorded round has the same ordered pair of addends.
     */
    public static boolean existen(int numero1, int numero2) {
        boolean existe = false;
        int i = 0;
        // The scan covers all MAX_SUMAS slots, unused ones included. Unused slots hold 0
        // and generated values are never below 10, so they never match.
        for (i = 0; i < MAX_SUMAS; i++) {
            if (numero1 == vnum1[i] && numero2 == vnum2[i]) {
                existe = true;
            }
        }
        return existe;
    }

    /**
     * Each frame advances the timer, may start a round or end the exam, then updates the stage and
     * draws the stage followed by the "+" sign and the carry digit.
     */
    public void render(float delta) {

        Gdx.gl.glClearColor(0.694f,0.373f,0.694f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (EMPEZAMOS) {
            // Example: gameTime 125.4 gives minutes 2 and seconds 5.4, shown as "2m:05s".
            gameTime += delta;
            float minutes = (float)Math.floor(gameTime / 60);
            float seconds = gameTime - (minutes * 60);
            labelcontador.setText(String.format("%.0fm",minutes) + ":" + df.format(Math.floor(seconds)) + "s");

            //Añadimos el click a uno
            seg+=delta;
            // Resetting seg to 0 drops the part past one second, so the ticks come at slightly
            // over one-second spacing.
            if(seg>1) {
                seg=0;
                Assets.playSound(click);
            }
            // With tiempo 5 the exam ends at 300 s; the results screen gets NM, 2 and the timer
            // text as it is shown.
            if (minutes>=tiempo) {
                entrastart = false;
                game.setScreen(new ResultadoExamen_Select_Tablas(game, NM, 2, labelcontador.getText()));
            }
        }
        // start counts frames, not seconds, so the wait depends on frame rate; 100 frames is about
        // 1.7 s at 60 fps.
        start++;

        if (start>=(EMPIEZA) && entrastart) {

            EMPEZAMOS = true;
            // pb counts rounds started; with NM 10, the 11th increment ends the exam and the
            // results screen is chosen.
            pb++;
            if (pb > NM) {
                entrastart = false;
                game.setScreen(new ResultadoExamen_Select_Tablas(game, NM, 2, labelcontador.getText()));
            }
            // A two-digit pb makes the text wider, so the label moves 5 px left.
            if (pb>=10) marca1b.setPosition(360, 700);
            else marca1b.setPosition(365, 700);
            marca1b.setText( Integer.toString(pb) + "/" + NM);

            start = 0;
            EMPIEZA = 30;
            // entrastart is false here only if the results screen was just chosen, and in that
            // case no new pair is drawn.
            if (entrastart) {
                Assets.playSound(flush_fichas);
                Inicializaygenera();
            }
            // Clearing these ends the round's start; another round starts only once entrastart is
            // set true again.
            entrastart = false;
            ok = false;
            fa = false;
        }
        HUDCamera.update();
        stage.act(delta);
        // The exam's end or BACK's action may have left this screen and freed its fonts.
        if (game.getScreen() != this) return;
        stage.draw();
        batch.begin();

        // Drawn with the batch after stage.draw, so the sign appears above every stage actor.
        signomas.draw(batch, "+",100, 700);

        // The carry digit appears over the tens column only when the option is on, the carry is
        // non-zero and no round start is pending.
        if (!entrastart && Assets.mostrarllevadas && acarreo1 != 0) llevada.draw(batch,Integer.toString(acarreo1),205,780);


        StateTime+=delta;
        batch.end();

    }

    @Override
    public void resize(int width, int height) {

        // Updates the stage's viewport only when the game has a HUD viewport.
        viewportHUD = game.getViewportHUD();
        if (viewportHUD != null) {
            // The stage fits the virtual HUD size into the window size passed in. true
            // recentres the camera.
            stage.getViewport().update(width, height, true);
        }
    }

    @Override
    public void show() {

    }

    /**
     * Frees the fonts and atlas this screen made; it runs when the game switches to another
     * screen.
     */
    @Override
    public void hide() {
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        por.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
        vertabla.dispose();
        signomas.dispose();
        llevada.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Frees the same resources as hide and the stage as well.
     */
    @Override
    public void dispose() {
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        por.dispose();
        marcadormal.dispose();
        stage.dispose();
        Piezas_4x4.dispose();
        vertabla.dispose();
        signomas.dispose();
        llevada.dispose();
    }

    /**
     * Maps slot 1..10 to a start position in two rows of five. x steps by 87, which is the 82 px
     * piece width plus 5. Rows sit at y 135 and 239, which is the 99 px piece height plus 5. Any
     * other numero gives (0,0).
     */
    public Vector2 devuelvepos(int numero) {
        Vector2 potemp = new Vector2();

        switch (numero) {
            case 1:
                potemp.x = 25;
                potemp.y = 135;
                break;
            case 2:
                potemp.x = 112;
                potemp.y = 135;
                break;
            case 3:
                potemp.x = 199;
                potemp.y = 135;
                break;
            case 4:
                potemp.x = 286;
                potemp.y = 135;
                break;
            case 5:
                potemp.x = 373;
                potemp.y = 135;
                break;
            case 6:
                potemp.x = 25;
                potemp.y = 239;
                break;
            case 7:
                potemp.x = 112;
                potemp.y = 239;
                break;
            case 8:
                potemp.x = 199;
                potemp.y = 239;
                break;
            case 9:
                potemp.x = 286;
                potemp.y = 239;
                break;
            case 10:
                potemp.x = 373;
                potemp.y = 239;
                break;
        }
        return potemp;
    }

    /**
     * Removes any extra pieces, rebuilds the ten main ones and resets the same three mate3 entries
     * as the constructor.
     */
    public static void FLUSH() {
        RemoveLista();
        Genera_Piezas();
        Principal.mate3.SetValue(0, 0, 99);
        Principal.mate3.SetValue(0, 1, 99);
        Principal.mate3.SetValue(0, 2, 99);
    }

    /**
     * Takes the old ten pieces and their images off the stage, then creates new pieces at their
     * start slots. Each new round therefore starts with every piece at its start slot.
     */
    public static void Genera_Piezas() {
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

        Pieza1 = new E3Pieza(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0,game);
        Pieza2 = new E3Pieza(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1,game);
        Pieza3 = new E3Pieza(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2,game);
        Pieza4 = new E3Pieza(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3,game);
        Pieza5 = new E3Pieza(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4,game);
        Pieza6 = new E3Pieza(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5,game);
        Pieza7 = new E3Pieza(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6,game);
        Pieza8 = new E3Pieza(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7,game);
        Pieza9 = new E3Pieza(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8,game);
        Pieza10 = new E3Pieza(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9,game);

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

        // Adding the images puts them at the end of the stage's child list, so they draw over the
        // backgrounds and labels added earlier.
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


    public class indice_4 {
        int x1, y1;
    }

}
