/*
 * Declares a fragment with no overridden callbacks, so it inherits all of its behaviour from
 * Fragment.
 */
package pl.nortalor.app.activity.fennetor.add

import androidx.fragment.app.Fragment

class AddCatchFragment : Fragment() {
}
