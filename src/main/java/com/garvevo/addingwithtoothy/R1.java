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

/**
 * Pantalla de restas: muestra dos números y las piezas con las que se responde.
 * param pack int con el valor del paquete para la skin
 * param game Referencia al juego para utilizar funcionalidades del mismo
 */

public class R1 implements Screen {

    Image sourceImage;
    ShapeRenderer shape1, shape2, shape3, shape4, shape5, shape6, shape7, shape8, shape9, shape10, shape11, shape12, shape13, shape14, shape15, shape16;
    final int _SIZE_FICHA = 82;
    static int EMPIEZA = 230;
    final int NUM_PiezaS = 4 * 4;
    final static int TAB4X4 = 4;
    final static int _SIZE_Pieza = 82;
    final static int _SIZE_PiezaH = 99;
    final float _POSY = 90;

    int dx = 50, dy = -25, y1 = 17;//pos en eje de la tabla, para situar las piezas correctamente

    //Aquí añadimos el elemento Game, al ser una clase pública, podemos acceder desde otras clases a funcionalidades del mismo.
    public static Game game;

    private SpriteBatch batch;
    //Añadimos la camara que utilizaremos, en este caso la de HUD
    protected OrthographicCamera HUDCamera;
    private BitmapFont mBitmapFont;
    private BitmapFont marcador;
    private BitmapFont marcadormal;
    Sound click;
    private Rectangle viewportHUD;
    //Aquí instanciamos nuestro Stage
    private static Stage stage;
    // posiciones iniciales de las piezas
    public static Vector2[] inicial = new Vector2[R1.NUMEROS];

    public static PiezaR1 Pieza2, Pieza3, Pieza4, Pieza5, Pieza6, Pieza7;
    public static PiezaR1 Pieza10, Pieza8, Pieza9, Pieza1;//definiendo las fichas Pieza
    public static PiezaR1 generic;

    public static int indice;
    static Sound flush_fichas;
    public static boolean ok;
    static boolean fallando;
    public static boolean terminafa;
    static boolean entrastart;
    public static boolean fa;
    static int start;
    public static int GENERA_RESTAS;
    static String snum1, snum2;
    static Iterator<PiezaR1> LTIterator;
    Texture MenuTexture;
    static final int NUMEROS = 10;
    /**
     * vn1 and vn2 are used for the repeat check, while vn1f and vn2f are read for problems.
     * genera_vector fills both pairs with the same 30 entries.
     */
    public static int vn1[] = new int[30];
    public static int vn2[] = new int[30];
    public static int vn1f[] = new int[30];
    public static int vn2f[] = new int[30];
    static ArrayList<PiezaR1> ListaFichas;
    static int num1, num2, solucion;
    public static int anterior;
    Image base,  tablero1, placa, linea, placa1, hueso, tmal, placa3;
    TextureAtlas Piezas_4x4;
    public static Skin imagen_puzzle;
    private static float moveDuration = 0.5f;
    private Skin skin_b;
    Texture an1, an2, an3, an4;
    Animation<TextureRegion> animacionbien;
    Texture z1, z2, z3, z4, z5;
    Animation<TextureRegion> zani;
    Image s_ena, s_disa;
    static int pb, pm;
    Texture an1m, an2m, an3m, an4m;
    Animation<TextureRegion> animacionmal;
    public int esperafa;
    static float StateTime, StateTime1;

    /**
     * Constructor de la clase donde el valor del paquete es para poder cargar la skin del pack seleccionado
     *
     * @param game  Parametro para acceder a la liberia Game
     * @param paque int con el nombre del paquete de la skin
     */
    public R1(final Game game, int paque) {

        //Igualamos la referencia at atributo game
        this.game = game;

        //Obtenemos el batch.
        this.batch = game.getSpritebatch();
        this.HUDCamera = game.getHUDCamera();

        //Creamos el generador y el parámetro. Para crear la fuente, igual que en el caso anterior.

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 120;
        mBitmapFont = generator.generateFont(parameter);
        // Linear filtering smooths the glyphs when the FitViewport scales the screen.
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter1.size = 50;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        parameter1.size = 40;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // The generated fonts keep their own textures, so the generators can be freed here. The
        // fonts are freed in hide and dispose.
        generator.dispose();
        generator1.dispose();

        //Cargamos los sonidos
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);


        //Creamos el Stage y le establecemos su viewport y su SpriteBatch, estos nos los proporciona la clase Game.
        stage = new Stage(new FitViewport(game.getSCREENWIDTH(), game.getSCREENHEIGHT()), batch) {
            //Usamos uno de los eventos posibles, el de pulsación de tecla.
            @Override
            public boolean keyDown(int keyCode) {
                //Obtenemos la tecla pulsada y la comparamos con la tecla de retroceso 4, ya que Back es 4
                if (keyCode == Input.Keys.BACK) {
                    //Reproducimos el sonido y volvemos al menú
                    Assets.playSound(click);
                    // The screen switch runs as an action, so it happens during the next stage.act
                    // rather than inside the key event.
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreeN(game));
                        }
                    })));

                }
                // Passing the key on lets the stage's actors still receive it.
                return super.keyDown(keyCode);
            }
        };
        //Obtenemos el viewport del juego
        viewportHUD = game.getViewportGAME();

        //Añadimos el Stage al InputProcessor del gestor Gdx.input para poder recoger los eventos.
        Gdx.input.setInputProcessor(stage);
        // Without this the Android back key would not reach keyDown.
        Gdx.input.setCatchBackKey(true);

        base = new Image(Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);


        tablero1 = new Image(Assets.carga.get("tablero_r1.png", Texture.class));
        tablero1.setSize(92, 92);
        // dx and dy shift the board, so 50 + 158 - 5 = 203 and -25 + 430 - 5 = 400.
        tablero1.setPosition(dx + 158 - 5, dy + 430 - 5);
        stage.addActor(tablero1);


        placa = new Image(Assets.carga.get("placa.png", Texture.class));
        placa.setSize(175, 220);
        placa.setPosition(125, 535);
        stage.addActor(placa);


        linea = new Image(Assets.carga.get("linea.png", Texture.class));
        linea.setSize(175, 12);
        linea.setPosition(125, 515);
        stage.addActor(linea);


        placa1 = new Image(Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(100, 120);
        placa1.setPosition(370, 640);
        stage.addActor(placa1);


        hueso = new Image(Assets.carga.get("hueso.png", Texture.class));
        hueso.setSize(80, 47);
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


        TextButton.TextButtonStyle tStyle = new TextButton.TextButtonStyle();
        // Utilizaremos el Skin compartido de los botones
        skin_b = Assets.skin_b;
        //Asignamos texturas al botón, tanto para cuando está pulsado como cuando no
        // Sin pulsar
        tStyle.up = skin_b.getDrawable("menu_up");
        //Pulsado
        tStyle.down = skin_b.getDrawable("menu_down");


        //Creamos el botón utilizando los estilos
        Button t1 = new Button(tStyle);

        //Establecemos tamaño y posición
        t1.setWidth(80);
        t1.setHeight(88);
        t1.setPosition(5, 707);

        //Añadimos un listener para obtener eventos de click o toque
        t1.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreeN(game));
            }

        });

        //Utilizamos addActor de la clase Stage para añadir el botón al grupo de actores del Stage.
        stage.addActor(t1);


        // These fields are static, so each new R1 resets them here.
        pb = 0;
        pm = 0;
        anterior = 0;
        Principal.mat5 = new MatrixR1(0, 1);
        Principal.mat5.SetValue(0, 0, null);

        for (int i = 0; i < 10; i++) {
            // devuelvepos is 1-based, so slot i holds the start position of piece number i + 1.
            inicial[i] = devuelvepos(i + 1);
        }


        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(paque) + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4); //le pasamos el atlas a la skin

        Pieza1 = new PiezaR1(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0, game);
        Pieza2 = new PiezaR1(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1, game);
        Pieza3 = new PiezaR1(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2, game);
        Pieza4 = new PiezaR1(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3, game);
        Pieza5 = new PiezaR1(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4, game);
        Pieza6 = new PiezaR1(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5, game);
        Pieza7 = new PiezaR1(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6, game);
        Pieza8 = new PiezaR1(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7, game);
        Pieza9 = new PiezaR1(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8, game);
        Pieza10 = new PiezaR1(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9, game);

        // Added after the board images, so the pieces draw on top of them.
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
        // This has 4 frames of 0.2 s played ping-pong (1-2-3-4-3-2...), a 1.2 s cycle.
        animacionbien = new Animation<TextureRegion>(0.2f, new TextureRegion(an1), new TextureRegion(an2), new TextureRegion(an3), new TextureRegion(an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1 = Assets.carga.get("zana1.png", Texture.class);
        z2 = Assets.carga.get("zana2.png", Texture.class);
        z3 = Assets.carga.get("zana3.png", Texture.class);
        z4 = Assets.carga.get("zana4.png", Texture.class);
        z5 = Assets.carga.get("zana5.png", Texture.class);
        // This has 5 frames of 0.4 s looping, a 2 s cycle.
        zani = new Animation<TextureRegion>(0.4f, new TextureRegion(z1), new TextureRegion(z2), new TextureRegion(z3), new TextureRegion(z4), new TextureRegion(z5));
        zani.setPlayMode(Animation.PlayMode.LOOP);


        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);
        // This uses the same ping-pong pattern at 0.3 s per frame, a 1.8 s cycle.
        animacionmal = new Animation<TextureRegion>(0.3f, new TextureRegion(an1m), new TextureRegion(an2m), new TextureRegion(an3m), new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        // entrastart = true keeps the screen waiting until render has counted EMPIEZA frames.
        entrastart = true;
        start = 0;
        esperafa = 0;
        terminafa = true;
        ok = false;
        fa = false;

        ListaFichas = new ArrayList<PiezaR1>();
        GENERA_RESTAS = 0;
        indice = 0;

        // This must run before the first Inicializaygenera, which reads vn1f and vn2f.
        genera_vector();
    }

    /**
     * This is static, so it uses the stage, imagen_puzzle and game set by the most recently
     * constructed R1, and one must exist before it is called.
     */
    public static void GeneraFicha(int indice) {
        // Atlas regions are named p1..p10, so indice must be 0..9. It also indexes the 10-entry
        // inicial array.
        String pieza_n = "p" + Integer.toString(indice + 1);
        generic = new PiezaR1(TAB4X4, imagen_puzzle, pieza_n, inicial[indice], _SIZE_Pieza, _SIZE_PiezaH, indice, game);
        // Keeping the copy in ListaFichas is what lets RemoveLista take it off the stage later.
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);

    }

    public static void RemoveLista() {
        if (ListaFichas != null) {//si la lista existe...
            // Removing through the iterator keeps the loop valid, while calling ListaFichas.remove
            // inside the loop would throw ConcurrentModificationException.
            LTIterator = ListaFichas.iterator();
            while (LTIterator.hasNext()) {
                PiezaR1 v = LTIterator.next();
                v._imagen.remove();
                v.remove();
                if (LTIterator != null) {
                    LTIterator.remove();
                }
            }
        }

    }

    public static void Inicializaygenera() {


        // Keeps the first operand of the problem being replaced, read before num1 is overwritten
        // below.
        anterior = num1;
        StateTime = 0;
        StateTime1 = 0;

        fallando = false;
        // FLUSH calls RemoveLista again, and that second call finds the list already empty.
        RemoveLista();
        Assets.playSound(flush_fichas);
        FLUSH();


        // This check must come before indice is read and incremented. After 30 problems indice is
        // 30, and reading vn1f[30] would throw, so the table has to be rebuilt and indice reset
        // here.
        if (GENERA_RESTAS >= 30) {
            genera_vector();
            indice = 0;
            GENERA_RESTAS = 0;
        }
        GENERA_RESTAS++;

        num1 = vn1f[indice];
        num2 = vn2f[indice];
        indice++;

        // Given how genera_vector builds the pairs, this is always 0..8.
        solucion = num1 - num2;
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);

    }


    public static void genera_vector() {
        int k, numero1, numero2;
        boolean repes = false;

        for (k = 0; k < 30; k++) {
            vn1[k] = 0;
            vn2[k] = 0;
            vn1f[k] = 0;
            vn2f[k] = 0;
        }
        k = 0;
        // Only 45 pairs satisfy 1 <= numero2 <= numero1 <= 9, so 30 distinct ones can always be
        // found, but retries grow as the table fills.
        while (k < 30) {
            numero1 = (int) ((Math.random() * 9 + 1));
            // numero2 always falls in 1..numero1. Math.random() is in [0,1), so the product lies
            // in (1-numero1, 0], and adding numero1 gives (1, numero1] before truncation. With
            // numero1 = 5 that range is (1, 5] and gives 1 to 5, so num1 - num2 is never negative.
            // With numero1 = 1 the factor is 0 and numero2 is always 1.
            numero2 = (int) (((Math.random() * (0 - (numero1) + 1))) + numero1);
            repes = buscar_repes_enorigen(numero1, numero2);
            while (repes) {
                numero1 = (int) ((Math.random() * 9 + 1));
                numero2 = (int) (((Math.random() * (0 - (numero1) + 1))) + numero1);
                repes = buscar_repes_enorigen(numero1, numero2);
            }
            if (!repes) {

                vn1[k] = numero1;
                vn2[k] = numero2;
                vn1f[k] = numero1;
                vn2f[k] = numero2;
                k++;

            }

        }
    }

    public static boolean buscar_repes_enorigen(int bn1, int bn2) {
        int j;
        boolean repe = false;
        for (j = 0; j < 30; j++) {

            // Unfilled slots hold 0 and generated values start at 1, so the zeroed tail never
            // counts as a repeat.
            if ((vn1[j] == bn1) && (vn2[j] == bn2)) {
                repe = true;
            }
        }
        return repe;
    }


    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.694f, 0.373f, 0.694f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
//empieza
        start++;
        // EMPIEZA is static and the constructor does not reset it, so the first delay on a new R1
        // uses the value left by the previous one. It starts at 230.
        if (start >= EMPIEZA && entrastart) {
            start = 0;
            if (Assets.animaciondemax) {
                EMPIEZA = 230;
            } else {
                EMPIEZA = 100;
            }
            // entrastart becomes false only after the new numbers exist, so snum1 and snum2 are
            // set whenever the !entrastart branch draws them.
            Inicializaygenera();
            entrastart = false;
            ok = false;
            fa = false;
        }


        //Actualizamos la camara HUD
        HUDCamera.update();

        // Establecemos el grosor de la línea antes de pintar
        Gdx.gl.glLineWidth(1);

        //Aquí actualizaremos el Stage antes de pintar, pasándole el delta.
        //El objeto Stage ya realiza el draw de los elementos que contiene.
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        stage.draw();


        //Pintamos los marcadores y los números con el batch
        batch.begin();


        // pm is drawn with the 40 px font at tmal's height and pb with the 50 px font at hueso's.
        marcadormal.draw(batch, Integer.toString(pm), 390, 608);
        marcador.draw(batch, Integer.toString(pb), 395, 708);
        mBitmapFont.draw(batch, "-", 130, 670);

        if (!entrastart) {

            mBitmapFont.draw(batch, snum1, 215, 740);
            mBitmapFont.draw(batch, snum2, 215, 630);

        }


        // Both clocks only grow here. Inicializaygenera sets both back to 0.
        StateTime = StateTime + delta;
        StateTime1 = StateTime1 + delta;

//PANTALLA BUENA
        if (ok == true && entrastart == true) {

            mBitmapFont.draw(batch, snum1, 215, 740);
            mBitmapFont.draw(batch, snum2, 215, 630);
            if (Assets.animaciondemax) {
                batch.draw(animacionbien.getKeyFrame(StateTime), 290, 330, 170, 186);
                batch.draw(zani.getKeyFrame(StateTime1), 0, 0);
            }

        }
//PANTALLA MALA
        if (fa == true && terminafa == true) {

            if (Assets.animaciondemax) {
                batch.draw(animacionmal.getKeyFrame(StateTime), 290, 330, 170, 186);
            }
            // Like start, esperafa counts frames against EMPIEZA. fallando stays true until the
            // count is reached, and then terminafa = false stops this branch until something sets
            // it again.
            esperafa++;
            fallando = true;
            if (esperafa >= EMPIEZA) {
                esperafa = 0;
                terminafa = false;
                fallando = false;
            }


        }
        batch.end();


    }

    @Override
    public void resize(int width, int height) {
        //Actualizamos el  viewport
        viewportHUD = game.getViewportHUD();
        //Si el viewportHUD es distinto de nulo, o sea se ha creado
        if (viewportHUD != null) {
            //Actualizamos el Stage del viewport con la altura y anchura real del dispositivo, en la que
            //encaja el ancho y alto virtual, y forzamos el centrado de la cámara
            stage.getViewport().update(width, height, true);
        }
    }


    @Override
    public void hide() {
        //Liberamos la  imagen_puzzle
        imagen_puzzle.dispose();
        //También la fuente
        mBitmapFont.dispose();
        marcador.dispose();
        marcadormal.dispose();
        // Liberar el pack de atlas
        Piezas_4x4.dispose();

        //La app ha dejado de estar en primer plano
    }

    @Override
    public void dispose() {


        // Liberamos assets de nuestra app de la imagen y de la fuente.
        imagen_puzzle.dispose();

        mBitmapFont.dispose();
        marcador.dispose();
        marcadormal.dispose();
        stage.dispose();
        Piezas_4x4.dispose();


    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        //Método para cuando se entra en la app y vuelve al primer plano.
    }

    @Override
    public void show() {
        //Método para indicar App en primer plano.

    }

    public class indice_4 {
        int x1, y1;
    }


    public Vector2 devuelvepos(int x) { //devuelve exactamente la posicion xy de la ficha que se le pasa

        // Arguments outside 1..10 fall through the switch and return (0, 0).
        Vector2 list = new Vector2();

        // Positions 1..5 form the row at y = 120 and 6..10 the row at y = 224. Columns step by 87
        // from x = 25, leaving a 5 px gap between the 82 px wide pieces. Rows step by 104, leaving
        // 5 px between the 99 px tall pieces.
        switch (x) {
            case 1:
                list.x = 25;
                list.y = 120;
                break;
            case 2:
                list.x = 112;
                list.y = 120;
                break;
            case 3:
                list.x = 199;
                list.y = 120;
                break;
            case 4:
                list.x = 286;
                list.y = 120;
                break;
            case 5:
                list.x = 373;
                list.y = 120;
                break;
            case 6:
                list.x = 25;
                list.y = 224;
                break;
            case 7:
                list.x = 112;
                list.y = 224;
                break;
            case 8:
                list.x = 199;
                list.y = 224;
                break;
            case 9:
                list.x = 286;
                list.y = 224;
                break;
            case 10:
                list.x = 373;
                list.y = 224;
                break;
        }

        return list;

    }


    //Quita las fichas generadas, vuelve a crear las piezas en su posición inicial y reinicia la matriz
    public static void FLUSH() {
        // Generated copies go first, then the ten base pieces are rebuilt at their start positions
        // from inicial.
        RemoveLista();
        Genera_Piezas();
        Principal.mat5 = new MatrixR1(0, 1);
        Principal.mat5.SetValue(0, 0, null);
    }

    public static void Genera_Piezas() {

        // Both the image actor and the piece are removed before being replaced, so no old actor
        // stays on the stage behind the new one.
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

        Pieza1 = new PiezaR1(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0, game);
        Pieza2 = new PiezaR1(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1, game);
        Pieza3 = new PiezaR1(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2, game);
        Pieza4 = new PiezaR1(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3, game);
        Pieza5 = new PiezaR1(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4, game);
        Pieza6 = new PiezaR1(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5, game);
        Pieza7 = new PiezaR1(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6, game);
        Pieza8 = new PiezaR1(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7, game);
        Pieza9 = new PiezaR1(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8, game);
        Pieza10 = new PiezaR1(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9, game);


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


        // addActor appends to the end of the stage's children, so the pieces are drawn above the
        // board images added in the constructor.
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
