/*
 * Carries only a fixed item type number to meet ItemTyped.
 */
package items

import adapter.ItemTyped

class ItemTypeHolder(override val itemType: Int) : ItemTyped {
}
