/*
 * Holds one advertisement entry: its id, name, picture and url.
 */
package com.ralreza.ckcnet.monacoyachtshow.data.model

data class AD(
    val id: Int,
    val name: String,
    val picture: String,
    val url: String
)
