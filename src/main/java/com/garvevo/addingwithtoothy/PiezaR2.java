/*
 * Implements a draggable number tile for a two-cell answer board, where an Image inside the Actor
 * carries an input listener that drives the tile's whole lifecycle. On touchDown it records which
 * board cell, if any, holds the tile's center, and touchDragged keeps the image centered under the
 * pointer. touchUp hit-tests the drop point, then either snaps the tile into an empty cell or
 * animates it back, and updates the shared grid Principal.mat6. After an accepted drop it compares
 * the values in cells (0,0) and (0,1) with the digits of R2.solucion and calls Bien or Mal, which
 * set static flags on R2. Input is ignored while R2.entrastart or R2.fallando is set, and for any
 * pointer but the first.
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

public class PiezaR2 extends Actor{

	Skin _skin;

	float touch_x;
	float touch_y;
	/**
	 * Center of the image, refreshed while dragging and again at touchUp, where it drives the drop
	 * hit-test.
	 */
	float px_centro; 
	float py_centro; 
	
	 /**
	  * Length of every return and snap-back animation below.
	  */
	 private float moveDuration = 0.5f; // Duración en segundos
	 private float returnDuration = 0.5f; // Duración en segundos
	 

	 int monedas=0;



	 Sound aciertamax;
	 Sound fallamax;
	 Sound touch;
	 Sound ficha_retorna;

	 Sound max_hueso;
	 Sound max_fallo;
	
	 Skin _textura_ficha;
	public  Image _imagen;
	int _valor1;
	/**
	 * Spawn position the tile returns to when it is rejected from outside the board or dragged off
	 * it; it is never reassigned after construction.
	 */
	public float O_x,O_y;
	/**
	 * Set when a drop is rejected and the tile is sent back; while true, the answer is not checked
	 * on that touchUp.
	 */
	boolean falli;
		
	/**
	 * Last resting position: the origin until the tile snaps into a cell, then that cell's corner,
	 * which a rejected board-to-board move bounces back to.
	 */
	float _ini_posx;
	float _ini_posy;
	
	/**
	 * Cell the tile occupied at touchDown, or -1,-1 when it started off the board.
	 */
	int indiceX;
	int indiceY;
	/**
	 * Cell under the tile's center at touchUp, or -1,-1 if none.
	 */
	int indiceX_D;
	int indiceY_D;


	int Tabx;
	 
	 /**
	  * SIZE is also the side of each square hit box on the board, in both axes, while SIZEH only
	  * sets the image height.
	  */
	 int SIZE;
	 int SIZEH;

	/**
	 * Row/column pair returned by devuelve_indices_matriz, where -1 in both means no cell.
	 */
	public class indice{
		int indexX;
		int indexY;
	}

	/**
	 * Loads the sounds from Assets.carga, which must already hold them, builds the image at origen
	 * and attaches the listener. origen serves both as the fixed return point and as the first
	 * resting position.
	 */
	public  PiezaR2(int tabx,Skin texture_ficha,String path,Vector2 origen, int size, int sizeH, int valor1, Game g){
		

		game=g;
		
		//Sonidos
		aciertamax = Assets.carga.get("Multiplayer_acierto.mp3", Sound.class);
		fallamax = Assets.carga.get("Multiplayer_fallo.mp3", Sound.class);
		touch = Assets.carga.get("touch.mp3", Sound.class);
		ficha_retorna = Assets.carga.get("ficha_retorna.mp3", Sound.class);
		max_hueso = Assets.carga.get("max_hueso.mp3", Sound.class);
		max_fallo = Assets.carga.get("max_fallo.mp3", Sound.class);
		
		Tabx=tabx;
	
		SIZE = size;
		SIZEH = sizeH;
		
		_textura_ficha=texture_ficha;		
		_imagen = new Image(_textura_ficha, path);
		_imagen.setSize(size, sizeH);
		_imagen.setZIndex(0);
		_imagen.setPosition(origen.x, origen.y);
		_valor1 = valor1;
		O_x = origen.x;//coordenada para regreso ficha de destino
		O_y = origen.y;
		_ini_posx= origen.x;
		_ini_posy= origen.y;
		
	

		_imagen.addListener(new InputListener(){
			
	    	@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					// Returning false means scene2d will not route the matching drag and touchUp
					// events to this listener.
					if(R2.entrastart || R2.fallando==true || pointer!=0){
							
						return false;	
					}	
					
				System.out.println("XXXXXXXXXBBBBBBBBBNNNNNNNOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
	            	
	           
					// Each new drag starts with no rejection recorded.
					falli=false;
					
					_imagen.setZIndex(1);
					_imagen.toFront();


					
	            	//posicion centro;
	            	touch_x=_imagen.getX()+_imagen.getWidth()/2;
	            	touch_y=_imagen.getY()+_imagen.getHeight()/2;
	            	
	            	// The source cell is recorded before the drag moves the image, so touchUp can
	            	// tell a move from the spawn point apart from a move between cells.
	            	indiceX = devuelve_indices_matriz(touch_x, touch_y).indexX;
	            	indiceY = devuelve_indices_matriz(touch_x, touch_y).indexY;
	            			            	
	            	System.out.println("INDICE X====="+indiceX );
	            	System.out.println("INDICE Y====="+indiceY );
	            	
	            	Assets.playSound(touch);
	            
	           
	                // Returning true claims the touch so touchDragged and touchUp follow.
	                return true;
	            }
	    		
	    	
	    	@Override
	    	 public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if(R2.entrastart || R2.fallando==true || pointer!=0){
					
					return ;	
				}
	    		
	    		
	    		
            	// Recomputed here because a tap without any drag never updates the center.
            	px_centro = _imagen.getX() + _imagen.getWidth() / 2;
            	py_centro = _imagen.getY() + _imagen.getHeight() / 2;
            	indiceX_D = devuelve_indices_matriz(px_centro, py_centro).indexX;
            	indiceY_D = devuelve_indices_matriz(px_centro, py_centro).indexY;
            			            	
            	System.out.println("-----INDICE XDDD====="+indiceX_D );
            	System.out.println("-----INDICE YDDD====="+indiceY_D );


		    	System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro,py_centro));
		    	
	    		// Case of a move from the spawn point onto the board.
	    		if(punto_en_tablero(px_centro,py_centro)==true && indiceX==-1 && indiceY==-1){
		    		
		    		//compruebo destino con valor
			   		if(Principal.mat6.GetValue(indiceX_D, indiceY_D)==null){
			   			// Snap to the top-left corner of the cell, which also becomes the resting
			   			// position.
			   			_ini_posx=punto_dentro(px_centro,py_centro).x;
			    		_ini_posy=punto_dentro(px_centro,py_centro).y;
				    	_imagen.setPosition(_ini_posx, _ini_posy);
				    	// Hands the tile's value to R2.GeneraFicha once the tile leaves its spawn
				    	// point for a cell.
				    	R2.GeneraFicha(_valor1);
				    	asigna_matriz_destino();		    	
			   		
				    	System.out.println("ORIGEN a TABLERO, Destino vacio");

			   		}
				    
			   		else{
			   			//origen a tableo y cae en destino con valor
			   			_ini_posx=O_x;
			    		_ini_posy=O_y;
			   		_imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut)));
			   	    System.out.println("ORIGEN a TABLERO, Destino lleno");
			   		falli=true;
			   		Assets.playSound(ficha_retorna);
			   	    
			   	    
			   		}
	    		}
	    			
	    		else{
			    		
			    	   	// Case of a move from one cell to another on the board.
			    	   	if(punto_en_tablero(px_centro,py_centro)==true && (indiceX!=-1 || indiceY!=-1)){
				    		
				    		if(Principal.mat6.GetValue(indiceX_D, indiceY_D)==null){
				    			_ini_posx=punto_dentro(px_centro,py_centro).x;
				    	    	_ini_posy=punto_dentro(px_centro,py_centro).y;
				    	    	
					    		_imagen.setPosition(_ini_posx, _ini_posy);
					    		// The source cell is cleared before the destination is written, so
					    		// the grid never lists the tile twice.
					    		Principal.mat6.SetValue(indiceX, indiceY, null);
					    		

					    		asigna_matriz_destino();
					    				    		
					    		System.out.println("TABLERO a TABLERO, Destino vacio");

					           
				    		}
				    		
				    		else{
				    		// Cell is taken, including the tile's own cell when dropped where it
				    		// started, so the tile bounces back to its current cell and the answer
				    		// is not checked.
				    		_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration,Interpolation.bounceOut));
				    	    System.out.println("TABLERO a TABLERO, Destino lleno");
				    	    
				    	    
				    	    
				    	    falli=true;
				    	    Assets.playSound(ficha_retorna);
					         
				    		
				    		}
				    		
				    	}
			    	
				    	else if(indiceX==-1 && indiceY==-1){
				    		
				    		// Dropped off the board from the spawn point: the tile slides back
				    		// without a bounce.
				    		_ini_posx=O_x;
				    		_ini_posy=O_y;
				    		
				    		_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
				    		
				    		falli=true;
				    		
				    		System.out.println("Destino NO TABLERO, ficha origen");
				    		
				    		Assets.playSound(ficha_retorna);
				    		
				    	}
				    	
				    	else{
				    	
				    	// Dragged from a cell to off the board: the cell is emptied and falli
				    	// stays false. Because the source was (0,0) or (0,1), one answer cell is
				    	// now null and the check below is skipped.
				    	Principal.mat6.SetValue(indiceX, indiceY, null);
				    	_ini_posx=O_x;
			    		_ini_posy=O_y;
				    	_imagen.addAction(Actions.moveTo(_ini_posx,_ini_posy,moveDuration));
			    	    
			    	    System.out.println("Destino NO TABLERO, ficha tablero");
			    	    Assets.playSound(ficha_retorna);
				    	}
			    	
			    	}
				    	
			
	    			 _imagen.setZIndex(0);
	    		     _imagen.toFront();
	    		
	    		 // Expected digits, filled below: for example, solucion 7 gives {0,7} and 47 gives
	    		 // {4,7} via convertirArray.
	    		 int[] resultado = {0,0};
	    		
	    			
	    	
	    		if(R2.solucion<10) { 
	    			
	    			resultado[0]=0;
	    			resultado[1]=R2.solucion;
	    		}
	    		
	    		
	    		else{
	    			// solo se usan las dos primeras cifras
	    			int[] cifras=convertirArray(R2.solucion);
	    			resultado[0]=cifras[0];
	    			resultado[1]=cifras[1];
	    		}
	    		

	    		
	    		System.out.println("LONGITUD RESULTADO= " + resultado.length+ "NUMERO "+ resultado[0]+ " "+ resultado[1]);


	    		
	    	
	    		// The answer is checked only after an accepted drop, and only once both answer
	    		// cells hold a tile.
	    		if(falli==false && resultado.length==2 && Principal.mat6.GetValue(0, 0)!=null && Principal.mat6.GetValue(0, 1)!=null){
				

	    		// Cell (0,0) must hold the tens digit and cell (0,1) the units digit of
	    		// R2.solucion.
	    		if(Principal.mat6.GetValue(0, 0)._valor1==resultado[0] && Principal.mat6.GetValue(0, 1)._valor1==resultado[1])
	    		{
	    			
	    			Bien();
	    		}
	    			
	    		 
	    		else{
	    			
	    			Mal();

	    		}	
	    		
	    		}
	    	
	    	}//close touch up
	    	
	    	

			// Plays the success sound variant chosen by Assets.animaciondemax and sets the R2
			// flags. Setting R2.entrastart makes every tile's listener ignore further touches.
			public void Bien(){
				if(Assets.animaciondemax==true)
					Assets.playSound(max_hueso);
				else
					Assets.playSound(aciertamax);
	    	    R2.ok=true;
	    	    R2.fa=false;
	    	    R2.start=0;
	    	    R2.entrastart=true;
	    	    R2.pb++;
			}
			
			// Plays the failure sound variant and sets R2.fa and R2.terminafa; unlike Bien, it
			// leaves input enabled.
			public void Mal(){
				
				if(Assets.animaciondemax==true)
					Assets.playSound(max_fallo);
				else
					Assets.playSound(fallamax);
			
	    	    R2.fa=true;
	    	    R2.ok=false;
	    	    R2.terminafa=true;
	    	    R2.pm++;
			}

	        @Override
	        public void touchDragged(InputEvent event, float x, float y,int pointer) {
	         
	        	
				if(R2.entrastart || R2.fallando==true || pointer!=0){

					return;			
	         	}
	            // Calcula el desplazamiento
				
	            
	            	//posicion centro;
					px_centro=_imagen.getX()+_imagen.getWidth()/2;
					py_centro=_imagen.getY()+_imagen.getHeight()/2;


					
					_imagen.localToStageCoordinates(new Vector2());
	            
	            // x and y are local to the image, so moving by their offset from the image's
	            // middle brings its center under the pointer: with width 80, a touch at local x 50
	            // moves it 10 to the right.
	            float deltaX = x - _imagen.getWidth() / 2;
	            float deltaY = y - _imagen.getHeight() / 2;

	            // Mueve la imagen con el desplazamiento
	            _imagen.moveBy(deltaX, deltaY);
	        }
	    });
}
	
//Detectar si el puntero está dentro unos determinados puntos del tablero
public Vector2 punto_dentro(float pxc,float pyc){
		
		// Returns the top-left corner of the cell whose hit box contains the point, or (0,0) if
		// none does.
		Vector2 punto=new Vector2();
		punto.x=0;
		punto.y=0;

		// With dx 10 and dy -30 the first two corners are (168,400) and (250,400), and only those
		// two are tested by the loop.
		Vector2[] puntos_aciertos = { 
				
				new Vector2(158+dx,430+dy),
				new Vector2(240+dx,430+dy),
				
				
				new Vector2(240+dx,430+dy),
				new Vector2(322,430),
				new Vector2(76,512),
				
				new Vector2(158,512),
		
				
				new Vector2(240,512),
				
				
				new Vector2(322,512),
				new Vector2(76,594),
				new Vector2(158,594)
			
		};
		
		for(int i=0; i<2;i++){
			
			// Bounds are inclusive and the loop does not stop on a match, so a point on a shared
			// edge, such as x 250 when SIZE is 82, resolves to the second cell.
			if(puntos_aciertos[i].x<=pxc && puntos_aciertos[i].x+SIZE>=pxc && puntos_aciertos[i].y<=pyc && puntos_aciertos[i].y+SIZE>=pyc){
				
				punto.x=puntos_aciertos[i].x;
				punto.y=puntos_aciertos[i].y;
			}
			
			
		}
		
		return punto;
	}
	
/**
 * Maps a point to grid indices: the first hit box gives (0,0), the second gives (0,1), and
 * anything else stays (-1,-1). As in punto_dentro, a point inside both boxes gets the later one.
 */
public indice devuelve_indices_matriz(float pxc,float pyc){
	
	indice ind=new indice();
	
	ind.indexX=-1;
	ind.indexY=-1;
	
	Vector2[] puntos_aciertos = {

			new Vector2(158+dx,430+dy),
			new Vector2(240+dx,430+dy),
			
			new Vector2(240+dx,430+dy),
			new Vector2(322,430),
			new Vector2(76,512),
			new Vector2(158,512),
	
			
			new Vector2(240,512),
			
			
			new Vector2(322,512),
			new Vector2(76,594),
			new Vector2(158,594)
		
	};
	
	for(int i=0; i<2;i++){
		
		if(puntos_aciertos[i].x<=pxc && puntos_aciertos[i].x+SIZE>=pxc && puntos_aciertos[i].y<=pyc && puntos_aciertos[i].y+SIZE>=pyc){
			
		switch(i){
		
		case 0:
		ind.indexX=0;
		ind.indexY=0;
		break;
		
		case 1:
		ind.indexX=0;
		ind.indexY=1;
		break;
		
		case 2:
			ind.indexX=0;
			ind.indexY=2;
			break;
			
		case 3:
			ind.indexX=0;
			ind.indexY=3;
			break;
			
		case 4:
			ind.indexX=1;
			ind.indexY=0;
			break;
			
		case 5:
			ind.indexX=1;
			ind.indexY=1;
			break;
			
		case 6:
			ind.indexX=1;
			ind.indexY=2;
			break;
			
		case 7:
			ind.indexX=1;
			ind.indexY=3;
			break;
		case 8:
			ind.indexX=2;
			ind.indexY=0;
			break;
			
		case 9:
			ind.indexX=2;
			ind.indexY=1;
			break;
			
		default:
			break;
		
		}	
					
		}
		
		}
		
		return ind;

	}

	/**
	 * True when the point lies in either of the two cell boxes, edges included; it returns on the
	 * first match.
	 */
	public boolean punto_en_tablero(float pxc,float pyc){
		
		boolean esta=false;
		
		Vector2[] tablero = {
			
				new Vector2(158+dx,430+dy),
				
					new Vector2(240+dx,430+dy)
					
			};
			
			
			for(int i=0; i<2;i++){
				
				if(tablero[i].x<=pxc && tablero[i].x+SIZE>=pxc && tablero[i].y<=pyc && tablero[i].y+SIZE>=pyc){
					
				return true;
				
				}
	         
			}
			return esta;
	}

/**
 * Writes this tile into the destination cell recorded at touchUp, so indiceX_D and indiceY_D must
 * be set first, then plays the touch sound.
 */
public void asigna_matriz_destino(){
	
	Principal.mat6.SetValue(indiceX_D, indiceY_D, this);
	
	int Xfijo=indiceX_D;
	
	int Yfijo=indiceY_D;
	
	
	int DATO = 0;
	DATO=Principal.mat6.GetValue(indiceX_D, indiceY_D)._valor1;
	for(int j=0; j< 2;j++){
		if(j!=Yfijo){
			if(Principal.mat6.GetValue(Xfijo, j)!=null){
			
			int num2=Principal.mat6.GetValue(Xfijo, j)._valor1;
					
			}
		}
		
	}
	
				
	for(int i=0; i<1;i++){
		
		if(i!=Xfijo){
			
			if(Principal.mat6.GetValue(i, Yfijo)!=null){
				
				int num2=Principal.mat6.GetValue(i, Yfijo)._valor1;	
				System.out.println("IX2: " + i + "IY2: "+ Yfijo);
			
			}
		}
		
	}
	Assets.playSound(touch);

		}
	
/**
 * Splits a non-negative number into its decimal digits, most significant first: 47 is collected as
 * 7,4 and reversed to {4,7}, and the do-while makes 0 give {0}.
 */
public static int[] convertirArray(int numero) {
    ArrayList<Integer> lista = new ArrayList<>();
  
    // Descomponer el número en cada una de sus cifras
    do {
        lista.add(numero % 10); // Obtener la última cifra y agregarla a la lista
        numero /= 10; // Eliminar la última cifra
    } while (numero > 0);
  
    // Crear un nuevo array del tamaño adecuado
    int[] array = new int[lista.size()];
    int i = 0;

    Collections.reverse(lista);

    // Convertir la lista a array
    for (int j = 0; j < lista.size(); j++) {
        array[i] = lista.get(j);
        i++;
    }
  
    return array;
}
	
	/**
	 * Splits a number into digits, most significant first, by dividing by falling powers of ten:
	 * 305 has a log10 floor of 2 and mask 100, giving 3, then 0, then 5. The number must be
	 * positive, since log10 of 0 is negative infinity and the array size would turn negative.
	 * Slots left after number reaches 0, such as the zeros of 300, keep their default 0.
	 */
	public int[] convertToArray(int number) {
        // calculates how many digits the number has
        int digits = (int) Math.log10(number);
        // calculates the divisor mask in order to isolate the next digit
        int mask = (int) Math.pow(10, digits);
        // array for the result with the required size
        int[] result = new int[digits + 1];
        int i = 0;

        while (number != 0) {
            // stores the next number into the array
            result[i] = number / mask;
            // i stops at the last slot, and mask only shrinks once i has moved, so a one-digit
            // number keeps mask 1.
            if (i < digits)
                i++;
            // removes this digit from the original number
            number = number % mask;
            if (i != 0)
                mask = mask / 10; // re-evaluate the divisor mask
        }

        return result;
    }
	
	 private Game game;
	 
	 /**
	  * Offset applied to the first two cell corners in all three hit-test tables.
	  */
	 int dx=10;
	 int dy=-30;

}
