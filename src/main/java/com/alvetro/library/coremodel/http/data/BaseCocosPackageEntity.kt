/*
 * Holds a mutable list of URL strings, empty by default.
 */
package com.alvetro.library.coremodel.http.data

class BaseCocosPackageEntity {
	var urls: ArrayList<String> = ArrayList()
}
