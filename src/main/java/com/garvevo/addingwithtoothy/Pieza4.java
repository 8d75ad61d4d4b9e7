/*
 * A draggable number tile for a puzzle that fills row 0 of the shared Principal.mat4 grid.
 * touchDown records the board cell the tile starts in, touchDragged keeps the tile under the
 * finger, and touchUp snaps it into a free cell or sends it back to where it came from. It then
 * writes the move into the grid and checks whether the filled cells spell the digits of
 * M4.solucion. A match calls Bien and a mismatch calls Mal; both set M4's shared flags and
 * counters. All three handlers do nothing while M4.entrastart or M4.fallando is true.
 */
package com.garvevo.addingwithtoothy;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A draggable number tile. It starts off the board and can be dropped into one of four cells of
 * row 0 of Principal.mat4. After every accepted drop the row is compared with the digits of
 * M4.solucion.
 */
public class Pieza4 extends Actor {

    Skin _skin;

    int Tabx;                 // tablero donde esta
    int SIZE,SIZEH;

    float touch_x,touch_y;        // puntos de toque de ficha
    float px_centro,py_centro;

    /**
     * Row and column of the cell under the tile at touchDown (indiceX/indiceY) and at touchUp
     * (indiceX_D/indiceY_D); both are -1 when the centre is off the board.
     */
    int indiceX,indiceY, indiceX_D,indiceY_D;
    /**
     * touchUp sends the tile back here when it misses the board or when a tile from outside the
     * board hits an occupied cell.
     */
    public float O_x,O_y;    // origen td la ficha

    /**
     * Length of every return animation in touchUp.
     */
    private float  moveDuration=0.5f;
    private float  returnDuration=0.5f;
    /**
     * Set when a drop is refused and the tile goes back; while it is true, touchUp skips the
     * solution check.
     */
    boolean falli;
    /**
     * The visible tile. Input is attached to it, and all position reads and moves go through it
     * rather than through the Actor.
     */
    public Image _imagen;
    /**
     * The digit this tile carries, compared with the solution digits and passed to M4.GeneraFicha.
     */
    int _valor1;
    /**
     * The position the tile last rested at: the start, or the corner of the cell it snapped to. A
     * board-to-board move onto an occupied cell bounces back here.
     */
    float _ini_posx, _ini_posy;

    Skin _textura_ficha;
    Sound aciertamax, fallamax,touch,ficha_retorna,max_hueso,max_fallo;
    int monedas=0;
    /**
     * Offsets added to the row-0 cell corners in punto_dentro, devuelve_indices_matriz and
     * punto_en_tablero, so changing them moves the drop area in all three. Cell 0 starts at
     * (76-45, 430-52) = (31, 378).
     */
    int dx=-45, dy=-52, dy2=39;
    int dx1=dx, dx2=dx1+82;
    private Game game;
    /**
     * tab, skin and regionName choose the board and the image; pos is the start corner, and ancho
     * is also used as the cell hit size in both axes.
     */
    public Pieza4(int tab,Skin skin,String regionName,Vector2 pos,int ancho,int alto, int valor,Game game) {

        this.game=game;

        // Sounds are fetched from the shared Assets.carga store by file name.
        aciertamax = Assets.carga.get("Multiplayer_acierto.mp3", Sound.class);
        fallamax = Assets.carga.get("Multiplayer_fallo.mp3", Sound.class);
        touch = Assets.carga.get("touch.mp3", Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);

        max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);

        Tabx=tab;
        SIZE=ancho;
        SIZEH=alto;

        _textura_ficha=skin;

        // The tile image is drawn at the start corner with the given size.
        _imagen = new Image(_textura_ficha, regionName);
        _imagen.setSize(ancho,alto);
        _imagen.setZIndex(0);
        _imagen.setPosition(pos.x, pos.y);

        _valor1 = valor;

        // CAPTURA CARACTERÍSTICAS DE ORIGEN DE LA FICHA
        O_x=pos.x;
        O_y=pos.y;
        _ini_posx=pos.x;  _ini_posy=pos.y;
        // Handlers share the fields above: touchDown sets indiceX/indiceY, which touchUp reads to
        // tell a tile from outside the board from one already on it.
        _imagen.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean result = true;

                // Input is locked while the round is ending or failing; returning false here also
                // stops Scene2D from sending touchDragged and touchUp for this touch.
                if(M4.entrastart == false && M4.fallando == false  ) {
                    if (pointer == 0) {  // para solo un toque
                        System.out.println("XXXXXXXXXBBBBBBBBBNNNNNNNOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");

                        falli = false;   // ficha falla, reseteo

                        // toFront alone puts the tile above its siblings while it is dragged.
                        _imagen.setZIndex(1);  //pongo la ficha por encima de las demás
                        _imagen.toFront();
                        touch_x=_imagen.getX()+_imagen.getWidth()/2;  // centro de la ficha
                        touch_y=_imagen.getY()+_imagen.getHeight()/2;
                        // Origin cell, judged from the tile's centre before any drag; (-1,-1)
                        // means it started off the board.
                        indiceX = devuelve_indices_matriz(touch_x,touch_y).x1;   //capturo los índices de la casilla de origen
                        indiceY = devuelve_indices_matriz(touch_x,touch_y).y1;
                         System.out.println("INDICE X====="+indiceX);
                        System.out.println("INDICE Y====="+indiceY);

                        Assets.playSound(touch);
                    } else result = false;
                } else result = false;

                return result;
            }


        @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

              // px_centro/py_centro are taken again here, so a drop or a tap is judged where the
              // tile is released.
              if(M4.entrastart == false && M4.fallando == false  ) {
                if (pointer == 0) {  // para solo un toque
                    // Destination is judged from the centre at release, so a tap without a drag
                    // gives the same cell as the origin.
                    px_centro = _imagen.getX() + _imagen.getWidth() / 2;
                    py_centro = _imagen.getY() + _imagen.getHeight() / 2;
                    indiceX_D = devuelve_indices_matriz(px_centro, py_centro).x1;   //capturo los índices de la casilla destino
                    indiceY_D = devuelve_indices_matriz(px_centro, py_centro).y1;
                    System.out.println("-----INDICE XDDD====="+indiceX_D);
                    System.out.println("-----INDICE YDDD====="+indiceY_D);
                    System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro, py_centro));

                     // Case 1: a tile from outside the board lands on the board.
                     if(punto_en_tablero(px_centro, py_centro) && indiceX==-1 && indiceY==-1){   // ORIGEN NO TABLERO, DESTINO SÍ TABLERO
                       // A free cell is null in the grid; any stored tile, this one included,
                       // counts as occupied.
                       if(Principal.mat4.GetValue(indiceX_D, indiceY_D)==null) // si está libre el destino
                        {
                           _ini_posx=punto_dentro(px_centro, py_centro).x;
                            _ini_posy=punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            // M4.GeneraFicha is called with this tile's value only when it leaves
                            // the start area, before the grid is updated.
                            M4.GeneraFicha(_valor1);
                            asigna_matriz_destino();
                            System.out.println("ORIGEN a TABLERO, Destino vacio");
                        }
                        else {
                           _ini_posx=O_x;
                            _ini_posy=O_y;  // se devuelve la ficha al origen
                           // The cell is taken, so the tile bounces back to its start corner.
                           _imagen.addAction(Actions.sequence(Actions.moveTo( _ini_posx,  _ini_posy, moveDuration, Interpolation.bounceOut)));
                           System.out.println("ORIGEN a TABLERO, Destino lleno");
                            falli=true;   // el destino está lleno, la ficha vuelve
                            Assets.playSound(ficha_retorna);
                        }
                    }
                    else if(punto_en_tablero(px_centro, py_centro) && (indiceX!=-1 || indiceY!=-1) ){
                        if(Principal.mat4.GetValue(indiceX_D, indiceY_D)==null) // si está libre el destino
                        {
                            _ini_posx=punto_dentro(px_centro, py_centro).x;
                            _ini_posy=punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx,_ini_posy);
                            // The old cell is cleared before the new one is set, so the tile is
                            // never in two cells.
                            Principal.mat4.SetValue(indiceX, indiceY, null);// lo podo de tablero
                            asigna_matriz_destino();
                            System.out.println("TABLERO a TABLERO, Destino vacio");
                        }
                        else {
                            // _ini_posx/_ini_posy still hold the old cell corner, so the tile
                            // returns to the cell it left.
                            _imagen.addAction(Actions.moveTo( _ini_posx,  _ini_posy, moveDuration, Interpolation.bounceOut));
                            System.out.println("TABLERO a TABLERO, Destino lleno");
                            falli=true;   // el destino está lleno, la ficha vuelve
                            Assets.playSound(ficha_retorna);
                        }
                    }
                        else  //destino en azar
                              if(indiceX==-1 && indiceY==-1){
                                  _ini_posx=O_x;
                                  _ini_posy=O_y;  // se devuelve la ficha al origen
                                  _imagen.addAction(Actions.moveTo( _ini_posx,  _ini_posy, moveDuration));
                                  falli=true;   // la ficha vuelve al origen
                                  System.out.println("Destino NO TABLERO, ficha origen");
                                  Assets.playSound( ficha_retorna);
                              }
                          else{
                                  // Case 4: a board tile dragged off the board is removed from its
                                  // cell and sent to the start. falli stays false, so the solution
                                  // check below still runs on the shorter row.
                                  Principal.mat4.SetValue(indiceX, indiceY, null);// lo podo de tablero
                                  _ini_posx=O_x;
                                  _ini_posy=O_y;  // se devuelve la ficha al origen
                                  _imagen.addAction(Actions.moveTo( _ini_posx,  _ini_posy, moveDuration));
                                  System.out.println("Destino NO TABLERO, ficha tablero");
                                  Assets.playSound( ficha_retorna);
                          }

                    _imagen.setZIndex(0);  //reinicio profundidad del actor
                    _imagen.toFront();
                    // Solution digits, most significant first; for solucion 305 this gives
                    // [3,0,5].
                    int n1[]=convertirArray(M4.solucion);

                    if(!falli) { // si está todo en orden chequeo
                        // Three-digit answers sit right-aligned in columns 1 to 3, with column 0
                        // left empty.
                        if(n1.length==3){   // resultado de 3 cifras: la primera casilla debe quedar vacía
                            // Four tiles on the board can never match a three-digit answer.
                            if(Principal.mat4.GetValue(0, 0)!=null && Principal.mat4.GetValue(0, 1)!=null &&
                                    Principal.mat4.GetValue(0, 2)!=null && Principal.mat4.GetValue(0, 3)!=null  ){

                                    Mal();
                            }else  if(Principal.mat4.GetValue(0, 1)!=null && Principal.mat4.GetValue(0, 2)!=null && Principal.mat4.GetValue(0, 3)!=null){
                                    if(Principal.mat4.GetValue(0, 0)==null && Principal.mat4.GetValue(0, 1)._valor1==n1[0] &&  Principal.mat4.GetValue(0, 2)._valor1==n1[1] &&
                                            Principal.mat4.GetValue(0, 3)._valor1==n1[2]) {  //acertó ({hueso])
                                        Bien();
                                    }else Mal();
                                }

                             }else{     // pregunta de 4 números.
                               // Four-digit answers are judged only when all four cells hold a
                               // tile, in column order against n1[0..3].
                               if(Principal.mat4.GetValue(0, 0)!=null && Principal.mat4.GetValue(0, 1)!=null &&
                                            Principal.mat4.GetValue(0, 2)!=null && Principal.mat4.GetValue(0, 3)!=null){

                                        if( (Principal.mat4.GetValue(0, 0))._valor1==n1[0] &&  (Principal.mat4.GetValue(0, 1))._valor1==n1[1] &&
                                                (Principal.mat4.GetValue(0, 2))._valor1==n1[2] &&  (Principal.mat4.GetValue(0, 3))._valor1==n1[3] ){  //acertó ({hueso])
                                            Bien();
                                        }
                                        else
                                            Mal();
                                    }
                         }

                    }   // if(!falli)
                }
              }    // if(M4.entrastart == false )
                }
          // Correct answer: plays the success sound set chosen by Assets.animaciondemax, counts a
          // hit in M4.pb and sets M4.entrastart, which locks all tile input.
          public void Bien(){  //acertó ({hueso})

              if(Assets.animaciondemax) {
                  Assets.playSound(max_hueso);
              }else Assets.playSound(aciertamax);
              M4.ok=true;  M4.fa=false; M4.start=0;
              M4.entrastart=true; M4.pb++;
          }
        // Wrong answer: plays the failure sound set, counts it in M4.pm and raises M4's fail
        // flags; unlike Bien it leaves M4.entrastart unchanged.
        public void Mal(){//falló...  pulgar abajo
            if(Assets.animaciondemax) {
                Assets.playSound(max_fallo);
            }else Assets.playSound(fallamax);
             M4.fa=true; M4.ok=false; M4.terminafa=true;
            M4.pm++;
        }
                // Follows the finger while the touch accepted by touchDown is held.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    if(M4.entrastart == false && M4.fallando == false  ) {
                        if (pointer == 0) {  // para solo un toque

                            // The centre is read before the move below; touchUp reads it again
                            // at release.
                            px_centro = _imagen.getX() + _imagen.getWidth() / 2;  // centro de la ficha
                            py_centro = _imagen.getY() + _imagen.getHeight() / 2;

                            // x and y are local to the image, so subtracting half its size gives
                            // how far the centre is from the finger. With an 80×80 tile touched at
                            // (50,40), the tile moves by (10,0).
                            float xdesplazamiento = x - _imagen.getWidth() / 2;
                            float ydesplazamiento = y - _imagen.getHeight() / 2;

                            _imagen.moveBy(xdesplazamiento, ydesplazamiento);
                        }
                    }

            }   // touchdragged

        });   // gesture

    }  // constructor



    /**
     * Returns the lower-left corner of the row-0 cell containing (px,py), or (0,0) when none does;
     * touchUp calls it only after punto_en_tablero is true.
     */
    public Vector2 punto_dentro(float px,float py){

        Vector2 pos=new Vector2();
        pos.x=0;
        pos.y=0;
        // Corners for ten cells are built, but the loop below reads only the first four, which are
        // row 0.
        Vector2[] vectores = new Vector2[10];
        vectores[0]=new Vector2(dx+76, dy+430);
        vectores[1]=new Vector2(dx+158, dy+430);
        vectores[2]=new Vector2(dx+240, dy+430);
        vectores[3]=new Vector2(dx+322, dy+430);

       vectores[4]=new Vector2(76, 512);
        vectores[5]=new Vector2(158, 512);
        vectores[6]=new Vector2(240, 512);
        vectores[7]=new Vector2(322, 512);

       vectores[8]=new Vector2(76, 594);
        vectores[9]=new Vector2(158, 594);

        // If cells overlap, the last matching cell wins.
        for (int i = 0; i < 4; i++) {
            if(i!=7 && i!=11){
                // The bounds are inclusive and use SIZE for both width and height.
                if( (vectores[i].x<=px && vectores[i].x+SIZE>=px) && (vectores[i].y<=py && vectores[i].y+SIZE>=py) ){
                    pos.x=vectores[i].x;
                    pos.y=vectores[i].y;

                }
            }
        }
        return  pos;
    }


    /**
     * Maps a point to the grid index of the row-0 cell containing it, with x1 as row and y1 as
     * column. With SIZE 80, a point at (150,400) misses cell 0 (31..111) and hits cell 1
     * (113..193, 378..458), giving (0,1).
     */
    public indice devuelve_indices_matriz(float px,float py){
         indice ix=new indice();
        // (-1,-1) is the off-board result that touchDown and touchUp test for.
        ix.x1=-1; ix.y1=-1;
        Vector2[] vectores = new Vector2[10];
        vectores[0]=new Vector2(dx+76, dy+430);
        vectores[1]=new Vector2(dx+158, dy+430);
        vectores[2]=new Vector2(dx+240, dy+430);
        vectores[3]=new Vector2(dx+322, dy+430);

         vectores[4]=new Vector2(76, 512);
        vectores[5]=new Vector2(158, 512);
        vectores[6]=new Vector2(240, 512);
        vectores[7]=new Vector2(322, 512);

         vectores[8]=new Vector2(76, 594);
        vectores[9]=new Vector2(158, 594);

        // Only i from 0 to 3 is checked, so only cases 0 to 3 of the switch can be reached.
        for (int i = 0; i < 4; i++) {
            if(i!=7 && i!=11){
                if( (vectores[i].x<=px && vectores[i].x+SIZE>=px) && (vectores[i].y<=py && vectores[i].y+SIZE>=py) ){
                    switch (i){
                        case 0: ix.x1=0; ix.y1=0; break;
                        case 1: ix.x1=0; ix.y1=1; break;
                        case 2: ix.x1=0; ix.y1=2; break;
                        case 3: ix.x1=0; ix.y1=3; break;
                        case 4: ix.x1=1; ix.y1=0; break;
                        case 5: ix.x1=1; ix.y1=1; break;
                        case 6: ix.x1=1; ix.y1=2; break;
                        case 7: ix.x1=1; ix.y1=3; break;
                        case 8: ix.x1=2; ix.y1=0; break;
                        case 9: ix.x1=2; ix.y1=1; break;
                        case 10: ix.x1=2; ix.y1=2; break;
                        case 11: ix.x1=2; ix.y1=3; break;

                    }

                }
            }
        }

        return  ix;
    }


    /**
     * True when (px,py) lies inside any row-0 cell, using the same corners and inclusive bounds as
     * devuelve_indices_matriz, so the two always agree.
     */
    public boolean punto_en_tablero(float px,float py){

        Vector2[] vectores = new Vector2[4];   // primera fila
        vectores[0]=new Vector2(dx+76, dy+430);
        vectores[1]=new Vector2(dx+158, dy+430);
        vectores[2]=new Vector2(dx+240, dy+430);
        vectores[3]=new Vector2(dx+322, dy+430);

        boolean encontrado=false;  // si se encontro retorno TRUE, si no... FALSE

        for (int i = 0; i < 4; i++) {
            if(i!=7 && i!=11){
                if( (vectores[i].x<=px && vectores[i].x+SIZE>=px) && (vectores[i].y<=py && vectores[i].y+SIZE>=py) ){
                    encontrado = true;
                }
            }
        }

        return  encontrado;
    }

    /**
     * Stores this tile in the grid at indiceX_D/indiceY_D, so touchUp must set those before the
     * call; then plays the touch sound.
     */
    public void asigna_matriz_destino(){   //asigna valores de fichas entre este y los vecinos

        // asigno en tablero
        Principal.mat4.SetValue(indiceX_D, indiceY_D, this);
        // The two loops only read tiles in the same row and column and print positions; the grid
        // is not changed further.
        int valor=Principal.mat4.GetValue(indiceX_D, indiceY_D)._valor1;
        // horizontale
        for(int col=0;col<4;col++){
            if(col!=indiceY_D) if(Principal.mat4.GetValue(indiceX_D, col)!=null){
                int valor2=Principal.mat4.GetValue(indiceX_D, col)._valor1;
            }
        }
        // verticales
        for(int fil=0;fil<1;fil++){
            if(fil!=indiceX_D) if(Principal.mat4.GetValue(fil, indiceY_D)!=null){
                int valor2=Principal.mat4.GetValue(fil, indiceY_D)._valor1;
                System.out.println("IX2: "+fil+"IY2: "+indiceY_D);
            }
        }

        // Played on each accepted placement.
        Assets.playSound(touch);
    }

    /**
     * Splits a number into its decimal digits by repeated %10 and /10. For 407: 7, 0, 4 are
     * collected, then reversed to [4,0,7].
     */
    public static int[] convertirArray(int numero) {  // puntero a un array con los valores de numero
        List<Integer> numeros = new ArrayList<Integer>();

        // do-while makes 0 yield [0] instead of an empty array.
        do {
            int residuo = numero % 10;
            numeros.add(residuo);
            numero /= 10;

        } while (numero > 0);

        int[] array = new int[numeros.size()];
        int pos = 0;

        // Las cifras sacadas salen al revés primero las unidades simples,
        // entonces debemos invertir el orden

        Collections.reverse(numeros);

        // Guardar el array de int's
        for (int i = 0; i < numeros.size(); i++) {
            array[pos] = numeros.get(i);
            pos++;
        }
        // The array length is the digit count, which touchUp uses to tell three-digit from
        // four-digit answers.
        return array;
    }

    /**
     * Grid index pair: x1 is the row and y1 the column passed to mat4.GetValue/SetValue.
     */
    public class indice{
        int x1,y1;

    }

}
