package com.ralreza.ckcnet.monacoyachtshow.presentation.component

import androidx.annotation.StringRes
import com.ralreza.ckcnet.monacoyatchshow.R

/**
 * The map's tabs, in the order MYSTabRow shows them.
 */
enum class CategoryTab(@StringRes val tabNameRes: Int) {
    SUPER_YACHT(R.string.cat_supertacht),
    TENDERS(R.string.cat_tenders),
    STANDS(R.string.cat_stands),
    SERVICES(R.string.cat_services)
}
