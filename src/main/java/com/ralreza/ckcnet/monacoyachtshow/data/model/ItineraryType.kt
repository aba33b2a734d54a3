/*
 * Lists the transport modes, each pairing its serialized name with a display string resource.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.ralreza.ckcnet.monacoyatchshow.R

enum class ItineraryType(val type:String,@StringRes val typeRes: Int) {
    /**
     * SerializedName makes Gson read and write the lowercase name, which matches the type field.
     */
    @SerializedName("foot")
    FOOT("foot",R.string.foot),
    @SerializedName("boat")
    BOAT("boat",R.string.boat),
    @SerializedName("car")
    CAR("car",R.string.car)
}
