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

public class Pieza1 extends Actor {
	/// ficha1, es el valor de la ficha

	// atributo
	private float moveDuration = 0.5f;
	private float returnDuration = 0.5f;
	/**
	 * dx and dy shift only board cells 0 and 1, which both sit at y=405, at x=126 and x=208.
	 */
	int monedas=0,dx=50,dy=-25;
	private Game game;
	/**
	 * Board position of a cell as row x1 and column y1. -1,-1 means off the board.
	 */
	public class indice {
	   int x1;
	   int y1; 
	}
	
	Sound aciertamax, fallamax, touch, ficha_retorna, max_hueso, max_fallo;
	boolean falli;
	int indiceX, indiceY,indiceX_D, indiceY_D, Tabx, SIZE, SIZEH ;
	float touch_x, touch_y, px_centro, py_centro;
	Skin _skin, _textura_ficha;
	public Image _imagen;
	int _valor1 ;
	/**
	 * O_x/O_y stay the spawn position that pieces return to. _ini_posx/_ini_posy track the current
	 * resting spot.
	 */
	public float O_x, O_y, _ini_posx, _ini_posy;

	public Pieza1(int tabX, Skin skin, String reg, Vector2 pos, int width, int height, int valor, Game game) 
	{
		this.game=game;
		aciertamax = Assets.carga.get("Multiplayer_acierto.mp3",Sound.class);
		fallamax = Assets.carga.get("Multiplayer_fallo.mp3",Sound.class);
		
		touch = Assets.carga.get("touch.mp3",Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3",Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3",Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3",Sound.class);
		Tabx= tabX;
		SIZE = width;
		SIZEH= height;
		// cargamos la imagen de ficha
		
		_textura_ficha = skin;
		_imagen = new Image(_textura_ficha, reg);
		_imagen.setSize(width, height);
		_imagen.setZIndex(0);
		_imagen.setPosition(pos.x, pos.y);
		_valor1 = valor;
		
		O_x = pos.x;
		O_y = pos.y;
		_ini_posx = pos.x;
		_ini_posy = pos.y;
		// ahora le agregamos listener de accion al event
		_imagen.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer starts a drag, and only while M1.entrastart and
				// M1.fallando are false. Returning false here means scene2d sends no drag or up
				// events for this touch.
				if (!M1.entrastart && !M1.fallando && (pointer == 0)) 
				{
					falli=false;
					// es z1 el index de la pieza cuando se mueve y esta encima
					_imagen.setZIndex(1);
					// le decimos que de aqui en adelante se enfoque
					_imagen.toFront();
					// sacamos las coordenadas del centro de la ficha
					touch_x = _imagen.getX()+_imagen.getWidth()/2;
					touch_y = _imagen.getY()+_imagen.getHeight()/2;
					
					// The origin cell is taken from the piece centre at pickup. -1,-1 marks a
					// piece that started outside the board.
					indiceX = devuelve_indices_matriz(touch_x, touch_y).x1;
					indiceY = devuelve_indices_matriz(touch_x, touch_y).y1;
					System.out.println("INDICE X====="+indiceX);
					System.out.println("INDICE Y====="+indiceY);
					
					Assets.playSound(touch);
				} else 
					return false;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!M1.entrastart && !M1.fallando && (pointer == 0)) {
					// BASICAMENTE AQUI VAN A SUCEDER CASOS INTERESANTES, controlados por if
					px_centro = _imagen.getX() + _imagen.getWidth() / 2;
					py_centro = _imagen.getY() + _imagen.getHeight() / 2;
					indiceX_D = devuelve_indices_matriz(px_centro, py_centro).x1;
					indiceY_D = devuelve_indices_matriz(px_centro, py_centro).y1;
					System.out.println("-----INDICE XDDD====="+indiceX_D);
					System.out.println("-----INDICE YDDD====="+indiceY_D);

					System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro, py_centro) );

					// Caso1: ORIGEN fuera del tablero, DESTINO == TABLERO
					if ((punto_en_tablero(px_centro, py_centro)) && indiceX == -1 && indiceY == -1)  {
						// Caso1.1: El tablero de destino Esta vacio.
						if (Principal.mat1.GetValue(indiceX_D, indiceY_D) == null) 
						{
							_ini_posx = punto_dentro(px_centro, py_centro).x ;
							_ini_posy = punto_dentro(px_centro, py_centro).y ;
							_imagen.setPosition(_ini_posx, _ini_posy );
							M1.GeneraFicha(_valor1);
							asigna_matriz_destino();
							System.out.println("ORIGEN a TABLERO, Destino vacio");

						}
						else{
							// Caso1.2: El tablero de destino esta lleno.
							_ini_posx = O_x ;
							_ini_posy = O_y ;
							_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy,moveDuration,Interpolation.bounceOut)));
							System.out.println("ORIGEN a TABLERO, Destino lleno");
							falli=true;
							Assets.playSound(ficha_retorna);
						}
					}
					else
					{					
						// Caso2: ORIGEN == TABLERO, DESTINO == TABLERO
						if ((punto_en_tablero(px_centro, py_centro)) && (indiceX != -1 || indiceY != -1)) 
						{
							// A piece dropped on its own cell finds it occupied by itself. It
							// bounces back in place and sets falli, which skips the check below.
							if (Principal.mat1.GetValue(indiceX_D, indiceY_D) == null) 
							{
								_ini_posx = punto_dentro(px_centro, py_centro).x ;
								_ini_posy = punto_dentro(px_centro, py_centro).y ;
								_imagen.setPosition(_ini_posx, _ini_posy );
								// The origin is cleared before the destination is written. The two
								// cells always differ here, because an occupied destination takes
								// the else branch.
								Principal.mat1.SetValue(indiceX, indiceY, null); // Repongamos el vacio, el orig
								asigna_matriz_destino();
								System.out.println("TABLERO a TABLERO, Destino vacio");
								
							} else {
								_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy,moveDuration,Interpolation.bounceOut));
								System.out.println("TABLERO a TABLERO, Destino lleno");
								falli=true;
								Assets.playSound(ficha_retorna);

							}
						}
						else 
						{
							if (indiceX == -1 && indiceY == -1)
							{
								//Este es el caso destino no es tablero,y origen no es tablero
								_ini_posx = O_x ;
								_ini_posy = O_y ;
								_imagen.addAction( Actions.moveTo(_ini_posx, _ini_posy,moveDuration) );
								falli=true;
								System.out.println("Destino NO TABLERO, ficha origen");			
								Assets.playSound(ficha_retorna);
							}
							else
							{
								//Este es el caso destino no es tablero,y origen si es tablero
								Principal.mat1.SetValue(indiceX, indiceY, null);
								_ini_posx = O_x ;
								_ini_posy = O_y ;
								_imagen.addAction( Actions.moveTo(_ini_posx, _ini_posy,moveDuration) );
								System.out.println("Destino NO TABLERO, ficha tablero");			
								Assets.playSound(ficha_retorna);
							}
						}
					}
					_imagen.setZIndex(0);
					_imagen.toFront();

					// Verificacion
					// si no se ha encontrado error (falli == false) y el numero esta completo
					boolean completo=false;
					int numeraje = M1.solucion;
					String cadena = Integer.toString(numeraje);
					int size=0;
					// A value of 10 or more needs both cells filled. A one-digit value needs only
					// cell (0,1). For example, 42 needs (0,0)=4 and (0,1)=2, and 7 needs (0,1)=7
					// with (0,0) empty.
					if (numeraje/10>0) {
						if (Principal.mat1.GetValue(0, 0) != null && Principal.mat1.GetValue(0, 1) != null){
							size=2;
							completo=true;
						}
					}
					else {
						if ( Principal.mat1.GetValue(0, 1) != null){
							completo=true;
							size=1;
						}
					}
					
					// A bounce in this release skips scoring entirely, even when both cells are
					// filled.
					if (!falli && completo) {
						System.out.println("HEMOS TERMINADO NUMERO "+cadena);
						 
						if (size==1)
						{
							int mx0 = Integer.parseInt(cadena.charAt(0)+"");
							System.out.println("NUMERO"+mx0);
							if (Principal.mat1.GetValue(0, 1)._valor1 == mx0 && Principal.mat1.GetValue(0, 0) == null) 
							{
								// Setting M1.entrastart makes every touch handler above ignore
								// input until it is cleared.
								M1.ok = true;
								M1.fa = false;
								System.out.println("CORRECTO "+mx0);
								M1.start =0;
								M1.entrastart=true;
								M1.pb++;
								if(Assets.animaciondemax == true){ 
								Assets.playSound(max_hueso);}
								else 						
								Assets.playSound(aciertamax);
							}
							else
							{
								M1.fa = true;
								M1.ok = false;
								M1.terminafa=true;
								M1.pm++;
								if(Assets.animaciondemax == true){ 
								Assets.playSound(max_fallo); }
								else 						
								Assets.playSound(fallamax);
							}
						
						}
						
						else {
							// Saca el primer y segundo elemento del String cambia a Integer y comprueba
							String s0 = cadena.charAt(0)+"";
							String s1 = cadena.charAt(1)+"";
							int mx0 = Integer.parseInt(s0);
							int mx1 = Integer.parseInt(s1);
							System.out.println("NUMERO"+mx0+mx1);
							if (Principal.mat1.GetValue(0, 0)._valor1 == mx0 && Principal.mat1.GetValue(0, 1)._valor1 == mx1) 
							{
								M1.ok = true;
								M1.fa = false;
								System.out.println("CORRECTO "+mx0+mx1);
								M1.start =0;
								M1.entrastart=true;
								M1.pb++;
								
								if(Assets.animaciondemax == true){ 
								Assets.playSound(max_hueso);}
								else 						
								Assets.playSound(aciertamax);
								
							}
							else
							{
								M1.fa = true;
								M1.ok = false;
								M1.terminafa=true;
								M1.pm++;
								if(Assets.animaciondemax == true){ 
								Assets.playSound(max_fallo);}
								else 						
								Assets.playSound(fallamax);

							}
						}
					}
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// obten el punto de pantalla, y mueve la ficha con el dedo
				if (!M1.entrastart && !M1.fallando && (pointer == 0)) 
				{

					// The centre is read before this event's move, so it lags the finger by one
					// drag event; touchUp reads it again where the piece is released.
					px_centro = _imagen.getX()+_imagen.getWidth()/2 ;
					py_centro = _imagen.getY()+_imagen.getHeight()/2 ;
					// x,y are local to the image, so this keeps the image centred under the
					// finger.
					_imagen.moveBy(x-_imagen.getWidth()/2,y-_imagen.getHeight()/2);		        		
				}
			}
		});
	}

	// FUNCION CLAVE: devuelve la esquina de la casilla del tablero que contiene el punto
	public Vector2 punto_dentro(float P1,float P2) 
	{
		Vector2 point = new Vector2();
		point.x = 0;
		point.y = 0;

		Vector2 T[] = new  Vector2[10];

 		T[0] = new Vector2(dx+76,dy+430);
		T[1] = new Vector2(dx+158,dy+430);
		T[2] = new Vector2(240,430);
		T[3] = new Vector2(322,430);
		T[4] = new Vector2(76,512);
		T[5] = new Vector2(158,512);
		T[6] = new Vector2(240,512);
		T[7] = new Vector2(322,512);
		T[8] = new Vector2(76,594);
		T[9] = new Vector2(158,594);

		// solo se revisan las 2 primeras casillas
		for (int i = 0; i<2; i++) 
		{

			// Cells are squares of side SIZE with inclusive edges. If two cells both contain the
			// point, the later index wins.
			if ((T[i].x<=P1) && (T[i].x+SIZE>=P1) && (T[i].y <=P2) && (T[i].y+SIZE >= P2)) {
				point.x = T[i].x; 
				point.y = T[i].y;
			}

		}
		return point;
	}

	// FUNCION CLAVE 2: devuelve los indices de matriz de la casilla, o -1,-1
	public indice devuelve_indices_matriz(float P1,float P2) 
	{
		indice punt = new indice();
		punt.x1 = -1;
		punt.y1 = -1;

		Vector2 T[] = new  Vector2[10];

 		T[0] = new Vector2(dx+76,dy+430);
		T[1] = new Vector2(dx+158,dy+430);
		T[2] = new Vector2(240,430);
		T[3] = new Vector2(322,430);
		T[4] = new Vector2(76,512);
		T[5] = new Vector2(158,512);
		T[6] = new Vector2(240,512);
		T[7] = new Vector2(322,512);
		T[8] = new Vector2(76,594);
		T[9] = new Vector2(158,594);
		
		// solo se revisan las 2 primeras casillas
		for (int i = 0; i<2; i++) 
		{
			
			if ((T[i].x<=P1) && (T[i].x+SIZE>=P1) && (T[i].y <=P2) && (T[i].y+SIZE>=P2)) {
				switch (i){
				case 0: {
					punt.x1 = 0;punt.y1 = 0;
					break;
				}
				case 1: {
					punt.x1 = 0;punt.y1 = 1;
					break;
				}
				case 2: {
					punt.x1 = 0;punt.y1 = 2;
					break;
				}
				case 3: {
					punt.x1 = 0;punt.y1 = 3;
					break;
				}
				case 4: {
					punt.x1 = 1;punt.y1 = 0;
					break;
				}
				case 5: {
					punt.x1 = 1;punt.y1 = 1;
					break;
				}
				case 6: {
					punt.x1 = 1;punt.y1 = 2;
					break;
				}
				case 7: {
					punt.x1 = 1;punt.y1 = 3;
					break;
				}
				case 8: {
					punt.x1 = 2;punt.y1 = 0;
					break;
				}
				case 9: {
					punt.x1 = 2;punt.y1 = 1;
					break;
				}
				}
			}

		}
		return punt;
	}

	//FUNCION CLAVE 3: indica si el punto esta dentro del tablero
	public boolean punto_en_tablero(float P1,float P2) 
	{
		// These cell corners must match those in punto_dentro and devuelve_indices_matriz.
		// Otherwise a drop can count as on the board yet get no indices.
		Vector2 T[] = new  Vector2[2];

 		T[0] = new Vector2(dx+76,dy+430);
		T[1] = new Vector2(dx+158,dy+430);

		boolean dentro = false;

		for (int i = 0; i<2; i++) {

			if ((T[i].x <= P1) && (T[i].x+SIZE >= P1) && (T[i].y <=P2) && (T[i].y+SIZE >= P2))
				dentro = true;

		}
		return dentro;
	}

	// Asigno la ficha actual a matriz en (i,j), i,j = indiceX_D,indiceY_D
	public void asigna_matriz_destino() 
	{
		// indiceX_D/indiceY_D must name a board cell. Both callers reach here only after
		// punto_en_tablero returned true.
		Principal.mat1.SetValue(indiceX_D, indiceY_D, this);
		int P = Principal.mat1.GetValue(indiceX_D, indiceY_D)._valor1;
		int elem_P2;

		// recorre la fila de destino
		for (int j=0; j <2; j++) 
		{
			elem_P2=0;
			if (j != (indiceY_D) && (Principal.mat1.GetValue(indiceX_D, j)) != null)
			{
				elem_P2 = Principal.mat1.GetValue(indiceX_D, j)._valor1;
			}
		}

		// recorre la columna de destino
		for (int iii=0; iii<1; iii++) 
		{			
			elem_P2=0;
			if (iii != (indiceX_D) && (Principal.mat1.GetValue(iii,indiceY_D)) != null) 
			{
				elem_P2 = Principal.mat1.GetValue(iii,indiceY_D)._valor1;
				System.out.println("IX2: "+iii+"IY2: "+indiceY_D);
			}
		}
		Assets.playSound(touch);

	}

}
