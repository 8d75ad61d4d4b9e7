/*
 * Implements a draggable tile for a one-cell answer board. touchDown records which board cell, if
 * any, holds the tile's centre, touchDragged keeps the image centred under the finger, and touchUp
 * decides where it lands and then grades the board. Which tile sits in which cell lives in the
 * shared grid Principal.mat5. Round state (entrastart, fallando, ok, fa, pb, pm) lives in static
 * fields of R1, so every piece reads and writes the same values. punto_en_tablero, punto_dentro
 * and devuelve_indices_matriz all test one SIZE-sided square whose corner is (dx+158, dy+430),
 * which is (208, 405).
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

/**
 * A draggable piece carrying value _valor1. Dropping it on the board cell stores it in
 * Principal.mat5 at (0,0), and each drop grades the piece there against R1.solucion.
 */
public class PiezaR1 extends Actor
{

    Skin _skin ;
    /**
     * Set when a release is rejected and the tile is sent back; while true the grading in touchUp
     * is skipped. touchDown clears it, so it only affects the release that set it.
     */
    boolean falli;
    /**
     * Centre of the image at the moment it is grabbed, in the parent's coordinates; used only to
     * find the starting cell.
     */
    float touch_x;
    float touch_y;
    /**
     * Cell the tile was grabbed from; (-1,-1) means it started off the board, which touchUp uses
     * to tell a fresh tile from one being moved.
     */
    int indiceX;
    int indiceY;

    /**
     * Cell under the tile's centre at release, filled in touchUp and read by
     * asigna_matriz_destino.
     */
    int indiceX_D;
    int indiceY_D;

    /**
     * Last measured centre of the image; touchDragged and touchUp both overwrite it.
     */
    float px_centro;
    float py_centro;

    /**
     * Seconds for the moveTo animations that carry a rejected tile back.
     */
    private float moveDuration = 0.5f;
    private float returnDuration = 0.5f;


    int monedas=0;




    /**
     * The offsets are added only to the first cell, giving its corner (50+158, -25+430) = (208,
     * 405).
     */
    int dx=50; //separacion horizontal entre ejes
    int dy=-25; // separacion vertical

    private Game game;

    /**
     * The Multiplayer acierto/fallo pair plays when Assets.animaciondemax is false, and the
     * max_hueso/max_fallo pair when it is true.
     */
    Sound aciertamax;
    Sound fallamax;
    Sound touch;
    Sound ficha_retorna;
    Sound max_hueso;
    Sound max_fallo;

    int Tabx ;
    /**
     * SIZE is used as both width and height of the hit squares; SIZEH only sets the image height.
     */
    int SIZE ;
    int SIZEH ;
    Skin _textura_ficha;
    public Image _imagen;
    int _valor1;
    /**
     * Home position, fixed in the constructor, that a tile returns to when it leaves the board.
     * _ini_posx/_ini_posy hold the last resting position instead and change when the tile is
     * snapped into a cell.
     */
    public float O_x ;
    public float O_y ;
    float _ini_posx;

    float _ini_posy;




    /**
     * Builds the image from the named skin drawable at pos, and attaches the listener that holds
     * all the drag and grading logic. valor is the digit this tile represents.
     */
    public PiezaR1(int tabx, Skin _textura,String imagen, Vector2 pos, final int sizex,final int sizeyh, int valor, Game g)
    {
        game = g;
        aciertamax = Assets.carga.get("Multiplayer_acierto.mp3", Sound.class);
        fallamax = Assets.carga.get("Multiplayer_fallo.mp3", Sound.class);
        touch = Assets.carga.get("touch.mp3", Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);

        max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);


        Tabx=tabx; SIZE=sizex ;SIZEH=sizeyh;
        _textura_ficha = _textura;
        _imagen = new Image(_textura_ficha,imagen);
        _imagen.setSize(sizex, sizeyh);
        _imagen.setZIndex(0);
        _imagen.setPosition(pos.x, pos.y);
        _valor1 = valor;

        // Home and resting position start equal, so a tile that has never been placed returns to
        // where it was created.
        O_x=pos.x; O_y=pos.y;
        _ini_posx=pos.x; _ini_posy=pos.y;



        _imagen.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Time to start dragging!  (Or do whatever else you want with the touch event.)
                boolean entrar = false;
                // Touches are ignored while R1.entrastart or R1.fallando is set, and for any
                // pointer but the first.
                if (R1.entrastart==false && R1.fallando==false)
                {
                    if (pointer == 0)
                    {
                        // Returning true makes this listener receive the later touchDragged and
                        // touchUp events for this press; returning false ignores the whole
                        // gesture.
                        entrar = true;//codigo de entrar

                        falli=false; //resetea control de actor pieza deshabilitado fallo en tablero


                        // toFront moves the image to the end of its parent's children, so it is
                        // drawn above the other tiles while dragged.
                        _imagen.setZIndex(1);_imagen.toFront();




                        touch_x=(_imagen.getX()+ _imagen.getWidth()/2);
                        touch_y=(_imagen.getY()+ _imagen.getHeight()/2);

                        // Yields (0,0) when the centre is inside the board square, otherwise
                        // (-1,-1).
                        indiceX=(devuelve_indices_matriz(touch_x,touch_y).x1);
                        indiceY=(devuelve_indices_matriz(touch_x,touch_y).y1);

                        System.out.println("INDICE X=====" + indiceX);
                        System.out.println("INDICE Y=====" + indiceY);

                        Assets.playSound(touch);

                    }

                }

                return entrar;
            }//fin de TouchDown

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                if(R1.entrastart== false && R1.fallando == false)
                {
                    if (pointer == 0)
                    {

                        // The centre is measured again here because the last drag step moved the
                        // image after touchDragged recorded it.
                        px_centro=_imagen.getX()+_imagen.getWidth()/2;
                        py_centro=_imagen.getY()+_imagen.getHeight()/2;
                        indiceX_D =(devuelve_indices_matriz(px_centro,py_centro).x1);
                        indiceY_D = (devuelve_indices_matriz(px_centro,py_centro).y1);

                        System.out.println("-----INDICE XDDD=====" + indiceX_D);
                        System.out.println("-----INDICE YDDD=====" + indiceY_D);


                        System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro, py_centro));


                        // First case: a tile that started off the board is dropped onto the board.
                        if(punto_en_tablero(px_centro,py_centro) && indiceX==-1 && indiceY==-1 )// ORIGEN FUERA A TABLERO
                        {
                            if(Principal.mat5.GetValue(indiceX_D,indiceY_D)==null)
                            {
                                // punto_dentro tests the same square as punto_en_tablero, so here
                                // it always returns the cell corner, (208, 405), and the tile
                                // snaps there.
                                _ini_posx=punto_dentro(px_centro,py_centro).x;
                                _ini_posy=punto_dentro(px_centro,py_centro).y;
                                _imagen.setPosition(_ini_posx,_ini_posy);

                                // R1.GeneraFicha receives this tile's value before the tile is
                                // written into the grid.
                                R1.GeneraFicha(_valor1);



                                asigna_matriz_destino();
                                System.out.println("ORIGEN a TABLERO, Destino vacio");

                            }
                            //sino, devuelve a posición

                            else
                            {

                                // Occupied cell: the resting position is reset to home and the
                                // tile bounces back there.
                                _ini_posx=O_x;_ini_posy=O_y;
                                _imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)));
                                System.out.println("ORIGEN a TABLERO, Destino lleno");
                                falli=true; //activa control de actor pieza deshabilitado fallo en tablero

                                Assets.playSound(ficha_retorna);

                            }




                        }//origen fuera a tablero
                        else //si origen en tablero
                        {


                            // Second case: a tile already on the board is dropped on the board
                            // again.
                            if (punto_en_tablero(px_centro,py_centro) && (indiceX!=-1 || indiceY!=-1))//dentro a tablero
                            {

                                if(Principal.mat5.GetValue(indiceX_D,indiceY_D)==null)
                                {
                                    _ini_posx=punto_dentro(px_centro,py_centro).x;
                                    _ini_posy=punto_dentro(px_centro,py_centro).y;
                                    _imagen.setPosition(_ini_posx,_ini_posy);

                                    // The origin cell is cleared before the destination is
                                    // written, so the tile is recorded in one cell only.
                                    Principal.mat5.SetValue(indiceX,indiceY,null);
                                    asigna_matriz_destino();
                                    System.out.println("TABLERO a TABLERO, Destino vacio");
                                }
                                //sino, devuelve a posición

                                else
                                {

                                    // Occupied destination: the tile bounces back to its last
                                    // resting spot on the board, not home. With a single cell,
                                    // dropping a tile back onto its own cell lands here, because
                                    // the cell still holds the tile itself.
                                    _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut));
                                    System.out.println("TABLERO a TABLERO, Destino lleno");
                                    falli=true; //activa control de actor pieza deshabilitado fallo en tablero
                                    Assets.playSound(ficha_retorna);

                                }



                            }


                            else if(indiceX==-1 && indiceY==-1)//ficha en origen fuera del mapa
                            {


                                _ini_posx=O_x;_ini_posy=O_y;

                                _imagen.addAction(Actions.moveTo( _ini_posx, _ini_posy, moveDuration));//colocado en origen
                                falli=true;

                                System.out.println("Destino NO TABLERO, ficha origen");
                                Assets.playSound(ficha_retorna);
                            }

                            else
                            {

                                // Fourth case: a tile dragged off the board frees its cell and
                                // glides home. falli stays false, so grading runs next but finds
                                // cell (0,0) empty and does nothing.
                                Principal.mat5.SetValue(indiceX, indiceY, null);



                                _ini_posx=O_x; _ini_posy=O_y;


                                _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));//colocado en origen
                                System.out.println("Destino NO TABLERO, ficha tablero");

                                Assets.playSound(ficha_retorna);



                            }

                        }

                        // The same calls as in touchDown, so the released tile stays last among
                        // its siblings and is drawn on top.
                        _imagen.setZIndex(0);_imagen.toFront();

                        //INICIO DE CÓDIGO DE CONTROL DE ACCIONES TERMINADAS
                        int numero = R1.solucion;
                        String variableCadena= Integer.toString(numero); //la convertirmos a cadena
                        // cif selects which digit of the solution is compared. For example,
                        // solucion 7 gives 7/10 = 0, so cif is 1; solucion 14 gives 1, so cif is
                        // 2.
                        int cif=2; //1= unidad, 2 = decena
                        boolean completo =false;

                        // Both branches only mark the board complete when cell (0,0) holds a tile;
                        // the digit count only picks cif.
                        if(numero/10 >0)
                        {
                            if (Principal.mat5.GetValue(0, 0) != null)
                            {
                                completo = true;
                                cif=2;
                            }

                        }

                        else
                        {
                            if (Principal.mat5.GetValue(0, 0) != null)
                            {
                                completo = true;
                                cif=1;
                            }

                        }




                        // Grading runs only after a release that was not rejected and when the
                        // cell is filled, so a tile bounced back is never scored.
                        if(falli==false && completo==true)
                        {

                            System.out.println("HEMOS TERMINADO NUMERO " + variableCadena);

                            if(cif==1)//CASO UNIDADES. SI EL NUMERO ES UNIDAD
                            {

                                int i=0;
                                // This assumes solucion is not negative. A leading '-' would
                                // reach parseInt and throw NumberFormatException.
                                String s1 = variableCadena;
                                // A one-digit solution has a single character, e.g. "7", so its
                                // first character is the whole answer.
                                char c = s1.charAt(i);

                                String snumero0 = ""+c;
                                int numero0 = Integer.parseInt(snumero0);

                                System.out.println("NUMERO"+numero0);


                                // The tile in cell (0,0) is compared by its _valor1, not by its
                                // identity; any tile with the same value counts as correct.
                                if(Principal.mat5.GetValue(0,0)._valor1==numero0)
                                {


                                    R1.ok=true; R1.fa=false;

                                    System.out.println("CORRECTO " +numero0);

                                    // A right answer resets R1.start, adds one to R1.pb and sets
                                    // entrastart, after which every tile's handlers ignore touches
                                    // while it stays true.
                                    R1.start=0;R1.entrastart=true; R1.pb=R1.pb+1;

                                    if(Assets.animaciondemax == true)
                                    {

                                        Assets.playSound(max_hueso);



                                    }
                                    if(Assets.animaciondemax == false)
                                    {

                                        Assets.playSound(aciertamax);

                                    }

                                }

                                else
                                {
                                    // A wrong answer sets fa and terminafa, clears ok and adds one
                                    // to R1.pm; entrastart is left unchanged.
                                    R1.fa=true; R1.ok=false; R1.terminafa=true; R1.pm=R1.pm+1;

                                    if(Assets.animaciondemax == true)
                                    {

                                        Assets.playSound(max_fallo);


                                    }
                                    if(Assets.animaciondemax == false)
                                    {

                                        Assets.playSound(fallamax);

                                    }

                                }



                            }

                            else
                                //SI EL NUMERO CIFRA>= 2 ES DECENA
                            {

                                // For solucion 14, "14" gives c='1' and c2='4', so numero0=1 and
                                // numero1=4.
                                int i=0;
                                String s1 = variableCadena;
                                char c = s1.charAt(i);
                                int j=1;
                                char c2 = s1.charAt(j);



                                String snumero0 = ""+c;//PARA CONVERTIR CHAR A INT HAY QUE CONVERTIRLO ANTES A STRING y luego a int
                                String snumero1 = "" + c2;
                                int numero0 = Integer.parseInt(snumero0);
                                int numero1 = Integer.parseInt(snumero1);

                                System.out.println("NUMERO"+numero0+numero1);


                                // Only the second digit, numero1, is checked against the placed
                                // tile; for 14 a tile with value 4 is correct, and numero0 is only
                                // printed.
                                if(Principal.mat5.GetValue(0,0)._valor1==numero1)
                                {


                                    R1.ok=true; R1.fa=false; //encendemos nivel ok

                                    System.out.println("CORRECTO " +numero0+numero1);

                                    R1.start=0;R1.entrastart=true; R1.pb=R1.pb+1;

                                    if(Assets.animaciondemax == true)
                                    {

                                        Assets.playSound(max_hueso);



                                    }
                                    if(Assets.animaciondemax == false)
                                    {

                                        Assets.playSound(aciertamax);

                                    }

                                }

                                else
                                {
                                    R1.fa=true; R1.ok=false; R1.terminafa=true; R1.pm=R1.pm+1;

                                    if(Assets.animaciondemax == true)
                                    {

                                        Assets.playSound(max_fallo);


                                    }
                                    if(Assets.animaciondemax == false)
                                    {

                                        Assets.playSound(fallamax);

                                    }


                                }

                            }
//FIN DE CÓDIGO DE CONTROL DE ACCIONES TERMINADAS






                        }





                    }
                }

            }


            @Override
            public void touchDragged (InputEvent event, float x, float y, int pointer)
            {



                if(R1.entrastart==false && R1.fallando== false)
                {
                    if(pointer==0)
                    {


                        // The centre is recorded before this step's moveBy; touchUp records it
                        // again where the piece is released.
                        px_centro=(_imagen.getX()+ _imagen.getWidth()/2);
                        py_centro=(_imagen.getY()+ _imagen.getHeight()/2);











                        // x and y are local to the image, so subtracting half the size moves its
                        // centre to the pointer. For an 80x80 image touched at (50, 30),
                        // moveBy(10, -10) is applied.
                        float deltaX = x - _imagen.getWidth()/2;
                        float deltaY = y - _imagen.getHeight()/2;
                        _imagen.moveBy(deltaX, deltaY);



                    }
                }

            }

        });



    }

    /**
     * Returns the lower-left corner of the board cell containing (px, py), or (0, 0) when the
     * point is outside it. The result is used to snap a dropped tile into place.
     */
    public Vector2 punto_dentro(float px, float py)
    {
        // se rellena un array con todas las coordenadas de las 10 casillas

        Vector2 nueva = new Vector2();
        // (0, 0) is the value returned when no cell contains the point.
        nueva.x=0;
        nueva.y=0;
        Vector2[] casillas = new Vector2[10];

        casillas[0]= new Vector2(dx + 158, dy + 430);
        casillas[1]= new Vector2(dx + 158, dy + 430);
        casillas[2]= new Vector2(240, 430);
        casillas[3]= new Vector2(322, 430);
        casillas[4]= new Vector2(76, 512);
        casillas[5]= new Vector2(158, 512);
        casillas[6]= new Vector2(240, 512);
        casillas[7]= new Vector2(322, 512);
        casillas[8]= new Vector2(76, 594);
        casillas[9]= new Vector2(158, 594);


//una vez que se conocen las coordenadas de las casillas, la pregunta es en cuál de ellas cae el apuntador
        for (int i = 0; i < 1; i++)
        {
            // The loop examines only entry 0, so the only position this method can return besides
            // (0, 0) is (208, 405). Bounds are inclusive, so a point exactly on an edge counts as
            // inside.
            if(px>=casillas[i].x && px<=casillas[i].x+SIZE && py>=casillas[i].y && py<=casillas[i].y+SIZE)
            {
                nueva.x= casillas[i].x; nueva.y= casillas[i].y;
                //retorna la posición de la casilla en la que está

            }
        }

        return nueva;



    }

    /**
     * Pair of grid indices returned by devuelve_indices_matriz; x1 is the first and y1 the second
     * argument to mat5.GetValue/SetValue.
     */
    public class indice
    {

        int x1;
        int y1;

    }


    /**
     * Maps a point to grid indices, using the same rectangle test as punto_dentro, and returns a
     * new object on each call.
     */
    public indice devuelve_indices_matriz(float px, float py)
    {
        indice nueva = new indice();
        // (-1,-1) is the off-board marker that touchUp tests for.
        nueva.x1=-1; nueva.y1=-1;

        Vector2[] casillas = new Vector2[10];

        casillas[0]= new Vector2(dx + 158, dy + 430);
        casillas[1]= new Vector2(dx + 158, dy + 430);
        casillas[2]= new Vector2(240, 430);
        casillas[3]= new Vector2(322, 430);
        casillas[4]= new Vector2(76, 512);
        casillas[5]= new Vector2(158, 512);
        casillas[6]= new Vector2(240, 512);
        casillas[7]= new Vector2(322, 512);
        casillas[8]= new Vector2(76, 594);
        casillas[9]= new Vector2(158, 594);



        // Only entry 0 is examined, so the result is (0,0) when the point is in the board square
        // and (-1,-1) otherwise.
        for (int i = 0; i < 1; i++)
        {
            if(px>=casillas[i].x && px<=casillas[i].x+SIZE && py>=casillas[i].y && py<=casillas[i].y+SIZE)
            {
                switch (i)
                {
                    case 0:  nueva.x1= 0; nueva.y1=0; break;
                    case 1:  nueva.x1= 0; nueva.y1=1; break;
                    case 2:  nueva.x1= 0; nueva.y1=2; break;
                    case 3:  nueva.x1= 0; nueva.y1=3; break;

                    case 4:  nueva.x1= 1; nueva.y1=0; break;
                    case 5:  nueva.x1= 1; nueva.y1=1; break;
                    case 6:  nueva.x1= 1; nueva.y1=2; break;
                    case 7:  nueva.x1= 1; nueva.y1=3; break;

                    case 8:  nueva.x1= 2; nueva.y1=0; break;
                    case 9:  nueva.x1= 2; nueva.y1=1; break;
                }
            }
        }

        return  nueva;

    }

    /**
     * True when (px, py) lies inside the single board square, edges included. touchUp calls it
     * before punto_dentro, so the snap position is always found.
     */
    public  boolean punto_en_tablero(float px, float py)
    {

        Vector2[] casillas = new Vector2[1];

        casillas[0]= new Vector2(dx + 158, dy + 430);

        boolean entra=false;

        for (int i = 0; i < 1; i++)
        {
            if(px>=casillas[i].x && px<=casillas[i].x+SIZE && py>=casillas[i].y && py<=casillas[i].y+SIZE)
            {
                entra=true;



            }
        }

        return  entra;


    }

    /**
     * Records this tile in the grid at the destination indices set by touchUp, so those must be
     * computed first. It then reads the values held in the destination's row and column, and plays
     * the touch sound.
     */
    public void asigna_matriz_destino()
    {

        Principal.mat5.SetValue(indiceX_D, indiceY_D, this);//Asigna la ficha a la propia casilla

        // The value is read back through the grid, so it is this tile's own _valor1 just stored.
        int valor1 = Principal.mat5.GetValue(indiceX_D,indiceY_D)._valor1;



        // Both scans skip the destination's own index; with loop bounds of 1 they only visit index
        // 0.
        for (int y = 0; y < 1; y++)
        {

            if (y != indiceY_D)
            {
                if (Principal.mat5.GetValue(indiceX_D, y) != null)
                {

                    int valor2 = Principal.mat5.GetValue(indiceX_D, y)._valor1;

                }
            }

        }

        for (int x = 0; x < 1; x++)
        {
            if (x != indiceX_D)
            {
                if (Principal.mat5.GetValue(x, indiceY_D) != null)
                {

                    int valor2 = Principal.mat5.GetValue(x, indiceY_D)._valor1;
                    System.out.println("IX2: " + (x) + "IY2: " + indiceY_D);

                }
            }
        }



        // Confirms a successful placement; rejected drops play ficha_retorna instead.
        Assets.playSound(touch);


    }



}
