/*
 * Stores one Pieza1 per cell of a board with (fila+1) x (columna+1) cells. A temporary array
 * builds and links the nodes; afterwards only the corner node is kept.
 */
package com.garvevo.addingwithtoothy;

/**
 * Tablero de M1: rejilla de Node con filas 0..fila y columnas 0..columna, enlazada en los
 * dos sentidos. Cada celda guarda una Pieza1, o null si esta vacia.
 */
public class Matrix {
	private Node primero;

	public Matrix(int fila, int columna) {
		Node[][] nodos = new Node[fila + 1][columna + 1];
		for (int i = 0; i <= fila; i++) {
			for (int j = 0; j <= columna; j++) {
				nodos[i][j] = new Node();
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

	private Node celda(int fila, int columna) {
		// Walks fila Down links, then columna Right links, so cell (2, 3) takes 5 steps. An index
		// past the edge reaches a null link and throws NullPointerException, and a negative index
		// acts as 0.
		Node nodo = primero;
		for (int i = 0; i < fila; i++) nodo = nodo.Down;
		for (int j = 0; j < columna; j++) nodo = nodo.Right;
		return nodo;
	}

	public Pieza1 GetValue(int fila, int columna) {
		return celda(fila, columna).Value;
	}

	public void SetValue(int fila, int columna, Pieza1 pieza) {
		celda(fila, columna).Value = pieza;
	}
}
