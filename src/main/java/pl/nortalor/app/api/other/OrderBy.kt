/*
 * Builds a sort specification by chaining addField calls and then calling toString.
 */
package pl.nortalor.app.api.other

class OrderBy {
    private val fields = mutableListOf<String>()

    /**
     * Fields keep the order they were added in, and duplicates are kept. For example, ("name")
     * then ("date", true) yields "name:asc,date:desc".
     */
    fun addField(name: String, desc: Boolean = false): OrderBy {
        fields.add(name + ":" + if (desc) "desc" else "asc")
        return this
    }

    override fun toString(): String {
        return fields.joinToString(separator = ",")
    }
}
