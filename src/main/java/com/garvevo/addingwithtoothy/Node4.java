package com.garvevo.addingwithtoothy;

/**
 * Grid cell holding one Pieza4. Nothing here keeps Right/Left or Down/Up pairs matched.
 */
public class Node4 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public Pieza4 Value ;
	public Node4 Right ;
	public Node4 Left ;
	public Node4 Down ;
	public Node4 Up ;
	/// inicia todos los atributos a nulo
	public Node4() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
