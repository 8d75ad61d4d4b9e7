/*
 * A draggable number tile for a board of four slots in a row. touchDown records which slot (if
 * any) the tile starts in, touchDragged keeps the tile centred under the finger, and touchUp snaps
 * it into a free slot or sends it back. All of these use the shared grid Principal.mat3 and flags
 * in M3. After each accepted move, the filled slots are compared with the digits of M3.solucion,
 * and Bien or Mal updates M3's result flags and counters.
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

public class Pieza3 extends Actor {

	/**
	 * Sounds are fetched by file name from Assets.carga, so those assets must be loaded before any
	 * tile is built.
	 */
	private Game game;
	Sound aciertamax;
	Sound fallamax;
	Sound touch;
	Sound ficha_retorna;
	Sound max_hueso;
	Sound max_fallo;
	int Tabx;
	int SIZE ,SIZEH;
	Skin _skin;
	Skin _textura_ficha;
	public Image _imagen;
	int _valor1;
	/**
	 * Home position in the tray, fixed at construction; tiles dropped off the board return here.
	 */
	public float O_x;
	public float O_y;
	/**
	 * Where the tile last came to rest, updated whenever it snaps into a slot.
	 */
	float _ini_posx;
	float _ini_posy;
	float touch_x;
	float touch_y;
	/**
	 * Slot the tile was in at touchDown; (-1, -1) means it started in the tray.
	 */
	int indiceX;
	int indiceY;
	/**
	 * Slot under the tile's centre at touchUp.
	 */
	int indiceX_D;
	int indiceY_D;
	/**
	 * Set when a drop is rejected and the tile is animated back; it suppresses the answer check.
	 */
	boolean falli;
	private float moveDuration = 0.5f;
	private float returnDuration = 0.5f;
	int monedas=0;
	/**
	 * Offsets that shift the four board slots to x 36, 118, 200, 282 and y 400.
	 */
	int dx =-40;
	int dy =-30;
	float px_centro;
	float py_centro;

	public Pieza3(final int tablx,Skin skinselect,String figura,Vector2 pos_inicial,int sizex,int sizey,int valor,Game game) {
		this.game=game;

		aciertamax = Assets.carga.get("Multiplayer_acierto.mp3", Sound.class);
		fallamax = Assets.carga.get("Multiplayer_fallo.mp3", Sound.class);
		touch = Assets.carga.get("touch.mp3", Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);

		
		Tabx=tablx;
		SIZE=sizex;
		SIZEH=sizey;
		_textura_ficha=skinselect;
		_imagen= new Image(_textura_ficha,figura);			
		_imagen.setSize(sizex, sizey);
		_imagen.setZIndex(0);
		_imagen.setPosition(pos_inicial.x, pos_inicial.y);
					
		_valor1= valor;
		O_x=pos_inicial.x;
		O_y=pos_inicial.y;
		_ini_posx=pos_inicial.x;
		_ini_posy=pos_inicial.y;
		_imagen.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event,float x, float y,int pointer, int button) 
			{
				// Only the first pointer is handled, and only while M3.entrastart and M3.fallando
				// are both false. Returning true keeps touchUp and touchDragged coming to this
				// listener.
				if(!M3.entrastart && !M3.fallando && pointer==0){
				System.out.println("XXXXXXXXXBBBBBBBBBNNNNNNNOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
						falli=false;

				_imagen.setZIndex(1);
				_imagen.toFront();
				// The tile's centre decides the slot, e.g. a tile at (36,400) with size 60 has its
				// centre at (66,430), which lies in slot (0,0).
				touch_x=_imagen.getX()+_imagen.getWidth()/2;
			    touch_y=_imagen.getY()+_imagen.getHeight()/2;

					indiceX=devuelve_indices_matriz(touch_x, touch_y).x1;
					indiceY=devuelve_indices_matriz(touch_x, touch_y).y1;
				System.out.println("INDICE X====="+indiceX);
				System.out.println("INDICE Y====="+indiceY);
				Assets.playSound(touch);
				
				return true;
				}
				else
				{
					return false;	
				}
			}		
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) 
			{
				 if (!M3.entrastart && !M3.fallando && pointer==0) {

				px_centro = _imagen.getX() + _imagen.getWidth() / 2;
				py_centro = _imagen.getY() + _imagen.getHeight() / 2;
				indiceX_D = devuelve_indices_matriz(px_centro, py_centro).x1;
				indiceY_D = devuelve_indices_matriz(px_centro, py_centro).y1;

				System.out.println("-----INDICE XDDD====="+ indiceX_D);
				System.out.println("-----INDICE YDDD====="+ indiceY_D);
				// esta dentro del tablero

				System.out.println("PUNTO DESTINO EN TABLERO" + punto_en_tablero(px_centro, py_centro));

				// The four cases are: tray to board, board to board, tray to off-board, and board
				// to off-board.
				if (punto_en_tablero(px_centro, py_centro) == true&& indiceX == -1 && indiceY == -1) {

					// MOVER ORIGEN A DESTINO

					if (Principal.mat3.GetValue(indiceX_D, indiceY_D) == null)
					{
						_ini_posx = punto_dentro(px_centro, py_centro).x;
						_ini_posy = punto_dentro(px_centro, py_centro).y;
						_imagen.setPosition(_ini_posx, _ini_posy);

						// The tile's value is passed to M3.GeneraFicha only when it leaves the
						// tray for an empty slot.
						M3.GeneraFicha(_valor1);
						
						asigna_matriz_destino();
						System.out.println("ORIGEN a TABLERO, Destino vacio");
						

					}

					else {
						// The slot is taken, so the tile bounces back to its tray home.
						_ini_posx = O_x;
						_ini_posy = O_y;
						_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)));
						System.out.println("ORIGEN a TABLERO, Destino lleno");

						falli = true;
						Assets.playSound(ficha_retorna);
					}
				}
				else if (punto_en_tablero(px_centro, py_centro) == true && (indiceX != -1 || indiceY != -1)) {

					// MOVER DE TABLERO A TABLERO

					if (Principal.mat3.GetValue(indiceX_D,indiceY_D) == null)
					{
						_ini_posx = punto_dentro(px_centro, py_centro).x;
						_ini_posy = punto_dentro(px_centro, py_centro).y;
						_imagen.setPosition(_ini_posx, _ini_posy);
						Principal.mat3.SetValue(indiceX, indiceY, null);
						asigna_matriz_destino();
						System.out.println("TABLERO a TABLERO, Destino vacio");
					} else {
						// This also catches a drop back onto the tile's own slot, since GetValue
						// then returns this tile. It returns to _ini_posx/_ini_posy, its last
						// slot, not the tray.
						_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy,moveDuration, Interpolation.bounceOut));
						System.out.println("TABLERO a TABLERO, Destino lleno");
						falli = true;
						Assets.playSound(ficha_retorna);

					}
				} else if ((indiceX == -1 && indiceY == -1)) {

					_ini_posx = O_x;
					_ini_posy = O_y;
					_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
					falli = true;
					System.out.println("Destino NO TABLERO, ficha origen");
					Assets.playSound(ficha_retorna);

				}

				else {
					// The old slot is cleared and falli stays false, so the answer check below
					// still runs.
					Principal.mat3.SetValue(indiceX, indiceY, null);
					_ini_posx = O_x;
					_ini_posy = O_y;
					_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
					System.out.println("Destino NO TABLERO, ficha tablero");

					Assets.playSound(ficha_retorna);
				}

				_imagen.setZIndex(0);

				// toFront keeps the tile drawn above its siblings after the drop.
				_imagen.toFront();
				int[] comp = convertirArray(M3.solucion);
				if (falli == false) {
					// A three-digit answer must sit right-aligned: slot (0,0) empty and slots 1 to
					// 3 equal to the digits. If all four slots are filled, Mal is called.
					if (comp.length == 3) {

						if (Principal.mat3.GetValue(0, 0) != null
								&& Principal.mat3.GetValue(0, 1) != null
								&& Principal.mat3.GetValue(0, 2) != null
								&& Principal.mat3.GetValue(0, 3) != null) {
							Mal();
						} else if (Principal.mat3.GetValue(0, 1) != null
										&& Principal.mat3.GetValue(0, 2) != null
										&& Principal.mat3.GetValue(0, 3) != null) {

									if (Principal.mat3.GetValue(0,0) == null
											&& Principal.mat3.GetValue(0,1)._valor1 == comp[0]
											&& Principal.mat3.GetValue(0,2)._valor1 == comp[1]
											&& Principal.mat3.GetValue(0,3)._valor1 == comp[2]) {
										Bien();
									} else {
										Mal();
									}
							}
					}
					else {
						// For any other length, all four slots must be filled, and they are
						// compared with comp[0] to comp[3]. Nothing is judged while a slot is
						// empty.
						if (Principal.mat3.GetValue(0,0) != null
								&& Principal.mat3.GetValue(0,1)!= null
								&& Principal.mat3.GetValue(0,2)!= null
								&& Principal.mat3.GetValue(0,3) != null) {

							if (Principal.mat3.GetValue(0,0)._valor1 == comp[0]
									&& Principal.mat3.GetValue(0,1)._valor1 == comp[1]
									&& Principal.mat3.GetValue(0,2)._valor1 == comp[2]
									&& Principal.mat3.GetValue(0,3)._valor1 == comp[3]) {
								Bien();
							} else {
								Mal();
							}

						}
					}
				}
				 }
			}

				// Setting M3.entrastart to true makes touchDown refuse further drags. The sound
				// depends on Assets.animaciondemax.
				public void Bien() {
					if (Assets.animaciondemax==true){
						Assets.playSound(max_hueso);
					}else{Assets.playSound(aciertamax);}				
					M3.ok=true;
					M3.fa=false;
					M3.start=0;
					M3.entrastart=true;
					M3.pb++;
				}
				
				// Records a wrong answer by setting M3.fa and M3.terminafa and increasing M3.pm.
				public void Mal() {
					if (Assets.animaciondemax==true){
						Assets.playSound(max_fallo);
					}else{Assets.playSound(fallamax);}
					M3.fa=true;
					M3.ok=false;
					M3.terminafa=true;
					M3.pm++;
				}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(!M3.entrastart && !M3.fallando && pointer==0){

				
				// The center is taken before this event's moveBy; touchUp takes it again where
				// the piece is released.
				px_centro=_imagen.getX()+_imagen.getWidth()/2;
				py_centro=_imagen.getY()+_imagen.getHeight()/2;
				
				_imagen.localToStageCoordinates (new Vector2());
				
				// x and y are local to the image, so this moves the point under the finger to the
				// tile's centre, e.g. a touch at (50,10) on a 60-wide tile moves it by (20,-20).
				float moveX = x - _imagen.getWidth() /2;
				float moveY = y - _imagen.getHeight() /2;
				_imagen.moveBy(moveX, moveY);
				}
			}
		});

	}
	
	
	/**
	 * Returns the lower-left corner of the board slot that contains the point, used to snap a
	 * dropped tile. It returns (0,0) if the point is in no slot.
	 */
	public Vector2 punto_dentro(float px, float py)
	{
		Vector2 centro_dentro=new Vector2();
		centro_dentro.x=0.0f;
		centro_dentro.y=0.0f;
		
		Vector2[] VectorArray = new Vector2[10];		
		VectorArray[0]= (new Vector2(76+dx,430+dy));
		VectorArray[1]= (new Vector2(158+dx,430+dy));
		VectorArray[2]= (new Vector2(240+dx,430+dy));
		VectorArray[3]= (new Vector2(322+dx,430+dy));
		
		VectorArray[4]= (new Vector2(76,512));
		VectorArray[5]= (new Vector2(158,512));
		VectorArray[6]= (new Vector2(240,512));
		VectorArray[7]= (new Vector2(322,512));
		
		VectorArray[8]= (new Vector2(76,594));
		VectorArray[9]= (new Vector2(158,594));
		
		// Only the first four rectangles, the board row, are tested; each is SIZE wide and SIZE
		// high. If rectangles overlap, the last match wins.
		for (int x=0;x<4;x++)
		{
			if(VectorArray[x].x <= px && VectorArray[x].x+SIZE >= px && VectorArray[x].y <= py && VectorArray[x].y+SIZE >= py)
			{
				centro_dentro.x=VectorArray[x].x;
				centro_dentro.y=VectorArray[x].y;
			}			
		}	
		return centro_dentro;
	}
	
	/**
	 * Row and column pair for Principal.mat3; -1 marks "not on the board".
	 */
	public class indice
	{
		int x1;
		int y1;
	}
	/**
	 * Maps a point to a slot with the same rectangles and test as punto_dentro. Because only
	 * entries 0 to 3 are checked, the result is (0,0) to (0,3) or (-1,-1).
	 */
	public indice devuelve_indices_matriz(float px, float py)
	{ 
		indice ind = new indice();
		ind.x1=-1;
		ind.y1=-1;
		
		Vector2[] VectorArray = new Vector2[10];		
		VectorArray[0]= (new Vector2(76+dx,430+dy));
		VectorArray[1]= (new Vector2(158+dx,430+dy));
		VectorArray[2]= (new Vector2(240+dx,430+dy));
		VectorArray[3]= (new Vector2(322+dx,430+dy));
		
		VectorArray[4]= (new Vector2(76,512));
		VectorArray[5]= (new Vector2(158,512));
		VectorArray[6]= (new Vector2(240,512));
		VectorArray[7]= (new Vector2(322,512));
		
		VectorArray[8]= (new Vector2(76,594));
		VectorArray[9]= (new Vector2(158,594));
		
		
		for (int x=0;x<4;x++)
		{
			if(VectorArray[x].x <= px && VectorArray[x].x+SIZE >= px && VectorArray[x].y <= py && VectorArray[x].y+SIZE >= py)
			{
				switch(x)
				{
				case 0: 
					ind.x1=0;
					ind.y1=0;
						break;
				case 1: 						
					ind.x1=0;
					ind.y1=1;
						break;
				case 2: 
					ind.x1=0;
					ind.y1=2;
						break;
				case 3: 
					ind.x1=0;
					ind.y1=3;
						break;
				case 4: 
					ind.x1=1;
					ind.y1=0;
						break;
				case 5: 
					ind.x1=1;
					ind.y1=1;
						break;
				case 6:
					ind.x1=1;
					ind.y1=2;
						break;
				case 7: 
					ind.x1=1;
					ind.y1=3; 
						break;
				case 8: 
					ind.x1=2;
					ind.y1=0; 
					break;
				case 9: 
					ind.x1=2;
					ind.y1=1; 
					break;
				default:
					break;
				}
				
			}	
	
		}
		return ind;
	}
	
	/**
	 * Gives true exactly when devuelve_indices_matriz would give a slot for the same point.
	 */
	public boolean punto_en_tablero(float px, float py)
	{
		boolean tablero=false;
		
		Vector2[] VectorArray = new Vector2[4];		
		VectorArray[0]= (new Vector2(76+dx,430+dy));
		VectorArray[1]= (new Vector2(158+dx,430+dy));
		VectorArray[2]= (new Vector2(240+dx,430+dy));
		VectorArray[3]= (new Vector2(322+dx,430+dy));
		
		for (int x=0;x<4;x++)
		{
			if(VectorArray[x].x <= px && VectorArray[x].x+SIZE >= px && VectorArray[x].y <= py && VectorArray[x].y+SIZE >= py)
			{
				tablero=true;
			}	
				
		}

		
		return tablero;
	}
	
	public void asigna_matriz_destino()
	{
		// Stores this tile in the destination slot; the caller must clear the source slot first
		// when moving within the board.
		Principal.mat3.SetValue(indiceX_D, indiceY_D,this);
		int valor1=0;
		int valor2=0;
		
		valor1=Principal.mat3.GetValue(indiceX_D, indiceY_D)._valor1;
		
		for(int y=0;y<4;y++)
		{
			if (y !=indiceY_D)
			{
				 if(Principal.mat3.GetValue(indiceX_D, y)!=null)
				 {	 
					 valor2=Principal.mat3.GetValue(indiceX_D, y)._valor1;
				 }
			}
			
		}
		for(int x=0;x<1;x++)
		{
			if (x !=indiceX_D)
			{
				 if(Principal.mat3.GetValue(x, indiceY_D)!=null)
				 {	 
					 valor2=Principal.mat3.GetValue(x, indiceY_D)._valor1;
					 System.out.println("IX2: "+x+"IY2: "+indiceY_D);
				 }
			}
			
		}
		
		Assets.playSound(touch);
	}
	
	/**
	 * Splits a non-negative number into its decimal digits, most significant first, e.g. 305 →
	 * [3,0,5]; the do-while makes 0 give [0].
	 */
	public static int[] convertirArray(int i) {

        List<Integer> digitos = new ArrayList<Integer>();
        do {
            digitos.add(i % 10);
            i /= 10;
        } while (i > 0);
        int[] resultado = new int[digitos.size()];
        // Digits are collected least significant first, so the list is reversed before copying.
        Collections.reverse(digitos);
        int c=0;
        for (int k = 0; k < digitos.size(); k++) {
            resultado[c] = digitos.get(k);
            c++;
        }
        return resultado;
    }
	
	
}
