package com.garvevo.addingwithtoothy;

public class NodeR3 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public PiezaR3 Value;
	public NodeR3 Right;
	public NodeR3 Left;
	public NodeR3 Down;
	public NodeR3 Up;

	/**
	 * Value and links start null. Whoever links nodes must set both directions.
	 */
	public NodeR3() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
