/*
 * Shows a text cut to a few lines that ends in an ellipsis and a colored action label, and on
 * click expands to the full text with a height animation. Setting originalText, the action color,
 * maxLines or the line limit rebuilds the collapsed text, which needs a positive content width;
 * until the first measure these calls return early and onMeasure fills the text in later. The
 * collapsed text comes from a line-limited layout of originalText plus a one-line layout of the
 * action label. toggle animates layoutParams.height between the measured heights of the two texts,
 * then restores WRAP_CONTENT.
 */
package pl.nortalor.app.view.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import android.view.animation.AccelerateDecelerateInterpolator as ExpandInterpolator
import pl.nortalor.app.R
import kotlin.math.abs

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Full text. Its setter rebuilds only the collapsed text, because the action layout does not
     * depend on the text.
     */
    var originalText: String = ""
        set(value) {
            field = value
            updateCollapsedDisplayedText(false)
        }

    val expanded get() = !collapsed
    /**
     * Starts collapsed and is flipped only by toggle.
     */
    var collapsed: Boolean = true
        private set

    /**
     * Number of lines shown while collapsed. It must not exceed maxLines unless maxLines is -1,
     * which means no limit.
     */
    private var limitedMaxLines: Int = 3
    /**
     * Last content width used for a rebuild. It starts at 0, so the first measure with a positive
     * width always triggers one.
     */
    private var oldTextWidth = 0
    private var expandAction = ""
    /**
     * Holds the ellipsis, a space and the action label, colored from after the ellipsis to the
     * end. For example, the label "more" gives "… more" of length 6, with the color span over
     * 1..6.
     */
    private var expandActionSpannable: SpannableString = SpannableString("")
    /**
     * One-line layout of the action spannable, built at the current width. resolveDisplayedText
     * reserves its width at the end of the collapsed text.
     */
    private var expandActionStaticLayout: StaticLayout? = null
    /**
     * The setter adds a color span over the range after the ellipsis and rebuilds the action
     * layout, so the shown text picks up the new color.
     */
    var expandActionColor: Int = ContextCompat.getColor(context, android.R.color.holo_purple)
        set(color) {
            field = color
            expandActionSpannable.setSpan(
                ForegroundColorSpan(color),
                '\u2026'.toString().length,
                expandActionSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            updateCollapsedDisplayedText(true)
        }
    /**
     * Text shown while collapsed. It stays null until the first rebuild at a positive width.
     */
    private var collapsedDisplayedText: CharSequence? = null

    /**
     * Height animation currently running, if any. It is cancelled on detach and before a new
     * toggle.
     */
    private var animator: Animator? = null

    override fun onDetachedFromWindow() {
        // A cancelled Animator still calls onAnimationEnd, so the view is left with its final text
        // and WRAP_CONTENT height.
        animator?.cancel()

        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width the text may use. For example, a 400 px spec with 16 px compound padding on each
        // side leaves 368.
        val textWidth =
            MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingStart - compoundPaddingEnd
        // The width is saved only when a rebuild runs. A width change during an animation is
        // therefore picked up by the first measure after it, without replacing the text
        // mid-animation.
        if (textWidth != oldTextWidth && animator?.isRunning != true) {
            oldTextWidth = textWidth
            // The action layout depends on the width, so it is rebuilt too.
            updateCollapsedDisplayedText(updateExpandAction = true, textWidth = textWidth)
        }
        // Runs after the rebuild, so measurement uses the new text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setMaxLines(maxLines: Int) {
        // -1 means no upper limit. Any other value below limitedMaxLines is rejected.
        if (maxLines != -1 && limitedMaxLines > maxLines) {
            throw IllegalStateException(
                """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
            )
        }
        super.setMaxLines(maxLines)
        updateCollapsedDisplayedText(false)
    }

    /**
     * Lays the text out with this view's paint and line spacing, cut to the given number of lines
     * with an end ellipsis. A negative width is clamped to 0.
     */
    private fun getStaticLayout(lines: Int, text: CharSequence, width: Int): StaticLayout {
        return StaticLayout.Builder
            .obtain(
                text,
                0,
                text.length,
                paint,
                width.coerceAtLeast(0)
            )
            .setIncludePad(false)
            .setMaxLines(lines)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()
    }

    /**
     * If the limited layout fits originalText, the full text is returned. Otherwise the widths of
     * all its lines are added up, the action's width is taken off, and originalText is ellipsized
     * into that single-line budget. The ellipsis is then swapped for the action text. For example,
     * 3 lines of 300 px and a 60 px action leave 840 px.
     */
    private fun resolveDisplayedText(layout: StaticLayout): CharSequence {
        val displayedText = layout.text
        if (displayedText.toString() != originalText) {
            var displayedTextWidth = 0
            // The lines are added up as one run. Wrapping breaks at word boundaries, so the result
            // can still need more lines, which maybeRemoveEndingCharacters trims.
            for (i in 0 until layout.lineCount) {
                displayedTextWidth += layout.getLineWidth(i).toInt()
            }
            val endTextWidth = displayedTextWidth - expandActionStaticLayout!!.getLineWidth(0)

            val ellipsizedText = TextUtils.ellipsize(
                originalText,
                paint,
                endTextWidth.toFloat(),
                TextUtils.TruncateAt.END
            )
            // -1 means ellipsize did not cut, so the layout's own text is shown.
            val indexOfEllipsize = ellipsizedText.indexOf('\u2026')

            return when {
                // Nothing of originalText fits the budget, so only the action is shown.
                ellipsizedText == "" -> expandActionStaticLayout!!.text
                indexOfEllipsize == -1 -> {
                    return displayedText
                }
                else -> {
                    val builder = SpannableStringBuilder()
                        .append(ellipsizedText)
                    builder.replace(
                        indexOfEllipsize,
                        indexOfEllipsize + 1,
                        expandActionStaticLayout!!.text
                    )
                    // Replacing the ellipsis with the longer action text can push the result past
                    // limitedMaxLines.
                    maybeRemoveEndingCharacters(layout, builder)
                }
            }
        }
        // Reached when the layout did not ellipsize, so the full text fits the limit.
        return originalText
    }

    /**
     * Removes extra characters from the builder if builder's line count is more than limitedMaxLines
     */
    private fun maybeRemoveEndingCharacters(
        layout: StaticLayout,
        builder: SpannableStringBuilder
    ): SpannableStringBuilder {
        val width = layout.width
        val dynamicLayout: DynamicLayout
        // A DynamicLayout follows edits to builder, so lineCount is current after each delete.
        // Both branches use the same alignment, padding and spacing.
        dynamicLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder
                .obtain(
                    builder,
                    paint,
                    width
                )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            @Suppress("DEPRECATION")
            DynamicLayout(
                builder,
                builder,
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false
            )
        }
        // Index of the character just before the action text. Characters are deleted leftwards
        // until the text fits limitedMaxLines or none remain before the action.
        var start = builder.indexOf(expandActionStaticLayout!!.text.toString()) - 1
        while (start >= 0 && dynamicLayout.lineCount > limitedMaxLines) {
            builder.delete(start, start + 1)
            start -= 1
        }
        return builder
    }

    /**
     * Stores the label, rebuilds the spannable with the current color, and rebuilds the action
     * layout.
     */
    private fun setExpandAction(expandAction: String) {
        this.expandAction = expandAction
        val arrow = '\u2026'.toString()
        expandActionSpannable =
            SpannableString("\u2026 $expandAction").apply {
                setSpan(
                    ForegroundColorSpan(
                        expandActionColor
                    ),
                    arrow.length,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        updateCollapsedDisplayedText(true)
    }

    private fun setLimitedMaxLines(limitedMaxLines: Int) {
        if (maxLines != -1 && limitedMaxLines > maxLines) {
            throw IllegalStateException(
                """
                    maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                    maxLines can be -1 if there is no upper limit for lineCount.
                """.trimIndent()
            )
        }
        this.limitedMaxLines = limitedMaxLines
        updateCollapsedDisplayedText(false)
    }

    /**
     * When nothing was cut, only the flag flips. Otherwise the target text is set and measured at
     * the exact current width with unbounded height, to get the end height of the animation.
     */
    private fun toggle() {
        if (originalText == collapsedDisplayedText) {
            collapsed = !collapsed
            return
        }
        val startHeight = height
        text = if (collapsed) originalText else collapsedDisplayedText
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        )
        val endHeight = measuredHeight

        animator?.cancel() // stop the currently animating animation if it exists
        animator = ValueAnimator.ofInt(startHeight, endHeight).apply {
            interpolator = ExpandInterpolator()
            // 2 ms per pixel of height change, capped at 300 ms. For example, 60 to 180 px takes
            // 240 ms, and 60 to 300 px gives 480, capped to 300.
            duration = (2 * abs(endHeight - startHeight)).toLong().coerceAtMost(300)
            addUpdateListener {
                val params = layoutParams
                params.height = it.animatedValue as Int
                layoutParams = params
            }
            addListener(object : AnimatorListenerAdapter() {
                // The full text is shown during both directions, so a collapsing view clips its
                // text rather than reflowing it.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    collapsed = !collapsed
                    text = originalText
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Sets the final text for the new state. WRAP_CONTENT lets later text or width
                    // changes resize the view normally.
                    text = if (collapsed) collapsedDisplayedText else originalText
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            })
            start()
        }
    }

    /**
     * The default width comes from measuredWidth, which is 0 before the first measure, so the
     * early return applies.
     */
    private fun updateCollapsedDisplayedText(
        updateExpandAction: Boolean,
        textWidth: Int = measuredWidth - compoundPaddingStart - compoundPaddingEnd
    ) {
        if (textWidth <= 0) {
            return
        }
        val originalStaticLayout = getStaticLayout(limitedMaxLines, originalText, textWidth)
        if (updateExpandAction) {
            expandActionStaticLayout =
                getStaticLayout(1, expandActionSpannable, textWidth)
        }
        collapsedDisplayedText = resolveDisplayedText(originalStaticLayout)
        // Shows the text that matches the current state.
        text = if (collapsed) collapsedDisplayedText else originalText
    }

    override fun setEllipsize(where: TextUtils.TruncateAt?) {
        // Ignores the argument and always uses END.
        super.setEllipsize(TextUtils.TruncateAt.END)
    }

    init {
        ellipsize = TextUtils.TruncateAt.END

        val configuration = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableTextView
        )

        // The spannable must exist before the color setter adds its span to it.
        setExpandAction(configuration.getString(R.styleable.ExpandableTextView_etv_expand_action) ?: expandAction)
        expandActionColor = configuration.getColor(
            R.styleable.ExpandableTextView_etv_expand_action_color,
            expandActionColor
        )

        originalText = configuration.getString(R.styleable.ExpandableTextView_etv_original_text) ?: originalText

        setLimitedMaxLines(configuration.getInt(R.styleable.ExpandableTextView_etv_limitedMaxLines, limitedMaxLines))

        if (maxLines != -1 && limitedMaxLines > maxLines) {
            throw IllegalStateException(
                """
                maxLines ($maxLines) must be greater than or equal to limitedMaxLines ($limitedMaxLines). 
                maxLines can be -1 if there is no upper limit for lineCount.
            """.trimIndent()
            )
        }

        configuration.recycle()
        // Each click expands or collapses the text.
        setOnClickListener {
            toggle()
        }
    }
}
