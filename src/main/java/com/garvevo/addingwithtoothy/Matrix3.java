/*
 * One Pieza3 per cell, on a grid of (fila+1) x (columna+1) linked nodes. Only the first node is
 * kept, and every access walks from it.
 */
package com.garvevo.addingwithtoothy;

/**
 * Tablero de M3: rejilla de Node3 con filas 0..fila y columnas 0..columna, enlazada en los
 * dos sentidos. Cada celda guarda una Pieza3, o null si esta vacia.
 */
public class Matrix3 {
	private Node3 primero;

	public Matrix3(int fila, int columna) {
		Node3[][] nodos = new Node3[fila + 1][columna + 1];
		for (int i = 0; i <= fila; i++) {
			for (int j = 0; j <= columna; j++) {
				nodos[i][j] = new Node3();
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

	private Node3 celda(int fila, int columna) {
		// Costs fila + columna link steps, for example 4 for cell (1, 3). A row or column past the
		// last one throws NullPointerException on a null link, and negative values give row or
		// column 0.
		Node3 nodo = primero;
		for (int i = 0; i < fila; i++) nodo = nodo.Down;
		for (int j = 0; j < columna; j++) nodo = nodo.Right;
		return nodo;
	}

	public Pieza3 GetValue(int fila, int columna) {
		return celda(fila, columna).Value;
	}

	public void SetValue(int fila, int columna, Pieza3 pieza) {
		celda(fila, columna).Value = pieza;
	}
}
