/*
 * A fixed int grid whose constructor takes the highest indexes: E3Matrix(2, 3) has 3x4 cells, all
 * starting at 0. Access out of range throws ArrayIndexOutOfBoundsException.
 */
package com.garvevo.addingwithtoothy;

/**
 * Tablero del examen (E3): guarda el digito de cada celda, filas 0..fila y columnas 0..columna.
 * E3 escribe 99 en una celda vacia.
 */
public class E3Matrix {
	private int[][] celdas;

	public E3Matrix(int fila, int columna) {
		celdas = new int[fila + 1][columna + 1];
	}

	public int GetValue(int fila, int columna) {
		return celdas[fila][columna];
	}

	public void SetValue(int fila, int columna, int valor) {
		celdas[fila][columna] = valor;
	}
}
