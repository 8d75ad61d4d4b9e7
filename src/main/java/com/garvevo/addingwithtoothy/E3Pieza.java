/*
 * A draggable number tile: an Image holding _valor1 that the player drops onto one of three board
 * cells in row 0 of the shared grid Principal.mate3, where 99 marks an empty cell. touchDown
 * records the cell the tile starts in (-1,-1 when it starts off the board), touchDragged keeps the
 * tile centred under the pointer, and touchUp either snaps it into an empty cell or sends it back,
 * updating the grid. After any drop that is not refused, the three cells are compared with the
 * digits of E3.solucion, and Bien or Mal sets E3's static flags and fills the current E3.myexam
 * entry. The hit-test helpers share one table of cell corners, shifted by dx and dy and sized SIZE
 * on both sides.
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

public class E3Pieza extends Actor {
	Skin _skin;
	/**
	 * Seconds for the bounce-back animation when a drop is refused.
	 */
	private float moveDuration = 0.5f;
	private float returnDuration = 0.5f;
    /**
     * px_centro/py_centro are set in touchDragged before the move, and again in touchUp where the
     * tile is released.
     */
    float touch_x, touch_y,px_centro,py_centro;
    /**
     * Origin cell (indiceX, indiceY) comes from touchDown and drop cell (indiceX_D, indiceY_D)
     * from touchUp; -1,-1 in either means off the board.
     */
    int indiceX, indiceY, indiceX_D, indiceY_D;
    /**
     * Set true in touchUp when the tile is sent back after a refused drop; it skips the answer
     * check for that release.
     */
    boolean falli;
    int monedas = 0;
    /**
     * Offsets added to the first three cell corners only; the other seven corners in the lookup
     * tables are not shifted.
     */
    int dx = 10;
    int dy = -20;
    private Game game;
    Sound touch,ficha_retorna,max_hueso,max_fallo;
    
    /// Private Propeities	
	
	int Tabx;
	int SIZE;
	int SIZEH;
	Skin _textura_ficha = null;
	public Image _imagen = null;
	int _valor1;
	/**
	 * Spawn position: where the tile returns when it leaves the board or when its first placement
	 * is refused.
	 */
	public float O_x;
	public float O_y;
	/**
	 * Current resting position; set to a cell corner on each successful snap and used as the
	 * return point for refused cell-to-cell moves.
	 */
	float _ini_posx;
	float _ini_posy;
	

	public E3Pieza(int tabx, final Skin _skin, String text, Vector2 inicio, int tamaño1,int tamañoH2,
			int valor1, final Game juego) {
		///Game
		game = juego;
		// Sounds are fetched from Assets.carga on every construction; touch plays on pickup and
		// placement, ficha_retorna on each return.
		touch = Assets.carga.get("touch.mp3", Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);
		// Tablero
		Tabx = tabx;
		SIZE = tamaño1;
		SIZEH = tamañoH2;
		_textura_ficha = _skin;

		_imagen = new Image(_textura_ficha, text);
		// The image is SIZE wide and SIZEH tall, while the cell hit tests below use SIZE for both
		// sides.
		_imagen.setSize(tamaño1, tamañoH2);
		_imagen.setZIndex(0);
		_imagen.setPosition(inicio.x, inicio.y);
		_valor1 = valor1;
		O_x = inicio.x;
		O_y = inicio.y;
		_ini_posx = inicio.x;
		_ini_posy = inicio.y;
		
 		_imagen.addListener(new InputListener() {
			//////////////////////////////////////////////////
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Input is ignored while E3.entrastart or E3.fallando is true, and only pointer 0
				// drags; Bien and Mal set entrastart, so the board locks after a result.
				if (E3.entrastart==false && E3.fallando==false){
					
				if (pointer == 0) {
					
					px_centro = _imagen.getX() + _imagen.getWidth() /2;
					py_centro  = _imagen.getY() + _imagen.getHeight() /2;
					// x and y are relative to the image, so shifting by their distance from the
					// image centre puts the centre under the pointer: with width 80 and a touch at
					// local x 50, the tile moves right by 10.
					float deltaX = x - _imagen.getWidth() / 2;
					float deltaY = y - _imagen.getHeight() / 2;
					// Move the actor by the corrected delta
					_imagen.moveBy(deltaX, deltaY);
				}
		}
			}
				////////////////////////////////////////////////
				
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Raised to the front even when the touch is then refused.
				_imagen.toFront();   
				// Devuelve TRUE para que regrese el TOUCHED
				
				if (E3.entrastart==false && E3.fallando==false){
					if (pointer == 0) {
						
						falli=false;
					_imagen.setZIndex(1);
					_imagen.toFront();   
					// The origin cell is found from the tile centre, so a tile picked up from its
					// spawn point gets -1,-1.
					touch_x = _imagen.getX() + _imagen.getWidth()/2;
					touch_y = _imagen.getY()+_imagen.getHeight()/2;
					
					indiceX = devuelve_indices_matriz(touch_x,touch_y).gridRow;
					indiceY = devuelve_indices_matriz(touch_x,touch_y).gridCol;
				
					System.out.println("INDICE X====="+indiceX);
					System.out.println("INDICE Y====="+indiceY);
					Assets.playSound(touch);
					// Returning true makes scene2d send the later drag and release of this touch
					// to this listener; with false it gets neither.
					return true;
					} else 
						
						return false;
				
				} else
				return false;
			
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				/// Mandamos llamar funcion para ubicar lugar de la matriz
				
				if (E3.entrastart==false && E3.fallando==false){
					
					
				if (pointer == 0) {
		           
		            
					
					// Drop cell from the centre at release; -1,-1 when outside every cell.
					px_centro = _imagen.getX() + _imagen.getWidth() / 2;
					py_centro = _imagen.getY() + _imagen.getHeight() / 2;
					indiceX_D = devuelve_indices_matriz(px_centro,py_centro).gridRow;
						indiceY_D = devuelve_indices_matriz(px_centro,py_centro).gridCol;
						
						System.out.println("-----INDICE XDDD=====" + indiceX_D);
						System.out.println("-----INDICE YDDD=====" + indiceY_D);
						
						
						System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro,py_centro));

						// Si esta caiendo dentro del rango del tablero
						if (punto_en_tablero(px_centro,py_centro) == true && indiceX == -1 && indiceY == -1) {
							if (Principal.mate3.GetValue(indiceX_D, indiceY_D)==99){

								// punto_dentro returns the lower-left corner of the cell holding
								// the centre, so the tile snaps into place.
								_ini_posx = punto_dentro(px_centro,py_centro).x;
								_ini_posy =punto_dentro(px_centro,py_centro).y;

								_imagen.setPosition(_ini_posx, _ini_posy);
				
								asigna_matriz_destino(_valor1);
								System.out.println("ORIGEN a TABLERO, Destino vacio");
								// Called only for a first placement from the spawn point; moves
								// between cells don't call it.
								E3.GeneraFicha(_valor1);
							} else{
							// Occupied cell: the tile bounces back to its spawn point and the
							// answer check below is skipped.
							_ini_posx = O_x;
							_ini_posy = O_y;
							_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration,Interpolation.bounceOut)));

							System.out.println("ORIGEN a TABLERO, Destino lleno");
							falli=true;
							Assets.playSound(ficha_retorna);

						}
					} else if (punto_en_tablero(px_centro,py_centro) == true
							&& (indiceX != -1 || indiceY != -1)) {
						// Dropping on its own cell counts as occupied, so it takes the else branch
						// and returns to _ini_posx, the corner of that same cell.
						if (Principal.mate3.GetValue(indiceX_D, indiceY_D)==99){
								// The origin cell is freed and the destination written, so the
								// value sits in only one cell afterwards.
								_ini_posx = punto_dentro(px_centro,py_centro).x;
								_ini_posy =punto_dentro(px_centro,py_centro).y;

								_imagen.setPosition(_ini_posx, _ini_posy);
								
								//Vaciamos la casilla de origen
								Principal.mate3.SetValue(indiceX, indiceY, 99);
							
								//Asignamos movimiento en el arrega;
							asigna_matriz_destino(_valor1);
							System.out.println("TABLERO a TABLERO, Destino vacio");
						} else {
							
							// Returns to _ini_posx/_ini_posy, the cell it came from, not to
							// O_x/O_y; the origin cell keeps its value.
							_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration,Interpolation.bounceOut));
							System.out.println("TABLERO a TABLERO, Destino lleno");
							falli=true;
							Assets.playSound(ficha_retorna);
						}
						
						

						// Destino NO TABLERO
					} else if (indiceX == -1 && indiceY == -1) {
						
						// The tile never reached the board, so nothing in the grid changes.
						_ini_posx = O_x;
						_ini_posy = O_y;
						_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
						falli=true;
						System.out.println("Destino NO TABLERO, ficha origen");
						Assets.playSound(ficha_retorna);

					} else {
						
						// A board tile dropped off the board frees its cell and goes back to
						// spawn; falli stays false here, so the answer check below still runs.
						Principal.mate3.SetValue(indiceX, indiceY, 99);
						_ini_posx = O_x;
						_ini_posy = O_y;
						_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));

						System.out.println("Destino NO TABLERO, ficha tablero");
						Assets.playSound(ficha_retorna);

					}
		        
					  _imagen.setZIndex(0);
					  _imagen.toFront();   
					  // Digits of the expected answer, most significant first, e.g. 47 gives [4,
					  // 7].
					  int[] cifras =  convertirArray(E3.solucion);
					  if (falli==false){
					  // Two-digit answer: the left cell (0,0) must stay empty. With solucion 47,
					  // cells [99, 4, 7] give Bien, while [1, 4, 7] is judged wrong as soon as all
					  // three are filled.
					  if (cifras.length==2){
						  if (Principal.mate3.GetValue(0, 0)!=99 && Principal.mate3.GetValue(0, 1)!=99 && Principal.mate3.GetValue(0, 2)!=99){
							  	Mal();
							  	 // E3.pb is used as a 1-based problem number, hence pb-1 into
							  	 // myexam; RE joins the cell values as text, e.g. 4 and 7 give
							  	 // "47".
							  	 E3.myexam[E3.pb-1].M1 = Integer.toString(E3.num1);
								 E3.myexam[E3.pb-1].M2 = Integer.toString(E3.num2);
								 E3.myexam[E3.pb-1].RE = Integer.toString(Principal.mate3.GetValue(0, 0))+Integer.toString(Principal.mate3.GetValue(0, 1))+Integer.toString(Principal.mate3.GetValue(0, 2));
								 E3.myexam[E3.pb-1].AC = false;
								 E3.myexam[E3.pb-1].Activado = true;
						  } else if (Principal.mate3.GetValue(0, 1)!=99 && Principal.mate3.GetValue(0, 2)!=99){
							  if (Principal.mate3.GetValue(0, 0)==99 && Principal.mate3.GetValue(0, 1)==cifras[0] && Principal.mate3.GetValue(0, 2)==cifras[1]){
								  Bien();
								  E3.myexam[E3.pb-1].M1 = Integer.toString(E3.num1);
									 E3.myexam[E3.pb-1].M2 = Integer.toString(E3.num2);
									 E3.myexam[E3.pb-1].RE = Integer.toString(Principal.mate3.GetValue(0, 1))+Integer.toString(Principal.mate3.GetValue(0, 2));
									 E3.myexam[E3.pb-1].AC = true;
									 E3.myexam[E3.pb-1].Activado = true;
								  
							  } else{
								  Mal();
								  E3.myexam[E3.pb-1].M1 = Integer.toString(E3.num1);
									 E3.myexam[E3.pb-1].M2 = Integer.toString(E3.num2);
									 E3.myexam[E3.pb-1].RE = Integer.toString(Principal.mate3.GetValue(0, 1))+Integer.toString(Principal.mate3.GetValue(0, 2));
									 E3.myexam[E3.pb-1].AC = false;
									 E3.myexam[E3.pb-1].Activado = true;
								  
								  
								  
							  }
						  }
					  } else {
						  
					
					  // Any other digit count waits until all three cells are filled, then
					  // compares each cell with cifras[0..2], e.g. 105 needs [1, 0, 5].
					  if (Principal.mate3.GetValue(0, 0)!=99 && Principal.mate3.GetValue(0, 1)!=99 && Principal.mate3.GetValue(0, 2)!=99){
						  if (Principal.mate3.GetValue(0, 0)==cifras[0] && Principal.mate3.GetValue(0, 1)==cifras[1] && Principal.mate3.GetValue(0, 2)==cifras[2]){
							  	Bien();
							    E3.myexam[E3.pb-1].M1 = Integer.toString(E3.num1);
								 E3.myexam[E3.pb-1].M2 = Integer.toString(E3.num2);
								 E3.myexam[E3.pb-1].RE = Integer.toString(Principal.mate3.GetValue(0, 0))+Integer.toString(Principal.mate3.GetValue(0, 1))+Integer.toString(Principal.mate3.GetValue(0, 2));
								 E3.myexam[E3.pb-1].AC = true;
								 E3.myexam[E3.pb-1].Activado = true;
						  }else{
							  	Mal();
							     E3.myexam[E3.pb-1].M1 = Integer.toString(E3.num1);
								 E3.myexam[E3.pb-1].M2 = Integer.toString(E3.num2);
								 E3.myexam[E3.pb-1].RE = Integer.toString(Principal.mate3.GetValue(0, 0))+Integer.toString(Principal.mate3.GetValue(0, 1))+Integer.toString(Principal.mate3.GetValue(0, 2));
								 E3.myexam[E3.pb-1].AC = false;
								 E3.myexam[E3.pb-1].Activado = true;
						  }
						
					  }
					  }
					  }
				} 
		        }
			}
			/// Metodo Acertado----------------------------------------------------
			public void Bien(){
				// Reports a correct answer; resetting E3.start to 0 and setting entrastart locks
				// all three touch handlers while entrastart stays true.
				E3.ok = true;
				E3.fa = false;
				E3.start = 0;
				E3.entrastart = true;
			}
			/// Metodo Fallo
			public void Mal(){
				// Same as Bien except that fa is set and ok cleared.
				E3.fa = true;
				E3.ok = false;
				E3.start = 0;
				E3.entrastart = true;
			}
		});
		
	}

	
	/**
	 * Returns the lower-left corner of the board cell containing (x, y), or (0,0) when none does;
	 * only the first three of the ten corners are tested.
	 */
	public Vector2 punto_dentro(float x, float y) {
		//creamos nuestro vector
		Vector2 punto = new Vector2();
		//Ponemos su posisicon de coordenadas 
		punto.x = 0;
		punto.y = 0;
		
		/// Arreglo de coordenadas de las casillas
		Vector2 vector[]= new Vector2[10];
		vector[0] = new Vector2(76+dx,430+dy);
		vector[1] = new Vector2(158+dx,430+dy);
		vector[2] = new Vector2(240+dx,430+dy);
		vector[3] = new Vector2(322,430);
		vector[4] = new Vector2(76,512);
		vector[5] = new Vector2(158,512);
		vector[6] = new Vector2(240,512);
		vector[7] = new Vector2(322,512);
		vector[8] = new Vector2(76,594);
		vector[9] = new Vector2(158,594);
		/// Solo se revisan las 3 primeras casillas

		for (int I = 0; I < 3; I++) {		
			// Si el punto esta dentro de la casilla
			if (vector[I].x <= x && (vector[I].x + SIZE) >= x) {
				if (vector[I].y <= y && (vector[I].y + SIZE) >= y) {
					punto.x = vector[I].x;
					punto.y = vector[I].y;
				}
			}
		}
		return punto;
		
	}
	/**
	 * Maps a point to its grid cell with the same corners and test as punto_dentro, returning
	 * -1,-1 off the board. Since the loop stops at 3, only cases 0 to 2, all in row 0, can be
	 * reached.
	 */
	public indice devuelve_indices_matriz (float x, float y){
		indice indices = new indice();
		indices.gridRow =-1;
		indices.gridCol =-1;
		
		/// Arreglo de coordenadas de las casillas
		Vector2 vector[]= new Vector2[10];
		vector[0] = new Vector2(76+dx,430+dy);
		vector[1] = new Vector2(158+dx,430+dy);
		vector[2] = new Vector2(240+dx,430+dy);
		vector[3] = new Vector2(322,430);
		vector[4] = new Vector2(76,512);
		vector[5] = new Vector2(158,512);
		vector[6] = new Vector2(240,512);
		vector[7] = new Vector2(322,512);
		vector[8] = new Vector2(76,594);
		vector[9] = new Vector2(158,594);
		/// Solo se revisan las 3 primeras casillas

		for (int I = 0; I < 3; I++) {		
			// Si el punto esta dentro de la casilla
			if (vector[I].x <= x && (vector[I].x + SIZE) >= x) {
				if (vector[I].y <= y && (vector[I].y + SIZE) >= y) {
					switch (I) {
					case 0:
					{
						indices.gridRow = 0;
						indices.gridCol = 0;
						break;
					}
					case 1:
					{
						indices.gridRow = 0;
						indices.gridCol = 1;
						break;
					}
					case 2:
					{
						indices.gridRow = 0;
						indices.gridCol = 2;
						break;
					}
					case 3:
					{
						indices.gridRow = 0;
						indices.gridCol = 3;
						break;
					}
					case 4:
					{
						indices.gridRow = 1;
						indices.gridCol = 0;
						break;
					}
					case 5:
					{
						indices.gridRow = 1;
						indices.gridCol = 1;
						break;
					}
					case 6:
					{
						indices.gridRow = 1;
						indices.gridCol = 2;
						break;
					}
					case 7:
					{
						indices.gridRow = 1;
						indices.gridCol = 3;
						break;
					}
					case 8:
					{
						indices.gridRow = 2;
						indices.gridCol = 0;
						break;
					}
					case 9:
					{
						indices.gridRow = 2;
						indices.gridCol = 1;
						break;
					}
					default:
						break;
					}

				}
			}
		}

		return indices;
		
		
	}
	
	/**
	 * True exactly when devuelve_indices_matriz would return a cell other than -1,-1 for the same
	 * point.
	 */
	public boolean punto_en_tablero(float x, float y) {
		boolean dentro = false;

		
		/// Arreglo de coordenadas de las casillas del tablero
		Vector2 vector[]= new Vector2[3];
		vector[0] = new Vector2(76+dx,430+dy);
		vector[1] = new Vector2(158+dx,430+dy);
		vector[2] = new Vector2(240+dx,430+dy);

		for (int I = 0; I < 3; I++) {		
			// Si el punto esta dentro de la casilla
			if (vector[I].x <= x && (vector[I].x + SIZE) >= x) {
				if (vector[I].y <= y && (vector[I].y + SIZE) >= y) {
					dentro = true;
				}
			}
		}
		return dentro;
		
		
	}
	
	 public class indice {
         int gridRow;
         int gridCol;
     }
	 
	 
	 /**
	  * Writes x into the drop cell chosen in touchUp, so indiceX_D and indiceY_D must be set
	  * first, then plays the touch sound.
	  */
	 public void asigna_matriz_destino(int x){
		// Asignamos el nuevo valor ala matriz
		    Principal.mate3.SetValue(indiceX_D, indiceY_D, x);
			int NM_D = Principal.mate3.GetValue(indiceX_D, indiceY_D);
		
			for (int H = 0; H < 3;H++){
				if (H != indiceY_D){
					if (Principal.mate3.GetValue(indiceX_D, H) != 99){
						int NM_U = Principal.mate3.GetValue(indiceX_D, H);
					}
				}
			}
			
    		for (int V = 0;V< 1;V++) {
        		if (V!=indiceX_D){
        			if (Principal.mate3.GetValue(V, indiceY_D) != 99){
            			int NM_U = Principal.mate3.GetValue(V, indiceY_D);
            			System.out.println("IX2: "+V+"IY2: "+indiceY_D);
            			}
        			    }
        		}
		
		 Assets.playSound(touch);
	 }
	 
	 
	 
	    /**
	     * Splits a number into its decimal digits, most significant first. The do-while makes 0
	     * give [0]; 305 collects 5, 0, 3, which the reverse turns into [3, 0, 5].
	     */
	    public static int[] convertirArray(int numero) {
	        ArrayList<Integer> digitos = new ArrayList<>();

	        // Extraer los dígitos del número entero y agregarlos a una lista.
	        do {
	            int digito = numero % 10;
	            digitos.add(digito);
	            numero /= 10;
	        } while (numero > 0);

	        // Invertir la lista para obtener los dígitos en el orden original.
	        int[] array = new int[digitos.size()];
	        Collections.reverse(digitos);

	        // Convertir la lista a un array.
	        int i = 0;
	        for (int digito : digitos) {
	            array[i] = digito;
	            i++;
	        }

	        return array;
	    }
	     
	// Definimos un método llamado convertToArray que acepta un único parámetro de tipo int.
		public int[] convertToArray(int num){
		    // Calculamos el exponente (longitud de la matriz - 1) y el divisor (base de la potencia).
		    int exp = (int)Math.log10(num);
		    int div = (int)Math.pow(10, exp);
		    int[] converted = new int[exp + 1];
		    int index = 0;

		    
		    // Trace for 305: 305/100 = 3, num 5, div 10; 5/10 = 0, num 5, div 1; 5/1 = 5, num 0,
		    // giving [3, 0, 5]. For 300 the loop ends after the first digit, and the trailing
		    // zeros come from the array's default values.
		    while (num != 0) {
		        // Obtenemos el dígito actual al dividir el número por el divisor.
		        converted[index] = (num / div);
		        // Incrementamos el índice para acceder a la siguiente posición en el array.
		        if (index < exp){
		        index++;
		        }
		        // Reducimos el número eliminando el dígito actual.
		        num %= div;
		        // Solo cuando estamos en la primera posición del número, no necesitamos actualizar
		        // el divisor antes de continuar el ciclo.
		        if (index != 0) {
		            div /= 10;
		        }
		    }
		    // Devolvemos el array generado.
		    return converted;
		}
	 

}
