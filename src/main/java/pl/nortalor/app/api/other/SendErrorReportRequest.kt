/*
 * Carries an error report; instanceId is sent under the JSON name reportableId through
 * SerializedName.
 */
package pl.nortalor.app.api.other

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SendErrorReportRequest(
	val type: ErrorReportType,
	@SerializedName("reportableId") val instanceId: Int,
	val title: String,
	val message: String,
	val email: String,
) : Serializable
