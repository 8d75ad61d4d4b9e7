/*
 * Declares one action, Share, taking no arguments and returning nothing.
 */
package com.garvevo.addingwithtoothy;

public interface sharing_game {

	public void Share();
}
