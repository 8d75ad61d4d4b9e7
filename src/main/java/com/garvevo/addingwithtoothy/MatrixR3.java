/*
 * Board of (fila+1) x (columna+1) nodes linked up, down, left and right, with one PiezaR3 per
 * node. Only the corner node is stored, and access walks from there.
 */
package com.garvevo.addingwithtoothy;

/**
 * Tablero de R3: rejilla de NodeR3 con filas 0..fila y columnas 0..columna, enlazada en los
 * dos sentidos. Cada celda guarda una PiezaR3, o null si esta vacia.
 */
public class MatrixR3 {
	private NodeR3 primero;

	public MatrixR3(int fila, int columna) {
		NodeR3[][] nodos = new NodeR3[fila + 1][columna + 1];
		for (int i = 0; i <= fila; i++) {
			for (int j = 0; j <= columna; j++) {
				nodos[i][j] = new NodeR3();
				if (j > 0) {
					nodos[i][j - 1].Right = nodos[i][j];
					nodos[i][j].Left = nodos[i][j - 1];
				}
				if (i > 0) {
					nodos[i - 1][j].Down = nodos[i][j];
					nodos[i][j].Up = nodos[i - 1][j];
				}
			}
		}
		primero = nodos[0][0];
	}

	private NodeR3 celda(int fila, int columna) {
		// Moves down fila rows, then right columna columns; cell (2, 2) needs 4 hops. Going beyond
		// the board throws NullPointerException on a null link, and negative indexes act as 0.
		NodeR3 nodo = primero;
		for (int i = 0; i < fila; i++) nodo = nodo.Down;
		for (int j = 0; j < columna; j++) nodo = nodo.Right;
		return nodo;
	}

	public PiezaR3 GetValue(int fila, int columna) {
		return celda(fila, columna).Value;
	}

	public void SetValue(int fila, int columna, PiezaR3 pieza) {
		celda(fila, columna).Value = pieza;
	}
}
