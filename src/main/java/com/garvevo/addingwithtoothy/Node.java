package com.garvevo.addingwithtoothy;

/**
 * Grid cell holding one Pieza1. Nothing here keeps Right/Left or Down/Up pairs matched.
 */
public class Node {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public Pieza1 Value ;
	public Node Right ;
	public Node Left ;
	public Node Down ;
	public Node Up ;
	/// inicia todos los atributos a nulo
	public Node() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
