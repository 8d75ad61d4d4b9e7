package com.garvevo.addingwithtoothy;

public class NodeR2 {
	/// devuelve objeto, que es Pieza.
	///  enlaza a Derecha(Right) y Abajo(Down).
	///  enlaza desde Izquierda(Left) y desde Arriba(Up).

	// Atributos
	public PiezaR2 Value;
	public NodeR2 Right;
	public NodeR2 Left;
	public NodeR2 Down;
	public NodeR2 Up;

	/**
	 * Value and links start null. Whoever links nodes must set both directions.
	 */
	public NodeR2() {
		Value = null;
		Right = null;
		Left = null;
		Down = null;
		Up = null;
	}
}
