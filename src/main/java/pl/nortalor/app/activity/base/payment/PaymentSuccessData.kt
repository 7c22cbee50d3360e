/*
 * Carries the config of a payment the library reported as successful.
 */
package pl.nortalor.app.activity.base.payment

class PaymentSuccessData internal constructor(val config: PaymentConfig)
