/*
 * Subclasses supply their word list, which may be null.
 */
package com.alvetro.library.coremodel.http.data

abstract class BaseWordListEntity {
	abstract fun getListData(): ArrayList<WordEntity>?
}
