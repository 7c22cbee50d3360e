/*
 * Screen contract that PermitPresenterImpl reports to: success callbacks for the license duration,
 * the payment and the permit, each with its own error callback; the payment error also carries the
 * permit.
 */
package app.permit.ui;

import app.ui.callbacks.ClickCallbacks;

import pl.nortalor.app.model.LicenseDuration;
import pl.nortalor.app.model.Permit;
import pl.nortalor.app.retrofit.PaymentResponse;

public interface PermitView extends ClickCallbacks {
	void showError(String error);
	
	void showPaymentError(String error, Permit permit);
	
	void showPermitError(String error);
	
	void showLicenseDuration(LicenseDuration response, Permit permit);
	
	void showPayment(PaymentResponse response);
	
	void showPermit(Permit response);
}
