/*
 * A draggable number tile whose image snaps into one of three answer cells in row 0 of the shared
 * grid Principal.mat2. After each accepted drop it checks that row against the digits of
 * M2.solucion. touchDown records the cell the piece was picked from, touchDragged moves the image
 * under the finger, and touchUp picks one of four drop cases, updates the grid and then runs the
 * answer check. State is shared through static fields on M2, the grid Principal.mat2 and Assets.
 * Touches are handled only for pointer 0 and only while M2.entrastart and M2.fallando are false;
 * Bien sets entrastart to true, which blocks further touches.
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
 * The listener is attached to _imagen, not to this Actor, so the image must be on the stage for
 * the piece to react to touches.
 */
public class Pieza2 extends Actor {

	/**
	 * Pair returned by devuelve_indices_matriz, with x1 as row and y1 as column; -1,-1 means the
	 * point is not inside a cell.
	 */
	public class indice {
		int x1,y1;
	}
	Skin _skin;
	/**
	 * Set when a drop is rejected and the piece is sent back; while true, touchUp skips the answer
	 * check.
	 */
	boolean falli; 
	/**
	 * indiceX/indiceY hold the cell at pickup, and indiceX_D/indiceY_D the cell at release.
	 */
	int indiceX, indiceX_D;
	int indiceY, indiceY_D;
	float px_centro;
    float py_centro;
    float touch_x;
    float touch_y;
    private float moveDuration = 0.5f;
    private float returnDuration = 0.5f;
    int monedas=0;
    /**
     * Offsets added only to the first three cell corners, which are the only ones the hit tests
     * scan.
     */
    int dx=10;
    int dy=-30;
    private Game game;
    Sound aciertamax, fallamax, touch, ficha_retorna, max_hueso, max_fallo;
	int Tabx , SIZE , SIZEH;
	Skin _textura_ficha;
	public Image _imagen;
	int _valor1;
	/**
	 * Starting spot off the board, where rejected or removed pieces return.
	 */
	public float O_x;
	public float O_y;
	/**
	 * Last resting position, which can be a board cell; case 2 bounces back here when the target
	 * cell is taken.
	 */
	float _ini_posx, _ini_posy;
	
	public Pieza2(int ancho_tablero_x, Skin texture_bloque, String texture_nombre, Vector2 pos, int ancho, int alto, int Value, Game gam) {
		game=gam;
		aciertamax = Assets.carga.get("Multiplayer_acierto.mp3",Sound.class);
		fallamax = Assets.carga.get("Multiplayer_fallo.mp3",Sound.class);
		touch = Assets.carga.get("touch.mp3",Sound.class);
        ficha_retorna = Assets.carga.get("ficha_retorna.mp3",Sound.class);
        max_hueso = Assets.carga.get("max_hueso.mp3",Sound.class);
        max_fallo = Assets.carga.get("max_fallo.mp3",Sound.class);
        Tabx= ancho_tablero_x;
        SIZE=ancho;
        SIZEH=alto;
        _textura_ficha =texture_bloque;
        _imagen  = new Image(_textura_ficha,texture_nombre);
        _imagen.setSize(ancho,alto);
        _imagen.setZIndex(0);
        _imagen.setPosition(pos.x, pos.y);
        _valor1 =Value;
        O_x=pos.x;
        O_y=pos.y;
        _ini_posx= pos.x;
        _ini_posy= pos.y;


        _imagen.addListener(new InputListener(){
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        		boolean Entra=false;
        		// Returning true is what makes scene2d send touchDragged and touchUp for this
        		// pointer, so when the guard fails the whole gesture is ignored.
        		if (M2.entrastart==false && M2.fallando==false && pointer == 0) {
        			System.out.println("XXXXXXXXXBBBBBBBBBNNNNNNNOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOO");
        		Entra=true;
    			falli= false;

    			//Deja la ficha solita encima de las demás.
                 _imagen.setZIndex(1);
                 _imagen.toFront();
                 
                 //PRIMER BOTÓN Presionado
    		     touch_x=_imagen.getX();
    		     touch_x+=_imagen.getWidth()/2;
    		     touch_y=_imagen.getY();
    		     touch_y+=_imagen.getHeight()/2;   	      				    	    	
    		     // Example with dx 10, dy -30 and SIZE 70: a centre of (121,435) falls in the
    		     // corner (86,400) square, giving row 0, column 0.
    		     indiceX=devuelve_indices_matriz(touch_x, touch_y).x1;
              	 indiceY=devuelve_indices_matriz(touch_x, touch_y).y1;
              	 
              	System.out.println("INDICE X====="+indiceX);
              	System.out.println("INDICE Y====="+indiceY);
              	Assets.playSound(touch);
        		}
				return Entra;

        	}
      
        	
        	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        		
        		if (M2.entrastart==false && M2.fallando==false && pointer == 0) {

              	// SEGUNDO BOTÓN Presionado
               px_centro=_imagen.getX()+_imagen.getWidth()/2;
               py_centro=_imagen.getY()+_imagen.getHeight()/2;
               indiceX_D=devuelve_indices_matriz(px_centro, py_centro).x1;
    		   indiceY_D=devuelve_indices_matriz(px_centro, py_centro).y1;
    		    
    		   System.out.println("-----INDICE XDDD====="+indiceX_D);
              	System.out.println("-----INDICE YDDD====="+indiceY_D);
    		   
               
	             //CASO 1
			  System.out.println("PUNTO DESTINO EN TABLERO"+punto_en_tablero(px_centro, py_centro));
			  // Case 1: the piece came from off the board (-1,-1) and is dropped on a cell.
			  if(punto_en_tablero(px_centro, py_centro)==true && indiceX==-1 && indiceY==-1){
			  {
				    if(Principal.mat2.GetValue(indiceX_D, indiceY_D)==null)
				    {
			            _ini_posx= punto_dentro(px_centro, py_centro).x;
			            _ini_posy=punto_dentro(px_centro, py_centro).y;
			            _imagen.setPosition(_ini_posx, _ini_posy);
			            // M2.GeneraFicha is called with this piece's value only when the piece
			            // first moves from off the board onto an empty cell.
			            M2.GeneraFicha(_valor1);
			            asigna_matriz_destino();
			            System.out.println("ORIGEN a TABLERO, Destino vacio");
			            
				    } 
				    else{
		             // The target cell is occupied, so the piece bounces back to its starting spot
		             // off the board.
		             _ini_posx= O_x;
			            _ini_posy=O_y;
				            _imagen.addAction(Actions.sequence(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut)));

				            System.out.println("ORIGEN a TABLERO, Destino lleno");

				            falli= true;
				            Assets.playSound(ficha_retorna);
					}
	              
			     } 
			 }
			 else if(punto_en_tablero(px_centro, py_centro)==true && (indiceX!=-1 || indiceY!=-1)){
			     //CASO 2
				 if(Principal.mat2.GetValue(indiceX_D, indiceY_D)==null)
				    {
					 
					    _ini_posx= punto_dentro(px_centro, py_centro).x;
			            _ini_posy=punto_dentro(px_centro, py_centro).y;
			            _imagen.setPosition(_ini_posx, _ini_posy);
			            // The source cell is cleared before the destination is filled, so a piece
			            // moved between cells is never held in both.
			            Principal.mat2.SetValue(indiceX,indiceY, null);
			            asigna_matriz_destino();
			            System.out.println("TABLERO a TABLERO, Destino vacio");
				        

				    } else{
				     //PEGA porque hay un valor puesto
				  		_imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration, Interpolation.bounceOut));
				  		System.out.println("TABLERO a TABLERO, Destino lleno");

				  		falli= true;
				  		Assets.playSound(ficha_retorna);
				  	}
					
				} 
			  	else if (indiceX==-1 && indiceY==-1){
				     _ini_posx= O_x;
		            _ini_posy= O_y;
				    _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));

				    falli= true;
				    System.out.println("Destino NO TABLERO, ficha origen");
				    Assets.playSound(ficha_retorna);
				}
				
				else {//CASOD 3
					// Case 3: a piece dragged from a cell to outside the board frees that cell;
					// falli stays false, so the row is checked again without it.
					Principal.mat2.SetValue(indiceX,indiceY, null);
					 _ini_posx= O_x;
					 _ini_posy= O_y;
					 _imagen.addAction(Actions.moveTo(_ini_posx, _ini_posy, moveDuration));
					 System.out.println("Destino NO TABLERO, ficha tablero");
					 Assets.playSound(ficha_retorna);
				}   
                           
         
			//SUELTA LA FICHA, DE JUGADA.FINAL
            _imagen.setZIndex(0);
      	    _imagen.toFront();
      	    // VERIFICA SI ES UNA JUGADA CORRECTA
			int[] jugada= convertirArray(M2.solucion);

			// The answer is checked only after an accepted drop or a removal from the board.
			if(falli==false)
			{
				// For a two-digit answer, cells 1 and 2 must hold the digits and cell 0 must be
				// empty. Example: solucion 47 gives [4,7], so 4 in (0,1) and 7 in (0,2) calls
				// Bien. Other partly filled rows call neither method.
				if(jugada.length==2)
				{
					if(Principal.mat2.GetValue(0,0)!=null && Principal.mat2.GetValue(0,1)!=null && Principal.mat2.GetValue(0,2)!=null)
				 {
					//JUGADA mALA: tres fichas para un resultado de dos cifras
						Mal();
				 }
				 else if(Principal.mat2.GetValue(0,1)!=null && Principal.mat2.GetValue(0,2)!=null)
				 {
					if(Principal.mat2.GetValue(0,0)==null && Principal.mat2.GetValue(0,1)._valor1==jugada[0] && Principal.mat2.GetValue(0,2)._valor1==jugada[1])
						 {	
						 //JUGADA Bien
						 Bien();
						 }
					else
					 {
					//JUGADA mALA
						Mal();
					 }
				}

           	}
			else
			{
				// Otherwise all three cells must be filled and match the digits in order; for
				// example, 105 needs 1, 0 and 5.
				if(Principal.mat2.GetValue(0,0)!=null && Principal.mat2.GetValue(0,1)!=null && Principal.mat2.GetValue(0,2)!=null)
				{
					if(Principal.mat2.GetValue(0,0)._valor1==jugada[0] && Principal.mat2.GetValue(0,1)._valor1==jugada[1] && Principal.mat2.GetValue(0,2)._valor1==jugada[2])
					 {	
					//JUGADA Bien
					 Bien();
					 }
                    else
                    {
						//JUGADA mAL
						Mal();
					}

                    }

                  }

            }

      }
        
      }
      // Success: the sound chosen depends on Assets.animaciondemax. Setting M2.entrastart to true
      // makes every touch guard fail, and pb counts correct answers.
      public void Bien()
      {
		if(Assets.animaciondemax==true)
		{
		  Assets.playSound(max_hueso);
		}
		else
		{
			Assets.playSound(aciertamax);	
		}

		M2.ok=true;
		M2.fa=false;
	    M2.start=0;
		M2.entrastart=true;
		M2.pb++;


      }
      
      // Failure: sets the failure flags, including terminafa, and pm counts wrong answers. Unlike
      // Bien, it leaves entrastart unchanged.
      public void Mal(){
		if(Assets.animaciondemax==true){
		  Assets.playSound(max_fallo);
		}else{
			Assets.playSound(fallamax);	
		}
		M2.fa=true;
		M2.ok=false;
		M2.terminafa=true;
		M2.pm++;

      }
        	
      public void touchDragged(InputEvent event, float x, float y,
          int pointer) {
    	  if (M2.entrastart==false && M2.fallando==false && pointer == 0) {
              // These centres are read before moveBy, so they hold the position from the previous
              // drag event. touchUp reads them again where the piece is released.
              px_centro=_imagen.getX();
              px_centro+=_imagen.getWidth()/2;
              py_centro=_imagen.getY();
              py_centro+=_imagen.getHeight()/2;   
              
              float _aux= x-(_imagen.getWidth()/2);
	          float _aux2= y-(_imagen.getHeight()/2);

	          // x and y are local to the image, so this shift centres the image on the finger;
	          // with width 70, a touch at x=50 moves it 15 to the right.
	          _imagen.moveBy(_aux, _aux2);
    	  }
      }
        });
	}


	
/**
 * Returns the corner of the answer cell that contains the point, or (0,0) if none does. Each cell
 * is treated as a SIZE by SIZE square, and only v[0] to v[2] are tested.
 */
public Vector2 punto_dentro(float px, float py){
	Vector2 cord= new Vector2();
	cord.x=0;
	cord.y=0;
	Vector2 v[]= new Vector2[10];
	        v[0]=new Vector2(dx+76, dy+430);
       	 	v[1]=new Vector2(dx+158, dy+430);
		    v[2]=new Vector2(dx+240, dy+430);
		    
		    
		    v[3]=new Vector2(322, 430);
		    v[4]=new Vector2(76, 512);
		    v[5]=new Vector2(158, 512);
		    v[6]=new Vector2(240, 512);
		    v[7]=new Vector2(322, 512);
		    v[8]=new Vector2(76, 594);
		    v[9]=new Vector2(158, 594);
		    
       	int i;
       	for(i=0;i<3;i++)
       	{
       		// The loop has no break, so if cells overlap, the last matching cell wins.
       		if(v[i].x<=px && (v[i].x+SIZE)>=px && v[i].y <=py && (v[i].y+SIZE) >= py)
           	{
       			cord.x=v[i].x;
       			cord.y=v[i].y;

       		}
       	}
		return cord;
		
	}

/**
 * With the loop limited to the first three corners, the result is row 0 with column 0, 1 or 2, or
 * -1,-1 when no cell contains the point.
 */
public indice devuelve_indices_matriz(float px, float py){
	indice buscado=new indice();
	buscado.x1=-1;
	buscado.y1=-1;
	Vector2 v[]= new Vector2[]{
			new Vector2(dx+76, dy+430),
   	 	    new Vector2(dx+158, dy+430),
		    new Vector2(dx+240, dy+430),
		    
		    new Vector2(322, 430),
		    new Vector2(76, 512),
		    new Vector2(158, 512),
		    new Vector2(240, 512),
		    new Vector2(322, 512),
		    new Vector2(76, 594),
		    new Vector2(158, 594),
    	};


	int i;
   	for(i=0;i<3;i++){
  		if(v[i].x<=px && (v[i].x+SIZE)>=px && v[i].y <=py && (v[i].y+SIZE) >= py){
    		switch(i)
    		{
	    		case 0: 
	    			buscado.x1 =0;
	    			buscado.y1 =0;
	    			break;
	    			
				case 1: 
					buscado.x1 =0;
					buscado.y1 =1;
					break;
				case 2: 
					buscado.x1 =0;
					buscado.y1 =2;
					break;
				case 3:
					buscado.x1 =0;
					buscado.y1 =3;
					break;
				case 4: 
					buscado.x1 =1;
					buscado.y1 =0;
					break;
				case 5: 
					buscado.x1 =1;
					buscado.y1 =1;
					break;
				case 6: 
					buscado.x1 =1;
					buscado.y1 =2;
					break;
					
				case 7: 
					buscado.x1 =1;
					buscado.y1 =3;
					break;
					

				case 8: 
					buscado.x1 =2;
					buscado.y1 =0;
					break;
				case 9: 
					buscado.x1 =2;
					buscado.y1 =1;
					break;
					
					
			   }

     	}
       
   }
return buscado;

}

/**
 * Uses the same three squares as punto_dentro and devuelve_indices_matriz, so all three agree on
 * whether a point is on the board.
 */
public boolean punto_en_tablero(float px, float py){
	Vector2 v[]= new Vector2[]{
  		    new Vector2(dx+76, dy+430),
  		    new Vector2(dx+158, dy+430),
		    new Vector2(dx+240, dy+430)
		    };
	
	
	boolean punto=false;
   	int i;
   	for(i=0;i<3;i++){
   		if(v[i].x<=px && (v[i].x+SIZE)>=px && v[i].y <=py && (v[i].y+SIZE) >= py){
       		punto=true;
       		}
   	  }
return punto;

}

/**
 * Stores this piece in the release cell and plays the touch sound. The row loop reads the values
 * of other occupied cells in columns 0 to 2 of that row, and the column loop checks only row 0 and
 * prints the position it finds.
 */
public void asigna_matriz_destino()
{
	Principal.mat2.SetValue(indiceX_D,indiceY_D, this);
	int valor=Principal.mat2.GetValue(indiceX_D,indiceY_D)._valor1;
	
	//BUSCA FICHA A DERECHA E IZQUIERDA
			int j,b;
			//IZQUIERDA Y DERECHA, HORIZONTAL
			for(j=0;j<3;j++)
			{
				if(j!=indiceY_D)
				{
					if(Principal.mat2.GetValue(indiceX_D, j)!=null){
						int valor2=Principal.mat2.GetValue(indiceX_D, j)._valor1;
					}
				}
			}

			//ARRIBA Y ABAJO, VERTICAL
			for(b=0;b<1;b++)
			{
				if(b!=indiceX_D)
				{
					if(Principal.mat2.GetValue(b, indiceY_D)!=null){
						int valor3=Principal.mat2.GetValue(b, indiceY_D)._valor1;
					    System.out.println("IX2: "+b+"IY2: "+indiceY_D);

					}
				}
			}
	//FIN DE BUSCAR FICHA A LA DERECHA E IZQUIERDA
	
	Assets.playSound(touch);

}


/**
 * Splits a number into decimal digits, most significant first. The do-while makes 0 give [0]. For
 * example, 47 collects [7,4] and reversing gives [4,7]. A negative input such as -47 stops after
 * one pass, giving [-7].
 */
public static  int[] convertirArray(int entero)
{
    //Obtenemos la unidad de cada numero y se los vamos metiendo a una lista hasta que ya no sea un numero mayor a 0
    List<Integer> lista= new ArrayList();
    do
    {
        int p=entero%10;
        lista.add(p);
        entero/=10;
    }
    while(entero>0);
    //Se crea un array con el tamaño de la lista a devolver
    int arreglo[]=new int[lista.size()];
    //Revertimos la lista para que los digitos queden de izquierda a derecha
    Collections.reverse(lista);
    int i=0;
    //vamos metiendo cada valor de la lista en el array y lo vamos incrementando
    for(int item:lista)
    {
       arreglo[i]=item;
       i++;
    }
    return arreglo;
}

/**
 * Gives the same digits as convertirArray for positive input. For example, 305 gives th=2 and
 * c=100, producing r=[3,0,5]. For 300 the loop ends early and the trailing zeros come from the
 * array's default values. The input must be positive: log10(0) is negative infinity, and the
 * resulting negative array size throws.
 */
public  int[] convertToArray(int a)
 {
    int th=(int)Math.log10(a);
    int r[]=new int[th+1];
    int b=0;
   
    int c= (int)Math.pow(10,th);
    while(a!=0)
    {
  
    r[b]=a/c;
  
    if(b<th)
    {
     b++;
    }
  
    a=a%c;
    if(b!=0)
     {
     c=c/10;
     }
    
    }
    
    return r;
}




}
