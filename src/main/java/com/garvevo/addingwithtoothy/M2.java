/*
 * Runs a two-digit addition round on a libGDX screen: the constructor builds fonts, sounds, a
 * Stage with background images, a menu button and ten number pieces, and render drives the round
 * by counting frames. When the start counter reaches EMPIEZA while entrastart is set,
 * Inicializaygenera clears and rebuilds the pieces through RemoveLista, FLUSH and Genera_Piezas,
 * then draws two new operands and works out the units carry. render then draws the two counters,
 * the operands, the optional carry digit and the success or failure animation chosen by the static
 * ok, fa and terminafa flags. Most state is static, so the static helpers work only after the
 * constructor has set stage, game, imagen_puzzle, inicial and the ten pieces.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.Iterator;

public class M2 implements Screen
{
    public class indice_4
    {
        int x1;
        int y1;
    }

    /**
     * Static so the static helpers can add and remove piece images; each new M2 replaces it, so
     * those helpers reach only the latest screen's stage.
     */
    private static Stage stage;
    /**
     * The ten standard pieces p1 to p10; every FLUSH replaces each of them with a new instance.
     */
    public static Pieza2 Pieza1,Pieza2,Pieza3,Pieza4,Pieza5,Pieza6,Pieza7,Pieza8,Pieza9,Pieza10;
    /**
     * Last piece built by GeneraFicha; the same piece is also kept in ListaFichas.
     */
    public static Pieza2 generic;

    static Skin imagen_puzzle;
    private Skin skin_save;

    /**
     * First operand of the previous round, so Inicializaygenera can avoid repeating it.
     */
    public static int anterior;
    public static Game game;
    /**
     * Home positions of the ten pieces, indexed 0 to 9 and filled by the constructor from
     * devuelvepos(1) to devuelvepos(10). NUMEROS is a compile-time constant, so using it before
     * its declaration still gives length 10.
     */
    public static Vector2[] inicial = new Vector2[M2.NUMEROS];
    static final int NUMEROS=10;
    static final int TAB4X4=4;
    static final int _SIZE_Pieza=82;
    static final int _SIZE_PiezaH=99;
    /**
     * Pieces made by GeneraFicha; null until the constructor creates it, a case RemoveLista checks
     * for.
     */
    static ArrayList<Pieza2> ListaFichas;
    static Iterator<Pieza2> LTIterator;

    /**
     * num1 and num2 are the operands, pb and pm the two counters drawn by render, solucion the
     * sum, and start counts frames toward EMPIEZA, the frame count that both start and esperafa
     * must reach; being static, EMPIEZA keeps its value across new screens.
     */
    static int num1,num2, pb, pm, solucion,start,EMPIEZA=230;
    /**
     * Units digits of num1 and num2, set by Inicializaygenera and used for the carry.
     */
    public static int unidades1,unidades2;
    Image sourceImage;

    /**
     * ok and fa select the success or failure drawing in render; both are cleared when a new round
     * starts.
     */
    public static boolean ok;
    public static boolean fa;
    /**
     * True while the failure animation is shown, until esperafa reaches EMPIEZA.
     */
    static boolean fallando;
    /**
     * Gates the failure display; render clears it after EMPIEZA frames, after which fa alone draws
     * nothing.
     */
    public static boolean terminafa;

    static Sound flush_fichas;

    /**
     * While true, start counts frames and a new round begins at EMPIEZA; render clears it once the
     * round is generated, which switches drawing from the success branch to the operand branch.
     */
    static boolean entrastart;
    static boolean versuma;

    Texture MenuTexture;

    ShapeRenderer shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,shape16;

    Image s_ena;
    Image s_disa;
    Image base;
    Image tablero2;
    Image placa;
    Image linea;
    Image placa1;
    Image hueso;
    Image tmal;
    Image placa3;
    private Skin skin_b;
    TextureAtlas Piezas_4x4;

    Texture an1,an2,an3,an4;
    Animation<TextureRegion> animacionbien;
    Texture z1,z2,z3,z4,z5;
    Animation<TextureRegion> zani; //Repetir
    Texture an1m,an2m,an3m,an4m;
    Animation<TextureRegion> animacionmal; //Repetir

    private static float moveDuration=0.5f;

    float StateTime=0;
    final int _SIZE_FICHA=82;
    final int NUM_PiezaS=16;
    /**
     * Vertical offset used in render's text and animation coordinates, e.g. the first operand is
     * drawn at y 830 - 90 = 740.
     */
    final float _POSY=90f;
    /**
     * Carry from the units column, 0 or 1, drawn above the operands when Assets.mostrarllevadas is
     * set.
     */
    public static int acarreo1;
    /**
     * Frames the current failure display has lasted.
     */
    public int esperafa;
    public static int auxnum;
    /**
     * Offsets applied to tablero2's position in the constructor: 76+10-5 = 81 and 430-30-5 = 395.
     */
    int dx=10;
    int dy=-30;
    int y1=17;

    private SpriteBatch batch;     //dibujar texturas y hud
    protected OrthographicCamera HUDCamera; //hud
    private BitmapFont mBitmapFont;
    private BitmapFont llevada;
    private BitmapFont marcador;
    static String snum1;
    static String snum2;
    private BitmapFont marcadormal;
    private BitmapFont signomas;
    Sound click;

    private Rectangle viewportHUD;

    /**
     * Builds one extra piece named "p" plus indice+1, so indice 0 gives "p1", at home position
     * inicial[indice]; indice must be 0 to 9 or the array lookup throws. The piece is listed in
     * ListaFichas so RemoveLista can take it off the stage later.
     */
    public static void GeneraFicha(int indice) {
        String nombreficha;
        nombreficha = "p"+ Integer.toString(indice+1);

        generic= new Pieza2(TAB4X4,imagen_puzzle,nombreficha,inicial[indice],_SIZE_Pieza,_SIZE_PiezaH,indice,game);
        ListaFichas.add(generic);
        stage.addActor(generic._imagen);
    }

    /**
     * Takes each listed piece's image off the stage, calls remove on the piece and drops it
     * through the iterator, which avoids the ConcurrentModificationException that removing through
     * the list mid-loop would raise. A null list is skipped.
     */
    public static void RemoveLista() {
        if(ListaFichas!=null) {
            LTIterator =ListaFichas.iterator();

            while(LTIterator.hasNext()) {
                Pieza2 generica=LTIterator.next();
                generica._imagen.remove();
                generica.remove();
                if (LTIterator!=null)
                    LTIterator.remove();
            }
        }
    }
    /**
     * Starts a new round: records the old first operand, clears fallando, removes listed pieces,
     * plays the flush sound and rebuilds the ten standard pieces and the matrix through FLUSH
     * before choosing new numbers, then hands input back to the stage.
     */
    public static void Inicializaygenera() {

        anterior = num1;
        fallando = false;
        RemoveLista();
        Assets.playSound(flush_fichas);
        FLUSH();

        // Math.random() is in [0,1), so after truncation each operand is 10 to 99, and the sum in
        // solucion is 20 to 198.
        num1 = (int) (Math.random() * 90 + 10);
        num2 = (int) (Math.random() * 90 + 10);
        // Only num1 is redrawn until it differs from the previous round's first operand; num2 may
        // repeat.
        while (anterior == num1) {
            num1 = (int)(Math.random()*90+10);
            System.out.println("ENTRA EN WHILLWLLWLWLWWLWLLWLWLWLWLWLWLWLWLWWWWWLLWLW"+anterior+" "+num1);
        }

        solucion = num1+num2;

        // String forms are kept so render does not convert the numbers every frame.
        snum1 = Integer.toString(num1);
        snum2 = Integer.toString(num2);
        Gdx.input.setInputProcessor(stage);

        // carry from adding the units digits
        unidades1 = num1%10;
        unidades2 = num2%10;
        auxnum = unidades1+unidades2;
        // The units sum is at most 9+9 = 18, so the carry is 0 or 1; e.g. 47+38 gives 7+8 = 15 and
        // acarreo1 = 1, while 42+35 gives 7 and 0.
        acarreo1 = auxnum/10;
        acarreo1 = acarreo1%10;

    }


    /**
     * Builds the screen for the given level, which selects the piece atlas puzzle4x4_ plus nivel
     * plus .pack. No operands exist yet: entrastart is set and start reset, so render starts the
     * first round after EMPIEZA frames.
     */
    public M2(final Game game,int nivel)
    {
        M2.game = game;
        batch=game.getSpritebatch();
        HUDCamera=game.getHUDCamera();
        // Each FreeType size is baked into its own BitmapFont, so each parameter object is reused
        // with a new size per font; Linear filtering smooths glyphs when the viewport scales them.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Archivo.ttf")); //nombre de la fuente
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size=120;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        mBitmapFont.setColor(1, 1, 1, 1);

        //Llevada
        parameter.size=50;
        llevada = generator.generateFont(parameter);
        llevada.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        llevada.setColor(0.698f, 0.796f, 0.922f, 1);

        //genera generator
        FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("Qarmic.ttf")); //nombre de la fuente
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        //Marcador normal
        parameter1.size=50;
        marcador = generator1.generateFont(parameter1);
        marcador.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        marcador.setColor(1, 1, 1, 1);

        parameter1.size=40;
        marcadormal = generator1.generateFont(parameter1);
        marcadormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        marcadormal.setColor(1, 1, 1, 1);
        //Genera sigo mas
        parameter1.size = 140;
        signomas = generator1.generateFont(parameter1);
        signomas.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        signomas.setColor(1, 1, 1, 1);

        // The generated fonts keep their own textures, so the generators can be freed once every
        // size is made.
        generator.dispose();
        generator1.dispose();
        click = Assets.carga.get("click.mp3", Sound.class);
        flush_fichas=Assets.carga.get("flush.mp3", Sound.class);

        // The stage draws through the game's shared SpriteBatch, so render calls stage.draw before
        // it begins that batch itself.
        stage = new Stage( new FitViewport(game.getSCREENWIDTH(),game.getSCREENHEIGHT()),batch)
        {
            @Override
            public boolean keyDown(int keyCode)
            {
                // The menu switch is queued as a stage action, so it happens inside stage.act in
                // render; super.keyDown still passes the key on to the actors.
                if (keyCode == Input.Keys.BACK)
                {
                    Assets.playSound(click);
                    stage.addAction(Actions.sequence(Actions.run(new Runnable() {
                        public void run () {game.setScreen(new MenuScreeN(game));}
                    })));
                }
                return super.keyDown(keyCode);
            }
        };
        viewportHUD = game.getViewportGAME();

        Gdx.input.setInputProcessor(stage);
        // Catching BACK keeps the system from handling it, so the key reaches keyDown above.
        Gdx.input.setCatchBackKey(true);
        base = new Image( Assets.carga.get("base4y5.png", Texture.class));
        stage.addActor(base);

        tablero2 = new Image( Assets.carga.get("tablero2.png", Texture.class));
        tablero2.setSize(258f,92f);
        tablero2.setPosition(76+dx-5f,430+dy-5f);
        stage.addActor(tablero2);

        placa = new Image( Assets.carga.get("placa.png", Texture.class));
        placa.setSize(255f,235f);
        placa.setPosition(85f,525f);
        stage.addActor(placa);

        linea = new Image( Assets.carga.get("linea.png", Texture.class));
        linea.setSize(255f,15f);
        linea.setPosition(85f,505f);
        stage.addActor(linea);

        placa1 = new Image( Assets.carga.get("placa2.png", Texture.class));
        placa1.setSize(100f,120f);
        placa1.setPosition(370f,640f);
        stage.addActor(placa1);

        hueso = new Image( Assets.carga.get("hueso.png", Texture.class));
        hueso.setSize(80f,37f);
        hueso.setPosition(380f,710f);
        stage.addActor(hueso);

        tmal = new Image( Assets.carga.get("mal.png", Texture.class));
        tmal.setSize(100f,100f);
        tmal.setPosition(370f,525f);
        stage.addActor(tmal);

        placa3 = new Image( Assets.carga.get("placa3.png", Texture.class));
        placa3.setSize(440f,237f);
        placa3.setPosition(20f,105f);
        stage.addActor(placa3);

        //PRINCIPIO VOLVER
        TextButtonStyle textButtonStyle = new TextButtonStyle();
        skin_b = Assets.skin_b;

        textButtonStyle.up = skin_b.getDrawable("menu_up");
        textButtonStyle.down = skin_b.getDrawable("menu_down");

        Button nuevojuego=new Button(textButtonStyle);
        nuevojuego.setWidth(80);
        nuevojuego.setHeight(88);
        nuevojuego.setPosition(5,707);


        // Unlike BACK, this button switches screens directly inside the click handler.
        nuevojuego.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(click);
                game.setScreen(new MenuScreeN(game));
            }

        });
        stage.addActor(nuevojuego);
        // Both counters and the previous operand restart at zero with each new screen.
        pb=0;pm=0;anterior=0;

        // Principal.mat2 is replaced by a Matrix2 whose row 0 has three slots set to null; FLUSH
        // repeats this same reset every round.
        Principal.mat2=new Matrix2(0,3);
        Principal.mat2.SetValue(0,0,null);
        Principal.mat2.SetValue(0,1,null);
        Principal.mat2.SetValue(0,2,null);
        // devuelvepos is 1-based while inicial is 0-based, hence i+1.
        for(int i=0;i<NUMEROS;i++) {
            inicial[i]=devuelvepos(i+1);
        }

        Piezas_4x4 = Assets.loadTextureAtlas("puzzle4x4_"+Integer.toString(nivel)+".pack");
        imagen_puzzle = new Skin(Piezas_4x4);

        // These pieces are built and added once here; each later round replaces them in
        // Genera_Piezas.
        Pieza1= new Pieza2(TAB4X4,imagen_puzzle,"p1",inicial[0],_SIZE_Pieza,_SIZE_PiezaH,0,game);
        Pieza2= new Pieza2(TAB4X4,imagen_puzzle,"p2",inicial[1],_SIZE_Pieza,_SIZE_PiezaH,1,game);
        Pieza3= new Pieza2(TAB4X4,imagen_puzzle,"p3",inicial[2],_SIZE_Pieza,_SIZE_PiezaH,2,game);
        Pieza4= new Pieza2(TAB4X4,imagen_puzzle,"p4",inicial[3],_SIZE_Pieza,_SIZE_PiezaH,3,game);
        Pieza5= new Pieza2(TAB4X4,imagen_puzzle,"p5",inicial[4],_SIZE_Pieza,_SIZE_PiezaH,4,game);
        Pieza6= new Pieza2(TAB4X4,imagen_puzzle,"p6",inicial[5],_SIZE_Pieza,_SIZE_PiezaH,5,game);
        Pieza7= new Pieza2(TAB4X4,imagen_puzzle,"p7",inicial[6],_SIZE_Pieza,_SIZE_PiezaH,6,game);
        Pieza8= new Pieza2(TAB4X4,imagen_puzzle,"p8",inicial[7],_SIZE_Pieza,_SIZE_PiezaH,7,game);
        Pieza9= new Pieza2(TAB4X4,imagen_puzzle,"p9",inicial[8],_SIZE_Pieza,_SIZE_PiezaH,8,game);
        Pieza10= new Pieza2(TAB4X4,imagen_puzzle,"p10",inicial[9],_SIZE_Pieza,_SIZE_PiezaH,9,game);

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

        // Four frames at 0.2 s each; LOOP_PINGPONG plays them forward then backward and repeats,
        // timed by StateTime in render.
        animacionbien = new Animation<TextureRegion>(0.2f,new TextureRegion (an1),new TextureRegion (an2),new TextureRegion (an3),new TextureRegion (an4));
        animacionbien.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        z1 = Assets.carga.get("zana1.png", Texture.class);
        z2 = Assets.carga.get("zana2.png", Texture.class);
        z3 = Assets.carga.get("zana3.png", Texture.class);
        z4 = Assets.carga.get("zana4.png", Texture.class);
        z5 = Assets.carga.get("zana5.png", Texture.class);

        // Five frames at 0.4 s looping plainly, a 2-second cycle; render draws it at natural size
        // from (0,0).
        zani = new Animation<TextureRegion>(0.4f,new TextureRegion (z1),new TextureRegion (z2),new TextureRegion (z3),new TextureRegion (z4),new TextureRegion (z5));
        zani.setPlayMode(Animation.PlayMode.LOOP);

        an1m = Assets.carga.get("anim1m.png", Texture.class);
        an2m = Assets.carga.get("anim2m.png", Texture.class);
        an3m = Assets.carga.get("anim3m.png", Texture.class);
        an4m = Assets.carga.get("anim4m.png", Texture.class);

        animacionmal = new Animation<TextureRegion>(0.2f,new TextureRegion (an1m),new TextureRegion (an2m),new TextureRegion (an3m),new TextureRegion (an4m));
        animacionmal.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);

        entrastart=true;
        start = 0;
        esperafa = 0;
        terminafa=true;
        ok=false;
        fa=false;

        // The list is created last, so RemoveLista skips it if anything calls it before this
        // point.
        ListaFichas = new ArrayList<Pieza2>();

    }

    /**
     * Advances the round by frame counts rather than delta, so timings depend on frame rate: at 60
     * frames per second EMPIEZA = 230 lasts about 3.8 s and 100 about 1.7 s.
     */
    @Override
    public void render(float delta)
    {
        Gdx.gl.glClearColor(0.694f, 0.373f, 0.694f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        start++;
        // Reaching EMPIEZA begins a round and picks the next delay: 230 with
        // Assets.animaciondemax, otherwise 100.
        if(start>=EMPIEZA&&entrastart){
            start=0;
            if(Assets.animaciondemax)
                EMPIEZA=230;
            else {
                EMPIEZA=100;
            }
            Inicializaygenera();
            entrastart=false;
            ok=false;
            fa=false;
        }
        HUDCamera.update();
        Gdx.gl.glLineWidth(1);
        stage.act(delta);
        // BACK's action may have left this screen and freed its fonts: nothing more to draw.
        if (game.getScreen() != this) return;
        // The stage goes first so the batch text and animations below appear on top of it.
        stage.draw();
        batch.begin();
        // Counters: pm at y 528+90-10 = 608 and pb at 798-90 = 708, both near x 390 beside the
        // right-hand plates.
        marcadormal.draw(batch,Integer.toString(pm),390,528+_POSY-10f);
        marcador.draw(batch,Integer.toString(pb),395,798-_POSY);
        signomas.draw(batch,"+", 100f,700);

        // During a round the operands are drawn, and the carry digit only when the setting is on
        // and the carry is not zero.
        if(!entrastart) {
            mBitmapFont.draw(batch,snum1, 180,830-_POSY);
            mBitmapFont.draw(batch,snum2, 180,720-_POSY);

            if(Assets.mostrarllevadas&&acarreo1!=0){
                llevada.draw(batch, Integer.toString(acarreo1), 200, 880-_POSY);
            }
        }

        // StateTime grows every frame and times all three animations.
        StateTime+=delta;

        // Once entrastart is set again with ok, the operands stay shown with the success animation
        // while start counts toward the next round; the carry is not drawn here.
        if(ok&&entrastart) {
            mBitmapFont.draw(batch,snum1, 180,830-_POSY);
            mBitmapFont.draw(batch,snum2, 180, 720-_POSY);

            if(Assets.animaciondemax) {
                batch.draw(animacionbien.getKeyFrame(StateTime), 310, 240+_POSY, 170, 186);
                batch.draw(zani.getKeyFrame(StateTime), 0,  0);
            }
        }
        // The failure display lasts EMPIEZA frames counted by esperafa; then terminafa goes false,
        // ending it and clearing fallando.
        if(fa&&terminafa) {
            if(Assets.animaciondemax) {
                batch.draw(animacionmal.getKeyFrame(StateTime), 310, 240 + _POSY, 170, 186);
            }
            esperafa++;
            fallando=true;
            if(esperafa>=EMPIEZA){
                esperafa = 0;
                terminafa=false;
                fallando=false;

            }
        }
        batch.end();
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void resize(int width, int height) {
        // The stage viewport fits the virtual HUD size into the passed width and height.
        // The true argument recenters the camera.
        viewportHUD = game.getViewportHUD();
        // Only the stage viewport is updated; viewportHUD is merely checked for null.
        if (viewportHUD!=null){
            stage.getViewport().update(width,height,true);
        }

    }

    @Override
    public void show() {
    }

    /**
     * Frees the fonts, the piece skin and its atlas when the screen is hidden; the stage is kept
     * and only freed in dispose.
     */
    @Override
    public void hide()
    {
        imagen_puzzle.dispose();
        marcador.dispose();
        mBitmapFont.dispose();
        marcadormal.dispose();
        Piezas_4x4.dispose();
        signomas.dispose();
        llevada.dispose();
    }

    /**
     * Frees the same resources as hide plus the stage.
     */
    @Override
    public void dispose()
    {
        imagen_puzzle.dispose();

        marcador.dispose();
        mBitmapFont.dispose();
        marcadormal.dispose();
        stage.dispose();
        Piezas_4x4.dispose();

        signomas.dispose();
        llevada.dispose();
    }

    /**
     * Maps slot 1 to 10 to a home position in two rows of five: x steps by 87 (an 82-pixel piece
     * plus a 5-pixel gap) from 25 to 373, and y is 120 for slots 1-5 and 224 for 6-10, 104 apart
     * (99 plus 5). Any other value returns (0,0), a new Vector2's default.
     */
    public Vector2 devuelvepos(int posicion) {
        Vector2 pos = new Vector2();


        switch (posicion) {
            case 1:
                pos.x = 25;
                pos.y = 120;
                break;

            case 2:
                pos.x = 112;
                pos.y = 120;
                break;

            case 3:
                pos.x = 199;
                pos.y = 120;
                break;

            case 4:
                pos.x = 286;
                pos.y = 120;
                break;
            case 5:
                pos.x = 373;
                pos.y = 120;
                break;
            case 6:
                pos.x = 25;
                pos.y = 224;
                break;
            case 7:
                pos.x = 112;
                pos.y = 224;
                break;
            case 8:
                pos.x = 199;
                pos.y = 224;
                break;
            case 9:
                pos.x = 286;
                pos.y = 224;
                break;

            case 10:
                pos.x = 373;
                pos.y = 224;
                break;
            default:

                break;
        }
        return pos;
    }

    /**
     * Empties ListaFichas, replaces the ten standard pieces with fresh ones at their home
     * positions and resets Principal.mat2 to three null slots, so each round starts with no pieces
     * placed.
     */
    public static void FLUSH() {
        RemoveLista();
        Genera_Piezas();
        Principal.mat2=new Matrix2(0,3);
        Principal.mat2.SetValue(0,0,null);
        Principal.mat2.SetValue(0,1,null);
        Principal.mat2.SetValue(0,2,null);
    }

    /**
     * Each old image must come off the stage before its field is reassigned, or it would stay
     * drawn with no reference left to remove it.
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

        Pieza1 = new Pieza2(TAB4X4, imagen_puzzle,"p1",inicial[0], _SIZE_Pieza, _SIZE_PiezaH, 0, game);
        Pieza2 = new Pieza2(TAB4X4, imagen_puzzle,"p2",inicial[1], _SIZE_Pieza, _SIZE_PiezaH, 1, game);
        Pieza3 = new Pieza2(TAB4X4, imagen_puzzle,"p3",inicial[2], _SIZE_Pieza, _SIZE_PiezaH, 2, game);
        Pieza4 = new Pieza2(TAB4X4, imagen_puzzle,"p4",inicial[3], _SIZE_Pieza, _SIZE_PiezaH, 3, game);
        Pieza5 = new Pieza2(TAB4X4, imagen_puzzle,"p5",inicial[4], _SIZE_Pieza, _SIZE_PiezaH, 4, game);
        Pieza6 = new Pieza2(TAB4X4, imagen_puzzle,"p6",inicial[5], _SIZE_Pieza, _SIZE_PiezaH, 5, game);
        Pieza7 = new Pieza2(TAB4X4, imagen_puzzle,"p7",inicial[6], _SIZE_Pieza, _SIZE_PiezaH, 6, game);
        Pieza8 = new Pieza2(TAB4X4, imagen_puzzle,"p8",inicial[7], _SIZE_Pieza, _SIZE_PiezaH, 7, game);
        Pieza9 = new Pieza2(TAB4X4, imagen_puzzle,"p9",inicial[8], _SIZE_Pieza, _SIZE_PiezaH, 8, game);
        Pieza10 = new Pieza2(TAB4X4, imagen_puzzle,"p10",inicial[9], _SIZE_Pieza, _SIZE_PiezaH, 9, game);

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

        // Added after the background images, so the pieces draw above them.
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
