/*
 * Declares a dialog whose configure block adds no title, content or buttons.
 */
package pl.nortalor.app.view.dialog

class DateTimeDialog : BaseDialog<DateTimeDialog>() {

    init {
        configure {
        }
    }
}
