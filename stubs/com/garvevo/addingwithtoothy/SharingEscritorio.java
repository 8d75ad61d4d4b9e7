package com.garvevo.addingwithtoothy;

/**
 * Stand-in for the phone's share sheet, which the desktop does not have: Share() only writes one
 * line saying that the game asked to share.
 */
public class SharingEscritorio implements sharing_game {

	@Override
	public void Share() {
		System.out.println("Sharing stand-in: the game asked to share.");
	}
}
