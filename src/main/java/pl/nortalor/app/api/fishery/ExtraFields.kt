/*
 * Keeps only field names from a fixed allowed set and renders them as one comma-separated string;
 * get keeps the named allowed fields, and getAll keeps every allowed field except those named.
 */
package pl.nortalor.app.api.fishery

class ExtraFields private constructor(private val fields: Set<String>) {

    override fun toString(): String {
        return fields.joinToString(",")
    }

    companion object {

        val allowedFields: Set<String> = setOf(
            "nearestPoint",
            "geometry",
            "sunInfo",
            "rzgw",
            "owner",
            "circuit",
            "district",
            "restrictions",
            "fishRestrictions",
        )

        fun get(vararg fields: String): ExtraFields {
            // Unknown names are silently dropped and repeated names collapse, so get("owner", "x",
            // "owner") renders as owner.
            return ExtraFields(fields.intersect(allowedFields))
        }

        fun getAll(vararg excludedFields: String): ExtraFields {
            return ExtraFields(allowedFields.subtract(excludedFields.toSet()))
        }
    }
}
