/*
 * Runs one libGDX screen of a three-addend addition exercise: three random three-digit numbers are
 * shown stacked under a plus sign, with optional carry digits, two score counters and ten Pieza4
 * pieces laid out in two rows of five. The constructor builds the fonts, images, menu button and
 * pieces on a static stage. render then counts frames and, once EMPIEZA frames have passed while
 * entrastart is set, calls Inicializaygenera, which clears and rebuilds the pieces through
 * RemoveLista, FLUSH and Genera_Piezas, picks new numbers and precomputes their digits and
 * carries. Most state is static (stage, skin, pieces, numbers and the ok, fa and entrastart
 * flags), so the static methods act on the screen built last, and any class in the package can
 * read or set these fields. hide and dispose release the fonts, skin and atlas.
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

public class M4 implements Screen {

    /**
     * Frame count, not seconds, both before a round starts and for how long the failure animation
     * runs. It is static and not reset by the constructor, so a new screen starts with whatever
     * value the last round left: 230 or 100.
     */
    static int EMPIEZA=230;
    /**
     * Round-result flags read by render: ok with entrastart shows the success animation, fa with
     * terminafa shows the failure one. Each new round clears ok and fa.
     */
    public static boolean ok;
    public static boolean terminafa;
    public static boolean fa;

    Image linea;
    float StateTime=0;

    Image s_ena, s_disa;
    ShapeRenderer shape1, shape2, shape3, shape4, shape5, shape6, shape7, shape8, shape9, shape10, shape11, shape12, shape13, shape14, shape15, shape16;

    Image sourceImage;
    Image tablero2;

    /**
     * Digits of the current round, filled by Inicializaygenera: unidades are the units digits of
     * num1..num3, and dec are the tens digits.
     */
    public static int unidades1, unidades2, unidades3;
    public static int dec1, dec2, dec3;
    public static int sumadecena;
    public static int acarreo1, acarreo2;

    final int _SIZE_FICHA = 82;
    final int NUM_PiezaS= 16;
    final float _POSY = 90 ;
    static final int TAB4X4 = 4;
    static final int _SIZE_Pieza = 82;
    static final int _SIZE_PiezaH = 99;

    //definicion tableros
    int dx=-45;
    int dy=-52;
    int dy2= dy+91;
    int dx1=dx;
    int dx2=dx1+_SIZE_FICHA;
    Image tablero3;
    Image placa, placa1, hueso, tmal, placa3, linea1;
    int y1=17;

    private Skin  skin_b;
    private Skin skin_save;
    /**
     * Score counters drawn by render, pb at y 708 and pm at y 600. The constructor zeroes them.
     */
    static int pb, pm;

    //definicion de fuentes mapa de bits
    private BitmapFont mBitmapFont;
    private BitmapFont llevada;
    private BitmapFont marcador, marcadormal ;
    private BitmapFont signomas;

    public static Pieza4 generic;

    /**
     * Sum of the three numbers, so between 300 and 2997.
     */
    static int solucion=0;
    static boolean versuma;

    Texture MenuTexture;

    public static Game game;
    protected OrthographicCamera HUDCamera;
    private SpriteBatch batch;
    /**
     * Static so that GeneraFicha, RemoveLista and Genera_Piezas can add and remove actors without
     * an instance. They use the stage of the last M4 constructed.
     */
    private static Stage stage;

    TextureAtlas Piezas_4x4;
    static Skin imagen_puzzle;

    /**
     * Holds the previous round's num1 so the next round can avoid repeating it.
     */
    public static int anterior;
    static int num1, num2, num3;
    public static int auxnum;
    static String snum1, snum2, snum3;

    /**
     * True while the failure animation is counting, and cleared when it ends or when a new round
     * starts.
     */
    static boolean fallando=false;


    private static float moveDuration = 0.5f;
    ///variables para las pieza
    public static Pieza4
            Pieza1,
            Pieza2,
            Pieza3,
            Pieza4,
            Pieza5,
            Pieza6,
            Pieza7,
            Pieza8,
            Pieza9,
            Pieza10
    ;

    /**
     * Home positions of the ten pieces, slot i holding devuelvepos(i + 1). GeneraFicha and
     * Genera_Piezas reuse these positions.
     */
    public static Vector2 inicial[] = new Vector2[M4.NUMEROS];
    /**
     * start is the frame counter compared against EMPIEZA, and entrastart is true while the screen
     * is waiting to begin a round.
     */
    static int start;
    static boolean entrastart;
    private Rectangle viewportHUD;




    static Sound flush_fichas;

    /**
     * Frames the failure animation has been shown. It wraps back to 0 when it reaches EMPIEZA.
     */
    public int esperafa;
    Sound click;

    /**
     * Extra pieces made by GeneraFicha, kept so RemoveLista can take them off the stage again.
     */
    static ArrayList<Pieza4> ListaFichas;
    static Iterator<Pieza4> LTIterator;

    Animation<TextureRegion> animacionbien;
    Texture an1, an2, an3, an4;

    Texture z1, z2, z3, z4, z5;
    Animation<TextureRegion> zani;

    Texture an1m, an2m, an3m, an4m;
    Animation<TextureRegion> animacionmal;

    static final int NUMEROS=10;

    Image base;



    /**
     * Fonts, sounds, images and the first set of pieces are built here, but no numbers yet. With
     * entrastart set and start at 0, the first round begins only after render has counted EMPIEZA
     * frames.
     */
    public M4(Game gameInstance, int numeroDePuzzle) {

        this.game = gameInstance;
        this.batch = game.getSpritebatch();
        this.HUDCamera = game.getHUDCamera();

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The same parameter object is reused, and only its size changes before each generateFont
        // call, so each font gets its own size from one generator.
        parameter.size = 105;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mBitmapFont.setColor(1f, 1f, 1f, 1f);

        parameter.size = 40;
        llevada = generator.generateFont(parameter);
        llevada.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        llevada.setColor(0.698f, 0.796f, 0.922f, 1f);



        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter1.size = 50;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcador.setColor(1f, 1f, 1f, 1f);

        parameter1.size = 40;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        marcadormal.setColor(1f, 1f, 1f, 1f);

        parameter1.size = 140;
        signomas = generator1.generateFont(parameter1);
        signomas.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        signomas.setColor(1f, 1f, 1f, 1f);

        // The generated BitmapFonts keep their own textures, so the generators can be released
        // once all five fonts exist.
        generator.dispose();
        generator1.dispose();


        //sonidos
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas = Assets.carga.get("flush.mp3", Sound.class);

        // The stage shares the game's SpriteBatch, so render must not have its own batch.begin
        // open while stage.draw runs. That is why batch.begin comes after stage.draw.
        stage = new Stage(new FitViewport(gameInstance.getSCREENWIDTH(), gameInstance.getSCREENHEIGHT()), batch ) {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK) {

                    Assets.playSound(click);
                    // The menu switch is queued as a stage action, so it happens inside the next
                    // stage.act call in render rather than during input handling.
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.setScreen(new MenuScreeN(game));
                        }
                    })));

                }
                // Falls through to the normal dispatch, so BACK still reaches any actor listening
                // for keys.
                return super.keyDown(keyCode);
            }
        };


        viewportHUD = game.getViewportGAME();
        // Input goes to the stage, so the menu button and the piece images can receive touches.
        Gdx.input.setInputProcessor(stage);
        //entrada escape android


        Gdx.input.setCatchBackKey(true);

        base= new Image(Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);

        tablero3 = new Image(Assets.carga.get("tablero3.png", Texture.class));
        tablero3.setSize(340, 92);
        tablero3.setPosition(dx + 76 - 5, dy + 430 - 5 + 2);
        stage.addActor(tablero3);


        placa = new Image(Assets.carga.get("placa.png", Texture.class));
        placa.setSize(340, 263);
        placa.setPosition(26,498);
        stage.addActor(placa);

        linea1 = new Image(Assets.carga.get("linea.png", Texture.class));
        linea1.setSize(340,10);
        linea1.setPosition(26,483);
        stage.addActor(linea1);

        placa1 = new Image(Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(90,120);
        placa1.setPosition(382,640);
        stage.addActor(placa1);

        hueso = new Image(Assets.carga.get("hueso.png", Texture.class));
        hueso.setSize(70,33);
        hueso.setPosition(382+8,640+70);
        stage.addActor(hueso);

        tmal = new Image(Assets.carga.get("mal.png", Texture.class));
        tmal.setSize(90,90);
        tmal.setPosition(382,640-115);
        stage.addActor(tmal);

        placa3 = new Image(Assets.carga.get("placa3.png", Texture.class));
        placa3.setSize(440,237);
        placa3.setPosition(20,105);
        stage.addActor(placa3);

        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        skin_b= Assets.skin_b;
        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");


//MENU
        Button menu_b  = new Button(textButtonStyle);
        menu_b.setWidth(80);
        menu_b.setHeight(88);
        menu_b.setPosition(5, 707);
        menu_b.addListener(new ClickListener()

                           {

                               @Override
                               public void clicked(InputEvent event, float x, float y) {
                                   Assets.playSound(click);
                                   game.setScreen(new MenuScreeN(game));

                               }
                           }

        );
        stage.addActor(menu_b);





        // Scores and the remembered first number start fresh for every new screen, even though
        // they are static.
        pb=0;  pm=0;
        anterior=0;

        // Gives the shared Principal.mat4 a fresh Matrix4 and stores null at indices 0 to 3 of row
        // 0. FLUSH repeats the same reset at the start of each round.
        Principal.mat4=new Matrix4(0,4);
        Principal.mat4.SetValue(0,0,null);
        Principal.mat4.SetValue(0,1,null);
        Principal.mat4.SetValue(0,2,null);
        Principal.mat4.SetValue(0,3,null);


        // Fills the home positions for pieces 1 to 10, which must happen before any Pieza4 is
        // built from inicial.
        for (int ii = 0; ii <NUMEROS ; ii++) {
            inicial[ii] = devuelvepos(ii + 1);
        }

        // The puzzle number chooses which packed atlas supplies the piece images. For example, 3
        // loads puzzle4x4_3.pack.
        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_" + Integer.toString(numeroDePuzzle) + ".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        // Piece k uses region name "pk", home position inicial[k-1] and index k-1, which is the
        // same pattern that GeneraFicha and Genera_Piezas follow.
        Pieza1 = new Pieza4(TAB4X4,imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH,0, game);
        Pieza2 = new Pieza4(TAB4X4,imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH,1, game);
        Pieza3 = new Pieza4(TAB4X4,imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH,2, game);
        Pieza4 = new Pieza4(TAB4X4,imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH,3, game);
        Pieza5 = new Pieza4(TAB4X4,imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH,4, game);
        Pieza6 = new Pieza4(TAB4X4,imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH,5, game);
        Pieza7 = new Pieza4(TAB4X4,imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH,6, game);
        Pieza8 = new Pieza4(TAB4X4,imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH,7, game);
        Pieza9 = new Pieza4(TAB4X4,imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH,8, game);
        Pieza10 = new Pieza4(TAB4X4,imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH,9, game);

        // The pieces are added after the background images, so they draw on top of them.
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

        // Four frames at 0.2 s each. LOOP_PINGPONG plays them forward and then back, 1-2-3-4-3-2,
        // rather than jumping from frame 4 back to frame 1.
        animacionbien=new Animation<TextureRegion>(0.2f,
                new TextureRegion(an1), new TextureRegion(an2),
                new TextureRegion(an3), new TextureRegion(an4) );
                animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1=Assets.carga.get("zana1.png", Texture.class);
        z2=Assets.carga.get("zana2.png", Texture.class);
        z3=Assets.carga.get("zana3.png", Texture.class);
        z4=Assets.carga.get("zana4.png", Texture.class);
        z5=Assets.carga.get("zana5.png", Texture.class);

        // Five frames at 0.4 s, drawn at the origin at the textures' own size while a success is
        // shown.
        zani=new Animation<TextureRegion>(0.4f,
                new TextureRegion(z1), new TextureRegion(z2),
                new TextureRegion(z3), new TextureRegion(z4), new TextureRegion(z5));

        zani.setPlayMode(Animation.PlayMode.LOOP);



        an1m=Assets.carga.get("anim1m.png", Texture.class);
        an2m=Assets.carga.get("anim2m.png", Texture.class);
        an3m=Assets.carga.get("anim3m.png", Texture.class);
        an4m=Assets.carga.get("anim4m.png", Texture.class);

        animacionmal=new Animation<TextureRegion>(0.2f, new TextureRegion(an1m), new TextureRegion(an2m), new TextureRegion(an3m), new TextureRegion(an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP);
                entrastart=true; start=0;

        esperafa=0;
        terminafa=true;
        ok=false; fa=false;

        // Starts empty. Only GeneraFicha adds to it, and RemoveLista empties it.
        ListaFichas = new ArrayList<Pieza4>();





    }


    /**
     * Builds one more piece for index i, named "p" + (i + 1) and placed at inicial[i], then tracks
     * it in ListaFichas and shows it. i must be 0 to 9, or the inicial lookup throws.
     */
    public static void GeneraFicha(int i)
    {
        String aux = "p"+Integer.toString(i+1);

        generic = new Pieza4(TAB4X4, imagen_puzzle, aux, inicial[i], _SIZE_Pieza, _SIZE_PiezaH,i, game );
        ListaFichas.add(generic);

        stage.addActor(generic._imagen);


    }

    /**
     * Takes every tracked extra piece off the stage and out of the list, so the list is empty
     * afterwards. It does nothing if the list was never created.
     */
    public static void RemoveLista()
    {
        if(ListaFichas !=null)
        {
            LTIterator = ListaFichas.iterator();
            while(LTIterator.hasNext())
            {

                Pieza4 elemento = LTIterator.next();
                // Detaching the image is what makes the piece vanish from the stage. The
                // iterator's remove then drops it from the list while the loop walks it.
                elemento._imagen.remove();
                elemento.remove();
                if(LTIterator !=null) {
                    LTIterator.remove();
                }
            }

        }
    }

    /**
     * Starts a round: it clears the old pieces, rebuilds the ten standard ones and the shared
     * matrix, picks three new numbers, and derives the digits and carries that render draws.
     */
    public static void Inicializaygenera()
    {
        anterior=num1;
        fallando=false;
        RemoveLista();
        Assets.playSound(flush_fichas);
        // FLUSH calls RemoveLista again, which finds the list already empty here, and then
        // rebuilds all ten standard pieces.
        FLUSH();





        // Math.random() * 900 + 100 lies in [100, 1000), so the cast gives a three-digit number
        // from 100 to 999.
        num1 = (int) (Math.random() * 900 + 100);
        num2=  (int) (Math.random() * 900 + 100);   //arranca en el 100
        num3=  (int) (Math.random() * 900 + 100);

        // Redraws only num1 until it differs from the previous round's num1. num2 and num3 may
        // repeat.
        while (anterior==num1)
        {
            num1 = (int) (Math.random() * 900 + 100);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+ anterior+" "+ num1);
        }
        solucion=num2+num1+num3;
        snum1=Integer.toString(num1); snum2=Integer.toString(num2); snum3=Integer.toString(num3);


        // Takes input back for this stage in case another processor was installed during the last
        // round.
        Gdx.input.setInputProcessor(stage);

        // Units-column sum, from 0 to 27. Example: 487 + 256 + 139 gives 7 + 6 + 9 = 22.
        unidades1 =num1%10; unidades2=num2%10; unidades3=num3%10;
        auxnum =(unidades1+unidades2+unidades3);
        System.out.println("--------------------------SUMA1 "+ auxnum);
        // The carry into the tens is the units sum divided by 10: 22 gives 2. Since the sum is at
        // most 27, the % 10 leaves it unchanged.
        acarreo1 = auxnum/10;
        acarreo1 = acarreo1%10;


        // Tens digits, taken as (n / 10) % 10, so 487 gives 8. The tens sum adds the units carry:
        // 8 + 5 + 3 + 2 = 18.
        dec1 =(num1/10); dec1=dec1%10;
        dec2 =(num2/10); dec2=dec2%10;
        dec3 =(num3/10); dec3=dec3%10;
        sumadecena =dec1+dec2+dec3+acarreo1;

        System.out.println("--------------------------SUMA2 "+ sumadecena);

        // The carry into the hundreds is the tens sum divided by 10, from 0 to 2: 18 gives 1.
        // Check: 487 + 256 + 139 = 882, whose units digit 2 and tens digit 8 match 22 and 18.
        acarreo2=sumadecena/10;
        acarreo2 = acarreo2%10;

    }

    @Override
    public void show() {


    }


    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(177f/255f,95f/255f,177f/255f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );


        // Counts frames, so the delay before a round depends on the frame rate, not on delta.
        start++;

        if (start>=EMPIEZA && entrastart) {
            start = 0;

            // Sets the length of the next wait and of the failure animation: 230 frames when the
            // animations are on, otherwise 100.
            if(Assets.animaciondemax==true) EMPIEZA=230;
            else {EMPIEZA=100;}

            // Runs once per wait because entrastart is cleared right after it. The next round
            // needs entrastart set true again.
            Inicializaygenera();
            entrastart = false;
            ok=false;
            fa=false;

        }


              HUDCamera.update();
        Gdx.gl.glLineWidth(1);
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        stage.draw();

        // Text and animations are drawn with the shared batch after the stage, so they appear
        // above every actor.
        batch.begin();
        marcadormal.draw(batch, Integer.toString(pm),400, 600);
        marcador.draw(batch, Integer.toString(pb), 400, 708);

        signomas.draw(batch, "+", 55, 700);

        // The three numbers appear only while a round is running. Before the first round, only the
        // scores and the plus sign are drawn.
        if (!entrastart) {

            mBitmapFont.draw(batch, snum1, 140, 753);
            mBitmapFont.draw(batch, snum2, 140,
                    667);
            mBitmapFont.draw(batch, snum3, 140, 583);

            // A carry is drawn only when it is non-zero, with acarreo1 further right at x 235 and
            // acarreo2 at x 163.
            if (Assets.mostrarllevadas == true)
            {
                if (acarreo1 != 0) {
                    llevada.draw(batch, Integer.toString(acarreo1), 235, 790);
                }
                if (acarreo2 != 0)
                {
                    llevada.draw(batch, Integer.toString(acarreo2), 163, 790);
                }

            }
        }

        // Accumulated and never reset. All three animations loop, so any elapsed time maps to a
        // frame.
        StateTime+=delta;

        // After a success, once entrastart is set again, the finished numbers stay visible during
        // the wait. The success animations are drawn only when animations are enabled.
        if(ok==true &&entrastart) { mBitmapFont.draw(batch, snum1, 140, 753); mBitmapFont.draw(batch, snum2, 140,  667); mBitmapFont.draw(batch, snum3, 140, 583);
            if(Assets.animaciondemax==true) {
                batch.draw(animacionbien.getKeyFrame(StateTime), 310, 330, 170, 186);
                batch.draw(zani.getKeyFrame(StateTime), 0, 0);

            }

        }
        // fallando stays true while esperafa counts up. With EMPIEZA at 100, the failure display
        // lasts 100 frames and then clears terminafa and fallando.
        if (fa==true && terminafa ) {

            if(Assets.animaciondemax==true) {batch.draw(animacionmal.getKeyFrame(StateTime), 310, 330, 170, 186);}
            esperafa++;
            fallando=true;
            if (esperafa >= EMPIEZA)
            {esperafa=0; terminafa=false; fallando=false;}
        }



        batch.end();


    }

    @Override
    public void resize(int width, int height)
    {
        // The viewport fetched here only decides whether to update. The stage keeps its own
        // FitViewport built in the constructor.
        viewportHUD = game.getViewportHUD();
        // The stage fits the virtual HUD size into the window arguments, and the camera is
        // centred.
        if ( viewportHUD !=null) {
            this.stage.getViewport().update(width, height, true);
        }

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {


        // Releases the fonts, skin and atlas when the game switches away. The stage itself is
        // released only in dispose.
        imagen_puzzle.dispose();
        marcador.dispose();


        marcadormal.dispose();

        mBitmapFont.dispose();


        Piezas_4x4.dispose();

        signomas.dispose();
        llevada.dispose();

    }

    @Override
    public void dispose() {

        imagen_puzzle.dispose();
        marcador.dispose();



        mBitmapFont.dispose();

        marcadormal.dispose();

        // Unlike hide, this also releases the stage, and with it the actors added to it.
        stage.dispose();

        Piezas_4x4.dispose();

        signomas.dispose();

        llevada.dispose();

    }


    /**
     * Maps a piece number from 1 to 10 to its home corner: numbers 1 to 5 go along y 120 and
     * numbers 6 to 10 along y 224, with x stepping by 87 from 25. The steps of 87 and 104 are the
     * 82 and 99 passed to Pieza4, plus 5.
     */
    public Vector2 devuelvepos(int i)
    {
        Vector2 aux = new Vector2();
        switch (i)
        {
            case 1:
                aux.x = 25;
                aux.y = 120;
                break;
            case 2:
                aux.x = 112;
                aux.y = 120;
                break;
            case 3:
                aux.x = 199;
                aux.y = 120;
                break;
            case 4:
                aux.x = 286;
                aux.y = 120;
                break;
            case 5:
                aux.x =373;
                aux.y = 120;
                break;
            case 6:
                aux.x =25;
                aux.y = 224;
                break;
            case 7:
                aux.x =112 ;
                aux.y = 224;
                break;
            case 8:
                aux.x =199;
                aux.y = 224;
                break;
            case 9:
                aux.x =286;
                aux.y = 224;
                break;
            case 10:
                aux.x =373;
                aux.y = 224;
                break;
        }

        // Any number outside 1 to 10 falls through the switch and returns (0, 0).
        return aux;

    }

    /**
     * Clears the extra pieces, rebuilds the ten standard ones at their home spots, and then resets
     * the shared matrix the same way the constructor does.
     */
    public static void FLUSH()
    {


        RemoveLista();





        Genera_Piezas();
        Principal.mat4=new Matrix4(0,4);
        Principal.mat4.SetValue(0,0,null);
        Principal.mat4.SetValue(0,1,null);
        Principal.mat4.SetValue(0,2,null);
        Principal.mat4.SetValue(0,3,null);

    }


    /**
     * Needs Pieza1 to Pieza10 to exist already, which the constructor ensures, because it removes
     * the old ones before replacing them.
     */
    public static void Genera_Piezas()
    {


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

        // The new pieces reuse the same names, home positions and indices as the constructor's, so
        // every round starts from the same layout.
        Pieza1 = new Pieza4(TAB4X4, imagen_puzzle, "p1", inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0, game );
        Pieza2 = new Pieza4(TAB4X4, imagen_puzzle, "p2", inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1, game );
        Pieza3 = new Pieza4(TAB4X4, imagen_puzzle, "p3", inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2, game );
        Pieza4 = new Pieza4(TAB4X4, imagen_puzzle, "p4", inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3, game );
        Pieza5 = new Pieza4(TAB4X4, imagen_puzzle, "p5", inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4, game );
        Pieza6 = new Pieza4(TAB4X4, imagen_puzzle, "p6", inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5, game );
        Pieza7 = new Pieza4(TAB4X4, imagen_puzzle, "p7", inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6, game );
        Pieza8 = new Pieza4(TAB4X4, imagen_puzzle, "p8", inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7, game );
        Pieza9 = new Pieza4(TAB4X4, imagen_puzzle, "p9", inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8, game );
        Pieza10 = new Pieza4(TAB4X4, imagen_puzzle, "p10", inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9, game );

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


        // addActor appends to the stage root, so the rebuilt pieces draw above every actor added
        // earlier.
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
     * An inner, non-static class, so every instance needs an enclosing M4.
     */
    public class indice_4
    {
        int x1, y1;
    }


}
