/*
 * Turns each number tile into a drag-and-drop piece for a three-cell row. touchDown records the
 * cell the tile starts in, touchDragged keeps the tile under the finger, and touchUp uses the
 * tile's centre to decide whether to snap it into an empty cell, send it back or free its old
 * cell. Placement is kept in the shared Principal.mat7 grid, which the three geometry helpers
 * index through the same three rectangles. After each drop that was not rejected, once row 0 holds
 * three tiles, their values are compared digit by digit with R3.solucion padded to three digits,
 * and Bien or Mal updates static R3 fields. Each handler does nothing while R3.entrastart or
 * R3.fallando is true.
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
 * Draggable number tile for the three-cell answer row. Dropping tiles fills row 0 of
 * Principal.mat7; once all three cells are filled, their values are checked against R3.solucion.
 */
public class PiezaR3 extends Actor {

    Skin _skin;

    //Parametros de los Timing para los actions
    private float moveDuration = 0.5f;
    private float returnDuration = 0.5f;
    /**
     * The image is the actor that receives input, moves and is positioned; this Actor itself is
     * never positioned here.
     */
    public Image _imagen;
    float px_centro;
    float py_centro;
    float touch_x;
    float touch_y;
    /**
     * Cell the tile started in, taken at touchDown as the first and second index into mat7;
     * (-1,-1) means the tile began outside the row.
     */
    int indiceX;
    int indiceY;
    int indiceX_D;  //Indices destino; 
    int indiceY_D;  //Indices destino;
    int monedas=0;
    /**
     * dx and dy shift the three cell corners, e.g. cell 0 sits at (158-40, 430-30) = (118, 400).
     */
    int dx=-40;
    int dy=-30;
    private Game game;
    Sound aciertamax;
    Sound fallamax;
    Sound touch;
    Sound ficha_retorna;
    Sound max_hueso;
    Sound max_fallo;
    int Tabx;
    int SIZE;
    int SIZEH;
    Skin _textura_ficha;
    int _valor1;
    /**
     * Spawn position, set once in the constructor; every return from a failed tray drop or from
     * the row animates here.
     */
    public float O_x,O_y;
    /**
     * Where the tile last came to rest, either spawn or a cell corner; a rejected cell-to-cell
     * drop animates back to it.
     */
    float _ini_posx,_ini_posy;
    /**
     * Set when a drop is rejected or a tray tile lands off the row; while true the answer check in
     * touchUp is skipped, so a bounce-back never triggers Bien or Mal.
     */
    boolean falli;

    /**
     *
     * @param tablaX Valor guardado en Tabx
     * @param skin Skin de la ficha
     * @param imagen Nombre de la imagen de la ficha
     * @param _pos Posición inicial
     * @param size Tamaño
     * @param sizeH Tamaño en Y
     * @param valor Valor
     * @param game Juego
     */
    public PiezaR3(final int tablaX, Skin skin, String imagen, Vector2 _pos, int size, int sizeH, int valor, final Game game) {
        this.game = game;
        // Sounds are fetched from Assets.carga when the tile is built, so they must already be
        // available there.
        aciertamax = Assets.carga.get("Multiplayer_acierto.mp3", Sound.class);
        fallamax = Assets.carga.get("Multiplayer_fallo.mp3", Sound.class);
        touch = Assets.carga.get("touch.mp3", Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);

        this.Tabx = tablaX;
        SIZE = size;
        SIZEH = sizeH;
        _textura_ficha = skin;
        _imagen = new Image(_textura_ficha, imagen);
        _imagen.setSize(size, sizeH);
        _imagen.setZIndex(0);

        _imagen.setPosition(_pos.x, _pos.y);
        _valor1 = valor;
        O_x = _pos.x;
        O_y = _pos.y;
        _ini_posx = _pos.x;
        _ini_posy = _pos.y;
        // The listener sits on the image, so hits, drags and positions all refer to the image's
        // coordinates.
        this._imagen.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // pointer == 0 limits dragging to the first finger; returning true only here makes
                // scene2d route the later drag and up events for this touch back to this listener.
                if (!R3.entrastart && !R3.fallando && pointer == 0) {
                    System.out.println("XXXXXXXXXBBBBBBBBBNNNNNNNOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
                    falli = false;
                    // setZIndex(1) followed by toFront draws the picked tile above every sibling
                    // while it is dragged.
                    _imagen.setZIndex(1);
                    _imagen.toFront();
                    // The origin cell comes from the tile's centre, e.g. a tile of size 80 resting
                    // at (200, 400) has centre (240, 440), which gives cell (0,1).
                    touch_x = _imagen.getX() + _imagen.getWidth() / 2;
                    touch_y = _imagen.getY() + _imagen.getHeight() / 2;
                    indiceX = devuelve_indices_matriz(touch_x, touch_y).x1;
                    indiceY = devuelve_indices_matriz(touch_x, touch_y).y1;
                    System.out.println("INDICE X=====" + indiceX);
                    System.out.println("INDICE Y=====" + indiceY);
                    Assets.playSound(touch);
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!R3.entrastart && !R3.fallando && pointer == 0) {

                    // Destination uses the tile's centre at the release point.
                    px_centro = _imagen.getX() + _imagen.getWidth() / 2;
                    py_centro = _imagen.getY() + _imagen.getHeight() / 2;
                    indiceX_D = devuelve_indices_matriz(px_centro, py_centro).x1;
                    indiceY_D = devuelve_indices_matriz(px_centro, py_centro).y1;
                    System.out.println("-----INDICE XDDD=====" + indiceX_D);
                    System.out.println("-----INDICE YDDD=====" + indiceY_D);

                    System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro, py_centro));

//Destino en Tablero, origen fuera de tablero      
                    if (punto_en_tablero(px_centro, py_centro) && indiceX == -1 && indiceY == -1) {
                        // From outside into an empty cell: snap to the cell corner, call
                        // R3.GeneraFicha with this tile's value, then record the tile in mat7.
                        if (Principal.mat7.GetValue(indiceX_D, indiceY_D) == null) {
                            _ini_posx = punto_dentro(px_centro, py_centro).x;
                            _ini_posy = punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            R3.GeneraFicha(_valor1);
                            asigna_matriz_destino();
                            System.out.println("ORIGEN a TABLERO, Destino vacio");
                        } //Si la casilla esta llena
                        else {

                            // Cell already taken: the resting spot is reset to spawn and the tile
                            // bounces back there.
                            _ini_posx = O_x;
                            _ini_posy = O_y;
                            _imagen.addAction(Actions.sequence(
                                    Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)));
                            System.out.println("ORIGEN a TABLERO, Destino lleno");
                            falli = true;
                            Assets.playSound(ficha_retorna);
                        }
                    } else if (punto_en_tablero(px_centro, py_centro) && (indiceX != -1 || indiceY != -1)) {

                        // From one cell to another: the old cell is cleared only after the
                        // destination is known to be empty. Dropping a tile on its own cell counts
                        // as taken, because mat7 there still holds this tile, so it bounces back
                        // in place.
                        if (Principal.mat7.GetValue(indiceX_D, indiceY_D) == null) {
                            _ini_posx = punto_dentro(px_centro, py_centro).x;
                            _ini_posy = punto_dentro(px_centro, py_centro).y;
                            _imagen.setPosition(_ini_posx, _ini_posy);
                            Principal.mat7.SetValue(indiceX, indiceY, null);
                            asigna_matriz_destino();
                            System.out.println("TABLERO a TABLERO, Destino vacio");
                        } else {
                            // _ini_posx and _ini_posy are left unchanged here, so the tile returns
                            // to the corner of the cell it came from.
                            _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut));
                            System.out.println("TABLERO a TABLERO, Destino lleno");
                            falli = true;
                            Assets.playSound(ficha_retorna);

                        }
                    } else if (indiceX == -1 && indiceY == -1) {
                        // Tray tile dropped off the row: plain slide back to spawn, marked as
                        // rejected.
                        _ini_posx = O_x;
                        _ini_posy = O_y;
                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                        falli = true;
                        System.out.println("Destino NO TABLERO, ficha origen");

                        Assets.playSound(ficha_retorna);
                    } else {
                        // Tile taken out of a cell and dropped off the row: the cell is freed and
                        // the tile slides to spawn. falli stays false, but the row now has an
                        // empty cell, so the check below fails its null tests.
                        Principal.mat7.SetValue(indiceX, indiceY, null);
                        _ini_posx = O_x;
                        _ini_posy = O_y;

                        _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
                        System.out.println("Destino NO TABLERO, ficha tablero");
                        Assets.playSound(ficha_retorna);
                    }

                    // Restores z-index 0, but toFront still keeps the tile drawn above its
                    // siblings.
                    _imagen.setZIndex(0);
                    _imagen.toFront();

                    // Pads R3.solucion to three digits with leading zeros: 7 gives {0,0,7}, 45
                    // gives {0,4,5}, 123 gives {1,2,3}.
                    int[] resultado={0,0,0,};
                    int curr_num=R3.solucion;
                    if (curr_num == 0) {
                        resultado[0] = 0;
                        resultado[1] = 0;
                        resultado[2] = 0;
                    } else if (curr_num < 100) {
                        if (curr_num < 10) {
                            int aux[] = convertirArray(curr_num);
                            resultado[0] = 0;
                            resultado[1] = 0;
                            resultado[2] = aux[0];

                        } else {
                            int aux[] = convertirArray(curr_num);
                            resultado[0] = 0;
                            resultado[1] = aux[0];
                            resultado[2] = aux[1];
                        }
                    } else {
                        int aux[] = convertirArray(curr_num);
                        resultado[0] = aux[0];
                        resultado[1] = aux[1];
                        resultado[2] = aux[2];
                    }
                    System.out.println("LONGITUD RESULTADO= " + resultado.length+"NUMERO "+resultado[0]+" "+resultado[1]+" "+resultado[2]);
                            // The check runs only on a drop that was not rejected and only when
                            // all three cells of row 0 hold a tile; each cell's value is compared
                            // with the digit in the same column.
                            if (!falli && resultado.length == 3 && Principal.mat7.GetValue(0, 0) != null && Principal.mat7.GetValue(0, 1) != null && Principal.mat7.GetValue(0, 2) != null) {
                                if (Principal.mat7.GetValue(0, 0)._valor1 == resultado[0]
                                    && Principal.mat7.GetValue(0, 1)._valor1 == resultado[1] && Principal.mat7.GetValue(0, 2)._valor1 == resultado[2]) {
                                Bien();
                            } else {
                                Mal();
                            }

                        }

                    }

            }             
            

            // Match: plays max_hueso when Assets.animaciondemax is true, otherwise aciertamax, and
            // sets the R3 fields; entrastart = true also makes every handler here ignore further
            // touches.
            public void Bien() {
                    if (Assets.animaciondemax == true) {
                        Assets.playSound(max_hueso);
                    } else {
                        Assets.playSound(aciertamax);
                    }
                    R3.ok = true;
                    R3.fa = false;
                    R3.start = 0;
                    R3.entrastart = true;
                    R3.pb++;
                }

                // Mismatch: picks max_fallo or fallamax the same way and sets R3.fa and
                // R3.terminafa; unlike Bien it leaves entrastart unchanged, so touches stay
                // enabled here.
                public void Mal() {
                    if (Assets.animaciondemax == true) {
                        Assets.playSound(max_fallo);
                    } else {
                        Assets.playSound(fallamax);
                    }
                    R3.fa = true;
                    R3.ok = false;
                    R3.terminafa = true;
                    R3.pm++;
                    
                }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (!R3.entrastart && !R3.fallando && pointer == 0) {
                    // The centre is taken before moveBy, so it trails the image by one drag event
                    // until touchUp takes it again.
                    px_centro = _imagen.getX() + _imagen.getWidth() / 2;
                    py_centro = _imagen.getY() + _imagen.getHeight() / 2;
                    float Dx, Dy;
                    // x and y are local to the image, so subtracting half the size gives the
                    // offset from the centre; e.g. width 80 and x = 50 moves the image 10 to the
                    // right, putting the finger back at its centre.
                    Dx = x - (_imagen.getWidth() / 2);
                    Dy = y - (_imagen.getHeight() / 2);
                    _imagen.moveBy(Dx, Dy);
                }
            }
        });
    }

    /**
     *
     * @param px posicion x punto
     * @param py posicion y punto
     * @return esquina de la casilla que contiene el punto, o (0,0)
     */
    public Vector2 punto_dentro(float px, float py) {
        // Starts at (0,0), which is returned when no cell contains the point; touchUp calls this
        // only after punto_en_tablero returned true for the same point.
        Vector2 punto = new Vector2();
        punto.x = 0;
        punto.y = 0;
        Vector2 cord[] = new Vector2[10];
        cord[0] = new Vector2(dx+158, dy+430);
        cord[1] = new Vector2(dx+240, dy+430);
        cord[2] = new Vector2(dx+322, dy+430);
        cord[3] = new Vector2(dx+322, dy+430);
        cord[4] = new Vector2(76, 512);
        cord[5] = new Vector2(158, 512);
        cord[6] = new Vector2(240, 512);
        cord[7] = new Vector2(322, 512);
        cord[8] = new Vector2(76, 594);
        cord[9] = new Vector2(158, 594);

        // Only entries 0 to 2 are tested. Bounds are inclusive and there is no break, so if SIZE
        // is 82 or more, neighbouring cells touch or overlap and a point in both takes the later
        // cell. With SIZE 80, cell 1 spans x 200..280 and y 400..480.
        for (int row = 0; row < 3; row++) {
            if (cord[row].x <= px && cord[row].x + SIZE >= px && cord[row].y <= py && cord[row].y + SIZE >= py) {
                punto.x = cord[row].x;
                punto.y = cord[row].y;

            }
        }
        return punto;
    }

    /**
     *
     * @param px posicion x punto
     * @param py posicion y punto
     * @return indices de la casilla que contiene el punto, o -1,-1
     */
    public indice devuelve_indices_matriz(float px, float py) {
        // Defaults to (-1,-1), the value touchDown and touchUp treat as outside the row.
        indice ind = new indice();
        ind.x1 = -1;
        ind.y1 = -1;
        Vector2 cord[] = new Vector2[10];
        cord[0] = new Vector2(dx+158, dy+430);
        cord[1] = new Vector2(dx+240, dy+430);
        cord[2] = new Vector2(dx+322, dy+430);
        cord[3] = new Vector2(dx+322, dy+430);
        cord[4] = new Vector2(76, 512);
        cord[5] = new Vector2(158, 512);
        cord[6] = new Vector2(240, 512);
        cord[7] = new Vector2(322, 512);
        cord[8] = new Vector2(76, 594);
        cord[9] = new Vector2(158, 594);

        // Since only entries 0 to 2 are tested, the result is (0,0), (0,1), (0,2) or the default;
        // as in punto_dentro, the last matching cell wins.
        for (int row = 0; row < 3; row++) {
            if (cord[row].x <= px && cord[row].x + SIZE >= px && cord[row].y <= py && cord[row].y + SIZE >= py) {
                switch (row) {
                    case 0:
                        ind.x1 = 0;
                        ind.y1 = 0;
                        break;
                    case 1:
                        ind.x1 = 0;
                        ind.y1 = 1;
                        break;
                    case 2:
                        ind.x1 = 0;
                        ind.y1 = 2;
                        break;
                    case 3:
                        ind.x1 = 0;
                        ind.y1 = 3;
                        break;
                    case 4:
                        ind.x1 = 1;
                        ind.y1 = 0;
                        break;
                    case 5:
                        ind.x1 = 1;
                        ind.y1 = 1;
                        break;
                    case 6:
                        ind.x1 = 1;
                        ind.y1 = 2;
                        break;
                    case 7:
                        ind.x1 = 1;
                        ind.y1 = 3;
                        break;
                    case 8:
                        ind.x1 = 2;
                        ind.y1 = 0;
                        break;
                    case 9:
                        ind.x1 = 2;
                        ind.y1 = 1;
                        break;
                    default:
                        break;
                }
            }
        }
        return ind;
    }

    /**
     * Holder for a cell's two mat7 indices, x1 passed first and y1 second.
     */
    public class indice {

        int x1;
        int y1;
    }

    /**
     *
     * @param px posicion x punto
     * @param py posicion y punto
     * @return true si el punto esta en una casilla del tablero
     */
    public boolean punto_en_tablero(float px, float py) {
        // Uses the same three rectangles as the other helpers, so a true result means punto_dentro
        // and devuelve_indices_matriz both find a cell for the point.
        boolean res = false;
        Vector2 cord[] = new Vector2[3];
        cord[0] = new Vector2(dx+158, dy+430);
        cord[1] = new Vector2(dx+240, dy+430);
        cord[2] = new Vector2(dx+322, dy+430);

        for (int row = 0; row < 3; row++) {
            if (cord[row].x <= px && cord[row].x + SIZE >= px && cord[row].y <= py && cord[row].y + SIZE >= py) {
                res = true;
            }
        }
        return res;
    }

    public void asigna_matriz_destino() {
        // Called only after the destination was found empty, so no other tile is overwritten.
        Principal.mat7.SetValue(indiceX_D, indiceY_D, this);
        int v = Principal.mat7.GetValue(indiceX_D, indiceY_D)._valor1;

        for (int row = 0; row < 3; row++) {
            if (row != indiceY_D && Principal.mat7.GetValue(indiceX_D, row) != null) {
                int v2 = Principal.mat7.GetValue(indiceX_D, row)._valor1;
            }
        }

        for (int col = 0; col < 1; col++) {
            if (col != indiceX_D && Principal.mat7.GetValue(col, indiceY_D) != null) {
                int v2 = Principal.mat7.GetValue(col, indiceY_D)._valor1;
                System.out.println("IX2: " + col + "IY2: " + indiceY_D);
            }
        } 
        Assets.playSound(touch);

    }

    /**
     * Splits a non-negative number into its decimal digits, most significant first: 305 yields 5,
     * 0, 3 in the loop, reversed to {3,0,5}. The do-while makes 0 give {0} rather than an empty
     * array.
     */
    public static int[] convertirArray(int num) {
        List<Integer> output = new ArrayList<Integer>();
        int number = num;
        do {
            output.add(number % 10);
            number = number / 10;
        } while (number > 0);
        int result[] = new int[output.size()];
        Collections.reverse(output);
        int j = 0;
        for (int i = 0; i < output.size(); i++) {
            result[j] = output.get(i);
            j++;
        }
        return result;

    }
}
