/*
 * Board of Pieza4 values with (fila+1) x (columna+1) cells, linked in four directions. Each read
 * and write starts from the stored corner node.
 */
package com.garvevo.addingwithtoothy;

/**
 * Tablero de M4: rejilla de Node4 con filas 0..fila y columnas 0..columna, enlazada en los
 * dos sentidos. Cada celda guarda una Pieza4, o null si esta vacia.
 */
public class Matrix4 {
	private Node4 primero;

	public Matrix4(int fila, int columna) {
		Node4[][] nodos = new Node4[fila + 1][columna + 1];
		for (int i = 0; i <= fila; i++) {
			for (int j = 0; j <= columna; j++) {
				nodos[i][j] = new Node4();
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

	private Node4 celda(int fila, int columna) {
		// Goes Down fila times, then Right columna times; cell (3, 2) is 5 hops away. Overshooting
		// an edge dereferences null and throws, while negative indexes stop at the first row or
		// column.
		Node4 nodo = primero;
		for (int i = 0; i < fila; i++) nodo = nodo.Down;
		for (int j = 0; j < columna; j++) nodo = nodo.Right;
		return nodo;
	}

	public Pieza4 GetValue(int fila, int columna) {
		return celda(fila, columna).Value;
	}

	public void SetValue(int fila, int columna, Pieza4 pieza) {
		celda(fila, columna).Value = pieza;
	}
}
