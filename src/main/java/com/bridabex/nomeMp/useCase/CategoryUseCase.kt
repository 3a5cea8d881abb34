/*
 * Reads one category by id from the local database, or null when no row matches.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.db.database

object CategoryUseCase {
    fun loadCategory(id: EntityId): Category? = database.categoryQueries.selectCategory(id).executeAsOneOrNull()
}
