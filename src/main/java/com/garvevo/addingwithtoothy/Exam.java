/*
 * Holds three strings and two flags for one problem entry, starting empty and false.
 */
package com.garvevo.addingwithtoothy;

public class Exam {
	 public String M1; 
	 public String M2; 
	 public String RE; 
	 public boolean AC; 
	 public boolean Activado;
	 
	 public Exam(){
		 M1 = ""; 
		 M2 = ""; 
		 RE = ""; 
		 AC = false; 
		 Activado = false;
	 }
	 
}
