package com.garvevo.addingwithtoothy;

public class NodeR1 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public PiezaR1 Value;
	public NodeR1 Right;
	public NodeR1 Left;
	public NodeR1 Down;
	public NodeR1 Up;

	/**
	 * Value and links start null. Whoever links nodes must set both directions.
	 */
	public NodeR1() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
