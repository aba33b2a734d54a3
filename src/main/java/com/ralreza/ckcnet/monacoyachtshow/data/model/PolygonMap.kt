/*
 * Models one map shape returned by the API: its kind, colour, stacking order, outline points and
 * optional text, link and centre. The nested kind enum maps from JSON keys through Gson and can
 * also travel in a Parcel, while toLatLng turns the stored points into Maps points.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * Only id, type, color and zIndex must be supplied; coordinates defaults to an empty outline, and
 * the text and centre fields stay null when absent.
 */
data class PolygonMap(
    val id: Int,
    val type: PolygoneType,
    val color: String,
    val zIndex: Int,
    val coordinates: List<Coordinate> = emptyList(),
    val name: String? = null,
    val description: String? = null,
    val link: String? = null,
    val keywords: String? = null,
    val buttonLabel: String? = null,
    val centerLat: Double? = null,
    val centerLng: Double? = null
) {
    enum class PolygoneType(private val type: String, @StringRes private val nameRes: Int) :
        Parcelable {
        @SerializedName("exhibitor")
        EXHIBITOR("exhibitor", R.string.type_exhibitor),

        @SerializedName("yacht")
        YACHT("yacht", R.string.type_yacht),

        @SerializedName("tender")
        TENDER("tender", R.string.type_tender),

        @SerializedName("zone")
        ZONE("zone", R.string.type_zone),

        @SerializedName("toilet")
        TOILET("toilet", R.string.type_toilet),

        @SerializedName("restaurant")
        RESTAURANT("restaurant", R.string.type_restaurant),

        @SerializedName("infopoint")
        INFO_POINT("infopoint", R.string.type_infopoint),

        @SerializedName("conference")
        CONFERENCE("conference", R.string.type_conference),

        @SerializedName("structure")
        STRUCTURE("structure", R.string.type_structure);

        @StringRes
        fun getNameRes() = nameRes

        fun getType() = type

        override fun describeContents() = 0

        /**
         * This writes the constant name rather than the key because createFromParcel rebuilds it
         * with valueOf: INFO_POINT round-trips, but "infopoint" would make valueOf throw.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<PolygoneType> {
            override fun createFromParcel(parcel: Parcel) = PolygoneType.valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PolygoneType?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Order and size are kept, so an empty list gives an empty outline.
 */
fun List<Coordinate>.toLatLng(): List<LatLng> = this.map { LatLng(it.lat, it.lng) }
