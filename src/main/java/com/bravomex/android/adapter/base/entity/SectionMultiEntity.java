/*
 * Base entry for a sectioned multi-type list: either a header carrying a title, or an item
 * carrying a value of T, with subclasses giving the view type.
 */
package com.bravomex.android.adapter.base.entity;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class SectionMultiEntity<T> implements Serializable, MultiItemEntity {

	public boolean isHeader;

	public T t;

	public String header;

	public SectionMultiEntity(boolean isHeader, String header) {
		this.isHeader = isHeader;
		this.header = header;
		this.t = null;
	}

	public SectionMultiEntity(T t) {
		this.isHeader = false;
		this.header = null;
		this.t = t;
	}

	@Override
	public abstract int getItemType();
}
