package com.synolix.hadirbjw.network

import com.synolix.hadirbjw.data.model.WorkLocation
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.io.IOException

class WorkLocationAdapter {
    // An array in place of an object is read as no location
    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader, delegate: JsonAdapter<WorkLocation>): WorkLocation? {
        // peek leaves the token unread, so skipValue must consume the whole array for reading to
        // continue at the next value.
        return if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.skipValue()
            null
        } else {
            delegate.fromJson(reader)
        }
    }
}
