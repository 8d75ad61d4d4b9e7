package com.garvevo.addingwithtoothy;

/**
 * Grid cell holding one Pieza2. Nothing here keeps Right/Left or Down/Up pairs matched.
 */
public class Node2 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public Pieza2 Value ;
	public Node2 Right ;
	public Node2 Left ;
	public Node2 Down ;
	public Node2 Up ;
	/// inicia todos los atributos a nulo
	public Node2() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
