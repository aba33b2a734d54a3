package com.ralreza.ckcnet.monacoyachtshow.di

/**
 * The JSON wrapper around every api/ answer.
 */
data class NetworkResponse<T>(val data: T)
