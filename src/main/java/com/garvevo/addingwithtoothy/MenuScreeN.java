/*
 * Builds and runs the main menu screen on libGDX. The constructor does all the setup: it generates
 * fonts and reads the default locale to pick Spanish or English strings, art and button skin. It
 * then builds a Stage whose back-key handler opens an exit dialog, and fills it with buttons that
 * open other screens, a remove-ads purchase button with its price, two on/off toggles and two
 * sliders. The toggles and sliders write straight into static fields of Assets, so the settings
 * outlive this screen. render draws the background, texts and a randomly framed animation with the
 * shared SpriteBatch, then draws the stage; dispose releases what the constructor created.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Implements Screen but does its setup in the constructor, not in show, so a new instance must be
 * built each time the menu is shown.
 */
public class MenuScreeN implements Screen {

    private BitmapFont frases_logo,frases_t;
    /**
     * Total seconds passed to render, used as the animation clock for animacionmax.
     */
    float StateTime = 0;



    Image s_disa,s_ena;


    /**
     * On/off state of the animation toggle, read from and written back to Assets.animaciondemax.
     */
    public static boolean facil;
    /**
     * On/off state of the carry toggle, read from and written back to Assets.mostrarllevadas.
     */
    public static boolean mlle;
    /**
     * Static and overwritten by every constructor call, so it reflects the locale at the time the
     * menu was last built.
     */
    public static boolean idioma; //TRUE-ESPANYOL FALSE-INGLES

    protected Game game;
    protected SpriteBatch batch;
    protected OrthographicCamera HUDCamera;
    private BitmapFont mBitmapFont;
    private BitmapFont price;
    private BitmapFont labelFont;
    private BitmapFont vlle;
    /**
     * Fit viewport sized to the game's screen width and height; the stage uses it, and render
     * re-applies it once when the ad view becomes active.
     */
    Viewport viewfit;
    private Stage stage;
    private Rectangle viewportHUD;
    //Texturas
    Texture max1, max2, max3, max4;
    Animation<TextureRegion> animacionmax;
    Texture fprincipal;


    /**
     * c1, c2 and c3 feed the exit dialog; showt, txtllevadas and exam are drawn directly by
     * render.
     */
    public String c1,c2,c3,showt,txtllevadas,exam;
    /**
     * Static time slider, range 1 to 30, which drives Assets.velocidad and Assets.veloaux.
     */
    public static Slider slider;
    /**
     * Static slider for the number of additions, range 10 to 50, which drives Assets.numsumas.
     */
    public static Slider  slidersumas;
    Skin skin;
    Sound botones_menu;
    public Label pricec;
    Button b_ch3,b_ch1,b_ch4,b_ch2;

    Image max_mini;
    Skin nskl;
    DecimalFormat df1,df;
    public Label  numbersumas,etiquetatiempo,number,etiquetasumas;
    String tiempo,sumas;
    /**
     * Makes the viewport re-apply in render run at most once for each instance of this screen.
     */
    boolean flag = true;


    public MenuScreeN(Game game){

        this.game = game;
        batch = this.game.getSpritebatch();
        HUDCamera = this.game.getHUDCamera();


        // A single generator produces all four fonts and is disposed after the last one; the
        // generated BitmapFonts stay usable afterwards.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("LapsusPro-Bold.otf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 30;
        mBitmapFont = generator.generateFont(parameter);
        mBitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        mBitmapFont.setColor(1,1,1,1);

        // Reuses the same parameter object, so only the size changes for the price font.
        parameter.size = 14;

        price = generator.generateFont(parameter);
        price.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        price.setColor(1,1,1,1);

        // Sets linear filtering at generation time, in addition to the texture filter applied
        // after each font is made.
        FreeTypeFontGenerator.FreeTypeFontParameter Labelparameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        Labelparameter.size = 18;
        Labelparameter.magFilter = Texture.TextureFilter.Linear;
        Labelparameter.minFilter = Texture.TextureFilter.Linear;
        labelFont = generator.generateFont(Labelparameter);
        labelFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        labelFont.setColor(1,1,1,1);


        // Same settings as labelFont; vlle differs only by the light blue colour set below.
        Labelparameter.size = 18;
        Labelparameter.magFilter = Texture.TextureFilter.Linear;
        Labelparameter.minFilter = Texture.TextureFilter.Linear;
        vlle = generator.generateFont(Labelparameter);
        vlle.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        vlle.setColor(0.698f, 0.796f, 0.922f, 1);

        generator.dispose();

        //COMPROBR IDIOMA
        if (Locale.getDefault().getLanguage().equals(new Locale("es").getLanguage())) {
            idioma = true;
        }else{
            idioma = false;
        }
        viewfit =new FitViewport(this.game.getSCREENWIDTH(),this.game.getSCREENHEIGHT());
        // Anonymous Stage subclass that intercepts the Android back key.
        stage = new Stage(viewfit,batch){
            @Override
            public boolean keyDown(int keycode) {
                if(keycode == Input.Keys.BACK){
                    // c1 to c3 are assigned further down in this constructor, but this code only
                    // runs on a key press after construction has finished, so they are already set
                    // here.
                    new CustomDialog(c1,game).text(c2)
                            .button(c3, new InputListener(){
                                @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                                {
                                    // Exits the app on touch-down of the confirm button; the "No"
                                    // button's listener does nothing itself.
                                    Gdx.app.exit();
                                    return false;
                                }}).button("No", new InputListener(){
                        @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                        {
                            return false;
                        }}).show(stage);

                }
                // Still passes the key to the Stage, so its normal key handling runs after the
                // dialog is shown.
                return super.keyDown(keycode);
            }
        };

        viewportHUD = this.game.getViewportHUD();
        // Makes the stage the only input processor, so every button and slider below receives
        // touches through it.
        Gdx.input.setInputProcessor(stage);



        //ANIMACION MAXIMO RANDOM
        max1  = Assets.carga.get("max1.png",Texture.class);
        max2  = Assets.carga.get("max2.png",Texture.class);
        max3  = Assets.carga.get("max3.png",Texture.class);
        max4  = Assets.carga.get("max4.png",Texture.class);
        // Each frame lasts 0.3 s; with LOOP_RANDOM, each new 0.3 s period shows one of the four
        // frames picked at random instead of playing them in order.
        animacionmax = new Animation<>(0.3f,new TextureRegion(max1),
                new TextureRegion(max2),
                new TextureRegion(max3),
                new TextureRegion(max4));


        animacionmax.setPlayMode(Animation.PlayMode.LOOP_RANDOM);

        // The language choice picks the background texture, the dialog and label strings, and the
        // skin that all the menu buttons take their drawables from.
        if(idioma){
            fprincipal =  Assets.carga.get("fondo_principal.png",Texture.class);
            c1 =  "Salir";
            c2 ="\u00bfRealmente quieres salir?\n";
            c3 =  "Salir";
            showt = "Mostrar a Toothy (Animaci\u00f3n)";
            txtllevadas = "Mostrar las Llevadas";
            skin = Assets.skin_botones_generales;
            exam = "Examen";
        }else{
            fprincipal =  Assets.carga.get("fondo_principal_eng.png",Texture.class);
            c1 = "Confirm Exit";
            c2 = "Do you want to quit ?\n";
            c3 = "Yes, Quit";
            showt = "Show Toothy (Animation)";
            txtllevadas = "View the Carry";
            skin = Assets.skin_botones_generales_eng;
            exam = "Exam";
        }

        // Click sound played through Assets.playSound by every button listener on this screen.
        botones_menu =  Assets.carga.get("touch.mp3",Sound.class);

//////////////BOTONES/////////////////////
        TextButton.TextButtonStyle textButtonStyle1 = new TextButton.TextButtonStyle();
        textButtonStyle1.up = skin.getDrawable("play1_up");
        textButtonStyle1.down = skin.getDrawable("play1_down");
        Button textButton1 = new Button(textButtonStyle1);
        textButton1.setWidth(90);
        textButton1.setHeight(105);
        // First row at y = 305; each next button's x is the previous x plus 115, giving 14, 129,
        // 244 and 359.
        textButton1.setPosition(14,305);
        textButton1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                // Each click builds a new screen instance, with 0 as the second argument, and
                // hands it to the game.
                game.setScreen(new M1(game,0));
            }
        });
        stage.addActor(textButton1);

        TextButton.TextButtonStyle textButtonStyle2 = new TextButton.TextButtonStyle();
        textButtonStyle2.up = skin.getDrawable("play2_up");
        textButtonStyle2.down = skin.getDrawable("play2_down");
        Button textButton2 = new Button(textButtonStyle2);
        textButton2.setWidth(90);
        textButton2.setHeight(105);
        textButton2.setPosition(textButton1.getX() + 110 + 5, 305);
        textButton2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new M2(game,0));
            }
        });

        stage.addActor(textButton2);

        TextButton.TextButtonStyle textButtonStyle3 = new TextButton.TextButtonStyle();
        textButtonStyle3.up = skin.getDrawable("play3_up");
        textButtonStyle3.down = skin.getDrawable("play3_down");
        Button textButton3 = new Button(textButtonStyle3);
        textButton3.setWidth(90);
        textButton3.setHeight(105);
        textButton3.setPosition(textButton2.getX() + 110 + 5, 305);
        textButton3.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new M3(game,0));
            }
        });

        stage.addActor(textButton3);


        TextButton.TextButtonStyle textButtonStyle4 = new TextButton.TextButtonStyle();
        textButtonStyle4.up = skin.getDrawable("play4_up");
        textButtonStyle4.down = skin.getDrawable("play4_down");
        Button textButton4 = new Button(textButtonStyle4);
        textButton4.setWidth(90);
        textButton4.setHeight(105);
        textButton4.setPosition(textButton3.getX() + 110 + 5, 305);
        textButton4.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new M4(game,0));
            }
        });
        stage.addActor(textButton4);

        //SEGUNDA FILA
        TextButton.TextButtonStyle textButtonStyle5 = new TextButton.TextButtonStyle();
        textButtonStyle5.up = skin.getDrawable("play5_up");
        textButtonStyle5.down = skin.getDrawable("play5_down");
        Button textButton5 = new Button(textButtonStyle5);
        textButton5.setWidth(90);
        textButton5.setHeight(105);
        // Second row at y = 10, starting at x = 70; with the same 115 step the buttons sit at 70,
        // 185 and 300.
        textButton5.setPosition(70, 10);
        textButton5.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new R1(game,0));
            }
        });
        stage.addActor(textButton5);



        TextButton.TextButtonStyle textButtonStyle6 = new TextButton.TextButtonStyle();
        textButtonStyle6.up = skin.getDrawable("play6_up");
        textButtonStyle6.down = skin.getDrawable("play6_down");
        Button textButton6 = new Button(textButtonStyle6);
        textButton6.setWidth(90);
        textButton6.setHeight(105);

        textButton6.setPosition(textButton5.getX() + 110 + 5, 10);
        textButton6.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new R2(game,0));
            }
        });
        stage.addActor(textButton6);

        TextButton.TextButtonStyle textButtonStyle7 = new TextButton.TextButtonStyle();
        textButtonStyle7.up = skin.getDrawable("play7_up");
        textButtonStyle7.down = skin.getDrawable("play7_down");
        Button textButton7 = new Button(textButtonStyle7);
        textButton7.setWidth(90);
        textButton7.setHeight(105);
        textButton7.setPosition(textButton6.getX() + 110 + 5, 10);
        textButton7.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new R3(game,0));
            }
        });
        stage.addActor(textButton7);





        /////////////////////////////////QUITAR ANUNCIOS//////////////////////////////////////
        TextButton.TextButtonStyle ads = new TextButton.TextButtonStyle();
        ads.up = skin.getDrawable("remove_ads");
        ads.down = skin.getDrawable("remove_ads_d");
        Button remove_ads = new Button(ads);
        remove_ads.setWidth(120);
        remove_ads.setHeight(61);

        remove_ads.setPosition(355, 500);

        remove_ads.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                // Hands the purchase to game.Iabc_i; this screen does not refresh the price label
                // or button state after the call.
                game.Iabc_i.removeAds();

            }
        });
        stage.addActor(remove_ads);

        // With ads already removed the button is disabled and cannot be touched; the block at 389
        // also hides it together with its price.
        if(Assets.ADS_REMOVED)
        {
            remove_ads.setDisabled(true);
            remove_ads.setTouchable(Touchable.disabled);
        }
        else
        {
            remove_ads.setDisabled(false);
            remove_ads.setTouchable(Touchable.enabled);

        }
        Color color0= new Color(1, 1, 1, 1);
        Label.LabelStyle labs = new Label.LabelStyle(mBitmapFont,color0);
        Label.LabelStyle labp = new Label.LabelStyle(price,color0);
        String rem_ads = game.Iabc_i.get_price_RemoveAds();
        String cur= game.Iabc_i.get_currency_figures();
        // A null or empty price or currency becomes "--", so the label reads "----" when neither
        // is available.
        if(rem_ads == null || rem_ads.equals("")){
            rem_ads = "--";
        }
        if(cur == null || cur.equals("")){
            cur = "--";
        }
        // Price and currency are joined with no separator; the label sits 85 right of and 8 above
        // the button's origin.
        pricec = new Label(rem_ads+""+cur, labp);
        pricec.setPosition(remove_ads.getX()+85, remove_ads.getY()+8);
        stage.addActor(pricec);







        ///////////////////HELP//////////////////
        TextButton.TextButtonStyle help = new TextButton.TextButtonStyle();
        help.up = skin.getDrawable("help_up");
        help.down = skin.getDrawable("help_down");
        Button button_help = new Button(help);
        button_help.setWidth(70);
        button_help.setHeight(70);
        // Places the button's top edge 30 units below the top of the virtual HUD height.
        button_help.setPosition(15, Principal.VIRTUAL_HEIGHT_HUD-button_help.getHeight()-30);
        button_help.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                game.setScreen(new Help(game));
            }
        });
        stage.addActor(button_help);

        Botones_generales bb = new Botones_generales(stage,game);




        if(Assets.ADS_REMOVED)
        {
            pricec.setVisible(false);
            remove_ads.setVisible(false);
        }
        else
        {
            pricec.setVisible(true);
            remove_ads.setVisible(true);
        }
/////////////////CHECKBOX//////////////////
        TextButton.TextButtonStyle checkedd = new TextButton.TextButtonStyle();
        checkedd.up = skin.getDrawable("checked");
        // Uses only an up drawable and has no listener; it is just the visible tick.
        b_ch3 = new Button(checkedd);
        b_ch3.setPosition(80, 550);
        b_ch3.setWidth(45);
        b_ch3.setHeight(45);
        b_ch3.setVisible(true);
        facil = Assets.animaciondemax;
        if(facil){b_ch3.setVisible(true);}else{b_ch3.setVisible(false); }

        stage.addActor(b_ch3);





        TextButton.TextButtonStyle check1 = new TextButton.TextButtonStyle();
        check1.up = skin.getDrawable("check");
        // Added to the stage after b_ch3, and the Stage hit-tests later actors first, so this
        // button takes the clicks at the shared spot.
        b_ch1 = new Button(check1);
        b_ch1.setWidth(45);
        b_ch1.setHeight(45);
        b_ch1.setPosition(80,550);
        b_ch1.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                // XOR with true flips the flag; storing it in Assets keeps the setting when other
                // screens are opened.
                facil^=true;
                Assets.animaciondemax = facil;
                if(facil)
                {b_ch3.setVisible(true); }
                else{b_ch3.setVisible(false); }

                // max_mini is created later in this constructor, but the listener only runs after
                // construction, so it is already set.
                if(Assets.animaciondemax){max_mini.setVisible(true);}
                else{max_mini.setVisible(false);}

            }
        });
        stage.addActor(b_ch1);


        TextButton.TextButtonStyle d1 = new TextButton.TextButtonStyle();
        d1.up = skin.getDrawable("checked2");
        b_ch4 = new Button(d1);
        // Carry toggle: same two-button pattern at 10,420 with a 30 by 30 size.
        b_ch4.setPosition(10, 420);
        b_ch4.setWidth(30);
        b_ch4.setHeight(30);
        b_ch4.setVisible(true);

        mlle = Assets.mostrarllevadas;

        if(mlle){b_ch4.setVisible(true);}else{b_ch4.setVisible(false); }

        stage.addActor(b_ch4);

        TextButton.TextButtonStyle check2 = new TextButton.TextButtonStyle();
        check2.up = skin.getDrawable("check2");
        b_ch2 = new Button(check2);
        b_ch2.setWidth(30);
        b_ch2.setHeight(30);
        b_ch2.setPosition(10,420);
        b_ch2.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                // Flips the carry flag and stores it in Assets the same way as the animation
                // toggle.
                mlle ^= true;
                Assets.mostrarllevadas = mlle;

                if( mlle){b_ch4.setVisible(true);}else{b_ch4.setVisible(false); }

            }
        });
        stage.addActor(b_ch2);

        /////////TOOTHY//////////////////

        max_mini = new Image(Assets.carga.get("anim1b.png",Texture.class));
        max_mini.setSize(40,44);
        max_mini.setPosition(120, 550);
        // Small preview image whose visibility follows the animation toggle, both here and in
        // b_ch1's listener.
        if(Assets.animaciondemax) {max_mini.setVisible(true); }else{max_mini.setVisible(false); }

        stage.addActor(max_mini);

        ////////////SLIDERS//////////////
        nskl =Assets.skin_ta_slider;
        // setMinHeight and setMinWidth change the drawable objects the skin hands out, so these
        // sizes also apply wherever else the skin's same drawables are used.
        Slider.SliderStyle istyle = new Slider.SliderStyle();
        istyle.background = nskl.getDrawable("default-slider");
        istyle.background.setMinHeight(15f);
        istyle.background.setMinWidth(200f);
        istyle.knob = nskl.getDrawable("default-slider-knob");
        istyle.knob.setMinHeight(40f);
        istyle.knob.setMinWidth(40f);




        // Range 10 to 50 with step 1, so values are always whole numbers.
        slidersumas = new Slider(10f, 50f, 1f, false, istyle);
        slidersumas.setSize(200, 40);
        slidersumas.setPosition(30,165);
        slidersumas.setAnimateDuration(0.3f);
        // setValue clamps and snaps the stored value; writing it back keeps Assets.numsumas in
        // range, for example a stored 0 becomes 10. The listener is attached afterwards, so this
        // setup does not trigger it.
        slidersumas.setValue(Assets.numsumas);
        Assets.numsumas =  slidersumas.getValue();
        slidersumas.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor)
            {
                Gdx.app.log("UITest", "slider: " + slidersumas.getValue());
                Assets.numsumas =  slidersumas.getValue();
            }
        });
        stage.addActor(slidersumas);
        // The "#" pattern prints the value with no decimal places, for example 12.0 becomes "12".
        df1 = new DecimalFormat("#");

        Color colort = new Color(1, 1, 1, 1);
        Label.LabelStyle nt = new Label.LabelStyle(labelFont,colort);
        // Starts from Assets.veloaux, but render replaces the text every frame with the formatted
        // Assets.numsumas.
        numbersumas = new Label(df1.format(Assets.veloaux), nt);
        numbersumas.setPosition(160,155);
        stage.addActor(numbersumas);

//////////////////////////////////VELOCIDAD/////////////////////////////////////////////
        Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
        sliderStyle.background = nskl.getDrawable("default-slidert");
        sliderStyle.background.setMinHeight(15f);
        sliderStyle.background.setMinWidth(200f);
        sliderStyle.knob = nskl.getDrawable("default-slider-knobt");
        sliderStyle.knob.setMinHeight(40f);
        sliderStyle.knob.setMinWidth(40f);

        // Time slider with range 1 to 30 and step 1.
        slider = new Slider(1f, 30f, 1f, false, sliderStyle);
        slider.setSize(200, 40);
        slider.setPosition(245,165);
        slider.setAnimateDuration(0.3f);
        // Assets.velocidad gets the clamped slider value; Assets.veloaux is only updated by the
        // listener below, when the user moves the slider.
        slider.setValue(Assets.veloaux);
        Assets.velocidad = slider.getValue();
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor)
            {
                Gdx.app.log("UITest", "slider: " + slider.getValue());
                // Stores the value in both fields; veloaux is what the next menu instance restores
                // the slider from.
                Assets.velocidad = slider.getValue();
                Assets.veloaux = slider.getValue();
            }
        });
        stage.addActor(slider);
        df = new DecimalFormat("#");

        if(idioma)
        {tiempo = "Tiempo(minutos):";
            sumas = "N\u00famero de sumas:";
        }
        else{tiempo = "Time(minutes):";
            sumas = "Number of additions:";
        }
        Color e = new Color(0.847f, 0.055f, 0.184f, 1);
        Label.LabelStyle le = new Label.LabelStyle(price,color0);
        Label.LabelStyle lh = new Label.LabelStyle(price,e);
        etiquetatiempo = new Label(tiempo, le);
        // The time label and its number share y = 155 with the additions label and number, on the
        // left half of the screen.
        etiquetatiempo.setPosition(245,155);

        number = new Label(df.format(Assets.veloaux), nt);
        number.setPosition(360,155);

        etiquetasumas = new Label(sumas, le);
        etiquetasumas.setPosition(30,155);

        stage.addActor(etiquetatiempo);stage.addActor(etiquetasumas);stage.addActor(number);





        ////////////BOTON EXAMEN//////////////
        TextButton.TextButtonStyle estilo_examen = new TextButton.TextButtonStyle();
        estilo_examen.up = nskl.getDrawable("exam_es");
        estilo_examen.down = nskl.getDrawable("examen_d");
        // The disabled state reuses the up image, so a disabled exam button would look the same as
        // an idle one.
        estilo_examen.disabled = nskl.getDrawable("exam_es");
        Button button_examen = new Button(estilo_examen);
        button_examen.setWidth(130);
        button_examen.setHeight(65);
        button_examen.setPosition(180, 210);
        button_examen.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Assets.playSound(botones_menu);
                // Passes the additions count from the slider, truncated to int, together with the
                // fixed arguments 0 and 2.
                game.setScreen(new E3(game,0,devuelve_sumas(),2));

            }
        });
        stage.addActor(button_examen);
    }

    /**
     * Truncates the float setting to an int; because the slider step is 1 the value is already
     * whole.
     */
    public int devuelve_sumas(){
        return (int)Assets.numsumas;
    }

    @Override
    public void render(float delta) {
        // Clears the screen to a purple background before anything is drawn.
        Gdx.gl.glClearColor(0.694f, 0.373f,0.694f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The SpriteBatch drawing below runs under HUDCamera's projection; stage.draw later sets
        // the batch projection to the stage viewport's camera.
        batch.setProjectionMatrix(HUDCamera.combined);
        stage.act(delta);

        game.useHUDCam();

        // Adds the frame time to the animation clock so getKeyFrame moves forward.
        StateTime+= delta;

        batch.begin();
        // Stretches the language-specific background over the whole virtual HUD area.
        batch.draw(fprincipal,0,0,Principal.VIRTUAL_WIDTH_HUD,Principal.VIRTUAL_HEIGHT_HUD);

        labelFont.draw(batch, showt, 90, 540);
        labelFont.draw(batch, exam, 220, 295);
        vlle.draw(batch, txtllevadas, 46, 439);
        batch.draw(animacionmax.getKeyFrame(StateTime), 395, 565, 85, 92);
        // These labels are stage actors, so the new text appears at stage.draw in this same frame,
        // even though it is set inside the batch block.
        numbersumas.setText(df1.format(Assets.numsumas));
        number.setText(df.format(Assets.veloaux));

        batch.end();
        // Stage.draw starts its own batch, so it must come after batch.end.
        stage.draw();
        // The first time Iabc_i reports its ad view as active, this puts the fit viewport back on
        // the stage and applies it with the camera centred; flag stops this from repeating.
        if(game.Iabc_i.VistaADS()&& flag){
            System.out.println("VISTA ACTIVADA");
            stage.setViewport(viewfit);
            stage.getViewport().apply(true);
            flag =false;
        }

    }

    @Override
    public void resize(int width, int height) {
        // Updates only the stage viewport, without centring the camera; the batch drawing keeps
        // HUDCamera.
        stage.getViewport().update(width, height);

    }

    @Override
    public void show() {


    }

    @Override
    public void hide() {
        // Releases only mBitmapFont; the other fonts and the stage are released in dispose.
        mBitmapFont.dispose();

    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {

    }

    /**
     * Releases the four fonts and the stage created by this screen; textures, sounds and skins
     * come from Assets and are not released here.
     */
    @Override
    public void dispose() {
        System.out.println("DISPOSEEEEEEEEEEEEEEEEE******************************************HIDEEEE ******+");
        mBitmapFont.dispose();
        labelFont.dispose();
        price.dispose();
        vlle.dispose();
        stage.dispose();

    }

}
