package com.garvevo.addingwithtoothy;

/**
 * Stand-in for the phone's in-app billing service, which the desktop does not have. Nothing can be
 * bought here: removeAds() completes no purchase and leaves Assets.ADS_REMOVED as it is, no price
 * or currency is known, and no ad view is ever showing.
 */
public class IabEscritorio implements IabInterface {

	@Override
	public void removeAds() {
		System.out.println("Billing stand-in: no purchase can be made here; ads stay.");
	}

	@Override
	public String get_price_RemoveAds() {
		return null;
	}

	@Override
	public String get_currency_figures() {
		return null;
	}

	@Override
	public boolean VistaADS() {
		return false;
	}
}
