/*
 * Runs one subtraction round screen for libGDX. The constructor builds the stage, which holds
 * background images, a menu button, ten puzzle pieces from a numbered atlas, fonts, sounds and
 * animations. render counts frames, and when the counter reaches EMPIEZA while entrastart is set,
 * it calls Inicializaygenera. That call clears the extra pieces, rebuilds the ten fixed pieces
 * through FLUSH and Genera_Piezas, and draws two random operands whose difference goes into
 * solucion. Most state is public or static, so the static methods work only after the constructor
 * has set stage, game, imagen_puzzle and inicial.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

/**
 * Keeps most game state in static fields, so each new R2 overwrites stage, game, the pieces and
 * the counters that the static helpers and any earlier instance use.
 */
public class R2 implements Screen{


    //almacena la posicion inicial de las piezas de las piezas en el tablero
    public static Vector2[] inicial = new Vector2[R2.NUMEROS];

    //skin con las imagenes de las piezas del puzzle
    static Skin imagen_puzzle;

    //declara el objeto de la clase ficha
    public static PiezaR2 Pieza1,Pieza2,Pieza3,Pieza4,Pieza5,Pieza6,Pieza7,Pieza8,Pieza9,Pieza10;

    /**
     * Set by every constructor call. GeneraFicha and Genera_Piezas pass it to each PiezaR2 they
     * build.
     */
    public static Game game;
    int y1 = 17;

    /**
     * Length of inicial, the ten starting slots. The constructor fills index i from devuelvepos(i
     * + 1), so index i holds the slot of piece p(i+1).
     */
    static final int NUMEROS = 10;

    //desplazamiento del tablero
    int dx = 10,dy = -30;

    private Rectangle viewportHUD;

    protected OrthographicCamera HUDCamera;

    //tamaño en pixeles
    final int _SIZE_FICHA = 82;

    /**
     * Width and height in pixels passed to every PiezaR2. Adding the 5-pixel gaps gives the slot
     * strides in devuelvepos: 82 + 5 = 87 across and 99 + 5 = 104 up.
     */
    static final int _SIZE_Pieza = 82;
    static final int _SIZE_PiezaH = 99;

    /**
     * Passed as the first argument to every PiezaR2 this screen builds.
     */
    static final int TAB4X4 = 4;
    final int NUM_PiezaS = 16;
    final float _POSY = 90;

    private static Stage stage;

    private static float moveDuration = 0.5f;
    Sound click;
    static Sound flush_fichas;

    Image s_disa,s_ena;

    Texture MenuTexture;

    //FUENTES
    private BitmapFont mBitmapFont,marcador, marcadormal;

    //MANEJADOR
    public int esperafa;
    /**
     * First operand of the round being replaced, copied by Inicializaygenera before num1 is
     * redrawn, so num1 never repeats twice in a row. It starts at 0, which never equals a drawn
     * value from 10 to 99.
     */
    public static int anterior;

    /**
     * num1 and num2 are the operands shown on screen, and solucion is num1 minus num2. pb and pm
     * are reset to 0 here and drawn as integers beside the hueso and tmal images.
     */
    static int pb,pm,num1,num2,solucion;

    /**
     * ok together with entrastart draws the success display. fa together with terminafa draws the
     * failure animation and runs the esperafa countdown.
     */
    public static boolean fa,ok;
    /**
     * fallando is true while render's failure countdown runs, and it is cleared when the countdown
     * ends or when a new round is generated.
     */
    static boolean fallando,versuma;
    public static boolean terminafa;
    /**
     * When false, render draws the operands of the open round. When true, render's timer is
     * allowed to start a new round.
     */
    static boolean entrastart;
    /**
     * A count of frames, not seconds, used both as the wait before a round starts and as the
     * length of the failure display. It is static and not reset by the constructor, so a later R2
     * keeps the 230 or 100 chosen last.
     */
    static int EMPIEZA = 230;
    static String snum1,snum2;
    /**
     * Frames counted by render since the last round started. It is zeroed only when a round
     * begins.
     */
    static int start;

    /**
     * Holds pieces added one at a time by GeneraFicha, kept apart from Pieza1 to Pieza10, and
     * emptied by RemoveLista.
     */
    static ArrayList<PiezaR2> ListaFichas;
    public static PiezaR2 generic;

    static Iterator<PiezaR2> LTIterator;

    private Skin skin_b;
    private Skin skin_save;

    /**
     * numero_mat picks the atlas file puzzle4x4_<numero_mat>.pack that supplies the piece images.
     */
    public R2(Game game, int numero_mat){


        // Assigning through this writes the static field that the static helpers read later.
        this.game = game;
        this.batch = game.getSpritebatch();
        this.HUDCamera = game.getHUDCamera();

        //TIPOS DE LETRA
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Size 120 is used for the operands and the minus sign. The second file gives size 50 for
        // pb and size 40 for pm.
        parameter.size = 120;
        mBitmapFont = generator.generateFont(parameter);
        // Linear filtering smooths the glyph texture when it is drawn scaled.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter1.size = 50;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(1.f,1.f,1.f,1.0f);

        // The same parameter object is reused with a smaller size to make a second font from the
        // same generator.
        parameter1.size = 40;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(1.f,1.f,1.f,1.0f);

        // The generators can be released once the fonts exist. The generated fonts keep their own
        // textures, which hide and dispose free.
        generator.dispose();
        generator1.dispose();

        //Sonidos click genérico y fichas al generar/remover
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);

        //escenario; la tecla atras vuelve al menu
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT()), batch) {
            // BACK plays the click and queues the menu switch as a stage action, so the switch
            // runs inside the next stage.act rather than in the middle of input handling.
            public boolean keyDown (int keycode) {
                if(keycode == Keys.BACK)
                {
                    Assets.playSound(click);
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        public void run() {
                            game.setScreen(new MenuScreeN(game));
                        }
                    })));
                }
                // Every key, BACK included, still goes on to the default Stage handling.
                return super.keyDown(keycode);
            }
        };
        // resize later replaces this value with getViewportHUD.
        viewportHUD = game.getViewportGAME();
        //INICIAMOS EL ESCENARIO DE ACTIVIDADES
        Gdx.input.setInputProcessor(stage);

        //Captura tecla android
        Gdx.input.setCatchBackKey(true);

        // Actors are drawn in the order they are added, so base is the backdrop and the pieces
        // added later sit above every image here.
        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);

        tablero2 = new Image(Assets.carga.get("tablero1.png", Texture.class));
        tablero2.setSize(176,92);
        // With dx 10 and dy -30, this places the board at (163, 395).
        tablero2.setPosition(dx+158-5,dy+430-5);
        stage.addActor(tablero2);

        placa = new Image(Assets.carga.get("placa.png", Texture.class));
        placa.setSize(255, 235);
        placa.setPosition( 85,  525);
        stage.addActor(placa);

        linea = new Image(Assets.carga.get("linea.png", Texture.class));
        linea.setSize(255, 15);
        linea.setPosition(85, 505);
        stage.addActor(linea);

        placa1 = new Image(Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(100, 120);
        placa1.setPosition(370, 640);
        stage.addActor(placa1);

        hueso = new Image(Assets.carga.get("hueso.png", Texture.class));
        hueso.setSize(80, 37);
        hueso.setPosition(380, 710);
        stage.addActor(hueso);

        tmal = new Image(Assets.carga.get("mal.png", Texture.class));
        tmal.setSize(100, 100);
        tmal.setPosition(370, 525);
        stage.addActor(tmal);

        placa3 = new Image(Assets.carga.get("placa3.png", Texture.class));
        placa3.setSize(440, 237);
        placa3.setPosition(20, 105);
        stage.addActor(placa3);

        //Boton BACKGROUND_MENU IN_GAME
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        skin_b = Assets.skin_b;
        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");

        Button bg_buton = new Button(textButtonStyle);
        bg_buton.setWidth(80);
        bg_buton.setHeight(88);
        bg_buton.setPosition(5,707);
        bg_buton.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {

                //Sonido click
                Assets.playSound(click);

                // Unlike BACK, this switches screen directly from the click handler.
                game.setScreen(new MenuScreeN(game));
            }
        });
        stage.addActor(bg_buton);

        pb=0;//pb
        pm=0;//pm
        anterior = 0;

        // A fresh MatrixR2 with its two row-0 cells set to null. FLUSH repeats the same reset on
        // every round.
        Principal.mat6 = new MatrixR2(0,2);
        Principal.mat6.SetValue(0,0,null);
        Principal.mat6.SetValue(0,1,null);

        // Fills inicial[0] to inicial[9] from slots 1 to 10. The piece constructors below read
        // these entries, so this loop has to run first.
        for(int i=0;i<10;i++)
        {
            inicial[i] = devuelvepos(i+1);
        }

        //creamos el atlas del puzzle 4X4
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(numero_mat)+".pack");
        // Each piece receives this skin together with a name from p1 to p10.
        imagen_puzzle = new Skin(Piezas_4x4);

        //cargamos imagenes de piezas 4X4
        Pieza1 = new PiezaR2(TAB4X4, imagen_puzzle,"p1",inicial[0],_SIZE_Pieza,_SIZE_PiezaH,0,game);
        Pieza2 = new PiezaR2(TAB4X4, imagen_puzzle,"p2",inicial[1],_SIZE_Pieza,_SIZE_PiezaH,1,game);
        Pieza3 = new PiezaR2(TAB4X4, imagen_puzzle,"p3",inicial[2],_SIZE_Pieza,_SIZE_PiezaH,2,game);
        Pieza4 = new PiezaR2(TAB4X4, imagen_puzzle,"p4",inicial[3],_SIZE_Pieza,_SIZE_PiezaH,3,game);
        Pieza5 = new PiezaR2(TAB4X4, imagen_puzzle,"p5",inicial[4],_SIZE_Pieza,_SIZE_PiezaH,4,game);
        Pieza6 = new PiezaR2(TAB4X4, imagen_puzzle,"p6",inicial[5],_SIZE_Pieza,_SIZE_PiezaH,5,game);
        Pieza7 = new PiezaR2(TAB4X4, imagen_puzzle,"p7",inicial[6],_SIZE_Pieza,_SIZE_PiezaH,6,game);
        Pieza8 = new PiezaR2(TAB4X4, imagen_puzzle,"p8",inicial[7],_SIZE_Pieza,_SIZE_PiezaH,7,game);
        Pieza9 = new PiezaR2(TAB4X4, imagen_puzzle,"p9",inicial[8],_SIZE_Pieza,_SIZE_PiezaH,8,game);
        Pieza10 = new PiezaR2(TAB4X4, imagen_puzzle,"p10",inicial[9],_SIZE_Pieza,_SIZE_PiezaH,9,game);

        //las añadimos a la clase Stage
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

        an1 = Assets.carga.get("anim1b.png", Texture.class);
        an2 = Assets.carga.get("anim2b.png", Texture.class);
        an3 = Assets.carga.get("anim3b.png", Texture.class);
        an4 = Assets.carga.get("anim4b.png", Texture.class);

        // Four frames of 0.2 s each in ping-pong mode, so playback runs 1-2-3-4-3-2 and then
        // repeats.
        animacionbien = new Animation<>(0.2f, new TextureRegion(an1),new TextureRegion(an2),new TextureRegion(an3),new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1 = Assets.carga.get("zana1.png", Texture.class);
        z2 = Assets.carga.get("zana2.png", Texture.class);
        z3 = Assets.carga.get("zana3.png", Texture.class);
        z4 = Assets.carga.get("zana4.png", Texture.class);
        z5 = Assets.carga.get("zana5.png", Texture.class);
        // Five frames of 0.4 s each in a plain loop. render draws it at the origin at its texture
        // size as part of the success display.
        zani = new Animation<>(0.4f, new TextureRegion(z1),new TextureRegion(z2),new TextureRegion(z3),new TextureRegion(z4),new TextureRegion(z5));
        zani.setPlayMode(Animation.PlayMode.LOOP);

        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);

        animacionmal = new Animation<>(0.2f, new TextureRegion(an1m),new TextureRegion(an2m),new TextureRegion(an3m),new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // entrastart set to true with start at 0 makes render open the first round once start
        // reaches EMPIEZA.
        entrastart = true;
        start = 0;
        esperafa = 0;
        // terminafa starts true so a failure can be shown. render sets it to false after one
        // countdown, and nothing in this class sets it back to true.
        terminafa = true;

        ok = false;
        fa = false;

        //INICIALIZAMOS LAS LISTAS
        ListaFichas = new ArrayList<PiezaR2>();

    }

    //Generar fichas
    public static void GeneraFicha(int id_ficha)
    {
        // id_ficha 0 to 9 maps to name p1 to p10 and to slot inicial[id_ficha]. Any other value
        // overruns inicial. The piece is tracked in ListaFichas so RemoveLista can take it off the
        // stage later.
        String idbrick = "p" + Integer.toString(id_ficha+1);

        generic = new PiezaR2(TAB4X4,imagen_puzzle, idbrick,inicial[id_ficha],_SIZE_Pieza,_SIZE_PiezaH,id_ficha, game);
        ListaFichas.add(generic);

        stage.addActor(generic._imagen);
    }

    //Eliminar fichas/brick
    public static void RemoveLista()
    {
        if(ListaFichas != null)
        {
            // Removal goes through the iterator so the list can shrink while it is walked. Each
            // piece's image leaves the stage before the piece itself is removed, and the list ends
            // up empty.
            LTIterator = ListaFichas.iterator();
            while(LTIterator.hasNext())
            {
                PiezaR2 a = LTIterator.next();
                a._imagen.remove();
                a.remove();

                if (LTIterator != null)
                    LTIterator.remove();
            }
        }
    }

    //Generamos las variables para el tablero
    public static void Inicializaygenera()
    {
        // Saves the first operand of the round being replaced before num1 is redrawn.
        anterior = num1;

        //reseteamos la condicion de fallar anteriormente
        fallando = false;
        // Clears the extra pieces here. FLUSH then runs RemoveLista again on the now-empty list
        // and rebuilds the ten fixed pieces at their start slots.
        RemoveLista();

        //sonido al remover las fichas
        Assets.playSound(flush_fichas);
        FLUSH();

        //Operandos
        num1 = (int) (Math.random() * 90 + 10); //numero entero del 10 al 99
        //evita repetir el numero anterior
        while(anterior == num1)
        {
            // Redraws until num1 differs from the previous operand. With 90 possible values, each
            // try repeats with a chance of 1 in 90.
            num1 = (int) (Math.random() * 90 + 10);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);
        }

        // Gives num2 between 11 and num1. For num1 = 50 the factor is 11 - 50 = -39, so a random
        // value of 0.5 gives -19.5 + 50 = 30.5, truncated to 30, and solucion becomes 20. For num1
        // = 10 the factor is 1 and num2 is 10. So solucion is never negative and is at most 99 -
        // 11 = 88.
        num2 = (int)(Math.random()*(10 - num1 + 1) + num1);

        solucion = (num1 - num2);

        // These string copies are what render draws.
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);

        //ACTUALIZAMOS LO QUE ESTA ESCUCHANDO EL ESCNARIO
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        //Color de fondo
        Gdx.gl.glClearColor(.694f,.373f,.694f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //timer
        ++start;
        // When start reaches EMPIEZA while entrastart is set, a new round begins. Because start is
        // zeroed only here, a player who takes longer than EMPIEZA frames gets the next round on
        // the first frame after entrastart turns true again.
        if(start>=EMPIEZA)
        {
            if(entrastart)
            {
                start=0;
                // The next wait is 230 frames with animations on and 100 frames without.
                if(Assets.animaciondemax)
                {
                    EMPIEZA = 230;
                }
                else
                {
                    EMPIEZA = 100;
                }

                Inicializaygenera();
                entrastart= false;
                // Clearing ok and fa stops the previous round's success or failure display.
                ok = false;
                fa = false;
            }
        }

        HUDCamera.update();
        Gdx.gl.glLineWidth(1);

        //Actualizamos el Stage
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        stage.draw();

        batch.begin();

        // pm is drawn with the size-40 font next to tmal, and pb with the size-50 font next to
        // hueso.
        marcadormal.draw(batch,Integer.toString(pm),390,608);
        marcador.draw(batch,Integer.toString(pb),395,708);

        // The minus sign stays on screen between rounds.
        mBitmapFont.draw(batch,"-",100,670);

        // Draws the operands while a round is open. Once entrastart is true again, only the
        // success branch below draws them.
        if( ! entrastart)
        {

            mBitmapFont.draw(batch,snum1,180,740);
            mBitmapFont.draw(batch,snum2,180,630);
        }

        //tiempo acumulado de las animaciones
        StateTime +=delta;

        if (ok && entrastart)
        {
            mBitmapFont.draw(batch,snum1,180,740);
            mBitmapFont.draw(batch,snum2,180,630);

            if(Assets.animaciondemax)
            {
                // Drawn scaled to 170 by 186, to the right of the operands.
                batch.draw(animacionbien.getKeyFrame(StateTime), 310, 330,170,186);

                batch.draw(zani.getKeyFrame(StateTime), 0, 0);
            }
        }

        if(fa && terminafa)
        {
            if(Assets.animaciondemax)
            {
                batch.draw(animacionmal.getKeyFrame(StateTime), 310, 330,170,186);
            }

            //Para evitar acciones mientras se está mostrando el X de que se falló la operación
            esperafa++;
            // The failure display lasts EMPIEZA frames. After that, terminafa becomes false, which
            // stops both the animation and this count.
            fallando = true;
            if(esperafa>=EMPIEZA)
            {
                esperafa = 0;
                terminafa = false;
                fallando = false;
            }
        }

        batch.end();
    }

    @Override
    public void resize(int width, int height) {

        // The stage viewport fits the HUD virtual size into width and height, and only when
        // getViewportHUD returns non-null.
        viewportHUD = game.getViewportHUD();
        if(viewportHUD != null){

            stage.getViewport().update(
                    width,
                    height, true);
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // Game.setScreen calls hide on the screen being left, so the fonts, skin and atlas are
        // freed once another screen takes over. The stage is freed only by dispose.
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

        // Frees the stage as well, which hide leaves in place.
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        marcadormal.dispose();
        stage.dispose();
        Piezas_4x4.dispose();
    }

    /**
     * The shared SpriteBatch from game, used both by the stage and by render's direct drawing.
     * render draws after stage.draw, so its text and animations sit above the actors.
     */
    private SpriteBatch batch;

    //inicial de la situacion de una ficha del puzzle
    public class indice_4{
        int x1;
        int y1;
    }

    Image tablero2,base,placa,linea,placa1,hueso,tmal,placa3;
    TextureAtlas Piezas_4x4;

    /**
     * Seconds accumulated in render and used to pick animation frames. It is not reset between
     * rounds.
     */
    float StateTime = 0;

    /**
     * Maps slots 1 to 10 onto two rows of five. x is 25 plus 87 per column, and y is 120 for slots
     * 1 to 5 and 224 for slots 6 to 10. For example, slot 8 is the third column of the second row,
     * giving (199, 224).
     */
    public Vector2 devuelvepos(int define)
    {
        Vector2 vector2 = new Vector2();
        switch(define)
        {
            case 1:
                vector2.x = 25;
                vector2.y = 120;
                break;
            case 2:
                vector2.x = 112;
                vector2.y = 120;
                break;
            case 3:
                vector2.x = 199;
                vector2.y = 120;
                break;
            case 4:
                vector2.x = 286;
                vector2.y = 120;
                break;
            case 5:
                vector2.x = 373;
                vector2.y = 120;
                break;
            case 6:
                vector2.x = 25;
                vector2.y = 224;
                break;
            case 7:
                vector2.x = 112;
                vector2.y = 224;
                break;
            case 8:
                vector2.x = 199;
                vector2.y = 224;
                break;
            case 9:
                vector2.x = 286;
                vector2.y = 224;
                break;
            case 10:
                vector2.x = 373;
                vector2.y = 224;
                break;

            // Any value outside 1 to 10 leaves the vector at (0, 0).
            default:
                break;
        }

        return vector2;
    }

    Image sourceImage;
    ShapeRenderer shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,shape16;

    //Animacion
    Texture an1,an2,an3,an4;

    Animation <TextureRegion> animacionbien;

    //Animacion
    Texture z1,z2,z3,z4,z5;

    Animation <TextureRegion> zani;

    Texture an1m,an2m,an3m,an4m;
    Animation <TextureRegion> animacionmal;

    //Actualiza la posicion de la pieza, se llama cuando se hace un flush
    public static void FLUSH (){

        // Removes the extra pieces, rebuilds the ten fixed ones, and then resets Principal.mat6
        // the same way the constructor does.
        RemoveLista();
        Genera_Piezas();

        //Reinicia la matriz de conocimiento del juego
        Principal.mat6 = new MatrixR2(0,2);
        Principal.mat6.SetValue(0,0,null);
        Principal.mat6.SetValue(0,1,null);
    }

    /**
     * Discards the ten current pieces, wherever they were moved, and builds new ones at their
     * inicial slots, so every round starts from the same layout. It needs the constructor to have
     * created Pieza1 to Pieza10 and imagen_puzzle first.
     */
    public static void Genera_Piezas()
    {
        //removemos las piezas
        Pieza1._imagen.remove();
        // Each piece's image is a separate stage actor, so both the image and the piece have to be
        // removed.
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

        //Generamos las piezas
        Pieza1 = new PiezaR2(TAB4X4, imagen_puzzle,"p1",inicial[0],_SIZE_Pieza,_SIZE_PiezaH,0,game);
        Pieza2 = new PiezaR2(TAB4X4, imagen_puzzle,"p2",inicial[1],_SIZE_Pieza,_SIZE_PiezaH,1,game);
        Pieza3 = new PiezaR2(TAB4X4, imagen_puzzle,"p3",inicial[2],_SIZE_Pieza,_SIZE_PiezaH,2,game);
        Pieza4 = new PiezaR2(TAB4X4, imagen_puzzle,"p4",inicial[3],_SIZE_Pieza,_SIZE_PiezaH,3,game);
        Pieza5 = new PiezaR2(TAB4X4, imagen_puzzle,"p5",inicial[4],_SIZE_Pieza,_SIZE_PiezaH,4,game);
        Pieza6 = new PiezaR2(TAB4X4, imagen_puzzle,"p6",inicial[5],_SIZE_Pieza,_SIZE_PiezaH,5,game);
        Pieza7 = new PiezaR2(TAB4X4, imagen_puzzle,"p7",inicial[6],_SIZE_Pieza,_SIZE_PiezaH,6,game);
        Pieza8 = new PiezaR2(TAB4X4, imagen_puzzle,"p8",inicial[7],_SIZE_Pieza,_SIZE_PiezaH,7,game);
        Pieza9 = new PiezaR2(TAB4X4, imagen_puzzle,"p9",inicial[8],_SIZE_Pieza,_SIZE_PiezaH,8,game);
        Pieza10 = new PiezaR2(TAB4X4, imagen_puzzle,"p10",inicial[9],_SIZE_Pieza,_SIZE_PiezaH,9,game);

        //profundidad de dibujo de las piezas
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

        //las añadimos a la clase Stage
        stage.addActor(Pieza1._imagen);
        // These images are added after the background actors, so they are drawn above them.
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
