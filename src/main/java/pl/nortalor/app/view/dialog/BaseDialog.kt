/*
 * Base dialog fragment whose look and content are set by configure blocks that run after the
 * shared layout is inflated. show finds a FragmentActivity from the given context and shows the
 * fragment. onCreateView inflates the card, hides its optional parts, builds the content group and
 * then replays every configure block. onStart stretches the window over the screen and registers
 * the dialog in a set shared by all instances, and onStop and onDismiss remove it. Setters that
 * touch the binding work only inside configure blocks or later, once onCreateView has set it.
 */
package pl.nortalor.app.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import pl.nortalor.app.databinding.DialogBaseBinding

/**
 * Dialog built from configure blocks, run with the dialog as T once its base layout exists. The
 * window covers the screen: the dim colour is the root's background and a tap on it counts as a tap
 * outside.
 */
open class BaseDialog<T : DialogFragment> : DialogFragment() {

    /**
     * Kept for the fragment's whole life and replayed in order on every onCreateView, so a
     * recreated view gets the same setup. A block added after the view exists does not run until
     * the view is created again.
     */
    private val configurators = mutableListOf<T.(T) -> Unit>()
    private val onDismissListeners = mutableListOf<() -> Unit>()

    /**
     * Set in onCreateView, so reading it any earlier throws.
     */
    lateinit var dialogBaseBinding: DialogBaseBinding
        private set
    lateinit var content: ViewGroup
        private set

    /**
     * Dismisses the dialog when its host stops: dialogs built from constructor state cannot be
     * restored.
     */
    open var autoDismiss = true

    @set:JvmName("cancelOnTouchOutside")
    var cancelOnTouchOutside = true

    @set:JvmName("cancelOnBackPress")
    var cancelOnBackPress = true

    /**
     * Changed only by showLoader and hideLoader.
     */
    var isLoading = false
        private set

    /**
     * Unchecked cast, so T must be the subclass's own type for blocks that receive self to work.
     */
    @Suppress("UNCHECKED_CAST")
    private val self get() = this as T

    fun configure(block: T.(T) -> Unit) {
        configurators += block
    }

    /**
     * Wraps the optional block as one more configure block, so it runs after earlier ones, then
     * shows the fragment with its class name as the tag.
     */
    fun show(context: Context?, block: (T.() -> Unit)? = null): T {
        block?.let { b -> configure { b() } }
        var c = context
        // Unwraps ContextWrapper layers until a FragmentActivity is reached. If none is found, or
        // the context is null, the cast below throws.
        while (c !is FragmentActivity && c is ContextWrapper) c = c.baseContext
        show((c as FragmentActivity).supportFragmentManager, javaClass.name)
        return self
    }

    open fun onCreateContentView(): ViewGroup = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    open fun onAddContentChild(content: ViewGroup, child: View) {
        content.addView(child, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    /**
     * Back presses are swallowed while cancelOnBackPress is false. The window title is removed
     * because the layout has its own title view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : ComponentDialog(requireContext(), theme) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            if (cancelOnBackPress) super.onBackPressed()
        }
    }.apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBaseBinding = DialogBaseBinding.inflate(inflater, container, false).apply {
            root.setBackgroundColor(Color.parseColor("#80000000"))
            // The root fills the window, so a tap anywhere off the card reaches it. It dismisses
            // only when both this flag and the fragment's isCancelable allow it.
            root.setOnClickListener { if (cancelOnTouchOutside && isCancelable) dismiss() }
            // Clickable so that taps on the card are consumed there and do not fall through to the
            // root's dismiss listener.
            this.container.isClickable = true
            // The card is white unless a dialog fills it otherwise (setBackgroundColor)
            this.container.setFillColor(Color.WHITE)
            // Icons and buttons start hidden and become visible only when one of their setters
            // configures them.
            listOf(leftIcon, rightIcon, primaryButton, secondaryButton, neutralButton).forEach { it.isVisible = false }
            loadingOverlay.hide(false)
        }
        // The content group exists before the configurators run, so blocks can call addContent.
        content = onCreateContentView()
        dialogBaseBinding.contentWrapper.addView(content)
        configurators.forEach { it(self, self) }
        return dialogBaseBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Full-screen transparent window with the system dim cleared, because the root's own
            // background does the dimming.
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        visibleDialogs += this
    }

    override fun onStop() {
        super.onStop()
        visibleDialogs -= this
        // Dismissing on stop means the dialog does not outlive its host going to the background or
        // being recreated. dismissAllowingStateLoss avoids the exception a plain dismiss throws
        // after state has been saved.
        if (autoDismiss) dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removal is repeated here because a dialog can be dismissed without being stopped first;
        // removing an absent entry from the set does nothing.
        visibleDialogs -= this
        onDismissListeners.forEach { it() }
    }

    fun addOnDismissListener(listener: () -> Unit) {
        onDismissListeners += listener
    }

    fun setTitle(@StringRes title: Int) = dialogBaseBinding.title.setText(title)

    fun setTitle(title: CharSequence?) {
        dialogBaseBinding.title.text = title
    }

    fun setTitleColor(@ColorInt color: Int) = dialogBaseBinding.title.setTextColor(color)

    fun setLeftIcon(@DrawableRes icon: Int, @ColorInt iconColor: Int? = null, onCreate: (ImageView.() -> Unit)? = null) =
        setIcon(dialogBaseBinding.leftIcon, icon, iconColor, onCreate)

    fun setRightIcon(@DrawableRes icon: Int, @ColorInt iconColor: Int? = null, onCreate: (ImageView.() -> Unit)? = null) =
        setIcon(dialogBaseBinding.rightIcon, icon, iconColor, onCreate)

    /**
     * A null iconColor leaves any existing tint unchanged.
     */
    private fun setIcon(view: ImageView, icon: Int, iconColor: Int?, onCreate: (ImageView.() -> Unit)?) {
        view.setImageResource(icon)
        iconColor?.let { ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(it)) }
        view.isVisible = true
        onCreate?.invoke(view)
    }

    /**
     * getString needs the fragment to be attached, as do the requireContext calls below.
     */
    fun addContent(@StringRes text: Int, vararg formatArgs: Any) = addContent(getString(text, *formatArgs))

    fun addContent(text: String) = addContent(TextView(requireContext()).also { it.text = text })

    /**
     * Each view goes through onAddContentChild, so a subclass overriding it controls the layout
     * params. The default gives full width and wrapped height.
     */
    fun addContent(vararg views: View) = views.forEach { onAddContentChild(content, it) }

    fun setContent(view: View) {
        clearContent()
        addContent(view)
    }

    fun clearContent() = content.removeAllViews()

    fun clearContentMargins() = dialogBaseBinding.contentWrapper.updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(0, 0, 0, 0) }

    /**
     * Only the first non-null of onClick, action and onPrimaryClick is used: with onClick null and
     * action set, action runs. buttonAction and listener run as well.
     */
    fun setPrimaryButton(
        @StringRes buttonText: Int,
        @DrawableRes icon: Int? = null,
        onClick: ((T) -> Unit)? = null,
        action: ((T) -> Unit)? = null,
        onPrimaryClick: ((T) -> Unit)? = null,
        buttonAction: ((BaseDialog<*>) -> Unit)? = null,
        listener: (T.(T) -> Unit)? = null,
    ) = setButton(dialogBaseBinding.primaryButton, buttonText, icon, onClick ?: action ?: onPrimaryClick, buttonAction, listener)

    fun setSecondaryButton(
        @StringRes buttonText: Int,
        @DrawableRes icon: Int? = null,
        onClick: ((T) -> Unit)? = null,
        action: ((T) -> Unit)? = null,
        onSecondaryClick: ((T) -> Unit)? = null,
        buttonAction: ((BaseDialog<*>) -> Unit)? = null,
        listener: (T.(T) -> Unit)? = null,
    ) = setButton(dialogBaseBinding.secondaryButton, buttonText, icon, onClick ?: action ?: onSecondaryClick, buttonAction, listener)

    fun setNeutralButton(
        @StringRes buttonText: Int,
        @DrawableRes icon: Int? = null,
        onClick: ((T) -> Unit)? = null,
        listener: (T.(T) -> Unit)? = null,
    ) = setButton(dialogBaseBinding.neutralButton, buttonText, icon, onClick, null, listener)

    private fun setButton(button: TextView, text: Int, icon: Int?, onClick: ((T) -> Unit)?, buttonAction: ((BaseDialog<*>) -> Unit)?, listener: (T.(T) -> Unit)?) {
        button.setText(text)
        icon?.let { button.setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
        button.isVisible = true
        // Runs the handlers in this order: callback, buttonAction, listener. None of them
        // dismisses the dialog, so a handler must call dismiss itself.
        button.setOnClickListener {
            onClick?.invoke(self)
            buttonAction?.invoke(this)
            listener?.invoke(self, self)
        }
    }

    fun setCancelOnTouchOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
    }

    fun setCancelOnBackPress(cancel: Boolean) {
        cancelOnBackPress = cancel
    }

    /**
     * Replaces the half-transparent black dim set in onCreateView.
     */
    fun setDimColor(@ColorInt color: Int) = dialogBaseBinding.root.setBackgroundColor(color)

    fun setBackgroundColor(@ColorInt color: Int) = dialogBaseBinding.container.setFillColor(color)

    /**
     * Removes the root padding and the card margins, then stretches the card and the main column
     * over the whole window.
     */
    fun setAsFullscreen() {
        dialogBaseBinding.root.setPadding(0, 0, 0, 0)
        dialogBaseBinding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            width = MATCH_PARENT
            height = MATCH_PARENT
            setMargins(0, 0, 0, 0)
        }
        dialogBaseBinding.main.updateLayoutParams { height = MATCH_PARENT }
        dialogBaseBinding.contentWrapper.updateLayoutParams<LinearLayout.LayoutParams> {
            // Height 0 with weight 1 makes the content take whatever height is left in its
            // LinearLayout parent. The cast requires that parent type.
            height = 0
            weight = 1f
        }
    }

    fun showKeyboard() {
        // Before onCreateDialog has run, dialog is null and this call does nothing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun showLoader() {
        isLoading = true
        dialogBaseBinding.loadingOverlay.show()
    }

    fun hideLoader() {
        isLoading = false
        dialogBaseBinding.loadingOverlay.hide()
    }

    companion object {
        /**
         * Shared by all instances. It holds dialogs between onStart and their stop or dismiss.
         */
        private val visibleDialogs = mutableSetOf<BaseDialog<*>>()

        fun isAnyDialogVisible() = visibleDialogs.isNotEmpty()
    }
}
