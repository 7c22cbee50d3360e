/*
 * Top-level form of the String normalize extension, which strips diacritics through
 * TextNormalizeKt.
 */
package pl.nortalor.app.utils

import pl.nortalor.app.utils.ext.normalize

fun normalize(text: String) = text.normalize()
