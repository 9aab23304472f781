/*
 * Wraps a table's version requirements as a list read by index; every table with no requirements
 * gets one shared empty instance.
 */
package versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class VersionRequirements private constructor(
    private val requirements: List<ProtoBuf.VersionRequirement>
) {
    /**
     * An id outside the list gives null instead of throwing, such as get(5) with two entries.
     */
    operator fun get(id: Int): ProtoBuf.VersionRequirement? {
        return requirements.getOrNull(id)
    }

    companion object Factory {
        private val EMPTY = VersionRequirements(emptyList())

        fun empty(): VersionRequirements {
            return EMPTY
        }

        fun create(table: ProtoBuf.VersionRequirementTable): VersionRequirements {
            if (table.requirementCount == 0) return empty()
            return VersionRequirements(table.requirementList)
        }
    }
}
