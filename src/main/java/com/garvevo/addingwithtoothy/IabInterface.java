/*
 * Declares billing operations for ad removal, with product id and request-code constants.
 */
package com.garvevo.addingwithtoothy;

public interface IabInterface {
    String SKU_REMOVE_ADS = "removeads";
    int RC_REQUEST = 10001;

    void removeAds();
    String get_price_RemoveAds();
	String get_currency_figures();
	boolean VistaADS();
}
