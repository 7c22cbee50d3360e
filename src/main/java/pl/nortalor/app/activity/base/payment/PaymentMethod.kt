/*
 * The payment methods the app can choose between.
 */
package pl.nortalor.app.activity.base.payment

enum class PaymentMethod {
    Przelewy24,
    GooglePay
}
