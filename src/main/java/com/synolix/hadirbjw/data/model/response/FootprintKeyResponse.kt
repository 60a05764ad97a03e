/*
 * Holds a single nullable footprint_key string, with no status or message.
 */
package com.synolix.hadirbjw.data.model.response

import com.squareup.moshi.Json

data class FootprintKeyResponse(
    @Json(name = "footprint_key")
    val footprintKey: String?
)
