package com.garvevo.addingwithtoothy;

/**
 * Grid cell holding one Pieza3. Nothing here keeps Right/Left or Down/Up pairs matched.
 */
public class Node3 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public Pieza3 Value ;
	public Node3 Right ;
	public Node3 Left ;
	public Node3 Down ;
	public Node3 Up ;
	/// inicia todos los atributos a nulo
	public Node3() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
